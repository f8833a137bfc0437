package com.ixvirex.hotshopping.ui.setting;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.ixvirex.hotshopping.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import e5.d_2;
import e5.i_2;

/**
 * Base for SettingsActivity that builds its component lazily and injects once a context is
 * available.
 */
public abstract class SettingsBaseActivity extends BaseFragment implements d_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public SettingsBaseActivity() {
        // Registered in the constructor so the listener exists before the first context callback.
        registerInjectorListener();
    }

    private void registerInjectorListener() {
        w(new b.d_2() {
            @Override
            public void a(Context context) {
                // Injects when a context becomes available.
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager B() {
        // Double-checked locking; the volatile field publishes the manager safely to other
        // threads.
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
        // The flag is set before injecting, so injection runs at most once even if it throws.
        if (injected) {
            return;
        }
        injected = true;
        ((SettingsActivityComponent) g()).inject((SettingsActivity) i_2.a(this));
    }

    @Override
    public final Object g() {
        return B().g();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets injected view-models be created, falling back to the default factory.
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }
}
