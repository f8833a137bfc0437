package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.hotshopping.R;

/**
 * Binding base class for the about layout.
 */
public abstract class AboutBinding extends ViewDataBinding {
  /**
   * Base for the about layout; the concrete binding fills the views and supplies the two setters.
   */
  @NonNull
  public final TitleBarBinding header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView appNameView;

  @NonNull
  public final AppCompatTextView versionView;

  // The binding variables in this binding class.
  @Bindable
  protected String appName;

  /**
   * Combined with a fixed prefix before being shown in versionView, so a null value is still
   * concatenated into the text.
   */
  @Bindable
  protected String version;

  /**
   * Inflates the layout's view hierarchy and instantiates a new instance of this binding class.
   *
   * @param inflater non-null, The LayoutInflater used to inflate the view.
   * @return non-null, A new instance of this class.
   */
  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null.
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
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generated binding for R.layout.about must be an AboutBinding for this to succeed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.about, root, attachToRoot, component);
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
  public static AboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.about, null, false, component);
  }

  /**
   * Binds the {@link View} to this binding class instance.
   *
   * @param view non-null, The view to bind to the binding class.
   * @return A new instance of this class.
   */
  public static AboutBinding bind(@NonNull View view) {
    // Delegates with the default component; the layout id is fixed to about.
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
  public static AboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's bind with the layout id, not an overload in this class.
    return (AboutBinding) bind(component, view, R.layout.about);
  }

  /**
   * Values are stored as received; the subclass chooses the slots for each, including the included
   * header binding.
   */
  public AboutBinding(Object bindingComponent, View root, int localFieldCount,
      TitleBarBinding header, ImageView icon, RecyclerView recycler,
      AppCompatTextView appNameView, AppCompatTextView versionView) {
    // The local field count sizes observer slots; the concrete class passes 1 for the header.
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    this.icon = icon;
    this.recycler = recycler;
    this.appNameView = appNameView;
    this.versionView = versionView;
  }

  /**
   * Gets the appName.
   * @return the appName.
   */
  @Nullable
  public String getAppName() {
    // Returns the last value set, which may be null.
    return appName;
  }

  /**
   * Gets the version.
   * @return the version.
   */
  @Nullable
  public String getVersion() {
    // Returns the raw version, not the prefixed text shown on screen.
    return version;
  }

  /**
   * Sets the appName.
   * @param appName the appName
   */
  public abstract void setAppName(@Nullable String appName);

  /**
   * Sets the version.
   * @param version the version
   */
  public abstract void setVersion(@Nullable String version);
}
