/*
 * Registers PermissionViewModel with Hilt through two nested modules: one binds the view model
 * into the view model map of the view model component, and the other adds its class name to the
 * key set of the activity-retained component.
 */
package com.ixvirex.hotshopping.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
        topLevelClass = PermissionViewModel.class
)
public final class PermissionViewModelModule {
    private PermissionViewModelModule() {
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class PermissionViewModelBindsModule {
        private PermissionViewModelBindsModule() {
        }

        /**
         * The string key here and the one returned by provideViewModelKey below must be identical,
         * since both identify the same view model in Hilt's lookups.
         */
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("com.ixvirex.hotshopping.ui.setting.PermissionViewModel")
        @dagger.Binds
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(PermissionViewModel vm);
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class PermissionViewModelKeyModule {
        private PermissionViewModelKeyModule() {
        }

        @dagger.multibindings.IntoSet
        @dagger.Provides
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "com.ixvirex.hotshopping.ui.setting.PermissionViewModel";
        }
    }
}
