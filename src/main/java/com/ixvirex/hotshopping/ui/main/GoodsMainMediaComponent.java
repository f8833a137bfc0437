/*
 * Hilt entry point installed in the activity component; GoodsMainMediaBaseActivity casts its
 * component to this type to inject the activity.
 */
package com.ixvirex.hotshopping.ui.main;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GoodsMainMediaActivity.class
)
@InstallIn(
    dagger.hilt.android.components.ActivityComponent.class
)
@GeneratedEntryPoint
public interface GoodsMainMediaComponent {
    void inject(GoodsMainMediaActivity activity);
}
