package com.ixvirex.hotshopping.ui.setting;

import c5.a_2;

import dagger.hilt.InstallIn;

import e5.e_2;

/**
 * Declares how an AboutActivity receives its injected members.
 */
@a_2(
        topLevelClass = AboutActivity.class
)
@InstallIn(
        t4.a_2.class
)
@e_2
public interface AboutActivityComponent {
    /**
     * Called once per activity from AboutBaseActivity.inject.
     */
    void inject(AboutActivity activity);
}
