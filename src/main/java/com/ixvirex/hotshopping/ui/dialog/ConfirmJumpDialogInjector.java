/*
 * Declares the inject method that Hilt installs in the fragment component, so
 * ConfirmJumpDialogBase can cast that component and fill a ConfirmJumpDialog's fields.
 */
package com.ixvirex.hotshopping.ui.dialog;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = ConfirmJumpDialog.class
)
@InstallIn(
        dagger.hilt.android.components.FragmentComponent.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ConfirmJumpDialogInjector {
    void inject(com.ixvirex.hotshopping.ui.dialog.ConfirmJumpDialog dialog);
}
