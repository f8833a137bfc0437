/*
 * Makes MainViewModel known to Hilt. MainViewModelKeyModule, installed in
 * ActivityRetainedComponent, adds its class name to the HiltViewModelMap key set.
 * MainViewModelBindsModule, installed in ViewModelComponent, binds the view model into the
 * ViewModel map under the same name. The outer class just groups them and cannot be instantiated.
 */
package com.ixvirex.hotshopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = MainViewModel.class
)
public final class MainViewModelModule {
  private MainViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class MainViewModelKeyModule {
    private MainViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the StringKey on bindViewModel below, because both refer to the same view
      // model.
      return "com.ixvirex.hotshopping.ui.viewmodel.MainViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ViewModelComponent.class
  )
  public abstract static class MainViewModelBindsModule {
    private MainViewModelBindsModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey(
        value = "com.ixvirex.hotshopping.ui.viewmodel.MainViewModel"
    )
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(MainViewModel viewModel);
  }
}
