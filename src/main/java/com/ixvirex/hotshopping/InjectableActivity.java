/*
 * Base activity that builds its own Hilt activity component on first use and injects itself
 * through it. The constructor only registers a context-available listener, so injection runs once
 * the activity has a context rather than during construction. generatedComponent and
 * componentManager share one lazily created ActivityComponentManager. The default view model
 * factory is routed through Hilt's activity factory.
 */
package com.ixvirex.hotshopping;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixvirex.hotshopping.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();
    /**
     * Volatile so the double-checked locking in componentManager publishes the fully built manager
     * to other threads, while componentLock lets only one thread create it.
     */
    private volatile ActivityComponentManager componentManager;
    private boolean injected = false;

    public InjectableActivity() {
        registerInjectCallback();
    }

    private void registerInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    public void injectActivity() {
        // The guard turns repeated calls into no-ops, so fields are injected only once per
        // activity instance.
        if (!injected) {
            injected = true;
            ((SplashAcInjector) generatedComponent()).injectSplashAc(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can supply this activity's view models, with the
        // inherited one as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
