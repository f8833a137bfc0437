/*
 * View binding for the fragment_goods_main_video layout, holding its ConstraintLayout root and one
 * GoodsMainVideoPlayer. inflate passes the new root to bind, which finds the player by the
 * video_view id or else throws a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;
import com.ixvirex.hotshopping.ui.view.GoodsMainVideoPlayer;

/**
 * View binding for the goods video layout.
 */
public final class GoodsVideoBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsMainVideoPlayer videoPlayer;

  /**
   * The view found under the video_view id is stored in the videoPlayer field.
   */
  private GoodsVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsMainVideoPlayer videoView) {
    this.rootView = rootView;
    this.videoPlayer = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the layout root. addView attaches it
    // only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_goods_main_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsVideoBinding bind(@NonNull View rootView) {
    // id is assigned only on the failure path, which is the only way to reach the code after the
    // block.
    int id;
    missingId: {
      GoodsMainVideoPlayer videoView = ViewBindings.findChildViewById(rootView, R.id.video_view);
      if (videoView == null) {
        id = R.id.video_view;
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GoodsVideoBinding((ConstraintLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
