/*
 * Registers VideoViewModel with Hilt. VideoViewModelKeyModule, installed in
 * ActivityRetainedComponent, adds the class name to the HiltViewModelMap key set.
 * VideoViewModelBindsModule, installed in ViewModelComponent, binds the view model into the
 * ViewModel map under the same name. The outer class only groups the two modules and cannot be
 * instantiated.
 */
package com.ixvirex.hotshopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = VideoViewModel.class
)
public final class VideoViewModelModule {
  private VideoViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class VideoViewModelKeyModule {
    private VideoViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Keep identical to the StringKey on bindViewModel below, as both name this view model.
      return "com.ixvirex.hotshopping.ui.viewmodel.VideoViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ViewModelComponent.class
  )
  public abstract static class VideoViewModelBindsModule {
    private VideoViewModelBindsModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey(
        value = "com.ixvirex.hotshopping.ui.viewmodel.VideoViewModel"
    )
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(VideoViewModel viewModel);
  }
}
