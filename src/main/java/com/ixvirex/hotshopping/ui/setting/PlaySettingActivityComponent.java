/*
 * Hilt entry point installed in the activity component; PlaySettingBaseActivity casts its
 * component to this type to inject a PlaySettingActivity.
 */
package com.ixvirex.hotshopping.ui.setting;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PlaySettingActivity.class
)
@InstallIn(
        dagger.hilt.android.components.ActivityComponent.class
)
@GeneratedEntryPoint
public interface PlaySettingActivityComponent {
    void inject(PlaySettingActivity activity);
}
