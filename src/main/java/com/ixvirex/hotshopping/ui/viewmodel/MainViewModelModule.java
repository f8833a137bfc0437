package com.ixvirex.hotshopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

@c5.a_2(
    topLevelClass = MainViewModel.class
)
public final class MainViewModelModule {
  private MainViewModelModule() {
  }

  @r4.h_2
  @dagger.hilt.InstallIn(
      value = t4.b_2.class
  )
  public static final class MainViewModelKeyModule {
    private MainViewModelKeyModule() {
    }

    @q5.e_2
    @r4.i_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // This key must match the string on the binding below exactly, or the map entry and key set
      // disagree.
      return "com.ixvirex.hotshopping.ui.viewmodel.MainViewModel";
    }
  }

  @r4.h_2
  @dagger.hilt.InstallIn(
      value = t4.f_2.class
  )
  public abstract static class MainViewModelBindsModule {
    private MainViewModelBindsModule() {
    }

    @q5.d_2
    @q5.h_2(
        value = "com.ixvirex.hotshopping.ui.viewmodel.MainViewModel"
    )
    @r4.a_2
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(MainViewModel viewModel);
  }
}
