/*
 * Runs the app's self-update flow in the main process. It queries the update server, downloads the
 * new APK in normal or silent mode, prompts the user through notifications and a dialog activity,
 * and starts installation once the APK's MD5 matches. Every step is a message code handled by one
 * Handler, so callers, including intents passed to handleStartIntent, only post codes and the
 * switch decides what runs next. A query runs as QueryUpdateTask on UpdateMonitor's executor, and
 * its result posts retry, toast and completion messages back to the Handler. Download results
 * return through the DownManager observer callback onStatus. State is shared through UpdatePrefs
 * and the mQueryFinished and mManualQuery flags, and onDestroy drops queued messages and nulls
 * mUpdateCenter.
 */
package com.tallalix.updateself.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tallalix.updateself.R;
import com.tallalix.updateself.activity.UpdateDialogActivity;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.FileManager;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotifyHelper;
import com.tallalix.updateself.helper.SdkLog;
import com.tallalix.updateself.helper.SystemInfo;
import com.tallalix.updateself.helper.UpdatePrefs;
import com.tallalix.updateself.update.DownManager;
import com.tallalix.updateself.update.UpdateMonitor;
import config.AppEnvironment;
import util.ForegroundTracker;

import java.io.File;

/**
 * Registers itself with DownManager as the observer under the key updateSelf, so download status
 * codes reach onStatus.
 */
public class UpdateManager implements DownManager.DownloadObserver {

    public static final String TAG = "updateSelf";

    /**
     * Codes in the 1xxx range drive the query cycle, 2xxx the download, 3xxx the user prompts,
     * 4001 the install, 5001 the stop and 6xxx the toasts. handleStartIntent forwards any int it
     * receives, so private codes can be reached that way too.
     */
    public static final int MSG_START_QUERY = 1001;
    private static final int MSG_QUERY_RETRY = 1002;
    private static final int MSG_RESERVED_1003 = 1003;
    private static final int MSG_QUERY_COMPLETE = 1004;
    public static final int MSG_MANUAL_QUERY = 1005;

    public static final int MSG_START_DOWNLOAD = 2001;
    public static final int MSG_RESUME_DOWNLOAD = 2002;
    public static final int MSG_DOWNLOAD_NORMAL = 2003;
    public static final int MSG_DOWNLOAD_SILENT = 2004;
    public static final int MSG_DOWNLOAD_DONE = 4001;

    public static final int MSG_PROMPT_UPDATE = 3001;
    public static final int MSG_PROMPT_NETWORK_ERROR = 3002;
    public static final int MSG_PROMPT_WIFI_ERROR = 3003;
    public static final int MSG_PROMPT_REENTER = 3004;
    public static final int MSG_PROMPT_FAILED = 3005;
    public static final int MSG_CHECK_RESUME_DOWNLOAD = 3006;

    private static final int MSG_TOAST_QUERY_RESULT = 6001;
    private static final int MSG_TOAST_NETWORK_ERROR = 6002;

    /**
     * True while no query cycle is running. startQueryCycle sets it to false before launching the
     * first task, and only MSG_QUERY_COMPLETE sets it back, so MSG_START_QUERY is ignored while a
     * cycle is in progress.
     */
    private boolean mQueryFinished = true;
    /**
     * Set by MSG_MANUAL_QUERY. It lets a query bypass the auto-query preference and enables the
     * query-result and network-error toasts.
     */
    private boolean mManualQuery = false;
    /**
     * Null after onDestroy, or when UpdateMonitor.getInstance returned null in the constructor;
     * startQueryCycle and MSG_QUERY_COMPLETE both check it.
     */
    private UpdateMonitor mUpdateCenter;
    private DownManager mUpdateClient;
    private Context mContext;
    /**
     * Assigned only in the main process; see getInstance.
     */
    private static UpdateManager sInstance;
    private NotifyHelper mNotifyHelper;
    public final static int MSG_STOP_SELF = 5001;

    /**
     * Int extra read by handleStartIntent and sent as a message code; when it is absent, -1 is
     * read and nothing is sent.
     */
    public static final String EXTRA_START_FLAG = "startFlag";
    private NetworkHelper mNetworkMonitor;

