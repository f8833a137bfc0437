/*
 * Holds the goods_info layout's seven required children: three header text views, three
 * RecyclerViews and a LinearLayoutCompat header group. It also holds the LinearLayoutCompat root.
 * inflate creates the tree and defers to bind, which resolves the children in alphabetical id
 * order and builds the holder only if all are present. The goods_illustration_head id also
 * appears, with the same LinearLayoutCompat type, in the illustration holder. A layout change
 * there must therefore keep the id and type consistent for both lookups to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvirex.hotshopping.R;

public final class GoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The basic, device and goods-info sections each have a head text view and a list; every list is
   * returned without adapter or layout manager.
   */
  @NonNull
  public final AppCompatTextView basicInfoHead;

  @NonNull
  public final RecyclerView basicInfoList;

  @NonNull
  public final AppCompatTextView deviceInfoHead;

  @NonNull
  public final RecyclerView deviceInfoList;

  @NonNull
  public final LinearLayoutCompat goodsIllustrationHead;

  @NonNull
  public final AppCompatTextView goodsInfoHead;

  @NonNull
  public final RecyclerView goodsInfoList;

  /**
   * Three RecyclerView and three AppCompatTextView parameters share types, so the positional call
   * in bind is what decides which view lands in which field.
   */
  private GoodsInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView basicInfoHead, @NonNull RecyclerView basicInfoList,
      @NonNull AppCompatTextView deviceInfoHead, @NonNull RecyclerView deviceInfoList,
      @NonNull LinearLayoutCompat goodsIllustrationHead,
      @NonNull AppCompatTextView goodsInfoHead, @NonNull RecyclerView goodsInfoList) {
    this.rootView = rootView;
    this.basicInfoHead = basicInfoHead;
    this.basicInfoList = basicInfoList;
    this.deviceInfoHead = deviceInfoHead;
    this.deviceInfoList = deviceInfoList;
    this.goodsIllustrationHead = goodsIllustrationHead;
    this.goodsInfoHead = goodsInfoHead;
    this.goodsInfoList = goodsInfoList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout params from the XML root are not applied; the caller attaches
    // and sizes the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so bind always receives the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // After a break, id is the first id that failed. If device_info_list is missing,
    // basicInfoHead, basicInfoList and deviceInfoHead resolve, id holds R.id.device_info_list, and
    // the exception names that entry.
    missingId: {
      id = R.id.basic_info_head;
      AppCompatTextView basicInfoHead = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (basicInfoHead == null) {
        break missingId;
      }

      id = R.id.basic_info_list;
      RecyclerView basicInfoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (basicInfoList == null) {
        break missingId;
      }

      id = R.id.device_info_head;
      AppCompatTextView deviceInfoHead = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoHead == null) {
        break missingId;
      }

      id = R.id.device_info_list;
      RecyclerView deviceInfoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoList == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat, so a plain LinearLayout under this id would throw
      // ClassCastException instead of the missing-view exception.
      id = R.id.goods_illustration_head;
      LinearLayoutCompat goodsIllustrationHead = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (goodsIllustrationHead == null) {
        break missingId;
      }

      id = R.id.goods_info_head;
      AppCompatTextView goodsInfoHead = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoHead == null) {
        break missingId;
      }

      id = R.id.goods_info_list;
      RecyclerView goodsInfoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoList == null) {
        break missingId;
      }

      // Argument order here must mirror the constructor, because mistakes among same-typed views
      // compile cleanly.
      return new GoodsInfoBinding((LinearLayoutCompat) rootView, basicInfoHead, basicInfoList,
          deviceInfoHead, deviceInfoList, goodsIllustrationHead, goodsInfoHead, goodsInfoList);
    }
    // Turns the failing integer id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
