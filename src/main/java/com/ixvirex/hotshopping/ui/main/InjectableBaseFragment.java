/*
 * Base fragment that injects a GoodsDetailFragment through Hilt and hands out a context wrapper
 * tied to the fragment's component. Either attach callback builds the wrapper and injects once;
 * getContext() and the layout inflater both expose wrapped contexts, so lookups made through them
 * reach the fragment component. The component manager is created lazily and shared across threads
 * under a lock.
 */
package com.ixvirex.hotshopping.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixvirex.hotshopping.base.BaseStatusFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableBaseFragment extends BaseStatusFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Built on first attach from the host context and then kept; getContext() returns it and a
     * later attaching activity is checked against it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context only when the wrapper is first built, so it stays false until
     * then.
     */
    private boolean getContextFixDisabled;
    private boolean injected = false;

    public InjectableBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Both onAttach overloads call this and a single attach can run both, so the flag limits
     * injection to one call; the cast fails at runtime if this instance is not a
     * GoodsDetailFragment.
     */
    public void injectIfNeeded() {
        if (injected) {
            return;
        }
        injected = true;
        ((GoodsMainFragmentComponent) generatedComponent()).inject((GoodsDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, null is returned instead of a wrapper kept
        // from an earlier attach.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context so views inflated for this fragment also see the fragment
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @androidx.annotation.MainThread
    @androidx.annotation.CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to the activity being attached.
        ContextWrapper currentWrapper = contextWrapper;
        boolean sameActivity = true;
        // A kept wrapper whose activity differs from the one now attaching means this fragment
        // instance moved between activities, and checkState then fails with the message below.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
