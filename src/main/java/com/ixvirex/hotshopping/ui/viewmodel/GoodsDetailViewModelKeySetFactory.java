/*
 * Supplies the key string that adds GoodsDetailViewModel to Hilt's key set of view models, taken
 * from GoodsDetailViewModelKeyModule.provideViewModelKey. Since the factory carries no fields,
 * create() always returns the single shared instance, and get() forwards to the static provideKey.
 */
package com.ixvirex.hotshopping.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class GoodsDetailViewModelKeySetFactory implements Factory<String> {
  public GoodsDetailViewModelKeySetFactory() {
  }

  @Override
  public String get() {
    return provideKey();
  }

  public static GoodsDetailViewModelKeySetFactory create() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    // The key passes through Preconditions.checkNotNullFromProvides before it is handed out, so
    // callers get it only after that check.
    return Preconditions.checkNotNullFromProvides(GoodsDetailViewModelModule.GoodsDetailViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    /**
     * Lazily created by the JVM the first time InstanceHolder is loaded, which happens on the
     * first call to create().
     */
    private static final GoodsDetailViewModelKeySetFactory INSTANCE = new GoodsDetailViewModelKeySetFactory();

    private InstanceHolder() {
    }

    public static GoodsDetailViewModelKeySetFactory instance() {
      return INSTANCE;
    }
  }
}
