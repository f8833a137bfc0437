/*
 * Declares the inject method that Hilt places in the fragment component, so GoodsParamDialogBase
 * can cast the component and populate a GoodsParamDialog.
 */
package com.ixvirex.hotshopping.ui.dialog;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = GoodsParamDialog.class
)
@InstallIn(
        dagger.hilt.android.components.FragmentComponent.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface GoodsParamDialogInjector {
    void inject(com.ixvirex.hotshopping.ui.dialog.GoodsParamDialog dialog);
}
