/*
 * Hilt base class for GoodsCommentListActivity. A component manager is built lazily on first
 * request, the activity's members are injected once through GoodsCommentListInjector when the
 * context becomes available, and Hilt supplies the default ViewModel factory. generatedComponent
 * calls componentManager, so the first injection is also what creates the manager.
 */
package com.ixvirex.hotshopping.ui.comment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GoodsCommentListBaseActivity extends com.ixvirex.hotshopping.base.BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the double-checked locking in componentManager hand out the manager only once it
   * is fully constructed.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  public GoodsCommentListBaseActivity() {
    // Hooked up in the constructor so injection runs as soon as the context appears.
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
        // Checked again inside the lock so concurrent first calls still yield a single manager.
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
      // Marking injected first turns any later call into a no-op. The cast relies on this object
      // being a GoodsCommentListActivity.
      injected = true;
      ((GoodsCommentListInjector) generatedComponent()).inject((GoodsCommentListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as Hilt's fallback for ViewModels that Hilt does not build
    // itself.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
