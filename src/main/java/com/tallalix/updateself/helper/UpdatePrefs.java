package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The update module's stored settings. Only the auto-update switch is here so far.
 */
public class UpdatePrefs {

    private static final String PREFS_NAME = "updateself_prefs";
    private static final String KEY_AUTO_UPDATE = "auto_update";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setAutoUpdateEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_AUTO_UPDATE, enabled).apply();
    }

    /** True unless auto-update was switched off. */
    public static boolean canAutoUpdate(Context context) {
        return prefs(context).getBoolean(KEY_AUTO_UPDATE, true);
    }
}
