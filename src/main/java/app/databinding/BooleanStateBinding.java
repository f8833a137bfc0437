/*
 * Declares an abstract data binding for the boolean_state layout that holds three views and three
 * nullable Boolean bindable properties. The constructor stores the views passed in, a subclass
 * supplies the setters, and the getters read the fields directly. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.boolean_state, and both bind overloads end in
 * ViewDataBinding.bind with the same layout ID, filling in DataBindingUtil's default component
 * where none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BooleanStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Boxed Boolean, so besides true and false it can hold null, which getFavorite returns
   * unchanged.
   */
  @Bindable
  public Boolean mFavorite;

  @Bindable
  public Boolean mExpanded;

  @Bindable
  public Boolean mShown;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the three views are stored as passed, with
   * no null check here.
   */
  public BooleanStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView go, ConstraintLayout idConstraint, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImage = go;
    this.containerLayout = idConstraint;
    this.titleView = title;
  }

  /**
   * Left to a subclass; getFavorite only reads mFavorite, so it reports whatever that
   * implementation stores there.
   */
  public abstract void setFavorite(@Nullable Boolean favorite);

  @Nullable
  public Boolean getFavorite() {
    return mFavorite;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setShown(@Nullable Boolean shown);

  @Nullable
  public Boolean getShown() {
    return mShown;
  }

  @NonNull
  public static BooleanStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument deprecated overload, which inflates with no root and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BooleanStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BooleanStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BooleanStateBinding>inflateInternal(inflater, R.layout.boolean_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BooleanStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BooleanStateBinding>inflateInternal(inflater, R.layout.boolean_state, null, false, component);
  }

  public static BooleanStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BooleanStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this view is not a
    // BooleanStateBinding.
    return (BooleanStateBinding)bind(component, view, R.layout.boolean_state);
  }
}
