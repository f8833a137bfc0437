package com.ixvirex.hotshopping.ui.setting;

import c5.a_2;

import dagger.hilt.InstallIn;

import e5.e_2;

/**
 * Declares how a PermissionActivity receives its injected members.
 */
@a_2(
        topLevelClass = PermissionActivity.class
)
@InstallIn(
        t4.a_2.class
)
@e_2
public interface PermissionActivityComponent {
    /**
     * Called once per activity from PermissionBaseActivity.inject.
     */
    void inject(PermissionActivity activity);
}
