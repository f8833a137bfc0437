/*
 * Supplies the string key that marks AboutViewModel in Hilt's view model key set, taken from the
 * key module in AboutViewModelModule.
 */
package com.ixvirex.hotshopping.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AboutViewModelKeysFactory implements Factory<String> {
  /**
   * Returns the same constant string on every call; the factory holds no state.
   */
  @Override
  public String get() {
    return provideKeys();
  }

  public static AboutViewModelKeysFactory create() {
    return AboutViewModelKeysFactoryHolder.instance();
  }

  public static String provideKeys() {
    // Preconditions.checkNotNullFromProvides wraps the provided key; the key module returns a constant string.
    return Preconditions.checkNotNullFromProvides(AboutViewModelModule.AboutViewModelKeyModule.provideViewModelKey());
  }

  /**
   * Holder class keeps one shared factory, created when create() first loads the holder.
   */
  public static final class AboutViewModelKeysFactoryHolder {
    private static final AboutViewModelKeysFactory INSTANCE = new AboutViewModelKeysFactory();

    private AboutViewModelKeysFactoryHolder() {
    }

    public static AboutViewModelKeysFactory instance() {
      return INSTANCE;
    }
  }
}
