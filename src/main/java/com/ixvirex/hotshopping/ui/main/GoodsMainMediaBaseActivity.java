/*
 * Base activity that runs Hilt field injection for GoodsMainMediaActivity. A listener registered
 * in the constructor calls inject() once the activity's context exists; inject() gets the
 * component from the lazily built component manager, casts it to GoodsMainMediaComponent and
 * injects this instance. The injected flag keeps that to a single run.
 */
package com.ixvirex.hotshopping.ui.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.ixvirex.hotshopping.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GoodsMainMediaBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the component call, so a repeated or re-entrant call to inject() returns at once.
     */
    private boolean injected = false;

    public GoodsMainMediaBaseActivity() {
        // Registered in the constructor so injection runs as soon as the activity's context is
        // available, ahead of code that reads injected fields.
        registerInjectorListener();
    }

    private void registerInjectorListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((GoodsMainMediaComponent) generatedComponent()).inject((GoodsMainMediaActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models come from the component, with other view
        // models left to the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
