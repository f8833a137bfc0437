/*
 * Device checks used before updating: a heuristic root test that looks for an su binary, and a
 * battery test that passes while charging or when the level is above a given fraction.
 */
package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import java.io.File;

public class SystemInfo {
    private static final String logTag = "SystemInfo";

    public static boolean isRooted() {
        // get from build info
        String buildTags = Build.TYPE;
        // Returning here means eng and userdebug builds are never reported as rooted, even when su
        // is present.
        if (buildTags.equals("eng") || buildTags.equals("userdebug")) {
            return false;
        }
        // check if an su binary exists in a common location
        String[] su_located = { "/system/bin", "/system/xbin", "/system/sbin", "/sbin", "/vendor/bin" };
        for (String suPath : su_located) {
            File file = new File(suPath, "su");
            if (file.exists()) {
                SdkLog.debug(logTag, "HasRooted: rooted");
                return true;
            }
        }

        SdkLog.debug(logTag, "HasRooted: not rooted");
        return false;
    }

    public static boolean isBatterySufficient(Context context, float minBatterPrecent) {
        return checkBatterySufficient(context, minBatterPrecent, false);
    }

    public static boolean checkBatterySufficient(Context context, float minBatterPrecent,boolean excludeCharging) {
        // Passing a null receiver returns the sticky ACTION_BATTERY_CHANGED intent without
        // registering anything, giving a one-time snapshot.
        Intent batteryStatusIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        boolean isCharging = false;
        // With excludeCharging true, charging is never considered and only the level decides.
        if (!excludeCharging) {
            int status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status ==
                    BatteryManager.BATTERY_STATUS_FULL;

            int chargePlug = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
            boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

            // Besides USB and AC, any power source counts only through the charging or full
            // status, since no other plug value is checked.
            isCharging = isCharging || usbCharge || acCharge;
        }

        if (!isCharging) {
            // Missing extras read as -1 and fail the check.
            if (level <= 0 || scale <= 0) {
                return false;
            }
            // minBatterPrecent is a fraction, and the comparison is strict: level 45 of scale 100
            // is 0.45, which passes 0.3 but fails 0.45.
            if ((float) level / (float) scale > minBatterPrecent) {
                return true;
            } else {
                return false;
            }
        }
        // While charging, the check passes regardless of the level.
        return true;
    }
}
