/*
 * Binds a RelativeLayout root with one FrameLayout child found under R.id.surface_container.
 * inflate loads R.layout.video_surface and hands its root to bind. bind returns the binding, or
 * throws naming surface_container when that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoSurfaceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Container found under R.id.surface_container, non-null once bind returns.
     */
    @NonNull
    public final FrameLayout surfaceContainer;

    private VideoSurfaceBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fSurfaceContainer) {
        this.rootView = rootView;
        this.surfaceContainer = fSurfaceContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoSurfaceBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.video_surface, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoSurfaceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, id is assigned only on the failure path instead of before the
            // search.
            FrameLayout fSurfaceContainer = ViewBindings.findChildViewById(rootView, R.id.surface_container);
            if (fSurfaceContainer == null) {
                id = R.id.surface_container;
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, otherwise a ClassCastException is
            // thrown instead of the missing-view error.
            return new VideoSurfaceBinding((RelativeLayout) rootView, fSurfaceContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
