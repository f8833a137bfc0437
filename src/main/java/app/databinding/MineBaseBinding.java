/*
 * Holds typed references for the mine layout: an included title bar binding as header, and a
 * RecyclerView. Each inflate overload without a component supplies DataBindingUtil's default
 * component and delegates to a deprecated overload. That overload inflates R.layout.mine through
 * ViewDataBinding.inflateInternal and casts the result. bind maps an existing view through
 * ViewDataBinding.bind. MineBinding extends this class and fills these fields from the mapped
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.hotshopping.R;

public abstract class MineBaseBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarBinding header;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * recycle1 is stored as recyclerView. _localFieldCount tells the base class how many
     * observable fields it tracks; MineBinding passes 1, for header.
     */
    public MineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitleBarBinding header
            , RecyclerView recycle1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recycle1;
    }

    @NonNull
    public static MineBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MineBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MineBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attach set to false, the root is inflated standalone, and the caller
        // must place it in a hierarchy.
        return (MineBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mine, null, false, component);
    }

    public static MineBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineBaseBinding bind(@NonNull View view, @Nullable Object component) {
        return (MineBaseBinding)ViewDataBinding.bind(component, view, R.layout.mine);
    }
}
