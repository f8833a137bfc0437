/*
 * Hilt base class for SkuImageActivity. It creates one ActivityComponentManager lazily, injects
 * the subclass once through SkuImageInjector as soon as the context is available, and hands
 * ViewModel creation to Hilt's factory. Because injectIfNeeded goes through generatedComponent,
 * the first injection builds the manager.
 */
package com.ixvirex.hotshopping.ui.ac;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SkuImageActivityBase extends com.ixvirex.hotshopping.base.BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that, under double-checked locking, readers never see a partly built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  public SkuImageActivityBase() {
    // Adding the listener in the constructor means it exists before the context becomes available.
    registerInjectionListener();
  }

  // Members are injected once the activity's context becomes available.
  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The inner check under the lock stops a second thread from creating a second manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void injectIfNeeded() {
    // The flag flips before the inject call, so later calls do nothing. The cast assumes the
    // runtime type is SkuImageActivity.
    if (!injected) {
      injected = true;
      ((SkuImageInjector) generatedComponent()).inject((SkuImageActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // BaseActivity's default factory serves as the fallback inside Hilt's factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
