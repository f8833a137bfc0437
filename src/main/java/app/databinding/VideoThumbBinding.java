/*
 * Wraps the fg_video layout: a ConstraintLayout root holding an ImageView with id thumb_image_view
 * and an RLVideoPlayer with id video_view. These are exposed as thumbImage and videoView.
 * Inflation is detached and always ends in bind, which looks the two children up in that order. It
 * throws a NullPointerException naming the first id that is not found, so the binding is built
 * only when both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;
import com.ixvirex.hotshopping.ui.view.RLVideoPlayer;

public final class VideoThumbBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final RLVideoPlayer videoView;

    private VideoThumbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbImageView,
            @NonNull RLVideoPlayer videoView) {
        this.rootView = rootView;
        this.thumbImage = thumbImageView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent given here only shapes the layout params. With attachToParent true it must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fg_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoThumbBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If the thumbnail is missing, the exception names thumb_image_view and video_view is
            // never searched for.
            id = R.id.thumb_image_view;
            ImageView thumbImageView = ViewBindings.findChildViewById(rootView, id);
            if (thumbImageView == null) {
                break missingId;
            }
            id = R.id.video_view;
            RLVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new VideoThumbBinding((ConstraintLayout) rootView, thumbImageView, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