    /**
     * Built with the callback-only constructor, so it binds to the Looper of the thread that
     * constructs UpdateManager. Every case below runs on that thread, even when the message was
     * posted from the query task's background thread. Returning false also lets Handler's own
     * handleMessage run.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            SdkLog.debug(TAG, "handleMessage msg what is:" + msg.what);
            switch (msg.what) {
                case MSG_START_QUERY:
                    startQueryCycle();
                    break;

                // arg1 holds the count of the task that just failed, and the next task gets count
                // + 1. After the first try at 0, retries therefore run with counts 1 through 5.
                case MSG_QUERY_RETRY: {
                    int count = msg.arg1;
                    queryUpdate(count + 1);
                    break;
                }

                // Ends a query cycle. The 24 used when no update info is stored is the fallback
                // timer interval. mQueryFinished is set back to true only here, and only while
                // mUpdateCenter is non-null, so after onDestroy no new query can start. A manual
                // query ends with its cycle.
                case MSG_QUERY_COMPLETE: {
                    HttpManager.UpdateInfo updateInfo = UpdatePrefs.getUpdateInfo(mContext);
                    if (mUpdateCenter != null) {
                        if (updateInfo == null) {
                            mUpdateCenter.setTimerInterval(24);
                        } else {
                            mUpdateCenter.setTimerInterval(updateInfo.timeInterval);
                        }
                        mQueryFinished = true;
                        mManualQuery = false;
                        UpdatePrefs.resetUpdateState(mContext);
                    }
                    break;
                }

                // Marks the cycle as manual before starting it. If a cycle is already running,
                // only the flag changes and no new task starts.
                case MSG_MANUAL_QUERY:
                    mManualQuery = true;
                    startQueryCycle();
                    break;

                // Policies 4 and 5 download silently; every other policy uses normal mode. Nothing
                // happens when no update info is stored.
                case MSG_START_DOWNLOAD: {
                    HttpManager.UpdateInfo updateInfo = UpdatePrefs.getUpdateInfo(mContext);
                    if (updateInfo == null) {
                        break;
                    }
                    boolean downloadSilent = updateInfo.policy == 4 || updateInfo.policy == 5;
                    startDownNewUpdate(updateInfo, downloadSilent);
                    break;
                }

                case MSG_RESUME_DOWNLOAD:
                    resumeDownNewUpdate();
                    break;

                // These two codes skip the stored-info and MD5 steps and go straight to the
                // network checks.
                case MSG_DOWNLOAD_NORMAL:
                    downloadWithNetworkCheck(false);
                    break;

                case MSG_DOWNLOAD_SILENT:
                    downloadWithNetworkCheck(true);
                    break;

                case MSG_PROMPT_UPDATE: {
                    // shouldSkipDialog returns true when the UI is not in a state to show a
                    // dialog. In that case the prompt is skipped.
                    if (shouldSkipDialog()) {
                        return false;
                    }
                    UpdateDialogActivity.startDialog(mContext, 5, null);
                    break;
                }

                // Policies 4 and 5 show nothing, and policy 2 gets only the paused notification.
                // Other policies get the notification and dialog 3 unless shouldSkipDialog says to
                // skip.
                case MSG_PROMPT_NETWORK_ERROR: {
                    HttpManager.UpdateInfo updateInfo = UpdatePrefs.getUpdateInfo(mContext);
                    if (updateInfo == null) {
                        return false;
                    }
                    if (updateInfo.policy == 4 || updateInfo.policy == 5) {
                    } else if (updateInfo.policy == 2) {
                        mNotifyHelper.showUpdatePausedNotification(false);
                    } else {
                        if (shouldSkipDialog()) {
                            return false;
                        }
                        mNotifyHelper.showUpdatePausedNotification(false);
                        UpdateDialogActivity.startDialog(mContext, 3, null);
                    }
                    break;
                }

                // Posted from onStatus code 6. It uses the same policy split as the network-error
                // prompt, but opens dialog 6.
                case MSG_PROMPT_FAILED: {
                    HttpManager.UpdateInfo updateInfo = UpdatePrefs.getUpdateInfo(mContext);
                    if (updateInfo == null) {
                        return false;
                    }
                    if (updateInfo.policy == 4 || updateInfo.policy == 5) {
                    } else if (updateInfo.policy == 2) {
                        mNotifyHelper.showUpdatePausedNotification(false);
                    } else {
                        if (shouldSkipDialog()) {
                            return false;
                        }
                        mNotifyHelper.showUpdatePausedNotification(false);
                        UpdateDialogActivity.startDialog(mContext, 6, null);
                    }
                    break;
                }

                // Unlike the two prompts above, a skipped dialog still shows the paused
                // notification, passed true as on policy 2. Only policy 1 also opens dialog 2, and
                // other policies outside 2, 4 and 5 show nothing when the dialog is not skipped.
                case MSG_PROMPT_WIFI_ERROR: {
                    HttpManager.UpdateInfo updateInfo = UpdatePrefs.getUpdateInfo(mContext);
                    if (updateInfo == null) {
                        return false;
                    }
                    if (updateInfo.policy == 4 || updateInfo.policy == 5) {
                    } else if (updateInfo.policy == 2) {
                        mNotifyHelper.showUpdatePausedNotification(true);
                    } else {
                        if (shouldSkipDialog()) {
                            mNotifyHelper.showUpdatePausedNotification(true);
                        } else if (updateInfo.policy == 1) {
                            mNotifyHelper.showUpdatePausedNotification(true);
                           UpdateDialogActivity.startDialog(mContext, 2, null);
                        }
                    }
                    break;
                }

                // Posted after a normal download starts for policy 1, and from
                // checkReenterActivity.
                case MSG_PROMPT_REENTER:
                    if (shouldSkipDialog()) {
                        return false;
                    }
                    UpdateDialogActivity.startDialog(mContext, 4, null);
                    break;

                case MSG_CHECK_RESUME_DOWNLOAD:
                    checkReenterActivity();
                    break;

                // FileManager.installAsync starts the install, then MSG_STOP_SELF is posted. In
                // this handler that code only logs an error.
                case MSG_DOWNLOAD_DONE:
                    FileManager.installAsync(mContext);
                    mHandler.removeMessages(MSG_STOP_SELF);
                    mHandler.obtainMessage(MSG_STOP_SELF).sendToTarget();
                    break;

                case MSG_STOP_SELF:
                    SdkLog.error(TAG, "Who call MSG_STOP_SELF,5001");
                    break;

                case MSG_TOAST_QUERY_RESULT:
                    Toast.makeText(mContext, R.string.toast_query_result, Toast.LENGTH_SHORT).show();
                    break;

                case MSG_TOAST_NETWORK_ERROR:

                    Toast.makeText(mContext, R.string.toast_network_error, Toast.LENGTH_SHORT).show();

                    break;
                default:
                    break;
            }

            return false;
        }
    });

    /**
     * Performs one server query. count is the retry index, 0 for the first try, which
     * onPostExecute uses to cap retries.
     */
    public class QueryUpdateTask extends AsyncTask<Void, Void, Integer> {
        public final int count;

