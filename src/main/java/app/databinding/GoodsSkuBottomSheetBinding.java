/*
 * Binds the bottom_sku_select_dialog layout, exposing a close image, an SKU image, goods name, SKU
 * title and SKU name texts, price unit and price value texts, a RecyclerView, a NestedScrollView
 * and a buy button. inflate creates the tree and delegates to bind, which fetches the ten children
 * in the order of the constructor's parameters and stops at the first one not found. The
 * constructed object only holds references; setting texts, giving the RecyclerView an adapter and
 * handling clicks is left to the code that owns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;
import com.google.android.material.button.MaterialButton;

public final class GoodsSkuBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding attaches no click listener here, so the buy action must be wired by the owner.
   */
  @NonNull
  public final MaterialButton btnBuy;

  @NonNull
  public final ImageView imageButtonClose;

  @NonNull
  public final ImageFilterView imageViewSku;

  @NonNull
  public final TextView priceUnit;

  /**
   * Exposed without an adapter or layout manager; both must be set by the caller before it shows
   * any items.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Found as a descendant of the root like every other child, since findChildViewById walks the
   * whole subtree below it.
   */
  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final TextView skuTitle;

  @NonNull
  public final TextView textViewGoodsName;

  @NonNull
  public final TextView textViewPriceValue;

  @NonNull
  public final TextView textViewSkuName;

  private GoodsSkuBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuy, @NonNull ImageView imageButtonClose,
      @NonNull ImageFilterView imageViewSku, @NonNull TextView priceUnit,
      @NonNull RecyclerView recyclerview, @NonNull NestedScrollView scrollArea,
      @NonNull TextView skuTitle, @NonNull TextView textViewGoodsName,
      @NonNull TextView textViewPriceValue, @NonNull TextView textViewSKuName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.imageButtonClose = imageButtonClose;
    this.imageViewSku = imageViewSku;
    this.priceUnit = priceUnit;
    this.recyclerview = recyclerview;
    this.scrollArea = scrollArea;
    this.skuTitle = skuTitle;
    this.textViewGoodsName = textViewGoodsName;
    this.textViewPriceValue = textViewPriceValue;
    // The parameter keeps the layout ID's spelling while the public field uses the other one, so
    // callers read textViewSkuName.
    this.textViewSkuName = textViewSKuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSkuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSkuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards, so bind always receives the sheet's
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.bottom_sku_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSkuBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first absent view decides the error: if btnBuy and priceUnit were both missing, the
      // exception would name btnBuy because lookups stop there.
      id = R.id.btnBuy;
      MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, R.id.btnBuy);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageView imageButtonClose = ViewBindings.findChildViewById(rootView, R.id.imageButtonClose);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageViewSku;
      ImageFilterView imageViewSku = ViewBindings.findChildViewById(rootView, R.id.imageViewSku);
      if (imageViewSku == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, R.id.priceUnit);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scrollArea;
      NestedScrollView scrollArea = ViewBindings.findChildViewById(rootView, R.id.scrollArea);
      if (scrollArea == null) {
        break missingId;
      }

      id = R.id.skuTitle;
      TextView skuTitle = ViewBindings.findChildViewById(rootView, R.id.skuTitle);
      if (skuTitle == null) {
        break missingId;
      }

      id = R.id.textViewGoodsName;
      TextView textViewGoodsName = ViewBindings.findChildViewById(rootView, R.id.textViewGoodsName);
      if (textViewGoodsName == null) {
        break missingId;
      }

      id = R.id.textViewPriceValue;
      TextView textViewPriceValue = ViewBindings.findChildViewById(rootView, R.id.textViewPriceValue);
      if (textViewPriceValue == null) {
        break missingId;
      }

      // This ID is spelled textViewSKuName with a capital K, unlike the field; renaming the ID in
      // the layout alone would leave this lookup null and throw.
      id = R.id.textViewSKuName;
      TextView textViewSkuName = ViewBindings.findChildViewById(rootView, R.id.textViewSKuName);
      if (textViewSkuName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two TextViews here would
      // compile but expose the wrong views under each field.
      return new GoodsSkuBottomSheetBinding((ConstraintLayout) rootView, btnBuy, imageButtonClose,
          imageViewSku, priceUnit, recyclerview, scrollArea, skuTitle, textViewGoodsName,
          textViewPriceValue, textViewSkuName);
    }
    // id still holds the ID whose lookup failed, because every successful step overwrote it before
    // moving on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
