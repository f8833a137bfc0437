/*
 * Holds process-wide settings read by the permission dialogs: mode is passed as the AlertDialog
 * theme, and gravity places each dialog window. Changes made through the chained setters apply to
 * every dialog shown afterwards.
 */
package com.evvito.permissionx;

import android.view.Gravity;

import annotation.Mode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 权限选项
 */
public class PermissionOptions {
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {
    }

    @Mode
    private int mode;
    private int gravity = Gravity.CENTER;

    /**
     * The holder class loads on the first getInstance call, which creates the shared instance
     * lazily.
     */
    public static class InstanceHolder {
        public static PermissionOptions instance = new PermissionOptions();

        private InstanceHolder() {
        }
    }

    public static PermissionOptions getInstance() {
        return InstanceHolder.instance;
    }

    @Mode
    public int getMode() {
        return mode;
    }

    public int getGravity() {
        return gravity;
    }

    public PermissionOptions setMode(@Mode int mode) {
        this.mode = mode;
        return this;
    }

    public PermissionOptions setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    private PermissionOptions() {

    }
}
