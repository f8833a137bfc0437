/*
 * Pins an activity's screen orientation while a permission prompt is up and restores it
 * afterwards. lockOrientation must run before unlockOrientation, since unlock replays the value
 * saved by lock.
 */
package com.evvito.permissionx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * 方向锁定器
 */
class OrientationLocker
{
    private int originalOrientation;
    private final Activity activity;

    /**
     * 构造函数
     * @param activity activity
     */
    public OrientationLocker(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * 锁定方向
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void lockOrientation()
    {
        // Saves the requested orientation rather than the current one, so unlock brings back a
        // setting such as unspecified instead of freezing the screen.
        originalOrientation = activity.getRequestedOrientation();

        int orientation = activity.getResources().getConfiguration().orientation;
        // The sensor variants keep the current axis but still allow 180-degree flips, and an
        // undefined orientation leaves the request unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * 解锁方向
     */
    public void unlockOrientation()
    {
        activity.setRequestedOrientation(originalOrientation);
    }
}
