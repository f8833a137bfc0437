/*
 * Supplies the string key that marks PermissionViewModel in Hilt's view model key set, read from
 * the key module in PermissionViewModelModule.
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
public final class PermissionViewModelKeysFactory implements Factory<String> {
  /**
   * Always yields the same constant string; the factory itself carries no state.
   */
  @Override
  public String get() {
    return provideKeys();
  }

  public static PermissionViewModelKeysFactory create() {
    return PermissionViewModelKeysFactoryHolder.instance();
  }

  public static String provideKeys() {
    // Preconditions.checkNotNullFromProvides wraps the provided key; the key module returns a constant string.
    return Preconditions.checkNotNullFromProvides(PermissionViewModelModule.PermissionViewModelKeyModule.provideViewModelKey());
  }

  /**
   * The holder keeps a single shared factory, created when create() first loads the holder class.
   */
  public static final class PermissionViewModelKeysFactoryHolder {
    private static final PermissionViewModelKeysFactory INSTANCE = new PermissionViewModelKeysFactory();

    private PermissionViewModelKeysFactoryHolder() {
    }

    public static PermissionViewModelKeysFactory instance() {
      return INSTANCE;
    }
  }
}
