/*
 * Builds GoodsDetailViewModel instances on request from Dagger. Each get() asks the DataManager
 * provider and then the SavedStateHandle provider for a value and passes both to newInstance,
 * which calls the constructor. The static create() stores the providers without calling them, so
 * dependency lookup is deferred to the first get().
 */
package com.ixvirex.hotshopping.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import data.DataManager;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class GoodsDetailViewModelFactory implements Factory<GoodsDetailViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public GoodsDetailViewModelFactory(Provider<DataManager> dataManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GoodsDetailViewModel get() {
    return newInstance(dataManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static GoodsDetailViewModelFactory create(Provider<DataManager> dataManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GoodsDetailViewModelFactory(dataManagerProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the view model from dependencies supplied by the caller, without going through the
   * stored providers.
   */
  public static GoodsDetailViewModel newInstance(DataManager dataManager,
      SavedStateHandle savedStateHandle) {
    return new GoodsDetailViewModel(dataManager, savedStateHandle);
  }
}
