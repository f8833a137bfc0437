/*
 * Binds goods_sku_item, a layout whose root is itself its only view, an AppCompatTextView. bind
 * does no child lookup and simply casts the root, so rootView and goodsSkuItem refer to the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvirex.hotshopping.R;

public final class GoodsSkuItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView goodsSkuItem;

  private GoodsSkuItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView goodsSkuItem) {
    this.rootView = rootView;
    this.goodsSkuItem = goodsSkuItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSkuItemBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the ID lookups of the other bindings, since there is no
    // child that could be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException rather than a missing-ID
    // message.
    AppCompatTextView goodsSkuItem = (AppCompatTextView) rootView;

    return new GoodsSkuItemBinding((AppCompatTextView) rootView, goodsSkuItem);
  }
}
