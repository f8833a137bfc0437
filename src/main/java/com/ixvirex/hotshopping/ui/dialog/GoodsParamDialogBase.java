/*
 * Attaches a dialog fragment to Hilt. On attach it wraps the host context, creates a single
 * FragmentComponentManager per instance, and injects the concrete GoodsParamDialog via
 * GoodsParamDialogInjector. getContext returns the cached wrapper. Inflation and ViewModel
 * creation go through Hilt's wrapper and factory. Each onAttach overload runs the same guarded
 * steps, so the second one to run finds the context built and injection already done.
 */
package com.ixvirex.hotshopping.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.ixvirex.hotshopping.base.BaseDialogFragment;

/**
 * GoodsParamDialog的Hilt依赖注入DialogFragment基类
 * 使用双重检查锁定模式确保组件管理器的线程安全创建
 * 集成Hilt ViewModel工厂，支持依赖注入的ViewModel创建
 */
public abstract class GoodsParamDialogBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created once from the host context and never reset, so it survives any later attach
     * unchanged.
     */
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;
    /**
     * Volatile so the unlocked first check in componentManager() sees a fully built manager written by another
     * thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Flipped before inject is called, so neither a repeated onAttach nor an exception from inject
     * causes another injection.
     */
    private boolean injected;

    public GoodsParamDialogBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only while the cache is empty. It needs super.onAttach to have run first,
     * since super.getContext() provides the context that gets wrapped.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                // When two threads both see null on the first check, the one that gets the lock
                // first builds the manager, and the other finds it here and reuses it.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        // 仅注入一次
        if (!this.injected) {
            // Casts the fragment component to the injector interface and fills the fields of the
            // concrete GoodsParamDialog.
            this.injected = true;
            ((GoodsParamDialogInjector) this.generatedComponent()).inject((GoodsParamDialog) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Gives null only without a host context and with the flag off; otherwise it gives the
        // cached Hilt wrapper instead of the raw context.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        // Super runs first so the host context exists to wrap; injection follows so fields are set
        // before later lifecycle callbacks.
        super.onAttach(context);
        this.initializeComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @androidx.annotation.MainThread
    @androidx.annotation.CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails the state check if an existing wrapper was built for another activity, since the
        // cached wrapper would still refer to that old host.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.injectIfNeeded();
    }
}
