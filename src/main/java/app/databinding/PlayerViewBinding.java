/*
 * Binds the player_view layout by inflating it straight into a caller's parent and using that
 * parent as the root. bind finds the content frame, controller placeholder, overlay, shutter and
 * subtitle view by ID, and wraps the placeholder in an ExoPlayerControlBinding. A missing ID ends
 * the search with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvirex.hotshopping.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerViewBinding implements ViewBinding {
  /**
   * Typed View, not a layout class, because the root is whatever parent was passed to inflateInto,
   * and bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AspectRatioFrameLayout contentFrame;

  @NonNull
  public final ExoPlayerControlBinding controllerPlaceholder;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final View shutter;

  @NonNull
  public final SubtitleView subtitles;

  private PlayerViewBinding(@NonNull View rootView,
      @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull ExoPlayerControlBinding exoControllerPlaceholder, @NonNull FrameLayout exoOverlay,
      @NonNull View exoShutter, @NonNull SubtitleView exoSubtitles) {
    this.rootView = rootView;
    this.contentFrame = exoContentFrame;
    this.controllerPlaceholder = exoControllerPlaceholder;
    this.overlay = exoOverlay;
    this.shutter = exoShutter;
    this.subtitles = exoSubtitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent"; without it, a null parent would make inflate return an
    // unattached tree and bind would then fail on the null root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so they become its children
    // and are found by the lookups in bind.
    inflater.inflate(R.layout.player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.exoContentFrame;
      AspectRatioFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.exoControllerPlaceholder;
      View controllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (controllerPlaceholder == null) {
        break missingId;
      }
      // Only called after the null check, so the nested binding is built from the view found under
      // R.id.exoControllerPlaceholder.
      ExoPlayerControlBinding binding_controllerPlaceholder = ExoPlayerControlBinding.bind(controllerPlaceholder);

      id = R.id.exoOverlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.exoShutter;
      View shutter = ViewBindings.findChildViewById(rootView, id);
      if (shutter == null) {
        break missingId;
      }

      id = R.id.exoSubtitles;
      SubtitleView subtitles = ViewBindings.findChildViewById(rootView, id);
      if (subtitles == null) {
        break missingId;
      }

      return new PlayerViewBinding(rootView, contentFrame, binding_controllerPlaceholder, overlay,
          shutter, subtitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
