package app.databinding;

import android.app.Activity;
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

/**
 * Binding base class for the mine_header layout.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
  /**
   * Base for the mine_header layout; the concrete binding supplies setActivity and the click
   * handling.
   */
  @NonNull
  public final ImageView back;

  /**
   * This is the layout's root, not a separate child, so it shares the root slot in the concrete
   * binding.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatTextView headerTitle;

  // The binding variables in this binding class.
  @Bindable
  public Activity activity;

  /**
   * Inflates the layout's view hierarchy and instantiates a new instance of this binding class.
   *
   * @param inflater non-null, The LayoutInflater used to inflate the view.
   * @return non-null, A new instance of this class.
   */
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout's view hierarchy and instantiates a new instance of this binding class.
   *
   * @param inflater non-null, The LayoutInflater used to inflate the view.
   * @param root the root view to inflate into. May be null.
   * @param attachToRoot True if the inflated view should be attached as a child of root.
   * @return non-null, A new instance of this class.
   */
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null for the inflater to attach the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout's view hierarchy and instantiates a new instance of this binding class.
   *
   * @param inflater non-null, The LayoutInflater used to inflate the view.
   * @param root the root view to inflate into. May be null.
   * @param attachToRoot True if the inflated view should be attached as a child of root.
   * @param component a component instance to bind with this binding class.
   * @return non-null, A new instance of this class.
   */
  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding type generated for R.layout.mine_header, which must be a
    // TitleBarBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_header, root, attachToRoot, component);
  }

  /**
   * Inflates the layout's view hierarchy and instantiates a new instance of this binding class.
   *
   * @param inflater non-null, The LayoutInflater used to inflate the view.
   * @param component a component instance to bind with this binding class.
   * @return non-null, A new instance of this class.
   */
  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mine_header, null, false, component);
  }

  /**
   * Binds the {@link View} to this binding class instance.
   *
   * @param view non-null, The view to bind to the binding class.
   * @return A new instance of this class.
   */
  public static TitleBarBinding bind(@NonNull View view) {
    // Delegates with the default component; the layout id is fixed to mine_header.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the {@link View} to this binding class instance.
   *
   * @param view non-null, The view to bind to the binding class.
   * @param component a component instance to bind with this binding class.
   * @return A new instance of this class.
   */
  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding's bind with the layout id, not to the same-named overloads
    // here.
    return (TitleBarBinding) bind(component, view, R.layout.mine_header);
  }

  /**
   * The view arguments are stored as given; the subclass picks which mapped slots fill them.
   */
  public TitleBarBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView back, ConstraintLayout header, AppCompatTextView headerTitle) {
    // The local field count sizes the observer slots; the concrete binding passes 0, so it watches
    // nothing.
    super(bindingComponent, root, localFieldCount);
    this.back = back;
    this.header = header;
    this.headerTitle = headerTitle;
  }

  /**
   * Gets the activity.
   * @return the activity.
   */
  @Nullable
  public Activity getActivity() {
    // Returns whatever the last setActivity stored, which may be null.
    return activity;
  }

  /**
   * Sets the activity.
   * @param activity the activity
   */
  public abstract void setActivity(@Nullable Activity activity);
}
