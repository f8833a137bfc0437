/*
 * Hilt entry point installed in the activity component; SkuImageActivityBase uses its inject
 * method to fill a SkuImageActivity's injected members.
 */
package com.ixvirex.hotshopping.ui.ac;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SkuImageActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SkuImageInjector {
  void inject(SkuImageActivity unusedInput);
}
