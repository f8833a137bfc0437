package com.ixvirex.hotshopping.ui.main;

import c5.a_2;

import dagger.hilt.InstallIn;

import e5.e_2;

import t4.c_2;

/**
 * Declares how a GoodsDetailFragment receives its injected members.
 */
@a_2(
    topLevelClass = GoodsDetailFragment.class
)
@InstallIn(
    c_2.class
)
@e_2
public interface GoodsMainFragmentComponent {
  /**
   * Called once per fragment instance from InjectableBaseFragment.injectIfNeeded.
   */
  void inject(GoodsDetailFragment detailFragment);
}
