/*
 * Exposes the inject method that Hilt installs in the fragment component, which
 * ServiceTagDialogBase casts to and calls to fill a ServiceTagDialog.
 */
package com.ixvirex.hotshopping.ui.dialog;

import dagger.hilt.InstallIn;

/**
 * ServiceTagDialog的Hilt组件注入器接口
 */
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = ServiceTagDialog.class
)
@InstallIn(
        dagger.hilt.android.components.FragmentComponent.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ServiceTagDialogInjector {
    void inject(com.ixvirex.hotshopping.ui.dialog.ServiceTagDialog dialog);
}
