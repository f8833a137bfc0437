/*
 * Turns system and app broadcasts into self-update actions: checking for an update, starting a
 * download, or asking the user about mobile data. onReceive drops the broadcast unless
 * UpdateMonitor has an instance for the application context. It then caches that instance's
 * NetworkHelper in networkMonitor, which checkUpdate reads, so checkUpdate is only valid after
 * that assignment. checkUpdate applies its gates in order: a connection, the first auto check,
 * finished device setup, then the stored update and download info.
 */
package com.tallalix.updateself.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.tallalix.updateself.helper.AppUtils;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.SdkLog;
import com.tallalix.updateself.update.UpdateMonitor;

import util.ServiceStarter;

public class UpdateSelfReceiver extends BroadcastReceiver {
    private final String TAG = "UpdateReceiver";
    /**
     * Reassigned on every accepted broadcast and null before the first one.
     */
    private NetworkHelper networkMonitor;

    public UpdateSelfReceiver() {
    }

    private void checkUpdate(Context context) {
        if (!networkMonitor.isConnected()) {
            SdkLog.verbose(TAG, "network error, Auto download disabled.");
            return;
        }
        // When tryStartAutoCheck returns true, that first check has been started and nothing more
        // is done here.
        if (UpdateMonitor.tryStartAutoCheck(context)) {
            SdkLog.verbose(TAG, "do first check, not to re-check.");
            return;
        }

        // A missing setting reads as 1, so setup counts as complete unless the value is explicitly
        // 0.
        if (Settings.Secure.getInt(context.getContentResolver(), "user_setup_complete", 1) == 0) {
            SdkLog.verbose(TAG, "User setup not complete.");
            return;
        }

        boolean hasUpdateInfo = AppUtils.getUpdateInfo(context) != null;
        // Download info is only read when update info exists; if either is missing, a fresh query
        // is made with auto-download arguments (true, false).
        boolean hasDownloadInfo = hasUpdateInfo && AppUtils.getDownloadInfo(context) != null;
        if (!hasUpdateInfo || !hasDownloadInfo) {
            UpdateMonitor.dealQueryAndAutoDownload(context, true, false);
        } else {
            SdkLog.verbose(TAG, "getDownloadInfo state." + AppUtils.getDownloadInfo(context).state + ","
                    + AppUtils.getDownloadFlag(context) + ","
                    + UpdateMonitor.getInstance(context).getUpdateInterval());
            // Download states 2 and 4 call dealQueryAndAutoDownload with (false, true) instead of
            // starting a download here.
            if (AppUtils.getDownloadInfo(context).state == 2
                    || AppUtils.getDownloadInfo(context).state == 4) {
                UpdateMonitor.dealQueryAndAutoDownload(context, false, true);
            } else if (AppUtils.getDownloadFlag(context) > 0) {
                // With a positive download flag, a download starts directly only on Wi-Fi, and
                // startDownloadNow gets ignoreMobile false.
                if (networkMonitor.isWifi()) {
                    UpdateMonitor.startDownloadNow(context, false);
                } else {
                    SdkLog.verbose(TAG, "mobile - network error,Auto download disabled.");
                    // On mobile data the prompt is skipped when the update interval is 2 or the
                    // paused notification is already shown.
                    if (UpdateMonitor.getInstance(context).getUpdateInterval() != 2 &&
                            !UpdateMonitor.getInstance(context).getInstallHelper().isPaused()) {
                        Intent intent = new Intent(context, UpdateManager.class);
                        // This flag tells UpdateManager to ask about downloading over mobile data.
                        intent.putExtra("startFlag", UpdateManager.MSG_PROMPT_WIFI_ERROR);
                        ServiceStarter.start(context, intent);
                    } else {
                        SdkLog.verbose(TAG, "mobile - mobile-network is showing." + UpdateMonitor
                                .getInstance(context).getInstallHelper().isPaused());
                    }
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Context appContext = context.getApplicationContext();

        // A null instance means the update machinery is not set up in this process, so every
        // action is ignored.
        if (UpdateMonitor.getInstance(appContext) == null) {
            SdkLog.debug(TAG, "onReceive action, but is not main progress " + action);
            return;
        }

        networkMonitor = UpdateMonitor.getInstance(appContext).getNetworkHelper();

        SdkLog.debug(TAG, "onReceive action " + action);
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            int networkState = NetworkHelper.getConnectedNetworkType(appContext, intent);
            // Only a type above -1 counts as connected; for example, -1 skips the check entirely.
            if (networkState > -1) {
                checkUpdate(appContext);
            }
        } else if (action.equals(UpdateMonitor.ACTION_TIMER)) {
            // The timer action bypasses every gate in checkUpdate and always queries with (true,
            // false).
            UpdateMonitor.dealQueryAndAutoDownload(appContext, true, false);
        } else if ("com.tallalix.updateself.action.INSTALL_RIGHTNOW".equals(action)) {
            // The extra defaults to false, so the download honours the mobile-data restriction
            // unless the sender sets it.
            boolean ignoreMobile = intent.getBooleanExtra("ignore_mobile", false);
            UpdateMonitor.startDownloadNow(appContext, ignoreMobile);
        } else if ("com.tallalix.updateself.action.CONNECTIVITY_CHANGE".equals(action) ||
                Intent.ACTION_SCREEN_ON.equals(action)) {
            // Unlike the system connectivity action, these two skip the network-type test and rely
            // on checkUpdate's own connection gate.
            checkUpdate(appContext);
        }
    }
}
