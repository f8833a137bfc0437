package com.ixvirex.hotshopping.ui.main;

import c5.a_2;

import dagger.hilt.InstallIn;

import e5.e_2;

/**
 * Declares how a GoodsMainMediaActivity receives its injected members.
 */
@a_2(
    topLevelClass = GoodsMainMediaActivity.class
)
@InstallIn(
    t4.a_2.class
)
@e_2
public interface GoodsMainMediaComponent {
    /**
     * Called once per activity instance from GoodsMainMediaBaseActivity.inject.
     */
    void inject(GoodsMainMediaActivity activity);
}
