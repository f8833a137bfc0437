package goods.media;

import codegen.OriginatingElement;

import components.FragmentComponent;

import dagger.hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent that BaseGoodsMediaFragment uses to inject
 * GoodsMainVideoFragment.
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = GoodsMainVideoFragment.class)
@InstallIn(FragmentComponent.class)
public interface GoodsMainVideoFragmentInjector {
  void inject(GoodsMainVideoFragment fragment);
}