        public QueryUpdateTask(int count) {
            this.count = count;
        }

        /**
         * Returns -1 when the query is skipped (auto-query disabled and not manual, or throttled),
         * 2 when offline, and otherwise the queryServer result. Download steps started here run on
         * this executor thread, not on the Handler's thread.
         */
        @Override
        public Integer doInBackground(Void ... voids) {
            SdkLog.debug(TAG, "doInBackground count = " + count);

            if (!UpdatePrefs.isAutoQueryAllowed(mContext) && !mManualQuery) {
                return -1;
            }

            // 2: no network connection
            if (!mNetworkMonitor.isConnected()) {
                return 2;
            }

            int result = -1;
            try {
                long time = System.currentTimeMillis();
                // Throttles queries to one per 5000 ms of the stored time. Math.abs also skips a
                // query when the stored time lies up to 5 s in the future. Example: stored 10000,
                // now 13000, gap 3000 ≤ 5000, so the task returns -1.
                if (Math.abs(time - UpdatePrefs.getLastQueryTime(mContext)) <= 5000L) {
                    SdkLog.verbose(TAG, "***queryUpdate time too short " + (time - UpdatePrefs.getLastQueryTime(mContext)));
                    return -1;
                }

                // The time is stored before the server call, so a call that throws still counts
                // toward the throttle. The offline check above returns first, so offline retries
                // never change the stored time.
                UpdatePrefs.setLastQueryTime(mContext, time);
                result = mUpdateClient.queryServer();
                SdkLog.verbose(TAG, "queryUpdate result:" + result);

                // On 0, checkDownloadState decides the next step. A value of 0 or below clears the
                // old download info and acts on the policy, 2 resumes the stored download, and any
                // other value does nothing here.
                if (result == 0) {
                    HttpManager.UpdateInfo updateInfo = UpdatePrefs.getUpdateInfo(mContext);
                    int resultInt = FileManager.checkDownloadState(mContext, updateInfo);

                    SdkLog.verbose(TAG, "queryUpdate resultInt:" + resultInt);

                    if (resultInt <= 0) {
                        SdkLog.verbose(TAG, "queryUpdate clearDownloadInfo.");
                        UpdatePrefs.clearDownloadInfo(mContext);
                        if (updateInfo != null) {
                            // Policies 1 and 2 both post the update prompt.
                            if (updateInfo.policy == 1) {
                                mHandler.removeMessages(MSG_PROMPT_UPDATE);
                                mHandler.obtainMessage(MSG_PROMPT_UPDATE).sendToTarget();
                            } else if (updateInfo.policy == 2) {
                                mHandler.removeMessages(MSG_PROMPT_UPDATE);
                                mHandler.obtainMessage(MSG_PROMPT_UPDATE).sendToTarget();
                            } else if (updateInfo.policy == 4 || updateInfo.policy == 5) {
                                // Policies 4 and 5 start a silent download at once, but only when
                                // isBatterySufficient accepts the 0.2f argument.
                                if (SystemInfo.isBatterySufficient(mContext, 0.2f)) {
                                    startDownNewUpdate(updateInfo, true);
                                } else {
                                    SdkLog.verbose(TAG, "Auto(Bg Download), not allowed by battery condition.");
                                }
                            }
                        }

                        // Saves the download info again, with mode 2 for policies 4 and 5 and mode
                        // 1 otherwise; for the silent case these are the same values
                        // startDownNewUpdate saved.
                        DownloadInfo downloadInfo = new DownloadInfo(updateInfo.md5, updateInfo.fileUrl, updateInfo.policy == 4
                                || updateInfo.policy == 5 ? 2 : 1, updateInfo.versionCode, updateInfo.totalSize);
                        UpdatePrefs.saveDownloadInfo(mContext, downloadInfo);
                        if (updateInfo.policy == 4 || updateInfo.policy == 5) {
                        } else {
                            // Only non-silent policies get the install-ready notification.
                            mNotifyHelper.showInstallReadyNotification();
                        }
                    } else if (resultInt == 2) {
                        resumeDownNewUpdate();
                    }
                }
            } catch (Exception e) {
                // The exception is only printed. result keeps its last value, which is -1 if the
                // failure came before queryServer returned.
                e.printStackTrace();
            }

            return result;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            SdkLog.verbose(TAG, "onPostExecute result = " + result + "，is Manaul ? " + mManualQuery);

            // A result of 0 marks the update as prompted. It then records the versionCode of the
            // downloaded APK's package when UpdatePrefs can read its PackageInfo.
            if (result == 0) {
                mHandler.sendEmptyMessage(MSG_QUERY_COMPLETE);

                if (!UpdatePrefs.hasUpdatePrompted(mContext)) {
                    UpdatePrefs.setUpdatePrompted(mContext, true);
                }

                String packageName = UpdatePrefs.getDownloadedPackageName(mContext);
                PackageInfo info = UpdatePrefs.getPackageInfoForApk(mContext, packageName);
                if (info != null) {
                    UpdatePrefs.saveInstalledVersion(mContext, info.versionCode);
                }

            } else if (result == 2) {
                // give up after 5 retries
                if (count >= 5) {
                    if (mManualQuery) {
                        mHandler.removeMessages(MSG_TOAST_NETWORK_ERROR);
                        mHandler.sendEmptyMessage(MSG_TOAST_NETWORK_ERROR);
                    }

                    mHandler.sendEmptyMessage(MSG_QUERY_COMPLETE);
                } else {
                    Message msg = mHandler.obtainMessage();
                    msg.what = MSG_QUERY_RETRY;
                    msg.arg1 = count;
                    mHandler.sendMessage(msg);
                }
            } else if (result == 1) {
                // A result of 1 gives a manual query the query-result toast and sets the prompted
                // flag, as for 0.
                if (mManualQuery) {
                    mHandler.removeMessages(MSG_TOAST_QUERY_RESULT);
                    mHandler.sendEmptyMessage(MSG_TOAST_QUERY_RESULT);
                }

                if (!UpdatePrefs.hasUpdatePrompted(mContext)) {
                    UpdatePrefs.setUpdatePrompted(mContext, true);
                }

                mHandler.sendEmptyMessage(MSG_QUERY_COMPLETE);
            }

            // Both branches post MSG_QUERY_COMPLETE, so every result, including -1 and unhandled
            // codes, posts it here. Results 0, 1 and exhausted retries therefore post it twice,
            // and a result 2 that will retry posts it right after the retry message.
            if (result == -1) {
                mHandler.sendEmptyMessage(MSG_QUERY_COMPLETE);
            } else {
                mHandler.sendEmptyMessage(MSG_QUERY_COMPLETE);
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Starts a cycle only when none is running and the manager has not been destroyed; the first
     * task gets count 0.
     */
    private synchronized void startQueryCycle() {
        if (mUpdateCenter == null) {
            return;
        }
        SdkLog.debug(TAG, "mQueryFinished = " + mQueryFinished);

        if (mQueryFinished) {
            mQueryFinished = false;
            queryUpdate(0);
        }
    }

    /**
     * A new task is created for each try because an AsyncTask can run only once. If the launch
     * throws, the error is only logged and mQueryFinished stays false, since no MSG_QUERY_COMPLETE
     * is posted then.
     */
    private void queryUpdate(int count) {
        try {
            QueryUpdateTask task = new QueryUpdateTask(count);
            task.executeOnExecutor(UpdateMonitor.getExecutor());
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.error(TAG, "queryRetry ERROR count = " + count + ", " + e.getMessage());
        }
    }

    /**
     * Returns true only when all three conditions hold: the app service is not running, the app is
     * not in front, and no dialog is marked visible. Launcher-type apps test "in front" with
     * ForegroundTracker; other apps test it with the stored entry flag. Example: a non-launcher
     * app with the service stopped, entry flag false and no dialog visible gives true, and the
     * prompt is dropped.
     */
    private boolean shouldSkipDialog() {
        SdkLog.verbose(TAG, "Util.isAppIsServices(mContext):" + UpdatePrefs.isAppServiceRunning(mContext) + "\n"
                + "Util.getEnrtyInfo(mContext):" + UpdatePrefs.getEntryInfo(mContext) + "\n" + "Util.getDialogVisible(mContext):"
                + UpdatePrefs.isDialogVisible(mContext) + "\n" + " (Util.isLauncerType(mContext):" + UpdatePrefs.isLauncherType(mContext)
                + "\n" + "MyActivityLifecycleCallbacks.isForeground():" + ForegroundTracker.isForeground());

        return !UpdatePrefs.isAppServiceRunning(mContext)
                && (UpdatePrefs.isLauncherType(mContext) ? !ForegroundTracker.isForeground() : !UpdatePrefs.getEntryInfo(mContext))
                && !UpdatePrefs.isDialogVisible(mContext);

    }

    /**
     * Saves a fresh DownloadInfo, mode 2 when isBg and mode 1 otherwise. An APK already on disk
     * with a matching MD5 goes straight to install; anything else falls back to
     * retryDownloadByState, which rechecks the network.
     */
    private void startDownNewUpdate(HttpManager.UpdateInfo updateInfo, boolean isBg) {
        SdkLog.debug(TAG, "startDownNewUpdate isBg = " + isBg);
        // mode 2: silent (background) download, 1: normal download
        DownloadInfo downloadInfo = new DownloadInfo(updateInfo.md5, updateInfo.fileUrl, isBg ? 2 : 1, updateInfo.versionCode,
                updateInfo.totalSize);
        UpdatePrefs.saveDownloadInfo(mContext, downloadInfo);
        File apkFile = downloadInfo.getApkFile(mContext);
        if (apkFile.exists()) {
            SdkLog.debug(TAG, "startDownNewUpdate  apkFile exists");
            String md5 = UpdatePrefs.getFileMd5(apkFile.getAbsolutePath());
            if (md5.equals(downloadInfo.md5)) {
                downloadInfo.markReady(mContext);
                mHandler.removeMessages(MSG_DOWNLOAD_DONE);
                mHandler.obtainMessage(MSG_DOWNLOAD_DONE).sendToTarget();
            } else {
                retryDownloadByState();
            }
        } else {
            retryDownloadByState();
        }
    }

    /**
     * Picks silent mode only for policy 5, so policy 4 takes normal mode here. Example: policy 4
     * on a metered network leads to downloadWithNetworkCheck(false) and then
     * MSG_PROMPT_WIFI_ERROR, whose handler does nothing for policy 4.
     */
    private void retryDownloadByState() {
        HttpManager.UpdateInfo updateInfo = UpdatePrefs.getUpdateInfo(mContext);
        boolean isBg = updateInfo != null && updateInfo.policy == 5;
        downloadWithNetworkCheck(isBg);
    }

    /**
     * The order of checks matters. No network means a network prompt, a metered network in normal
     * mode means a WiFi prompt, and an existing APK, or a matching-version part file, whose MD5
     * matches means install. Only after all of these does the download branch run.
     */
    private void downloadWithNetworkCheck(boolean isSilentMode) {
        HttpManager.UpdateInfo updateInfo = UpdatePrefs.getUpdateInfo(mContext);
        if (updateInfo == null) {
            return;
        }

        Context ctx = mContext;
        if (!mNetworkMonitor.isConnected()) {
            SdkLog.verbose(TAG, "DownloadInfo is network is error");
            mHandler.removeMessages(MSG_PROMPT_NETWORK_ERROR);
            mHandler.obtainMessage(MSG_PROMPT_NETWORK_ERROR).sendToTarget();
        } else if (!mNetworkMonitor.isWifi() && !isSilentMode) {
            SdkLog.verbose(TAG, "DownloadInfo is network is not wifi ");
            mHandler.removeMessages(MSG_PROMPT_WIFI_ERROR);
            mHandler.obtainMessage(MSG_PROMPT_WIFI_ERROR).sendToTarget();
        } else if (UpdatePrefs.getDownloadInfo(ctx) != null && (UpdatePrefs.getDownloadInfo(ctx).getApkFile(ctx).exists() || UpdatePrefs.getLocalVersionCode(ctx)
                == UpdatePrefs.getDownloadInfo(ctx).versionCode && UpdatePrefs.getDownloadInfo(ctx).getPartFile(ctx).exists())
                && UpdatePrefs.getFileMd5(UpdatePrefs.getDownloadInfo(ctx).getApkFile(ctx).getAbsolutePath()).equals(UpdatePrefs.getDownloadInfo(ctx).md5)) {
            mHandler.removeMessages(MSG_DOWNLOAD_DONE);
            mHandler.obtainMessage(MSG_DOWNLOAD_DONE).sendToTarget();
        } else {
            SdkLog.debug(TAG, "Start Download !!!");
            // Download progress and the final status come back through onStatus.
            mUpdateClient.startDownload();

            // For policy 1, the re-enter dialog is also posted once the download starts.
            if (updateInfo.policy == 1) {
                mHandler.removeMessages(MSG_PROMPT_REENTER);
                mHandler.obtainMessage(MSG_PROMPT_REENTER).sendToTarget();

            }
        }
    }

    /**
     * onStart and onProgress do nothing; only onStatus reacts to the download.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int process, int total) {
    }

    /**
     * Called by DownManager with a status code. Each handled code resets or marks the stored
     * DownloadInfo, and downloads with a mode other than 2 also get a notification or prompt. The
     * info is then saved and MSG_STOP_SELF is posted, except on the WiFi restart path.
     */
    @Override
    public void onStatus(int code) {
        SdkLog.debug(TAG, "result code " + code);
        DownloadInfo downloadInfo = UpdatePrefs.getDownloadInfo(mContext);

        if (downloadInfo != null) {
            // mode 2 is the silent download, which shows no notification or dialog
            switch (code) {
                // Codes 2 and 3, logged as no space or storage lost, reset the download and show
                // the prompt-flag notification.
                case 2:
                case 3:
                    SdkLog.debug(TAG, "no enough space or sdcard lost" + code);
                    downloadInfo.reset();
                    if (downloadInfo.mode != 2) {
                        mNotifyHelper.showFlagNotification(NotifyHelper.FLAG_PROMPT);
                    }
                    break;

                // Code 1 means the download finished: the info is marked ready and the install
                // message is posted.
                case 1:
                    downloadInfo.markReady(mContext);
                    if (downloadInfo.mode != 2) {
                        mNotifyHelper.showInstallNotification();
                    }
                    mHandler.removeMessages(MSG_DOWNLOAD_DONE);
                    mHandler.obtainMessage(MSG_DOWNLOAD_DONE).sendToTarget();
                    break;

                // Code 5 resets the download and shows the retry-flag notification.
                case 5:
                    SdkLog.debug(TAG, "download failed code " + code);
                    downloadInfo.reset();
                    if (downloadInfo.mode != 2) {
                        mNotifyHelper.showFlagNotification(NotifyHelper.FLAG_RETRY);
                    }
                    break;

                // Code 6 resets the download; non-silent downloads get the paused notification and
                // the failure prompt.
                case 6:
                    downloadInfo.reset();
                    if (downloadInfo.mode != 2) {
                        mNotifyHelper.showUpdatePausedNotification(false);
                        mHandler.removeMessages(MSG_PROMPT_FAILED);
                        mHandler.obtainMessage(MSG_PROMPT_FAILED).sendToTarget();
                    }
                    break;

                // Codes 0 and 4 reset the download, then branch on the network. On WiFi the
                // download restarts through MSG_START_DOWNLOAD, and the method returns before the
                // save and MSG_STOP_SELF below. On a metered network or with no connection, the
                // matching prompt is posted instead.
                case 0:
                case 4:
                    downloadInfo.reset();
                    if (downloadInfo.mode != 2) {
                        if (mNetworkMonitor.isConnected()) {
                            if (!mNetworkMonitor.isWifi()) {
                                SdkLog.debug(TAG, "saveDownInfo.state code " + downloadInfo.state);
                                mNotifyHelper.showUpdatePausedNotification(false);
                                mHandler.removeMessages(MSG_PROMPT_WIFI_ERROR);
                                mHandler.obtainMessage(MSG_PROMPT_WIFI_ERROR).sendToTarget();
                            } else {
                                mHandler.removeMessages(MSG_START_DOWNLOAD);
                                mHandler.obtainMessage(MSG_START_DOWNLOAD).sendToTarget();
                                return;
                            }
                        } else {
                            SdkLog.debug(TAG, "saveDownInfo.state code " + downloadInfo.state);
                            mNotifyHelper.showUpdatePausedNotification(false);
                            mHandler.removeMessages(MSG_PROMPT_NETWORK_ERROR);
                            mHandler.obtainMessage(MSG_PROMPT_NETWORK_ERROR).sendToTarget();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Reached for every code except the WiFi restart, including when downloadInfo is null.
        UpdatePrefs.saveDownloadInfo(mContext, downloadInfo);
        mHandler.removeMessages(UpdateManager.MSG_STOP_SELF);
        mHandler.obtainMessage(UpdateManager.MSG_STOP_SELF).sendToTarget();
    }

    /**
     * Resets and saves a download in state 2, the same state checkReenterActivity looks for. It
     * then removes the observer registered in the constructor. Nulling mUpdateCenter makes
     * startQueryCycle return early and MSG_QUERY_COMPLETE do nothing, and all queued messages are
     * dropped.
     */
    public void onDestroy() {
        SdkLog.debug(TAG, "UpdateService onDestroy");
        DownloadInfo downloadInfo = UpdatePrefs.getDownloadInfo(mContext);
        if (downloadInfo != null && downloadInfo.state == 2) {
            downloadInfo.reset();
            UpdatePrefs.saveDownloadInfo(mContext, downloadInfo);
        }
        mUpdateClient.unregisterObserver("updateSelf");
        mUpdateCenter = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Creates the singleton lazily and only in the main process. Elsewhere sInstance is never
     * assigned, so callers there get null. The log tag is set on every call.
     */
    public static UpdateManager getInstance(Context ctx) {
        SdkLog.setTag(AppEnvironment.getLogTag(ctx));
        if (UpdateMonitor.isMainProcess(ctx)) {
            if (sInstance == null) {
                SdkLog.verbose(TAG, "sInstance = null , new it!!");
                sInstance = new UpdateManager(ctx);
            }
        }
        SdkLog.verbose(TAG, "sInstance:" + sInstance);
        return sInstance;
    }

    /**
     * Keeps the application context so that no activity is held. When UpdateMonitor.getInstance
     * returns null, the helpers and mUpdateClient stay null.
     */
    private UpdateManager(Context ctx) {
        SdkLog.debug(TAG, "init from UpdateSelfService pid = " + android.os.Process.myPid());
        mContext = ctx.getApplicationContext();
        mUpdateCenter = UpdateMonitor.getInstance(mContext);
        if (mUpdateCenter != null) {
            mNotifyHelper = mUpdateCenter.getInstallHelper();
            mUpdateClient = mUpdateCenter.getUpdater();
            // The key updateSelf must match hasObserver in checkReenterActivity and
            // unregisterObserver in onDestroy.
            mUpdateClient.registerObserver("updateSelf", this);
            mNetworkMonitor = mUpdateCenter.getNetworkHelper();
        }
    }

    /**
     * Works like startDownNewUpdate but keeps the stored DownloadInfo. An existing APK with a
     * matching MD5 goes to install; anything else goes to retryDownloadByState. It is called from
     * the query task when checkDownloadState returns 2, and from MSG_RESUME_DOWNLOAD.
     */
    private void resumeDownNewUpdate() {
        DownloadInfo downloadInfo = UpdatePrefs.getDownloadInfo(mContext);
        if (downloadInfo == null) {
            SdkLog.verbose(TAG, "resumeDownNewUpdate downInfo = null");
            return;
        }

        File file = downloadInfo.getApkFile(mContext);
        if (file.exists()) {
            String currentMd5 = UpdatePrefs.getFileMd5(file.getAbsolutePath());
            String downloadInfoMd5 = downloadInfo.md5;
            if (currentMd5.equals(downloadInfoMd5)) {

                downloadInfo.markReady(mContext);

                mHandler.removeMessages(MSG_DOWNLOAD_DONE);
                mHandler.obtainMessage(MSG_DOWNLOAD_DONE).sendToTarget();
            } else {
                retryDownloadByState();
            }
        } else {
            retryDownloadByState();
        }
    }

    /**
     * Posts the re-enter dialog only when no dialog is visible, the network is up, and a policy 1
     * update has a download in state 2. The dead-observer check below only logs.
     */
    private void checkReenterActivity() {
        boolean isShowDialog = UpdatePrefs.isDialogVisible(mContext);
        if (isShowDialog) {
            return;
        }

        if (!mNetworkMonitor.isConnected()) {
            SdkLog.verbose(TAG, "DownloadInfo is network is error");
            return;
        }

        DownloadInfo downloadInfo = UpdatePrefs.getDownloadInfo(mContext);
        HttpManager.UpdateInfo updateInfo = UpdatePrefs.getUpdateInfo(mContext);
        if (downloadInfo != null && updateInfo != null) {
            SdkLog.debug(TAG, "UpdateService from  re-enter activity!! +" + downloadInfo.state);
            if (downloadInfo.state == 2 && updateInfo.policy == 1) {
                boolean isDeadService = !mUpdateClient.hasObserver("updateSelf");
                if (isDeadService) {
                    SdkLog.verbose(TAG, "UpdateService download server is dead" + downloadInfo.state);
                }
                mHandler.removeMessages(MSG_PROMPT_REENTER);
                mHandler.obtainMessage(MSG_PROMPT_REENTER).sendToTarget();
            }
        }
    }

    /**
     * Turns EXTRA_START_FLAG into a message code. Removing a queued copy first keeps at most one
     * pending message of that code. A null intent or a missing flag sends nothing.
     */
    public void handleStartIntent(Intent intent) {
        SdkLog.debug(TAG, "intent = " + intent);
        if (intent != null) {
            int startFlag = intent.getIntExtra(EXTRA_START_FLAG, -1);
            SdkLog.debug(TAG, "startFlag = " + startFlag);
            if (startFlag != -1) {
                if (mHandler.hasMessages(startFlag)) {
                    mHandler.removeMessages(startFlag);
                }
                mHandler.sendEmptyMessage(startFlag);
            }
        }
    }
}
