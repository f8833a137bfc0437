/*
 * Holds typed references to the views of the auto_download layout and supplies static factories
 * that return them. The layout has three ConstraintLayout rows, three MaterialCheckBox controls
 * and an included title bar binding. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.inflateInternal and cast the result. bind does the same through
 * ViewDataBinding.bind for a view that already exists. The class is abstract, so the object
 * returned is whatever concrete binding the data binding library maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvirex.hotshopping.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class AutoDownloadBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout autoAllLayout;
    @NonNull
    public final ConstraintLayout autoNoLayout;
    @NonNull
    public final ConstraintLayout autoWifiLayout;
    @NonNull
    public final MaterialCheckBox autoAllCheckBox;
    @NonNull
    public final MaterialCheckBox autoNoCheckBox;
    @NonNull
    public final MaterialCheckBox autoWifiCheckBox;
    @NonNull
    public final TitleBarBinding header;

    /**
     * Arguments are assigned by position: the three layouts first, then cb1, cb2 and cb3 become
     * the all, no and wifi checkboxes. A subclass must pass views in exactly this order, or the
     * fields will point at the wrong controls.
     */
    public AutoDownloadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout autoAll
            , ConstraintLayout autoNo
            , ConstraintLayout autoWifi
            , MaterialCheckBox cb1
            , MaterialCheckBox cb2
            , MaterialCheckBox cb3
            , TitleBarBinding header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoAllLayout = autoAll;
        this.autoNoLayout = autoNo;
        this.autoWifiLayout = autoWifi;
        this.autoAllCheckBox = cb1;
        this.autoNoCheckBox = cb2;
        this.autoWifiCheckBox = cb3;
        this.header = header;
    }

    @NonNull
    public static AutoDownloadBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AutoDownloadBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AutoDownloadBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding registered for R.layout.auto_download is a subclass of this
        // type; if it is not, a ClassCastException is thrown here.
        return (AutoDownloadBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.auto_download, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AutoDownloadBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attach set to false, the root is inflated standalone, and the caller
        // must add it to a hierarchy.
        return (AutoDownloadBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.auto_download, null, false, component);
    }

    public static AutoDownloadBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AutoDownloadBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (AutoDownloadBaseBinding)ViewDataBinding.bind(component, view, R.layout.auto_download);
    }
}
