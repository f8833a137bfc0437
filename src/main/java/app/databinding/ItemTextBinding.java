/*
 * Binds the item_text layout, whose root view is itself an AppCompatTextView, so getRoot and
 * content return the same object. No child lookup happens; bind only checks for null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvirex.hotshopping.R;

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView content;

    private ItemTextBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textViewContent) {
        this.rootView = rootView;
        this.content = textViewContent;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only when asked; a null parent with
        // attachToParent true fails on addView.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is any other view type, and the same
        // object is passed twice to the constructor.
        AppCompatTextView textViewContent = (AppCompatTextView) rootView;

        return new ItemTextBinding((AppCompatTextView) rootView, textViewContent);
    }
}
