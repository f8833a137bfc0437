/*
 * Upper-cases displayed text using the locale captured from the context's configuration at
 * construction. An existing instance therefore does not pick up a later locale change.
 */
package transform;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

/**
 * Transforms text to upper case using the context's locale.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AllCapsTransformation implements TransformationMethod {

    private Locale locale;

    public AllCapsTransformation(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    /**
     * Converts via toString, so any spans in the source are dropped. Null input stays null.
     */
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source != null) {
            return source.toString().toUpperCase(locale);
        }
        return null;
    }

    /**
     * Focus changes need no handling, because the transformation does not depend on focus.
     */
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {
    }
}
