/*
 * Base activity that injects PlaySettingActivity through Hilt. The constructor registers a
 * listener that calls inject() once the context is available; inject() fetches the component from
 * the lazily created ActivityComponentManager, casts it to PlaySettingActivityComponent and
 * injects this instance, with the injected flag allowing only one run. ViewModels are requested
 * through a Hilt-aware default factory.
 */
package com.ixvirex.hotshopping.ui.setting;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.ixvirex.hotshopping.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PlaySettingBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public PlaySettingBaseActivity() {
        // Registered during construction so injection happens as soon as the context is available,
        // before code that reads injected fields.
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
        // Double-checked locking: once the volatile field is set no lock is taken, and the check
        // inside the lock prevents two managers being created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Public and non-final, so a subclass can return a different manager; componentManager() calls
     * it at most once.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((PlaySettingActivityComponent) generatedComponent()).inject((PlaySettingActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
