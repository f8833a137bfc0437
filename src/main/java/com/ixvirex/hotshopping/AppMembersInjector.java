package com.ixvirex.hotshopping;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import data.DataManager;

/**
 * Fills App's injected fields. Each injectMembers call takes a new value from the provider, and
 * the binding's scope decides whether that value is shared.
 */
@DaggerGenerated
@QualifierMetadata
public final class AppMembersInjector implements MembersInjector<App> {
  private final Provider<DataManager> dataManagerProvider;

  public AppMembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<App> create(Provider<DataManager> dataManagerProvider) {
    return new AppMembersInjector(dataManagerProvider);
  }

  @InjectedFieldSignature("com.ixvirex.hotshopping.App.dataManager")
  public static void injectDataManager(App instance, DataManager dataManager) {
    // The field is written directly, so App.dataManager must stay visible to this package.
    instance.dataManager = dataManager;
  }

  @Override
  public void injectMembers(App instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }
}
