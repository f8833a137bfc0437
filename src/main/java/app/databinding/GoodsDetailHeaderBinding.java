/*
 * Holds the nineteen views of the goods_detail_header layout, eighteen looked-up children plus the
 * ConstraintLayout root, as final public fields. The inflate overloads produce the tree. bind then
 * resolves every required child in a fixed order and only constructs the holder once all eighteen
 * are found. Lookup failure stops at the first missing child and turns its id into a readable
 * resource name for the exception. Changing the layout means keeping the id list in bind, the
 * constructor parameters and the fields in step, since the constructor takes them positionally.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.ixvirex.hotshopping.R;
import com.ixvirex.hotshopping.ui.view.SquareImageView;
import com.ixvirex.hotshopping.ui.view.VerticalScrollTextView;

/**
 * Instances exist only through bind, so every field is non-null once a binding is returned.
 */
public final class GoodsDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView activityIcon;

  @NonNull
  public final ImageView activityIconNoCountdown;

  @NonNull
  public final VerticalScrollTextView activityRolling;

  @NonNull
  public final AppCompatImageView activityRollingArrow;

  /**
   * A view type from the cn.iwgang countdown library; the cast in bind requires the layout to
   * declare exactly this class or a subclass.
   */
  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final SquareImageView goodsCoverImage;

  @NonNull
  public final AppCompatImageView goodsCoverVideoPlay;

  @NonNull
  public final RecyclerView goodsExternalSku;

  @NonNull
  public final RecyclerView goodsOutstandingParams;

  @NonNull
  public final AppCompatImageView goodsParamsArrow;

  @NonNull
  public final RelativeLayout goodsParamsContainer;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ConstraintLayout goodsPriceActivity;

  /**
   * Declared as plain View, so bind applies no cast and any view type under
   * goods_price_title_divider is accepted.
   */
  @NonNull
  public final View goodsPriceTitleDivider;

  @NonNull
  public final AppCompatImageView goodsServiceArrow;

  @NonNull
  public final RelativeLayout goodsServiceContainer;

  @NonNull
  public final AppCompatTextView goodsServiceContent;

  @NonNull
  public final AppCompatTextView goodsTitle;

  /**
   * Parameter order matches the argument list in bind one for one; swapping two same-typed
   * entries, such as the two RecyclerViews or two RelativeLayouts, would still compile but wire
   * fields to the wrong views.
   */
  private GoodsDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activityIcon, @NonNull ImageView activityIconNoCountdown,
      @NonNull VerticalScrollTextView activityRolling,
      @NonNull AppCompatImageView activityRollingArrow, @NonNull CountdownView countDownView,
      @NonNull SquareImageView goodsCoverImage, @NonNull AppCompatImageView goodsCoverVideoPlay,
      @NonNull RecyclerView goodsExternalSku, @NonNull RecyclerView goodsOutstandingParams,
      @NonNull AppCompatImageView goodsParamsArrow,
      @NonNull RelativeLayout goodsParamsContainer, @NonNull TextView goodsPrice,
      @NonNull ConstraintLayout goodsPriceActivity, @NonNull View goodsPriceTitleDivider,
      @NonNull AppCompatImageView goodsServiceArrow,
      @NonNull RelativeLayout goodsServiceContainer, @NonNull AppCompatTextView goodsServiceContent,
      @NonNull AppCompatTextView goodsTitle) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.activityIconNoCountdown = activityIconNoCountdown;
    this.activityRolling = activityRolling;
    this.activityRollingArrow = activityRollingArrow;
    this.countDownView = countDownView;
    this.goodsCoverImage = goodsCoverImage;
    this.goodsCoverVideoPlay = goodsCoverVideoPlay;
    this.goodsExternalSku = goodsExternalSku;
    this.goodsOutstandingParams = goodsOutstandingParams;
    this.goodsParamsArrow = goodsParamsArrow;
    this.goodsParamsContainer = goodsParamsContainer;
    this.goodsPrice = goodsPrice;
    this.goodsPriceActivity = goodsPriceActivity;
    this.goodsPriceTitleDivider = goodsPriceTitleDivider;
    this.goodsServiceArrow = goodsServiceArrow;
    this.goodsServiceContainer = goodsServiceContainer;
    this.goodsServiceContent = goodsServiceContent;
    this.goodsTitle = goodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout the whole header hangs from; the child fields are all
    // descendants of it.
    return rootView;
  }

  @NonNull
  public static GoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where the header goes and
    // which layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the layout root that bind expects; a true
    // attachToParent then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before each lookup, so after any break it still holds the id that failed. If
    // goods_price is missing, the first eleven views resolve, id equals R.id.goods_price, and
    // control jumps past the return to the exception. The locals are scoped to this block, so none
    // of them escape a failed bind.
    missingId: {
      id = R.id.activity_icon;
      AppCompatImageView activityIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activity_icon_no_countdown;
      ImageView activityIconNoCountdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityIconNoCountdown == null) {
        break missingId;
      }

      id = R.id.activity_rolling;
      // A cast to the custom VerticalScrollTextView throws ClassCastException rather than the
      // missing-view exception if the layout uses a different text view class under this id.
      VerticalScrollTextView activityRolling = (VerticalScrollTextView) ViewBindings.findChildViewById(rootView, id);
      if (activityRolling == null) {
        break missingId;
      }

      id = R.id.activity_rolling_arrow;
      AppCompatImageView activityRollingArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityRollingArrow == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CountdownView countDownView = (CountdownView) ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.goods_cover_image;
      SquareImageView goodsCoverImage = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodsCoverImage == null) {
        break missingId;
      }

      id = R.id.goods_cover_video_play;
      AppCompatImageView goodsCoverVideoPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodsCoverVideoPlay == null) {
        break missingId;
      }

      id = R.id.goods_external_sku;
      // goods_external_sku and goods_outstanding_params are both RecyclerViews and are resolved
      // separately; neither gets an adapter or layout manager here, so the caller must set those.
      RecyclerView goodsExternalSku = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (goodsExternalSku == null) {
        break missingId;
      }

      id = R.id.goods_outstanding_params;
      RecyclerView goodsOutstandingParams = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (goodsOutstandingParams == null) {
        break missingId;
      }

      id = R.id.goods_params_arrow;
      AppCompatImageView goodsParamsArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodsParamsArrow == null) {
        break missingId;
      }

      id = R.id.goods_params_container;
      RelativeLayout goodsParamsContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (goodsParamsContainer == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_price_activity;
      ConstraintLayout goodsPriceActivity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceActivity == null) {
        break missingId;
      }

      id = R.id.goods_price_title_divider;
      View goodsPriceTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTitleDivider == null) {
        break missingId;
      }

      id = R.id.goods_service_arrow;
      AppCompatImageView goodsServiceArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodsServiceArrow == null) {
        break missingId;
      }

      id = R.id.goods_service_container;
      RelativeLayout goodsServiceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (goodsServiceContainer == null) {
        break missingId;
      }

      id = R.id.goods_service_content;
      AppCompatTextView goodsServiceContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsServiceContent == null) {
        break missingId;
      }

      id = R.id.goods_title;
      AppCompatTextView goodsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView itself is cast to
      // ConstraintLayout here, so a different root type fails at this point after every child was
      // found.
      return new GoodsDetailHeaderBinding((ConstraintLayout) rootView, activityIcon,
          activityIconNoCountdown, activityRolling, activityRollingArrow, countDownView,
          goodsCoverImage, goodsCoverVideoPlay, goodsExternalSku, goodsOutstandingParams,
          goodsParamsArrow, goodsParamsContainer, goodsPrice, goodsPriceActivity, goodsPriceTitleDivider,
          goodsServiceArrow, goodsServiceContainer, goodsServiceContent, goodsTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the id as written in
    // the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
