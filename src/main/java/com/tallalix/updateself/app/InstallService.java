/*
 * Runs the install step of the self-update in the background once a download is reported done. A
 * start whose startFlag extra equals UpdateManager.MSG_DOWNLOAD_DONE submits FileManager.install
 * to the shared UpdateMonitor executor, and the worker calls stopSelf when the install call
 * returns. On Android O and later it first creates a low-importance channel and goes foreground,
 * so the service keeps running while the worker is busy. Any other start stops the service at
 * once, and binding is not supported.
 */
package com.tallalix.updateself.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.tallalix.updateself.R;
import com.tallalix.updateself.helper.FileManager;
import com.tallalix.updateself.helper.SdkLog;
import com.tallalix.updateself.update.UpdateMonitor;

import androidx.annotation.Nullable;

public class InstallService extends Service {
    private static final String TAG = "InstallService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Only start flag MSG_DOWNLOAD_DONE triggers an install; any other value, or a missing
            // extra read as -1, stops the service at once.
            if (intent.getIntExtra("startFlag", -1) == UpdateManager.MSG_DOWNLOAD_DONE) {
                // Foreground mode is only entered on Android O and later; older versions run the
                // install without a notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelId = "自更新";
                    NotificationChannel chan = new NotificationChannel(channelId,
                            channelId, NotificationManager.IMPORTANCE_MIN);
                    chan.enableLights(false);
                    chan.setShowBadge(false);
                    // The channel uses minimum importance, no lights, no badge and secret
                    // lock-screen visibility, so the notification stays as quiet as possible.
                    chan.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                    NotificationManager service = (NotificationManager) getSystemService(
                            Context.NOTIFICATION_SERVICE);
                    // If the NotificationManager is null, startForeground is skipped but the
                    // install below is still submitted.
                    if (service != null) {
                        service.createNotificationChannel(chan);
                        Notification.Builder builder = new Notification.Builder(this, channelId);
                        builder.setChannelId(channelId);
                        builder.setContentTitle(getString(R.string.notification_title));
                        builder.setSmallIcon(getApplicationInfo().icon);
                        final Notification notification = builder.build();
                        startForeground(1, notification);
                    }
                }

                // The install runs on the executor thread so that onStartCommand returns without
                // blocking the main thread.
                UpdateMonitor.getExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                        SdkLog.debug(TAG, "installApkFile Thread:" + Thread.currentThread()
                                .getName());
                        FileManager.install(getApplicationContext());
                        // Stopping only after install returns keeps the service, and its
                        // foreground state, alive for the whole install.
                        stopSelf();
                    }
                });
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
        // Every branch returns the base Service start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
