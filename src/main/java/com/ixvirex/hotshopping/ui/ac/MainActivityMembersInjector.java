/*
 * Dagger members injector for MainActivity. It keeps a provider of DataManager and, when
 * injectMembers is called, asks the provider for an instance and writes it into the activity's
 * dataManager field.
 */
package com.ixvirex.hotshopping.ui.ac;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import data.DataManager;

@QualifierMetadata
@DaggerGenerated
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * Queried on each injectMembers call, not when the injector is built.
   */
  private final Provider<DataManager> dataManagerProvider;

  public MainActivityMembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DataManager> dataManagerProvider) {
    return new MainActivityMembersInjector(dataManagerProvider);
  }

  @InjectedFieldSignature("com.ixvirex.hotshopping.ui.ac.MainActivity.dataManager")
  public static void injectDataManager(MainActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A fresh get() per call, so what each activity receives depends on the provider's scope.
    injectDataManager(instance, dataManagerProvider.get());
  }
}
