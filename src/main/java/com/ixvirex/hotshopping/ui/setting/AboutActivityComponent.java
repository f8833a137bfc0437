/*
 * Hilt entry point installed in the activity component; AboutBaseActivity casts its component to
 * this type to inject an AboutActivity.
 */
package com.ixvirex.hotshopping.ui.setting;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AboutActivity.class
)
@InstallIn(
        dagger.hilt.android.components.ActivityComponent.class
)
@GeneratedEntryPoint
public interface AboutActivityComponent {
    void inject(AboutActivity activity);
}
