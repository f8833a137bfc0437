/*
 * Declares the data-binding holder for the tag_dialog layout: two text views, two buttons and a
 * bindable version string. The constructor only stores the views. The version setter is abstract,
 * so a concrete subclass decides how values reach the views. The static inflate and bind overloads
 * without a component fetch the default component from DataBindingUtil and forward to the
 * deprecated variants. Those variants call ViewDataBinding with the tag_dialog layout id and cast
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;

public abstract class TagDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatTextView tagText;

  /**
   * Public and mutable, so a write straight to this field bypasses setVersion; getVersion returns
   * whatever was last stored either way.
   */
  @Bindable
  public String version;

  public TagDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descText, Button dismissButton, Button submitButton,
      AppCompatTextView tagText) {
    // The local field count is passed through to ViewDataBinding, which sizes its observed-field
    // tracking by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.dismissButton = dismissButton;
    this.submitButton = submitButton;
    this.tagText = tagText;
  }

  @Nullable
  public String getVersion() {
    return version;
  }

  public abstract void setVersion(@Nullable String version);

  @NonNull
  public static TagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static TagDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates tag_dialog with no parent and returns the binding the runtime
    // creates for it; the cast throws if that binding isn't a TagDialogBinding.
    return (TagDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tag_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TagDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return (TagDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tag_dialog, parent, attachToParent, component);
  }

  @Deprecated
  public static TagDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by layout id; the view must come from tag_dialog for the
    // runtime to pick a matching class.
    return (TagDialogBinding) ViewDataBinding.bind(component, view, R.layout.tag_dialog);
  }
}
