/*
 * Binds the goods_pager layout, which nests an error label and a loading layout as included
 * sub-layouts. bind uses the root as container, then finds each child by ID in order; the two
 * included roots are wrapped by ErrorLabelBinding.bind and LoadingLayoutBinding.bind before the
 * next lookup. The first missing ID ends the search with a NullPointerException naming it, so no
 * partial binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvirex.hotshopping.R;
import com.ixvirex.hotshopping.ui.view.viewpager.BannerViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding rather than a view; its own views are reached through it.
   */
  @NonNull
  public final ErrorLabelBinding errorLayout;

  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final AppCompatImageView nextGoodsBtn;

  @NonNull
  public final AppCompatImageView settingBtn;

  @NonNull
  public final FrameLayout topArea;

  /**
   * Found under R.id.viewPagerV and stored under the shorter name viewPager.
   */
  @NonNull
  public final BannerViewPager viewPager;

  private GoodsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ErrorLabelBinding errorLayout,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull AppCompatImageView nextGoodsBtn,
      @NonNull AppCompatImageView settingBtn, @NonNull FrameLayout topArea,
      @NonNull BannerViewPager viewPagerV) {
    this.rootView = rootView;
    this.container = container;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.nextGoodsBtn = nextGoodsBtn;
    this.settingBtn = settingBtn;
    this.topArea = topArea;
    this.viewPager = viewPagerV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.errorLayout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Called only after the null check, so ErrorLabelBinding.bind always receives the view found
      // under R.id.errorLayout.
      ErrorLabelBinding binding_errorLayout = ErrorLabelBinding.bind(errorLayout);

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Same pattern as the error layout: find, check, then wrap in the nested binding.
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.nextGoodsBtn;
      AppCompatImageView nextGoodsButton = ViewBindings.findChildViewById(rootView, id);
      if (nextGoodsButton == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      AppCompatImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.topArea;
      FrameLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      id = R.id.viewPagerV;
      BannerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, container (the same root), the two nested
      // bindings, then the four searched views.
      return new GoodsPagerBinding((ConstraintLayout) rootView, container, binding_errorLayout,
          binding_loadingLayout, nextGoodsButton, settingButton, topArea, viewPager);
    }
    // Example: with errorLayout and topArea both missing, the search stops at the first, so the
    // message names errorLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
