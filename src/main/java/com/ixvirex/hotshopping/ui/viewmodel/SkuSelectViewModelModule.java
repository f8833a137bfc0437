package com.ixvirex.hotshopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

@c5.a_2(
    topLevelClass = SkuSelectViewModel.class
)
public final class SkuSelectViewModelModule {
  private SkuSelectViewModelModule() {
  }

  @r4.h_2
  @dagger.hilt.InstallIn(
      value = t4.b_2.class
  )
  public static final class SkuSelectViewModelKeyModule {
    private SkuSelectViewModelKeyModule() {
    }

    @q5.e_2
    @r4.i_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // This key must match the string on the binding below exactly, or the view model map entry
      // and key set disagree.
      return "com.ixvirex.hotshopping.ui.viewmodel.SkuSelectViewModel";
    }
  }

  @r4.h_2
  @dagger.hilt.InstallIn(
      value = t4.f_2.class
  )
  public abstract static class SkuSelectViewModelBindsModule {
    private SkuSelectViewModelBindsModule() {
    }

    @q5.d_2
    @q5.h_2(
        value = "com.ixvirex.hotshopping.ui.viewmodel.SkuSelectViewModel"
    )
    @r4.a_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(SkuSelectViewModel viewModel);
  }
}
