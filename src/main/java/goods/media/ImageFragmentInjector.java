/*
 * Entry point installed in the fragment component; its inject method fills ImageFragment's
 * dependencies, and BaseImageFragment casts its component to this type.
 */
package goods.media;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ImageFragment.class)
@InstallIn(FragmentComponent.class)
public interface ImageFragmentInjector {
  void inject(ImageFragment fragment);
}
