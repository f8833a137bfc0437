package goods.media;

import codegen.OriginatingElement;

import components.FragmentComponent;

import dagger.hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent that BaseHiltFragment uses to inject HiltFragment.
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = HiltFragment.class)
@InstallIn(FragmentComponent.class)
public interface HiltFragmentInjector {
  void inject(HiltFragment fragment);
}
