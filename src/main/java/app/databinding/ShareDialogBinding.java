/*
 * Declares the data-binding base type for the share_dialog layout: four view fields (extra,
 * idConstraint, open, title) set through the constructor, plus static factories. Every factory
 * ends in ViewDataBinding's own bind or inflateInternal with the share_dialog layout ID, and the
 * non-deprecated ones supply DataBindingUtil's default component. ShareDialogBindingImpl is the
 * concrete subclass that fills the fields and tracks pending bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;

public abstract class ShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView extra;

  @NonNull
  public final ConstraintLayout idConstraint;

  @NonNull
  public final CheckBox open;

  @NonNull
  public final AppCompatTextView title;

  public ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView extra, ConstraintLayout idConstraint, CheckBox open,
      AppCompatTextView title) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its tracking of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.extra = extra;
    this.idConstraint = idConstraint;
    this.open = open;
    this.title = title;
  }

  @Deprecated
  public static ShareDialogBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of the inherited bind is cast; this works only if the view was inflated from
    // share_dialog so the data-binding registry maps it to a ShareDialogBinding.
    return (ShareDialogBinding) bind(component, view, R.layout.share_dialog);
  }

  @NonNull
  @Deprecated
  public static ShareDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, attaching to root is left to the data-binding library's
    // inflate path.
    return inflateInternal(inflater, R.layout.share_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.share_dialog, null, false, component);
  }

  /**
   * The view must come from the share_dialog layout, since the deprecated path it calls binds
   * against that layout ID.
   */
  public static ShareDialogBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
