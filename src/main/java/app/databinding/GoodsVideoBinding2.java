/*
 * Gives typed access to the goods_video layout, a player view with a back image and a loading bar.
 * inflate produces the root and bind resolves the three children by id, throwing on the first one
 * that is missing. The root is exposed only through getRoot(), with no separate container field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class GoodsVideoBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView mediaBack;

  @NonNull
  public final ProgressBar loadingBar;

  private GoodsVideoBinding2(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView,
      @NonNull AppCompatImageView mediaBack, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.mediaBack = mediaBack;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsVideoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsVideoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so attaching happens solely through addView when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsVideoBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order matters for error reporting: if both the player and the progress bar are absent, only
    // the player's id appears in the message.
    missingId: {
      id = R.id.exo_player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.goods_media_back;
      AppCompatImageView mediaBack = ViewBindings.findChildViewById(rootView, id);
      if (mediaBack == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a wrong root type surfaces
      // as ClassCastException rather than a missing-view error.
      return new GoodsVideoBinding2((ConstraintLayout) rootView, playerView, mediaBack, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
