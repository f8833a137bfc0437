/*
 * Hilt entry point installed in the activity component; PermissionBaseActivity casts its component
 * to this type to inject a PermissionActivity.
 */
package com.ixvirex.hotshopping.ui.setting;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PermissionActivity.class
)
@InstallIn(
        dagger.hilt.android.components.ActivityComponent.class
)
@GeneratedEntryPoint
public interface PermissionActivityComponent {
    void inject(PermissionActivity activity);
}
