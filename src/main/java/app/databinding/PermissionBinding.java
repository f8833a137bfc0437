/*
 * Declares the binding type for the permission layout: a title, a description, a go button and the
 * root ConstraintLayout, plus one nullable Boolean variable, granted. setGranted is abstract, so
 * the concrete subclass turns a new value into view updates. The inflate and bind overloads all
 * resolve through ViewDataBinding for R.layout.permission, using the default component when none
 * is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;

public abstract class PermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView goButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Starts null; getGranted returns whatever was last stored, so null must be handled alongside
   * true and false.
   */
  @Bindable
  public Boolean mGranted;

  public PermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, AppCompatTextView goButton, ConstraintLayout constraintLayout,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.goButton = goButton;
    this.constraintLayout = constraintLayout;
    this.titleView = titleView;
  }

  /**
   * Callers should set the value through this method, since writing mGranted directly would skip
   * the subclass's change handling.
   */
  public abstract void setGranted(@Nullable Boolean granted);

  @Nullable
  public Boolean getGranted() {
    return mGranted;
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight to inflateInternal; the shorter overloads supply
    // DataBindingUtil's default.
    return ViewDataBinding.<PermissionBinding>inflateInternal(inflater, R.layout.permission, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionBinding>inflateInternal(inflater, R.layout.permission, null, false, component);
  }

  public static PermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the permission layout.
    return (PermissionBinding)bind(component, view, R.layout.permission);
  }
}
