/*
 * Dagger factory for AboutViewModel: it holds providers for the data manager and saved-state
 * handle and, on each get(), takes one value from each and passes both to the AboutViewModel
 * constructor.
 */
package com.ixvirex.hotshopping.ui.setting;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutViewModelFactory implements Factory<AboutViewModel> {
  private final Provider<data.DataManager> dataManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AboutViewModelFactory(Provider<data.DataManager> dataManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call queries both providers and returns a new view model; nothing is cached here.
   */
  @Override
  public AboutViewModel get() {
    return newInstance(dataManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static AboutViewModelFactory create(Provider<data.DataManager> dataManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AboutViewModelFactory(dataManagerProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from values already in hand, with no provider involved.
   */
  public static AboutViewModel newInstance(data.DataManager dataManager, SavedStateHandle savedStateHandle) {
    return new AboutViewModel(dataManager, savedStateHandle);
  }
}
