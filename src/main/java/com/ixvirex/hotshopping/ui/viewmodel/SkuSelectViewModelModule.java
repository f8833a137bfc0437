/*
 * Hooks SkuSelectViewModel into Hilt with two nested modules. SkuSelectViewModelKeyModule, in
 * ActivityRetainedComponent, puts the class name in the HiltViewModelMap key set.
 * SkuSelectViewModelBindsModule, in ViewModelComponent, adds the view model to the ViewModel map
 * under that name. Private constructors keep all three classes from being instantiated.
 */
package com.ixvirex.hotshopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SkuSelectViewModel.class
)
public final class SkuSelectViewModelModule {
  private SkuSelectViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class SkuSelectViewModelKeyModule {
    private SkuSelectViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the StringKey on bindViewModel exactly, since both identify the same view
      // model.
      return "com.ixvirex.hotshopping.ui.viewmodel.SkuSelectViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ViewModelComponent.class
  )
  public abstract static class SkuSelectViewModelBindsModule {
    private SkuSelectViewModelBindsModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey(
        value = "com.ixvirex.hotshopping.ui.viewmodel.SkuSelectViewModel"
    )
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(SkuSelectViewModel viewModel);
  }
}
