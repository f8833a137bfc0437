package goods.media;

import codegen.OriginatingElement;

import components.FragmentComponent;

import dagger.hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent that BaseVideoFragment uses to inject VideoFragment.
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = VideoFragment.class)
@InstallIn(FragmentComponent.class)
public interface VideoFragmentInjector {
  void inject(VideoFragment fragment);
}
