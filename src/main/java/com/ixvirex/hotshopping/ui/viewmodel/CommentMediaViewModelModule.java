/*
 * Registers CommentMediaViewModel with Hilt in two places. The key module, installed in
 * ActivityRetainedComponent, adds its class name to the HiltViewModelMap key set. The binds
 * module, installed in ViewModelComponent, maps that same name to the instance, exposed as a
 * ViewModel. The outer class only groups the two, and its private constructor blocks
 * instantiation.
 */
package com.ixvirex.hotshopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CommentMediaViewModel.class
)
public final class CommentMediaViewModelModule {
  private CommentMediaViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class CommentMediaViewModelKeyModule {
    private CommentMediaViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Keep this string identical to the StringKey on bindViewModel below, since both name the
      // same view model.
      return "com.ixvirex.hotshopping.ui.viewmodel.CommentMediaViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ViewModelComponent.class
  )
  public abstract static class CommentMediaViewModelBindsModule {
    private CommentMediaViewModelBindsModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey(
        value = "com.ixvirex.hotshopping.ui.viewmodel.CommentMediaViewModel"
    )
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(CommentMediaViewModel viewModel);
  }
}
