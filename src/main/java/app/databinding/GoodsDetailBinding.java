/*
 * Binds the view tree inflated from R.layout.activity_media to fifteen public view fields for a
 * goods detail screen. inflate optionally adds the root to a parent and then calls bind, which
 * looks up fourteen child views by ID in a fixed order and uses the root itself, cast to
 * ConstraintLayout, both as the root and as container. The first lookup that returns null stops
 * the search and leads to a NullPointerException naming that ID; only when all succeed is the
 * binding constructed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvirex.hotshopping.R;
import com.google.android.material.button.MaterialButton;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final ShineButton likeButton;

  /**
   * Same object as the root view: bind assigns the cast root here rather than searching for it by
   * ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout expandArea;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView expandStateText;

  @NonNull
  public final AppCompatTextView goodsText;

  @NonNull
  public final AppCompatTextView praiseNoText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters carry the layout's ID names and are stored under shorter field names; the call in
   * bind passes them positionally, so their order must match this list.
   */
  private GoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull ShineButton btnLike,
      @NonNull ConstraintLayout container, @NonNull View dividerV,
      @NonNull ConstraintLayout expandArea, @NonNull ImageView imageViewArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull ScaleRatingBar ratingBar, @NonNull AppCompatTextView textViewContent,
      @NonNull AppCompatTextView textViewExpandState, @NonNull AppCompatTextView textViewGoods,
      @NonNull AppCompatTextView textViewPraiseNo, @NonNull AppCompatTextView textViewTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buyButton = btnBuy;
    this.likeButton = btnLike;
    this.container = container;
    this.divider = dividerV;
    this.expandArea = expandArea;
    this.arrowImage = imageViewArrow;
    this.backImage = ivBack;
    this.shareImage = ivShare;
    this.ratingBar = ratingBar;
    this.contentText = textViewContent;
    this.expandStateText = textViewExpandState;
    this.goodsText = textViewGoods;
    this.praiseNoText = textViewPraiseNo;
    this.titleText = textViewTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; when attachToParent is true
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnBuy;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ShineButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      // Not an ID lookup, so id keeps R.id.btnLike and nothing can break out here; a root that is
      // not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dividerV;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandArea;
      ConstraintLayout expandArea = ViewBindings.findChildViewById(rootView, id);
      if (expandArea == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.textViewExpandState;
      AppCompatTextView expandStateText = ViewBindings.findChildViewById(rootView, id);
      if (expandStateText == null) {
        break missingId;
      }

      id = R.id.textViewGoods;
      AppCompatTextView goodsText = ViewBindings.findChildViewById(rootView, id);
      if (goodsText == null) {
        break missingId;
      }

      id = R.id.textViewPraiseNo;
      AppCompatTextView praiseNoText = ViewBindings.findChildViewById(rootView, id);
      if (praiseNoText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all fourteen searched views were found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new GoodsDetailBinding((ConstraintLayout) rootView, buyButton, likeButton, container,
          divider, expandArea, arrowImage, backImage, shareImage, ratingBar, contentText,
          expandStateText, goodsText, praiseNoText, titleText, viewPager);
    }
    // Example: if only ratingBar is missing, the seven lookups before it succeed, id still holds
    // R.id.ratingBar, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
