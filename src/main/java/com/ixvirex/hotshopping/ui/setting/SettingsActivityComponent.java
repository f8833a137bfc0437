/*
 * Hilt entry point installed in the activity component; SettingsBaseActivity casts its component
 * to this type to inject a SettingsActivity.
 */
package com.ixvirex.hotshopping.ui.setting;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SettingsActivity.class
)
@InstallIn(
        dagger.hilt.android.components.ActivityComponent.class
)
@GeneratedEntryPoint
public interface SettingsActivityComponent {
    void inject(SettingsActivity activity);
}
