package goods.media;

import codegen.OriginatingElement;

import components.FragmentComponent;

import dagger.hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent that BaseImageFragment uses to inject ImageFragment.
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ImageFragment.class)
@InstallIn(FragmentComponent.class)
public interface ImageFragmentInjector {
  void inject(ImageFragment fragment);
}
