/*
 * Application base that owns the root component: the manager builds DaggerAppComponent from a
 * supplier that wraps the application itself as the context module. onCreate injects the
 * application's fields before the superclass onCreate runs.
 */
package com.ixvirex.hotshopping;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HotShoppingApplication extends Application implements GeneratedComponentManagerHolder   {
    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    /**
     * Created with the instance; the supplier runs only when the component is first requested
     * through generatedComponent.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerAppComponent.newBuilder()
                            .applicationContextModule(new ApplicationContextModule(HotShoppingApplication.this))
                            .build();
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        ((AppInjector)generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        // Injection has already happened, so the superclass onCreate sees the injected fields set.
        super.onCreate();
    }
}
