package com.ixvirex.hotshopping.ui.setting;

import androidx.lifecycle.ViewModel;

import c5.a_2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Groups the bindings that register PermissionViewModel with the view-model map.
 */
@a_2(
        topLevelClass = PermissionViewModel.class
)
public final class PermissionViewModelModule {
    private PermissionViewModelModule() {
    }

    @r4.h_2
    @InstallIn(t4.f_2.class)
    public static abstract class PermissionViewModelBindsModule {
        private PermissionViewModelBindsModule() {
        }

        /**
         * Maps PermissionViewModel under its class-name key so the view-model factory can find it.
         */
        @q5.d_2
        @q5.h_2("com.ixvirex.hotshopping.ui.setting.PermissionViewModel")
        @r4.a_2
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(PermissionViewModel vm);
    }

    @r4.h_2
    @InstallIn(t4.b_2.class)
    public static final class PermissionViewModelKeyModule {
        private PermissionViewModelKeyModule() {
        }

        /**
         * Adds the class-name key to the key set; it must match the key used by bindViewModel.
         */
        @q5.e_2
        @r4.i_2
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "com.ixvirex.hotshopping.ui.setting.PermissionViewModel";
        }
    }
}
