/*
 * Posts the update flow's status notifications: prompt and retry notices, download progress,
 * paused with a resume action, ready with an install action, an install tap target, and install
 * success. Every notification uses NOTIFY_ID, so each new one replaces the one before it. Most
 * show methods call cancelNotification first, which also clears the paused flag that only
 * showUpdatePausedNotification sets. The constructor registers the low-importance channel on API
 * 26+ and resolves the small icon into a static field shared by all instances. Methods that
 * display version or size read the stored update info from UpdatePrefs and post nothing when it is
 * absent. Tap actions either send broadcasts to the package UpdatePrefs names or start
 * InstallService.
 */
package com.tallalix.updateself.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tallalix.updateself.R;
import com.tallalix.updateself.app.InstallService;
import com.tallalix.updateself.app.UpdateManager;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.notification.Notifications;
import util.DeviceInfo;

public class NotifyHelper {
    private static final String logTag = "NotifyHelper";
    public static final String EXTRA_NOTIFY = "notify_extra";
    public static final int NOTIFY_ID = 88766;
    public static final int FLAG_PROMPT = 11;
    public static final int FLAG_RETRY = 12;
    public static final String EXTRA_IGNORE_MOBILE = "ignore_mobile";
    /**
     * Static, so the icon resolved by the most recently constructed instance applies to every
     * instance.
     */
    private static int smallIconRes;
    private final String channelId = "update_id";
    private final String channelName = "更新提醒";
    private Context context;
    private NotificationManager notificationManager;
    /**
     * True only after showUpdatePausedNotification posts; any later cancelNotification, including
     * the one inside the other show methods, clears it.
     */
    private boolean paused = false;

    public NotifyHelper(Context context) {
        // Stores the application context rather than the passed one, so a passed activity is not
        // retained by this helper.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel again with the same id does not
        // fail, so constructing several helpers is allowed.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

        }

        // A value of -1 from UpdatePrefs means no icon is configured, so the bundled default is
        // used.
        smallIconRes = UpdatePrefs.getNotifySmallIcon(this.context) == -1 ? R.drawable.ic_notify_default : UpdatePrefs.getNotifySmallIcon(this.context);

