/*
 * Registers AboutViewModel with Hilt through two nested modules: one binds the view model into the
 * view model map of the view model component, the other adds its class name to the key set of the
 * activity-retained component.
 */
package com.ixvirex.hotshopping.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
        topLevelClass = AboutViewModel.class
)
public final class AboutViewModelModule {
    private AboutViewModelModule() {
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class AboutViewModelBindsModule {
        private AboutViewModelBindsModule() {
        }

        /**
         * This map key and the string returned by provideViewModelKey below must match exactly,
         * since both name the same view model in Hilt's lookups.
         */
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.ixvirex.hotshopping.ui.setting.AboutViewModel")
        @dagger.Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(AboutViewModel vm);
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class AboutViewModelKeyModule {
        private AboutViewModelKeyModule() {
        }

        @dagger.multibindings.IntoSet
        @dagger.Provides
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "com.ixvirex.hotshopping.ui.setting.AboutViewModel";
        }
    }
}
