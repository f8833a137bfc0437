/*
 * Binds the progress_bar layout, whose root is a ProgressBar with no other referenced children, so
 * the binding exposes only getRoot. bind checks for null and casts; inflation goes through the
 * same path.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvirex.hotshopping.R;

public final class ProgressBarBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    private ProgressBarBinding(@NonNull ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation; it is added afterwards only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ProgressBar.
        return new ProgressBarBinding((ProgressBar) rootView);
    }
}
