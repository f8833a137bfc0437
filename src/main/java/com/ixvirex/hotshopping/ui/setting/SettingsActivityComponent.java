package com.ixvirex.hotshopping.ui.setting;

import c5.a_2;

import dagger.hilt.InstallIn;

import e5.e_2;

/**
 * Declares how a SettingsActivity receives its injected members.
 */
@a_2(
        topLevelClass = SettingsActivity.class
)
@InstallIn(
        t4.a_2.class
)
@e_2
public interface SettingsActivityComponent {
    /**
     * Called once per activity from SettingsBaseActivity.inject.
     */
    void inject(SettingsActivity activity);
}
