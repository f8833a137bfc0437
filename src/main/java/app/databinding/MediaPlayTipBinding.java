/*
 * Binds the media_play_tip layout: a ConstraintLayout root with a play icon, a media image, a tip
 * text and a tip frame. bind finds the four children by ID in that order and wraps them with the
 * cast root; the first one missing leads to a NullPointerException naming its ID, so callers never
 * get a binding with a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaPlayTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playImage;

  /**
   * An ImageFilterView from ConstraintLayout's utils package, found under R.id.imgMedia.
   */
  @NonNull
  public final ImageFilterView mediaView;

  @NonNull
  public final AppCompatTextView tipText;

  @NonNull
  public final FrameLayout tipArea;

  private MediaPlayTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewPlay,
      @NonNull ImageFilterView imgMedia, @NonNull AppCompatTextView textViewTip,
      @NonNull FrameLayout tipArea) {
    this.rootView = rootView;
    this.playImage = imageViewPlay;
    this.mediaView = imgMedia;
    this.tipText = textViewTip;
    this.tipArea = tipArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPlayTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPlayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.media_play_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPlayTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Example: a layout lacking only tipArea passes the first three checks, leaves with id equal
    // to R.id.tipArea, and throws naming tipArea.
    missingId: {
      id = R.id.imageViewPlay;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.imgMedia;
      ImageFilterView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tipArea;
      FrameLayout tipArea = ViewBindings.findChildViewById(rootView, id);
      if (tipArea == null) {
        break missingId;
      }

      // Unlike the children, the root is not searched for; only its cast can fail, with
      // ClassCastException.
      return new MediaPlayTipBinding((ConstraintLayout) rootView, playImage, mediaView, tipText,
          tipArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
