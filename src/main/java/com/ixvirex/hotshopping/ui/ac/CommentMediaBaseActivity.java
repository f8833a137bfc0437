/*
 * Hilt base class for CommentMediaActivity. It lazily builds one ActivityComponentManager per
 * activity, injects the subclass's members through CommentMediaInjector once the context is
 * available, and routes the default ViewModel factory through Hilt. generatedComponent goes
 * through componentManager, so the first injection is what creates the manager.
 */
package com.ixvirex.hotshopping.ui.ac;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CommentMediaBaseActivity extends com.ixvirex.hotshopping.base.BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile so the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  public CommentMediaBaseActivity() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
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
    // The second null check inside the lock keeps two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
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
    if (!injected) {
      // The flag is set before injecting, so any later call returns at once. The cast assumes this
      // instance is a CommentMediaActivity.
      injected = true;
      ((CommentMediaInjector) generatedComponent()).inject((CommentMediaActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory keeps the factory from BaseActivity as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
