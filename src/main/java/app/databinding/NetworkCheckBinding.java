/*
 * Binds the network_check layout, a FrameLayout holding a text view used as a button and a
 * CenterCropTextureView for video, to typed fields. The inflate overloads create the tree, attach
 * it on request, and pass it to bind. bind finds networkCheckBtn and then videoPlayView by ID and
 * throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;
import com.ixvirex.hotshopping.ui.view.CenterCropTextureView;

public final class NetworkCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView networkCheckBtn;

  @NonNull
  public final CenterCropTextureView videoPlayView;

  private NetworkCheckBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView networkCheckBtn,
      @NonNull CenterCropTextureView videoPlayView) {
    this.rootView = rootView;
    this.networkCheckBtn = networkCheckBtn;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params without attaching it; when attachToParent
    // is true the parent must be non-null.
    View root = inflater.inflate(R.layout.network_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkCheckBinding bind(@NonNull View rootView) {
    // id holds the ID under search, so a break out of the block leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.networkCheckBtn;
      AppCompatTextView networkCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (networkCheckBtn == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      // findChildViewById is generic, so the result is typed as the custom texture view without an
      // explicit cast; a view of another type under this ID would throw ClassCastException.
      CenterCropTextureView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new NetworkCheckBinding((FrameLayout) rootView, networkCheckBtn, videoPlayView);
    }
    // The ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