        SdkLog.debug(logTag, "NotificationHelper NOTIFY_SMALL_ICON:" + smallIconRes + ",[" + UpdatePrefs.getNotifySmallIcon(this.context) + "," + R.drawable.ic_notify_default + "]");
        // Falls back to the default icon if the configured one cannot be loaded.
        try {
            // Loading the drawable serves only as a probe: an invalid resource id throws here, and
            // the catch swaps in the default icon.
            this.context.getResources().getDrawable(smallIconRes);
        } catch (Exception e) {
            e.printStackTrace();

            smallIconRes = R.drawable.ic_notify_default;
            SdkLog.debug(logTag, "NotificationHelper err " + e);
        }
    }


    public void cancelNotification() {
        paused = false;
        // Cancelling by the shared id removes whichever of this helper's notifications is
        // currently showing.
        this.notificationManager.cancel(NOTIFY_ID);
    }

    /**
     * Returns the host package's application label as a String.
     */
    public String getAppName() {
        PackageManager pm = null;
        ApplicationInfo ai = null;
        try {
            pm = this.context.getApplicationContext().getPackageManager();
            ai = pm.getApplicationInfo(this.context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore this exception
        }
        return (String) pm.getApplicationLabel(ai);
    }

    public boolean isPaused() {
        return paused;
    }

    public void showFlagNotification(int flag) {
        String title = getAppName();
        String text;

        Notification notification;
        Notification.Builder builder;
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        if (currentVersion >= android.os.Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId).setSmallIcon(smallIconRes)
                    .setContentTitle(title);
        } else {
            builder = new Notification.Builder(context).setSmallIcon(smallIconRes)
                    .setContentTitle(title);
        }
        // Only FLAG_PROMPT and FLAG_RETRY are accepted, and they differ only in content text. Any
        // other value throws before anything is cancelled or posted.
        switch (flag) {
            case FLAG_PROMPT:
                text = context.getString(R.string.notify_update_prompt);
                builder.setContentText(text);
                // getNotification() deprecated in API 16.
                if (currentVersion > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    notification = builder.build();
                } else {
                    notification = builder.getNotification();
                }

                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            case FLAG_RETRY:
                text = context.getString(R.string.notify_update_retry);
                builder.setContentText(text);
                // getNotification() deprecated in API 16.
                if (currentVersion > android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    notification = builder.build();
                } else {
                    notification = builder.getNotification();
                }
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            default:
                throw new IllegalArgumentException("Unknown flag " + flag);
        }

        // Cancelling first clears paused and removes the old notification under the same id before
        // the new one is posted.
        cancelNotification();
        this.notificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * 更新成功，等待安装
     */
    public void showInstallNotification() {
        // Both the version code and the total size in the text come from the stored update info;
        // if none is stored, nothing is posted.
        HttpManager.UpdateInfo info = UpdatePrefs.getUpdateInfo(context);
        if (info == null) {
            return;
        }
        String title = context.getString(R.string.notify_install_title, getAppName());
        String text = context.getString(R.string.notify_version, "" + info.versionCode) + " "
                + context.getString(R.string.notify_size, DeviceInfo.formatSize(info.totalSize));

        Intent installIntent = new Intent(context, InstallService.class);
        // InstallService distinguishes this launch by the startFlag value MSG_DOWNLOAD_DONE.
        installIntent.putExtra("startFlag", UpdateManager.MSG_DOWNLOAD_DONE);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent. From API
        // 23 the intent is also marked immutable.
        int PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT;

        int currentVersion = android.os.Build.VERSION.SDK_INT;
        if (currentVersion >= android.os.Build.VERSION_CODES.M) {
            PENDING_FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the tap starts InstallService as a foreground service, which must then
            // call startForeground promptly; older versions use a plain service start.
            pendingIntent = PendingIntent.getForegroundService(context, 0, installIntent, PENDING_FLAGS);
        } else {
            pendingIntent = PendingIntent.getService(context, 0, installIntent, PENDING_FLAGS);
        }

        Notification notification;

        Notification.Builder builder;
        if (currentVersion >= android.os.Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId);
            builder.setSmallIcon(smallIconRes).setContentTitle(title).setContentText(text)
                    .setContentIntent(pendingIntent);
        } else {
            builder = new Notification.Builder(context).setSmallIcon(smallIconRes).setContentTitle(title).setContentText(text)
                    .setContentIntent(pendingIntent);
        }

        // getNotification() deprecated in API 16.
        if (currentVersion > android.os.Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        cancelNotification();
        notificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * 安装更新成功
     */
    public void showInstallOkNotification() {
        String text = context.getString(R.string.notify_install_ok_content, getAppName());

        Notification.Builder builder;
        Notification notification;
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        if (currentVersion >= android.os.Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId);
            builder.setSmallIcon(smallIconRes)
                    .setContentTitle(context.getText(R.string.notify_install_ok_title)).setContentText(text);
        } else {
            builder = new Notification.Builder(context).setSmallIcon(smallIconRes)
                    .setContentTitle(context.getText(R.string.notify_install_ok_title)).setContentText(text);
        }


        // setPackage restricts delivery of this broadcast to the single package stored in
        // UpdatePrefs.
        Intent risExec = new Intent("com.tallalix.updateself.action.INSTALL_OK_NOTIFICATION");
        risExec.setPackage(UpdatePrefs.getBroadcastPackage(this.context.getApplicationContext()));

        int PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT;

        if (currentVersion >= android.os.Build.VERSION_CODES.M) {
            PENDING_FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }

        builder.setContentIntent(PendingIntent.getBroadcast(context, 0, risExec, PENDING_FLAGS));

        // getNotification() deprecated in API 16.
        if (currentVersion > android.os.Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        cancelNotification();
        notificationManager.notify(NOTIFY_ID, notification);
    }

    public void showTestNotification() {

        // 即刻安装的intent
        Intent risExec = new Intent("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
        risExec.setPackage(UpdatePrefs.getBroadcastPackage(context));
        int PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT;
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        if (currentVersion >= android.os.Build.VERSION_CODES.M) {
            PENDING_FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Action, package and request code 0 match the ready and paused notifications, so all
        // three resolve to the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, risExec, PENDING_FLAGS);

        Notification.Builder builder;
        if (currentVersion >= android.os.Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId);
            builder.setOngoing(true).setSmallIcon(smallIconRes).setContentTitle("test")
                    .setContentText("test").setContentIntent(pendingIntent);
        } else {
            builder = new Notification.Builder(context).setOngoing(true).setSmallIcon(smallIconRes).setContentTitle("test")
                    .setContentText("test").setContentIntent(pendingIntent);
        }

    }

    /**
     * 正在更新
     *
     * @param progress
     * @param maxprogress
     */
    public void showProgressNotification(int progress, int maxprogress) {
        if (UpdatePrefs.getUpdateInfo(context) == null) {
            return;
        }
        String title = getAppName();
        // Dividing as floats avoids integer truncation: 512 of 2048 gives 0.25, which shows as 25
        // percent. A maxprogress of 0 yields NaN or Infinity rather than throwing.
        CharSequence text = FormatHelper.formatPercent((float) progress / (float) maxprogress);

        Notification.Builder builder;
        Notification notification;
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        if (currentVersion >= android.os.Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, channelId);
            // setProgress takes the maximum first and the current value second; false selects a
            // determinate bar.
            builder.setOngoing(true).setSmallIcon(smallIconRes).setProgress(maxprogress, progress, false)
                    .setContentTitle(title).setContentText(text);

        } else {
            builder = new Notification.Builder((context.getApplicationContext())).setOngoing(true).setSmallIcon(smallIconRes).setProgress(maxprogress, progress, false)
                    .setContentTitle(title).setContentText(text);

        }

        // getNotification() deprecated in API 16.
        if (currentVersion > android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // Minimum priority matters only below API 26; from API 26 the channel's low importance
            // governs.
            notification = builder.setPriority(Notification.PRIORITY_MIN).build();
        } else {
            notification = builder.getNotification();
        }

        // No cancel happens first, so repeated progress calls update the notification in place and
        // leave paused unchanged.
        notificationManager.notify(NOTIFY_ID, notification);
    }


    /**
     * 更新完毕准备安装
     */
    public void showInstallReadyNotification() {
        HttpManager.UpdateInfo info = UpdatePrefs.getUpdateInfo(context);
        if (info == null) {
            return;
        }
        String title = getAppName();
        String text = context.getString(R.string.notify_version, "" + info.versionCode) + " "
                + context.getString(R.string.notify_size, DeviceInfo.formatSize(info.totalSize));
        Intent risExec = new Intent("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
        risExec.setPackage(UpdatePrefs.getBroadcastPackage(this.context.getApplicationContext()));

        Notification.Builder builder;
        Notification notification;
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        int PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT;
        if (currentVersion >= android.os.Build.VERSION_CODES.M) {
            PENDING_FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, risExec, PENDING_FLAGS);
        if (currentVersion >= android.os.Build.VERSION_CODES.O) {
            // NotificationCompatBuilder is assignable to Notification.Builder. Here it receives
            // the install label and the INSTALL_RIGHTNOW broadcast through setActionText and
            // setActionIntent.
            builder = new Notifications.NotificationCompatBuilder(context, channelId).setSmallIcon(smallIconRes).setContentTitle(title).setContentText(text).
                    setActionText(context.getText(R.string.notify_install_action)).setActionIntent(pendingIntent);
        } else {
            builder = new Notifications.NotificationCompatBuilder(context).setSmallIcon(smallIconRes).setContentTitle(title).setContentText(text).
                    setActionText(context.getText(R.string.notify_install_action)).setActionIntent(pendingIntent);


        }
        // getNotification() deprecated in API 16.
        if (currentVersion > android.os.Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        cancelNotification();
        notificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * 更新暂停
     */
    public void showUpdatePausedNotification(boolean ignoreMobile) {
        if (UpdatePrefs.getUpdateInfo(context) == null) {
            return;
        }
        String title = getAppName();
        CharSequence text;

        // ignoreMobile picks the notify_paused_mobile text. The same value is also sent back in
        // the resume broadcast under EXTRA_IGNORE_MOBILE.
        if (ignoreMobile) {
            text = context.getText(R.string.notify_paused_mobile);
        } else {
            text = context.getText(R.string.notify_paused);
        }

        SdkLog.debug(logTag, "notifyUpdatePaused isMobile " + ignoreMobile);

        Intent risExec = new Intent("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
        risExec.setPackage(UpdatePrefs.getBroadcastPackage(this.context.getApplicationContext()));
        risExec.putExtra(EXTRA_IGNORE_MOBILE, ignoreMobile);

        int PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT;
        Notification.Builder builder;
        Notification notification;
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        if (currentVersion >= android.os.Build.VERSION_CODES.M) {
            PENDING_FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // This shares one PendingIntent with the install-ready notification because action,
        // package and request code match. FLAG_UPDATE_CURRENT makes the latest caller's extras
        // win, so the ignore_mobile value set here lasts until the ready notification rebuilds the
        // intent without it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, risExec, PENDING_FLAGS);


        if (currentVersion >= android.os.Build.VERSION_CODES.O) {
            builder = new Notifications.NotificationCompatBuilder(context, channelId).setSmallIcon(smallIconRes).setContentTitle(title).setContentText(text).
                    setActionText(context.getText(R.string.notify_resume_action)).setActionIntent(pendingIntent);
        } else {

            builder = new Notifications.NotificationCompatBuilder(context).setSmallIcon(smallIconRes).setContentTitle(title).setContentText(text).
                    setActionText(context.getText(R.string.notify_resume_action)).setActionIntent(pendingIntent);
        }

        // getNotification() deprecated in API 16.
        if (currentVersion > android.os.Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // cancelNotification resets paused to false, so paused is set after posting.
        cancelNotification();
        notificationManager.notify(NOTIFY_ID, notification);
        paused = true;
    }
}
