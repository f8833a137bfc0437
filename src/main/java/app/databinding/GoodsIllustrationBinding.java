/*
 * Holds the goods_illustration layout's two required children and its LinearLayoutCompat root.
 * inflate builds the tree and passes it to bind, which resolves the image view first and the
 * header second. If either lookup fails, bind stops and throws a NullPointerException naming the
 * first missing id, so no partly filled binding is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class GoodsIllustrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView goodsIllustration;

  @NonNull
  public final LinearLayoutCompat goodsIllustrationHead;

  private GoodsIllustrationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView goodsIllustration,
      @NonNull LinearLayoutCompat goodsIllustrationHead) {
    this.rootView = rootView;
    this.goodsIllustration = goodsIllustration;
    this.goodsIllustrationHead = goodsIllustrationHead;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back, then added to the parent when
    // asked; attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.goods_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIllustrationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place; if only
    // goods_illustration_head is missing, goodsIllustration resolves and the message names
    // goods_illustration_head.
    missingId: {
      id = R.id.goods_illustration;
      AppCompatImageView goodsIllustration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodsIllustration == null) {
        break missingId;
      }

      id = R.id.goods_illustration_head;
      LinearLayoutCompat goodsIllustrationHead = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (goodsIllustrationHead == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only now, after both children resolved.
      return new GoodsIllustrationBinding((LinearLayoutCompat) rootView, goodsIllustration,
          goodsIllustrationHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
