/*
 * Entry point installed in the fragment component; its inject method fills HiltFragment's
 * dependencies, and BaseHiltFragment casts its component to this type.
 */
package goods.media;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(topLevelClass = HiltFragment.class)
@InstallIn(FragmentComponent.class)
public interface HiltFragmentInjector {
  void inject(HiltFragment fragment);
}
