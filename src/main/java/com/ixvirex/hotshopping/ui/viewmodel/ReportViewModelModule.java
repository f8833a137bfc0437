/*
 * Registers ReportViewModel with Hilt in two parts. The key module, installed in
 * ActivityRetainedComponent, contributes the class name to the HiltViewModelMap key set. The binds
 * module, installed in ViewModelComponent, maps the same name to the view model as a ViewModel.
 * The private constructors stop any of these classes from being instantiated.
 */
package com.ixvirex.hotshopping.ui.viewmodel;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ReportViewModel.class
)
public final class ReportViewModelModule {
  private ReportViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class ReportViewModelKeyModule {
    private ReportViewModelKeyModule() {
    }

    @dagger.multibindings.IntoSet
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Keep in step with the StringKey on bindViewModel; both strings name this view model.
      return "com.ixvirex.hotshopping.ui.viewmodel.ReportViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ViewModelComponent.class
  )
  public abstract static class ReportViewModelBindsModule {
    private ReportViewModelBindsModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey(
        value = "com.ixvirex.hotshopping.ui.viewmodel.ReportViewModel"
    )
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(ReportViewModel viewModel);
  }
}
