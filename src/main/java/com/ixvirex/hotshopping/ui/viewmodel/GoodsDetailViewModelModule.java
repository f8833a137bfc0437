/*
 * Wires GoodsDetailViewModel into Hilt through two nested modules. GoodsDetailViewModelKeyModule,
 * living in ActivityRetainedComponent, contributes the class name to the HiltViewModelMap key set.
 * GoodsDetailViewModelBindsModule, living in ViewModelComponent, puts the view model into the
 * ViewModel map under that same name. Private constructors keep all three classes from being
 * instantiated.
 */
package com.ixvirex.hotshopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = GoodsDetailViewModel.class
)
public final class GoodsDetailViewModelModule {
  private GoodsDetailViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class GoodsDetailViewModelKeyModule {
    private GoodsDetailViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Has to stay equal to the StringKey value on bindViewModel; the two strings identify one
      // view model.
      return "com.ixvirex.hotshopping.ui.viewmodel.GoodsDetailViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ViewModelComponent.class
  )
  public abstract static class GoodsDetailViewModelBindsModule {
    private GoodsDetailViewModelBindsModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey(
        value = "com.ixvirex.hotshopping.ui.viewmodel.GoodsDetailViewModel"
    )
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(GoodsDetailViewModel viewModel);
  }
}
