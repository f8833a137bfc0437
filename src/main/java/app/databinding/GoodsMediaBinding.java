/*
 * Binds the goods_media layout, whose root is a ConstraintLayout holding a back image and a frame
 * for media. bind takes the root as container without a lookup, then finds goodsMediaBack and
 * goodsMediaContainer by ID; if either is absent it throws NullPointerException naming that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; both are set from the one cast root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView mediaBack;

  @NonNull
  public final FrameLayout mediaContainer;

  private GoodsMediaBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView goodsMediaBack, @NonNull FrameLayout goodsMediaContainer) {
    this.rootView = rootView;
    this.container = container;
    this.mediaBack = goodsMediaBack;
    this.mediaContainer = goodsMediaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.goods_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a wrong root type throws ClassCastException
      // and never reaches the missing-ID message, which needs id to be set.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.goodsMediaBack;
      AppCompatImageView mediaBack = ViewBindings.findChildViewById(rootView, id);
      if (mediaBack == null) {
        break missingId;
      }

      id = R.id.goodsMediaContainer;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null.
      return new GoodsMediaBinding((ConstraintLayout) rootView, container, mediaBack,
          mediaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
