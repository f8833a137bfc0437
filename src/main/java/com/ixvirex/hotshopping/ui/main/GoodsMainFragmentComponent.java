package com.ixvirex.hotshopping.ui.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares how a GoodsDetailFragment receives its injected members.
 */
@OriginatingElement(
    topLevelClass = GoodsDetailFragment.class
)
@InstallIn(
    dagger.hilt.android.components.FragmentComponent.class
)
@GeneratedEntryPoint
public interface GoodsMainFragmentComponent {
  /**
   * Called once per fragment instance from InjectableBaseFragment.injectIfNeeded.
   */
  void inject(GoodsDetailFragment detailFragment);
}
