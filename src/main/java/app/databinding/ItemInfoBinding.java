/*
 * Declares the binding type for the item_info layout with three nullable Boolean variables: edit,
 * findSimilar and selected. The setters are abstract, so a concrete subclass decides how a new
 * value is stored and applied to the views; the getters only return the stored fields. Each
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind for
 * R.layout.item_info.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;

public abstract class ItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final ImageView goImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * The three m fields are what the getters return; they start null, so callers must handle null
   * as well as true and false.
   */
  @Bindable
  public Boolean mEdit;

  @Bindable
  public Boolean mFindSimilar;

  @Bindable
  public Boolean mSelected;

  public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView extraText, ImageView goImage, ConstraintLayout constraintLayout,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraText = extraText;
    this.goImage = goImage;
    this.constraintLayout = constraintLayout;
    this.titleView = titleView;
  }

  /**
   * Abstract, so assigning mEdit directly bypasses whatever rebinding a subclass does here; go
   * through the setter.
   */
  public abstract void setEdit(@Nullable Boolean edit);

  @Nullable
  public Boolean getEdit() {
    return mEdit;
  }

  public abstract void setFindSimilar(@Nullable Boolean findSimilar);

  @Nullable
  public Boolean getFindSimilar() {
    return mFindSimilar;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot through lets the library attach the root to the given parent itself.
    return ViewDataBinding.<ItemInfoBinding>inflateInternal(inflater, R.layout.item_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInfoBinding>inflateInternal(inflater, R.layout.item_info, null, false, component);
  }

  public static ItemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to ItemInfoBinding, which assumes the view was inflated from item_info.
    return (ItemInfoBinding)bind(component, view, R.layout.item_info);
  }
}
