/*
 * Runs an app's self-update checks from a per-process singleton that exists only in the main
 * process. getInstance builds it once, registering a broadcast receiver and a network callback,
 * and arms a repeating alarm from the stored config the first time the app runs. It then checks
 * whether a previous update installed and may start an update query. The static entry points read
 * timing, download state and the process id from UpdatePrefs and hand querying, downloading and
 * installing to DownManager. The nested builder calls getInstance and writes settings to
 * UpdatePrefs only when that returned an instance.
 */
package com.tallalix.updateself.update;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tallalix.updateself.R;
import com.tallalix.updateself.app.UpdateManager;
import com.tallalix.updateself.app.UpdateSelfReceiver;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotifyHelper;
import com.tallalix.updateself.helper.SdkLog;
import com.tallalix.updateself.helper.SystemInfo;
import com.tallalix.updateself.helper.UpdatePrefs;

import config.AppEnvironment;
import report.Initializer;
import util.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateMonitor {
    public static final String MARK_NEXT_WIFI = "mark_next_wifi";
    /**
     * Action of the alarm broadcast built in createTimerIntent, which is addressed to
     * UpdateSelfReceiver; the class name is appended to the action string.
     */
    public static final String ACTION_TIMER = "droi.updateself.timer" + UpdateMonitor.class.getName();
    /**
     * Repeat interval in hours that setTimerInterval uses when the configured frequency is 0.
     */
    public static final int HOURS_PER_DAY = 24;
    public static final int HOURS_LIMIT = 5;
    private static final String TAG = "UpdateMonitor";
    private static final String VERSION_NAME = "30.8.0-SNAPSHOT";
    /**
     * Minimum battery fraction passed to SystemInfo.isBatterySufficient before an automatic
     * download may start.
     */
    private static final float LOW_BATTERY_RATIO = 0.2f; // 20%
    /**
     * One worker thread, exposed through getExecutor, so submitted tasks run one at a time in
     * submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Stays null in any process whose name differs from the stored main process name, which is why
     * callers null-check the result of getInstance.
     */
    private static UpdateMonitor sInstance;

    /**
     * Only stored and returned by setUpdateInterval and getUpdateInterval; the alarm period comes
     * from the stored config instead.
     */
    private int updateInterval = 0;
    private Context context;
    private AlarmManager alarmManager;

    /**
     * Registered in the constructor on API levels above 23 and removed by unregisterReceiver.
     */
    private UpdateSelfReceiver updateReceiver = new UpdateSelfReceiver();

    /**
     * Built at most once by initReporter and released by release.
     */
    private Initializer initializer;

    /**
     * This and the next two helpers start null and are built with the application context on first
     * use by their getters.
     */
    private NetworkHelper networkHelper;
    private NotifyHelper installHelper;
    private DownManager updateScheduler;

    /**
     * Holds the application context so the singleton outlives any Activity; getInstance runs this
     * once per process, so the receiver and network callback are registered once.
     */
    private UpdateMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        SdkLog.verbose(TAG, "UpdataSelf version is " + VERSION_NAME);
        registerReceiver();

        if (Build.VERSION.SDK_INT > 21) {
            SdkLog.verbose(TAG, "Use ConnectivityManager registerNetworkCallback start.");
            registerNetworkListener();
        }
    }

    public static void setAutoDownload(Context context, boolean status) {
        UpdatePrefs.setAutoDownload(context, status);
    }

    public static void setQueryInterval(Context context, int frequencyHours) {
        UpdatePrefs.setQueryInterval(context, frequencyHours);
    }

    /**
     * Compares whole hours since the last check with the configured frequency. With a frequency of
     * 5 and a check 4 h 59 min ago the gap is 4 and this returns false; with a frequency of 0 any
     * gap, including 0, returns true.
     */
    public static boolean shouldQuery(Context context) {
        HttpManager.UpdateConfig config = UpdatePrefs.getUpdateConfig(context);
        long timeGap = getHoursSinceLastCheck(context);

        SdkLog.error(TAG, "should do Query ? timeGap = " + timeGap + ", updateFrequency = " +
                config.updateFrequency);

        return timeGap >= config.updateFrequency;
    }

    /**
     * Connection first (a toast on failure), then no download in state 2, then the download
     * starts; true picks the silent download and false the normal new download.
     */
    public static void startDownloadNow(Context context, boolean isDownWithoutWifi) {
        if (!UpdateMonitor.getInstance(context).getNetworkHelper().isConnected()) {
            SdkLog.verbose(TAG, "network error, Audo download disabled.");
            ViewUtils.showToastResId(context, R.string.network_error);
            return;
        }

        if (!isNotDownloading(UpdatePrefs.getDownloadInfo(context))) {
            SdkLog.verbose(TAG, "Auto(Download), Not allowed by downloading.....");
            return;
        }

        // Restricting the broadcast to this package means only this app's receivers get the
        // cancel-dialog action.
        Intent intentCancel = new Intent("com.tallalix.updateself.action.CANCEL_DIALOG");
        intentCancel.setPackage(context.getPackageName());
        context.getApplicationContext().sendBroadcast(intentCancel);
        SdkLog.verbose(TAG, "startDownloadRightnow is ignore mobile" + isDownWithoutWifi);
        if (isDownWithoutWifi) {
            DownManager.startSilentDownload(context);
        } else {
            DownManager.startNewDownload(context);
        }
    }

    private void registerReceiver() {
        // Registration happens only above API 23; a failure is logged and the monitor keeps
        // running without this receiver.
        if (Build.VERSION.SDK_INT > 23) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                filter.addAction("com.tallalix.updateself.action.INSTALL_RIGHTNOW");
                filter.addAction("com.tallalix.updateself.action.CONNECTIVITY_CHANGE");
                filter.addAction(Intent.ACTION_SCREEN_ON);
                // Highest priority so this receiver is among the first to get ordered broadcasts
                // for these actions.
                filter.setPriority(Integer.MAX_VALUE);

                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 a runtime receiver must declare whether it is exported; not
                    // exported keeps the app's own actions away from other apps.
                    context.registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(updateReceiver, filter);
                }
                SdkLog.verbose("register mUpdateSelfReceiver... ok:");
            } catch (Exception e) {
                SdkLog.error("register mUpdateSelfReceiver... err:" + e.toString());
            }
        }
    }

    /**
     * getInstance may create the singleton; the pid refresh runs only when an instance exists,
     * that is in the main process.
     */
    public static void refreshState(Context context) {
        getInstance(context);
        if (sInstance != null) {
            refreshProcessPid(context);
        }
    }

    /**
     * Same as refreshState, plus the given state string is saved to UpdatePrefs.
     */
    public static void notifyState(Context ctx, String state) {
        getInstance(ctx);
        if (sInstance != null) {
            refreshProcessPid(ctx);
            UpdatePrefs.setState(ctx, state);
        }
    }

    public static Context getContext(UpdateMonitor updateMonitor) {
        return updateMonitor.context;
    }

    public static void resetPidIfChanged(Context context) {
        refreshProcessPid(context);
    }

    /**
     * A missing record counts as not downloading; only state 2 blocks a new query or download.
     */
    private static boolean isNotDownloading(DownloadInfo info) {
        if (info == null) {
            SdkLog.verbose(TAG, "Auto(Download), Not allowed by download info is null.....");
            return true;
        }
        // state 2 means a download is in progress
        return info.state != 2;
    }

    /**
     * True once more than 5 minutes have passed since boot (elapsedRealtime counts deep sleep); 4
     * minutes after boot gives false.
     */
    private static boolean hasBootedLongEnough() {
        return SystemClock.elapsedRealtime() > 5 * 60 * 1000L;
    }

    /**
     * Success needs a stored old version code other than -1, a download record, and an installed
     * version code above the old one. Old 10 and current 11 with a record show the install-ok
     * notification, delete the downloaded file and clear the record; every other case calls
     * DownManager.startInstall.
     */
    private static void checkInstallResult(Context context) {
        PackageInfo packageInfo = UpdatePrefs.getPackageInfo(context, context.getPackageName());
        int oldVersionCode = UpdatePrefs.getOldVersionCode(context);
        DownloadInfo preDownInfo = UpdatePrefs.getDownloadInfo(context);
        boolean isSusseed = false;

        SdkLog.debug(TAG, "current version code " + packageInfo.versionCode + " old version :" +
                oldVersionCode + ",downloadInfo:" + preDownInfo);
        isSusseed = (oldVersionCode == -1 || preDownInfo == null || packageInfo.versionCode <=
                oldVersionCode) ? false : true;

        if (isSusseed) {
            // Reads the record again and stops if it is gone, so the file lookup never gets a null
            // record.
            preDownInfo = UpdatePrefs.getDownloadInfo(context);
            if (preDownInfo == null) {
                return;
            }
            SdkLog.debug(TAG, "checkUpdateSuccessed need notify install success preDownInfo.type:" +
                    preDownInfo.type);
            UpdateMonitor.getInstance(context).getInstallHelper().showInstallOkNotification();

            File file = preDownInfo.getFile(context);
            if (file.exists()) {
                file.delete();
            }
            UpdatePrefs.clearDownloadInfo(context);
        } else {
            DownManager.startInstall(context);
        }
    }

    /**
     * The query branch returns right after it starts a query, so the download branch runs only
     * when no query was started. Downloads also need the time plan to allow it, Wi-Fi, at least
     * 20% battery and no download in state 2, tested in that order.
     */
    public static void dealQueryAndAutoDownload(Context context, boolean allowedQuery, boolean
            allowedDownload) {
        if (!UpdateMonitor.getInstance(context).getNetworkHelper().isConnected()) {
            SdkLog.verbose(TAG, "network error, Audo download disabled.");
            return;
        }
        SdkLog.verbose(TAG, "dealQueryAndAutoDownload allowedQuery : " + allowedQuery);

        if (allowedQuery) {
            if (!shouldQuery(context)) {
                SdkLog.verbose(TAG, "Auto(Query), Not allowed by time plan.");
            } else if (!hasBootedLongEnough()) {
                SdkLog.verbose(TAG, "Auto(Query), Not allowed by Boot time.");
            } else {
                if (isNotDownloading(UpdatePrefs.getDownloadInfo(context))) {
                    SdkLog.debug(TAG, "Auto(Query), Start Querying !!! Do querying...");
                    DownManager.queryUpdateIfIdle(context);
                    return;
                } else {
                    SdkLog.verbose(TAG, "Auto(Query), Not allowed by downloading.....");
                }
            }
        }

        if (allowedDownload) {
            if (!shouldQuery(context)) {
                SdkLog.verbose(TAG, "Auto(Download), Not allowed by time plan.");
            } else if (!UpdateMonitor.getInstance(context).getNetworkHelper().isWifi()) {
                SdkLog.verbose(TAG, "Auto(Download), Not allowed by mobile-network condition.");
            } else if (!SystemInfo.isBatterySufficient(context, LOW_BATTERY_RATIO)) {
                SdkLog.verbose(TAG, "Auto(Download), Not allowed by battery condition.");
            } else if (!isNotDownloading(UpdatePrefs.getDownloadInfo(context))) {
                SdkLog.verbose(TAG, "Auto(Download), Not allowed by downloading.....");
            } else {
                DownManager.startNewDownload(context);
            }
        }
    }

    /**
     * Needs 5 minutes of uptime and a connection. On the first run, in the main process, it
     * queries regardless of the time plan; otherwise it runs the query-only path when the time
     * plan allows. True means one of these paths was taken, even if that path then declined
     * because a download was running.
     */
    public static boolean tryStartAutoCheck(Context context) {
        if (hasBootedLongEnough() && UpdateMonitor.getInstance(context).getNetworkHelper()
                .isConnected()) { // We also need boot time
            SdkLog.debug(TAG, "is FirstEnter ? " + !UpdatePrefs.hasEnteredBefore(context));

            if (UpdateMonitor.isMainProcess(context) && !UpdatePrefs.hasEnteredBefore(context)) {
                DownManager.queryUpdateIfIdle(context);
                return true;
            }
            if (shouldQuery(context)) {
                dealQueryAndAutoDownload(context, true, false);
                return true;
            }
        }

        return false;
    }

    /**
     * Queries without the time-plan, boot-time or download checks, and only when an instance
     * exists.
     */
    public static void startScheduledUpdate(Context context) {
        UpdateMonitor monitor = UpdateMonitor.getInstance(context);
        if (monitor != null) {
            DownManager.queryUpdate(context);
        }
    }

    private static void refreshProcessPid(Context context) {
        // A stored pid that is negative or differs from the current pid means this is a new
        // process; the new pid is saved first so this reset runs once per process.
        if (UpdatePrefs.getProgressPid(context) < 0 || UpdatePrefs.getProgressPid(context) != android.os.Process.myPid()) {
            UpdatePrefs.setProgressPid(context, android.os.Process.myPid());
            DownloadInfo preDownInfo = UpdatePrefs.getDownloadInfo(context);
            // a download left in progress by a previous process goes back to state 1
            if (preDownInfo != null && preDownInfo.state == 2) {
                // Without this reset a state 2 record written under the old pid would keep
                // isNotDownloading false.
                SdkLog.debug(TAG, "getProgressPid is changed, reset!!");
                preDownInfo.state = 1;
                UpdatePrefs.setDownloadInfo(context, preDownInfo);
            }
        }
    }

    public static void enableMonitoring(Context context) {
        UpdatePrefs.setAutoUpdate(context, true);
    }

    private static void checkAndUpdate(Context context) {
        // The install result is handled first, so a finished update clears its download record
        // before the auto check reads the download state.
        checkInstallResult(context);
        tryStartAutoCheck(context);
    }

    /**
     * Fixed component, action and request code 0, so each call describes the same broadcast that
     * setTimerInterval and cancelTimer cancel; FLAG_IMMUTABLE is added from API 23.
     */
    private PendingIntent createTimerIntent() {
        Intent intent = new Intent(context, UpdateSelfReceiver.class);
        intent.setAction(ACTION_TIMER);

        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_CANCEL_CURRENT |
                PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT;

        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    public static boolean isAutoUpdateEnabled(Context context) {
        return UpdatePrefs.isAutoUpdate(context);
    }

    /**
     * Returns the name of the running process whose pid matches this one, or null when none does;
     * isMainProcess catches any exception thrown here.
     */
    private static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }

        return null;
    }

    private static long getHoursSinceLastCheck(Context context) {
        // Formatting and then parsing the current time drops the milliseconds. The stored
        // last-check time is treated as epoch milliseconds, and the absolute difference is divided
        // by 3,600,000 with integer division, so 2.5 hours gives 2. A parse failure leaves 0.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timeGap = 0;

        try {
            Date curDate = dateFormat.parse(dateFormat.format(new Date()));
            long lastCheckTime = UpdatePrefs.getLastCheckTime(context);

            timeGap = Math.abs(curDate.getTime() - lastCheckTime);
            timeGap = timeGap > 0 ? (timeGap / (1000 * 60 * 60)) : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeGap;
    }

    /**
     * Every call switches to the application context and resets the log tag. Construction happens
     * only in the main process while no instance exists. The alarm is armed only before the first
     * run is recorded, and the install check and auto check then follow once per new instance.
     */
    public static UpdateMonitor getInstance(Context context) {
        context = context.getApplicationContext();
        SdkLog.setTag(AppEnvironment.getLogTag(context));

        if (isMainProcess(context) && sInstance == null) {
            SdkLog.verbose(TAG, "sInstance = null , new it!!");
            sInstance = new UpdateMonitor(context);
            if (!UpdatePrefs.hasEnteredBefore(context)) {
                sInstance.scheduleFromConfig();
            }
            checkAndUpdate(context);
        }

        return sInstance;
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    /**
     * Any exception counts as not the main process, so getInstance then creates nothing.
     */
    public static boolean isMainProcess(Context context) {
        boolean isSame = false;
        try {
            String processName = getProcessName(context.getApplicationContext());
            isSame = TextUtils.equals(UpdatePrefs.getMainProcess(context), processName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return isSame;
    }

    public static void disableMonitoring(Context context) {
        UpdatePrefs.setAutoUpdate(context, false);
    }

    /**
     * An empty NetworkRequest matches networks with the default capabilities. Each onAvailable
     * call sends CONNECTIVITY_CHANGE to this package, one of the actions registerReceiver listens
     * for, and errors are only logged.
     */
    @TargetApi(21)
    public void registerNetworkListener() {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(android
                    .content.Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder().build();
            ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager
                    .NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    SdkLog.verbose("registerNetworkCallback lisenerNetWorkForApi21Plus... onAvailable");
                    Intent networkIntent = new Intent("com.tallalix.updateself.action.CONNECTIVITY_CHANGE");
                    networkIntent.setPackage(UpdateMonitor.getContext(UpdateMonitor.this)
                            .getPackageName());
                    UpdateMonitor.getContext(UpdateMonitor.this).sendBroadcast(networkIntent);
                }

                @Override
                public void onUnavailable() {
                    SdkLog.error("registerNetworkCallback lisenerNetWorkForApi21Plus... onUnavailable");
                }
            };

            manager.registerNetworkCallback(request, networkCallback);
        } catch (Exception e) {
            SdkLog.error("registerNetworkCallback lisenerNetWorkForApi21Plus... err:" + e.toString());
        }
    }

    /**
     * Unregisters the receiver before UpdateManager.onDestroy runs.
     */
    public void restartUpdate() {
        unregisterReceiver();
        UpdateManager.getInstance(context).onDestroy();
    }

    public void initReporter(Application app) {
        if (initializer == null) {
            initializer = new Initializer(app);
        }
    }

    public void setUpdateInterval(int frequencyHours) {
        updateInterval = frequencyHours;
    }

    /**
     * Synchronized so the cancel and the new alarm from one call are not interleaved with another
     * call. The first fire comes after the absolute difference between the frequency and the hours
     * since the last check. With a frequency of 0 and a check 3 hours ago it fires in 3 hours and
     * then every 24 hours; with a frequency of 5 and a gap of 7 it fires in 2 hours.
     */
    public synchronized void setTimerInterval(int frequencyHours) {
        SdkLog.debug(TAG, "set Timer interval = " + frequencyHours);

        PendingIntent pendingIntent = createTimerIntent();

        long remainTime = Math.abs((long) frequencyHours - getHoursSinceLastCheck(context));
        long triggerTime = SystemClock.elapsedRealtime();

        // Cancelling first replaces any earlier alarm for the same broadcast, so only one
        // repeating timer stays armed.
        alarmManager.cancel(pendingIntent);
        SdkLog.debug(TAG, "timer interval = " + frequencyHours + ",remainTime = " + remainTime +
                ", " + getHoursSinceLastCheck(context));

        if (frequencyHours == 0) {
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime + ((remainTime *
                    60 * 60) * 1000), (HOURS_PER_DAY * 60 * 60) * 1000, pendingIntent);
        } else {
            // The first fire is remainTime hours out, then it repeats every frequencyHours. With an
            // interval of 5 and a check 2 hours ago, it fires in 3 hours, then every 5 hours.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime + (remainTime *
                    60 * 60 * 1000), (frequencyHours * 60 * 60) * 1000L, pendingIntent);
        }
    }

    /**
     * Arms the alarm with the stored updateFrequency; getInstance calls this only before the first
     * run is recorded.
     */
    public void scheduleFromConfig() {
        HttpManager.UpdateConfig config = UpdatePrefs.getUpdateConfig(context);
        setTimerInterval(config.updateFrequency);
    }

    /**
     * Uses the same API guard as registerReceiver, so it unregisters only on the levels where
     * registration was attempted.
     */
    public void unregisterReceiver() {
        if (Build.VERSION.SDK_INT > 23) {
            if (updateReceiver != null) {
                context.unregisterReceiver(updateReceiver);
            }
        }
    }

    /**
     * Builds the same broadcast description as setTimerInterval so the alarm it armed is matched
     * and cancelled.
     */
    public void cancelTimer() {
        alarmManager.cancel(createTimerIntent());
    }

    public void release() {
        if (initializer != null) {
            initializer.release();
        }
    }

    public NetworkHelper getNetworkHelper() {
        if (networkHelper == null) {
            networkHelper = new NetworkHelper(context);
        }

        return networkHelper;
    }

    public NotifyHelper getInstallHelper() {
        if (installHelper == null) {
            installHelper = new NotifyHelper(context);
        }

        return installHelper;
    }

    public int getUpdateInterval() {
        return updateInterval;
    }

    public DownManager getUpdater() {
        if (updateScheduler == null) {
            updateScheduler = new DownManager(context);
        }

        return updateScheduler;
    }

    /**
     * Looks the service up through the application context.
     */
    public WifiManager getWifiManager() {
        Context appContext = context.getApplicationContext();

        return (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Every setter is a no-op when getInstance returned null, as in a process other than the main
     * one, and returns the builder for chaining.
     */
    public static class UpdateMonitorBuilder {
        private UpdateMonitor monitor;
        private Context context;

        /**
         * After getInstance, a new process id resets any download record still in state 2.
         */
        public UpdateMonitorBuilder(Context ctx) {
            monitor = UpdateMonitor.getInstance(ctx);
            this.context = ctx;
            if (monitor != null) {
                UpdateMonitor.resetPidIfChanged(ctx);
            }
        }

        public static UpdateMonitorBuilder create(Context ctx) {
            return new UpdateMonitorBuilder(ctx);
        }

        public UpdateMonitor getMonitor() {
            return monitor;
        }

        /**
         * Returns the same field as getMonitor.
         */
        public UpdateMonitor monitor() {
            return monitor;
        }

        public UpdateMonitorBuilder setApplication(Application application) {
            if (null != monitor) {
                monitor.initReporter(application);
            }
            return this;
        }

        public UpdateMonitorBuilder setAutoCheck(boolean isAutoCheck) {
            if (monitor != null) {
                UpdatePrefs.setAutoConfirm(context, isAutoCheck);
            }

            return this;
        }

        public UpdateMonitorBuilder setMobileAllowed(boolean isMobileAllowed) {
            if (monitor != null) {
                UpdatePrefs.setMobileAllowed(context, isMobileAllowed);
            }

            return this;
        }

        public UpdateMonitorBuilder setChannel(String ch) {
            if (monitor != null) {
                UpdatePrefs.setChannel(context, ch);
            }
            return this;
        }

        public UpdateMonitorBuilder setServerUrl(String server) {
            if (monitor != null) {
                UpdatePrefs.setServerUrl(context, server);
            }
            return this;
        }

        /**
         * Goes through setQueryInterval, which stores the frequency that shouldQuery compares
         * against.
         */
        public UpdateMonitorBuilder setQueryFrequency(int hours) {
            if (monitor != null) {
                setQueryInterval(context, hours);
            }
            return this;
        }

        public UpdateMonitorBuilder setSilentInstall(boolean isSilent) {
            if (monitor != null) {
                UpdatePrefs.setSilentInstall(context, isSilent);
            }
            return this;
        }
    }
}
