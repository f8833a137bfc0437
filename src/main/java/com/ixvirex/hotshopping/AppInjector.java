package com.ixvirex.hotshopping;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in SingletonComponent that HotShoppingApplication uses to inject App.
 */
@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppInjector {
  /**
   * The singleton component must implement this. It is cast to this type to fill App's fields,
   * such as dataManager.
   */
  void inject(App app);
}
