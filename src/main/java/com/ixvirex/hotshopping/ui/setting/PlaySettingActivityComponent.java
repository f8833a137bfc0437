package com.ixvirex.hotshopping.ui.setting;

import c5.a_2;

import dagger.hilt.InstallIn;

import e5.e_2;

/**
 * Declares how a PlaySettingActivity receives its injected members.
 */
@a_2(
        topLevelClass = PlaySettingActivity.class
)
@InstallIn(
        t4.a_2.class
)
@e_2
public interface PlaySettingActivityComponent {
    /**
     * Called once per activity from PlaySettingBaseActivity.inject.
     */
    void inject(PlaySettingActivity activity);
}
