/*
 * Abstract data binding for the mine page layout, exposing the included header binding and a
 * RecyclerView. Every inflate and bind entry point delegates to ViewDataBinding with
 * R.layout.fragment_mine. Each uses either DataBindingUtil's default component or one supplied by
 * the caller. Binding logic such as dirty tracking lives in the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.hotshopping.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FragmentMineBinding
 *
 * 我的页面
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    //头部
    @NonNull
    public final TitleBarBinding header;
    /**
     * RecyclerView taken from the layout, assigned once in the constructor.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * Called by subclasses. _localFieldCount is passed straight to ViewDataBinding;
     * MineFragmentBindingImpl passes 1.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TitleBarBinding header, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, without a parent, and without attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal is generic, so this method's declared return type fixes the result as
        // FragmentMineBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    public static FragmentMineBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is asked for the fragment_mine binding, and the cast assumes the
        // view was inflated from that layout.
        return (FragmentMineBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mine);
    }
}
