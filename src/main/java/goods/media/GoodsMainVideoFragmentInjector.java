/*
 * Entry point installed in the fragment component; its inject method fills
 * GoodsMainVideoFragment's dependencies, and BaseGoodsMediaFragment casts its component to this
 * type to call it.
 */
package goods.media;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = GoodsMainVideoFragment.class)
@InstallIn(FragmentComponent.class)
public interface GoodsMainVideoFragmentInjector {
  void inject(GoodsMainVideoFragment fragment);
}
