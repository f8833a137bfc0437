/*
 * Hilt entry point installed in the activity component; InjectableActivity casts its generated
 * component to it to inject SplashAc.
 */
package com.ixvirex.hotshopping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SplashAc.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SplashAcInjector {

    public void injectSplashAc(SplashAc splashAc);
}
