/*
 * View binding for the goods_detail layout, whose root is a ConstraintLayout. inflate builds the
 * hierarchy and passes its root to bind. bind looks up twelve child views by id in a fixed order
 * and hands them to the private constructor, so every instance holds all twelve views. If any
 * lookup finds nothing, bind stops at that id and throws a NullPointerException naming the missing
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;
import com.ixvirex.hotshopping.ui.view.GoodsDetailRecyclerView;

/**
 * View binding for the goods detail layout.
 */
public final class GoodsDetailBinding2 implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsBuyBtn;

  @NonNull
  public final AppCompatImageView goodsCommentTagIcon;

  @NonNull
  public final AppCompatTextView goodsCommentTagNum;

  @NonNull
  public final LinearLayoutCompat goodsCommentsAnchor;

  @NonNull
  public final RelativeLayout goodsDetailButton;

  /**
   * findChildViewById infers its type from this declaration, so a view of another class under this
   * id fails with ClassCastException in bind.
   */
  @NonNull
  public final GoodsDetailRecyclerView goodsDetailRecyclerView;

  @NonNull
  public final AppCompatImageView goodsDetailToppingBtn;

  @NonNull
  public final AppCompatImageView goodsOptionMenuBtn;

  @NonNull
  public final LinearLayoutCompat goodsParamAnchor;

  @NonNull
  public final AppCompatImageView goodsParamTagIcon;

  @NonNull
  public final AppCompatTextView goodsParamTagName;

  @NonNull
  public final TextView goodsShareBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private GoodsDetailBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView goodsBuyBtn,
      @NonNull AppCompatImageView goodsCommentTagIcon,
      @NonNull AppCompatTextView goodsCommentTagNum,
      @NonNull LinearLayoutCompat goodsCommentsAnchor,
      @NonNull RelativeLayout goodsDetailButton,
      @NonNull GoodsDetailRecyclerView goodsDetailRecyclerView,
      @NonNull AppCompatImageView goodsDetailToppingBtn,
      @NonNull AppCompatImageView goodsOptionMenuBtn,
      @NonNull LinearLayoutCompat goodsParamAnchor,
      @NonNull AppCompatImageView goodsParamTagIcon,
      @NonNull AppCompatTextView goodsParamTagName, @NonNull TextView goodsShareBtn) {
    this.rootView = rootView;
    this.goodsBuyBtn = goodsBuyBtn;
    this.goodsCommentTagIcon = goodsCommentTagIcon;
    this.goodsCommentTagNum = goodsCommentTagNum;
    this.goodsCommentsAnchor = goodsCommentsAnchor;
    this.goodsDetailButton = goodsDetailButton;
    this.goodsDetailRecyclerView = goodsDetailRecyclerView;
    this.goodsDetailToppingBtn = goodsDetailToppingBtn;
    this.goodsOptionMenuBtn = goodsOptionMenuBtn;
    this.goodsParamAnchor = goodsParamAnchor;
    this.goodsParamTagIcon = goodsParamTagIcon;
    this.goodsParamTagName = goodsParamTagName;
    this.goodsShareBtn = goodsShareBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the new layout root itself, with the
    // parent's layout params when a parent is passed. The root is attached afterwards by addView
    // only when asked.
    View root = inflater.inflate(R.layout.goods_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBinding2 bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labeled block. Reaching the return means all twelve
    // views were found.
    missingId: {
      id = R.id.goods_buy_btn;
      // Lookups run top to bottom and the first missing view wins. With both the buy button and
      // the share button absent, only goods_buy_btn is reported.
      TextView goodsBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodsBuyBtn == null) {
        break missingId;
      }

      id = R.id.goods_comment_tag_icon;
      AppCompatImageView goodsCommentTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsCommentTagIcon == null) {
        break missingId;
      }

      id = R.id.goods_comment_tag_num;
      AppCompatTextView goodsCommentTagNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsCommentTagNum == null) {
        break missingId;
      }

      id = R.id.goods_comments_anchor;
      LinearLayoutCompat goodsCommentsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (goodsCommentsAnchor == null) {
        break missingId;
      }

      id = R.id.goods_detail_button;
      RelativeLayout goodsDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailButton == null) {
        break missingId;
      }

      id = R.id.goods_detail_recycler_view;
      GoodsDetailRecyclerView goodsDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.goods_detail_topping_btn;
      AppCompatImageView goodsDetailToppingBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailToppingBtn == null) {
        break missingId;
      }

      id = R.id.goods_option_menu_btn;
      AppCompatImageView goodsOptionMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodsOptionMenuBtn == null) {
        break missingId;
      }

      id = R.id.goods_param_anchor;
      LinearLayoutCompat goodsParamAnchor = ViewBindings.findChildViewById(rootView, id);
      if (goodsParamAnchor == null) {
        break missingId;
      }

      id = R.id.goods_param_tag_icon;
      AppCompatImageView goodsParamTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsParamTagIcon == null) {
        break missingId;
      }

      id = R.id.goods_param_tag_name;
      AppCompatTextView goodsParamTagName = ViewBindings.findChildViewById(rootView, id);
      if (goodsParamTagName == null) {
        break missingId;
      }

      id = R.id.goods_share_btn;
      TextView goodsShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodsShareBtn == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout. Any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new GoodsDetailBinding2((ConstraintLayout) rootView, goodsBuyBtn, goodsCommentTagIcon,
          goodsCommentTagNum, goodsCommentsAnchor, goodsDetailButton, goodsDetailRecyclerView,
          goodsDetailToppingBtn, goodsOptionMenuBtn, goodsParamAnchor, goodsParamTagIcon,
          goodsParamTagName, goodsShareBtn);
    }
    // getResourceName returns the full package:type/entry name. A missing comment counter, for
    // example, gives a message ending in ":id/goods_comment_tag_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
