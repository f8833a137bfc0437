/*
 * Supplies the string key that marks SettingsViewModel in Hilt's view model key set, taken from
 * the key module in SettingsViewModelModule.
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
public final class SettingsViewModelKeysFactory implements Factory<String> {
  /**
   * Returns the same constant string on every call; the factory holds no state.
   */
  @Override
  public String get() {
    return provideKeys();
  }

  public static SettingsViewModelKeysFactory create() {
    return SettingsViewModelKeysFactoryHolder.instance();
  }

  public static String provideKeys() {
    // Preconditions.checkNotNullFromProvides wraps the provided key; the key module returns a constant string.
    return Preconditions.checkNotNullFromProvides(SettingsViewModelModule.SettingsViewModelKeyModule.provideViewModelKey());
  }

  /**
   * Holder class keeps one shared factory, created when create() first loads the holder.
   */
  public static final class SettingsViewModelKeysFactoryHolder {
    private static final SettingsViewModelKeysFactory INSTANCE = new SettingsViewModelKeysFactory();

    private SettingsViewModelKeysFactoryHolder() {
    }

    public static SettingsViewModelKeysFactory instance() {
      return INSTANCE;
    }
  }
}
