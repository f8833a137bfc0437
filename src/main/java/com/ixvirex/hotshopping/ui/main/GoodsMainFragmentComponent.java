/*
 * Hilt entry point installed in the fragment component; InjectableBaseFragment casts its component
 * to this type to inject a GoodsDetailFragment.
 */
package com.ixvirex.hotshopping.ui.main;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = GoodsDetailFragment.class
)
@InstallIn(
    dagger.hilt.android.components.FragmentComponent.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GoodsMainFragmentComponent {
  void inject(GoodsDetailFragment detailFragment);
}
