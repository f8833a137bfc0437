/*
 * Creates ReportViewModel instances for Dagger. On each get() call the factory takes a DataManager
 * and a SavedStateHandle from its two providers and passes them to newInstance, which calls the
 * view model constructor. The static create() only wraps the providers, so they are not resolved
 * until get().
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
public final class ReportViewModelFactory implements Factory<ReportViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReportViewModelFactory(Provider<DataManager> dataManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReportViewModel get() {
    return newInstance(dataManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ReportViewModelFactory create(Provider<DataManager> dataManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReportViewModelFactory(dataManagerProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller build the view model from dependencies it already has, bypassing the providers.
   */
  public static ReportViewModel newInstance(DataManager dataManager,
      SavedStateHandle savedStateHandle) {
    return new ReportViewModel(dataManager, savedStateHandle);
  }
}
