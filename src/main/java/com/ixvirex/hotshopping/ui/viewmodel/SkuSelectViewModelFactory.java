/*
 * Builds SkuSelectViewModel objects whenever Dagger asks. The factory holds providers for
 * DataManager and SavedStateHandle; each get() resolves both and forwards them to newInstance,
 * which runs the constructor. create() just stores the providers, so resolution waits until the
 * first get() call.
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
public final class SkuSelectViewModelFactory implements Factory<SkuSelectViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SkuSelectViewModelFactory(Provider<DataManager> dataManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SkuSelectViewModel get() {
    return newInstance(dataManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static SkuSelectViewModelFactory create(Provider<DataManager> dataManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SkuSelectViewModelFactory(dataManagerProvider, savedStateHandleProvider);
  }

  /**
   * Static builder that takes both dependencies from the caller instead of from the stored
   * providers.
   */
  public static SkuSelectViewModel newInstance(DataManager dataManager,
      SavedStateHandle savedStateHandle) {
    return new SkuSelectViewModel(dataManager, savedStateHandle);
  }
}
