/*
 * Entry point installed in the fragment component; its inject method fills VideoFragment's
 * dependencies, and BaseVideoFragment casts its component to this type.
 */
package goods.media;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = VideoFragment.class)
@InstallIn(FragmentComponent.class)
public interface VideoFragmentInjector {
  void inject(VideoFragment fragment);
}
