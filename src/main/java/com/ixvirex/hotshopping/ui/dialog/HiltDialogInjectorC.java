package com.ixvirex.hotshopping.ui.dialog;

import c5.a_2;

import dagger.hilt.InstallIn;

/**
 * HiltDialog组件注入器接口C
 */
@a_2(
        topLevelClass = SkuSelectDialog.class
)
@InstallIn(
        t4.c_2.class
)
@e5.e_2
public interface HiltDialogInjectorC {
    /**
     * Called once per dialog instance by the matching base class, which casts its component to
     * this interface before injecting.
     */
    void inject(com.ixvirex.hotshopping.ui.dialog.SkuSelectDialog dialog);
}
