/*
 * Drives an app self-update. queryUpdate sends an encrypted POST describing the device and
 * installed package, then parses the decrypted reply into an UpdateInfo saved to UpdatePrefs.
 * startDownload checks for an APK or cache file of that version and otherwise creates or reuses a
 * download task. The task's listener sends progress to a throttled notification and to every
 * registered IProgressObserver. State codes go to the same observers: 1 file ready, 0 cancelled or
 * failed, 5 error. A connectivity receiver cancels the task when the network drops, and ignores
 * drops once taskEnded is set.
 */
package com.tallalix.updateself.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.updateself.helper.FormatHelper;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotifyHelper;
import com.tallalix.updateself.helper.SdkLog;
import com.tallalix.updateself.helper.UpdatePrefs;
import com.tallalix.updateself.update.IProgressObserver;
import com.tallalix.updateself.update.UpdateMonitor;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import config.AppEnvironment;
import crypto.ByteCipher;
import util.DeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpManager {

    private static final String TAG = "HttpManager";

    /**
     * Used as the key for both ByteCipher.encrypt of the request and ByteCipher.decrypt of the
     * response in postRequest, so both directions depend on the same value.
     */
    private static String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";
    private static final int MAX_CACHE_SIZE = 20971520;

    private DownloadTask downloadTask;
    private Context context;
    /**
     * Observers keyed by the target string given to the constructor; putting the same key again
     * replaces the earlier observer. Every state change and progress tick is sent to all values.
     */
    private final HashMap<String, IProgressObserver> callbacks = new HashMap<>();
    /**
     * Filled from the breakpoint info in infoReady; until then it is 0, so progress ticks before
     * infoReady report a total of 0.
     */
    private long totalBytes;
    /**
     * Time of the last progress notification, compared against PROGRESS_INTERVAL_MS in
     * updateProgress.
     */
    private long lastProgressTime;
    private NotifyHelper notifier;
    /**
     * Progress value of the last shown notification; 0 means no notification yet, which lets the
     * first tick through. notifyCallbacksState resets it on state 1.
     */
    private int lastProgress = 0;
    /**
     * Turned on whenever the DownloadInfo policy is not 2, so the notification bar shows progress
     * only for those downloads.
     */
    private boolean progressEnabled = false;
    private boolean autoEnabled = true;
    /**
     * Last state code sent to observers: 0 cancelled or failed to start, 1 file ready, 5 download
     * error.
     */
    private int downloadState;
    /**
     * Set in taskEnd; once true, the network receiver stops reacting to lost connectivity.
     */
    private boolean taskEnded = false;
    /**
     * Cached reflective handle for SystemProperties.get, looked up on first use in
     * reflectSystemProperty.
     */
    private Method propertyMethod = null;
    /**
     * Minimum gap between two progress notifications; observers are not throttled by it.
     */
    private static final long PROGRESS_INTERVAL_MS = 1500;

    private NetworkChangeReceiver networkReceiver;

    /**
     * Reacts to connectivity broadcasts while a download is in progress, either cancelling the
     * task or reporting state 0 when no task exists.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            NetworkHelper networkHelper = UpdateMonitor.getInstance(HttpManager.this.context).getNetworkHelper();
            SdkLog.debug(TAG, "action = " + action);
            // Only a connectivity broadcast that reports no connection matters here; reconnection
            // does not restart anything.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION) && !networkHelper.isConnected()) {
                if (taskEnded) {
                    return;
                }
                SdkLog.debug(TAG, "MyBroadcastReceiver network error, Auto download disabled.");
                if (downloadTask != null) {//here just for cancel task.
                    // Cancelling makes the listener's taskEnd run with CANCELED, which sets state
                    // 0 and notifies observers, so no state is sent directly here.
                    downloadTask.cancel();
                } else {
                    downloadState = 0;
                    SdkLog.verbose(TAG, ">>>>>>>>>>>MyBroadcastReceiver>>>>>>>downloadTask mDownloadSate = " + downloadState);
                    notifyCallbacksState(downloadState);
                }
            }
        }
    }

    /**
     * Entry point for a download; a file already on disk short-circuits the network work, see
     * checkExistingFile.
     */
    public void startDownload(DownloadInfo info) {
        checkExistingFile(info);
    }

    /**
     * Cancelling ends the task through taskEnd with CANCELED, so observers receive state 0; with
     * no task this does nothing.
     */
    public void pauseDownload() {
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

    private void registerNetworkReceiver() {
        if (networkReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(networkReceiver, intentFilter);
        }
    }

    /**
     * Registers a single observer under target and creates the network receiver, which is
     * registered only once a download is enqueued.
     */
    public HttpManager(Context c, String target, IProgressObserver cb) {
        context = c;
        notifier = UpdateMonitor.getInstance(context).getInstallHelper();
        callbacks.put(target, cb);
        networkReceiver = new NetworkChangeReceiver();
    }

    public HttpManager(Context c) {
        context = c;
    }

    /**
     * Decides whether a download is needed. A stored downloaded version code equal to
     * info.versionCode plus an existing APK, or any existing cache file, reports state 1 and
     * returns; otherwise downloadFile runs.
     */
    private void checkExistingFile(DownloadInfo info) {

        // Clears any earlier notification before the new attempt shows progress or finishes.
        notifier.cancelNotification();

        if (info.policy != 2) {
            progressEnabled = true;
        }

        boolean hasFile;

        // The APK file alone is not enough: it must belong to the version that UpdatePrefs
        // recorded as downloaded, so an old APK for another version is not reported as ready.
        if (UpdatePrefs.getDownloadedVersionCode(context) == info.versionCode) {
            File file = info.getApkFile(context);
            hasFile = file.exists();
        } else {
            hasFile = false;
        }

        if (hasFile) {
            downloadState = 1;
            notifyCallbacksState(downloadState);
            return;
        }

        File cahceFile = info.getCacheFile(context);
        if (cahceFile.exists()) {
            downloadState = 1;
            notifyCallbacksState(downloadState);
            return;
        }
        downloadFile(info);
    }

    /**
     * Sends state to every observer; a RemoteException from one observer is logged and the loop
     * continues with the rest.
     */
    private void notifyCallbacksState(int state) {
        for (IProgressObserver cb : callbacks.values()) {
            try {
                cb.onStatus(state);
            } catch (RemoteException err) {
                SdkLog.warnWithThrowable(TAG, "Notify target:" + cb, err);
            }
        }
        // Resetting lastProgress after a finished file lets the first tick of a later download
        // show a notification at once.
        if(state == 1){
            lastProgress = 0;
        }
    }

    /**
     * Looks up android.os.SystemProperties.get by reflection once, then invokes it statically; any
     * lookup or call failure yields an empty string.
     */
    private String reflectSystemProperty(String propName) {
        if (null == propertyMethod) {
            try {
                Class clazz = Class.forName("android.os.SystemProperties");
                propertyMethod = clazz.getMethod(
                        "get", String.class);
            } catch (ClassNotFoundException | java.lang.NoSuchMethodException ignored) {
                // ignore
            }
        }

        if (propertyMethod != null) {
            try {
                // Static method, so the receiver argument is null.
                return (String) propertyMethod.invoke(null, propName);
            } catch (Exception ex) {
                SdkLog.error(TAG, "getReflectSystemPropertyValue() err : " + ex.toString());
            }
        }
        return "";
    }

    /**
     * 通过反射获取系统属性，获取失败时返回空字符串
     *
     * @param key 属性key
     * @return String
     */
    private String getSystemProperty(String key) {
        String result;
        try {
            // reflectSystemProperty already catches its own failures; this outer catch covers
            // anything else and still yields an empty string.
            result = reflectSystemProperty(key);
        } catch (Exception e) {
            SdkLog.error(TAG, "getReflectSystemPropertyValue() err : " + e.toString());
            result = "";
        }
        return result;
    }

    /**
     * Update description parsed from the server reply and stored by UpdatePrefs.saveUpdateInfo. In
     * this class policy 3 means no update, 4 makes the download Wi-Fi only, and 6 is rewritten to
     * 5 or 2 during parsing.
     */
    public static class UpdateInfo {

        public String title;
        public String content;
        public String fileUrl;
        public String md5;
        public long totalSize;
        public int versionCode;
        public int policy;

        public static final int POLICY_TYPE_1 = 1;
        public static final int POLICY_TYPE_2 = 2;
        public static final int POLICY_TYPE_3 = 3;
        public static final int POLICY_TYPE_4 = 4;
        public static final int POLICY_TYPE_5 = 5;
        public static final int POLICY_TYPE_6 = 6;

        /**
         * Default used when the reply omits timeInterval or sends 0.
         */
        public int timeInterval = 24;

    }

    public static class UpdateConfig {
        public int updateFrequency;
    }

    /**
     * Builds a new task that writes info's APK filename into the UpdatePrefs download directory
     * and enqueues it. The Wi-Fi rule comes from the stored UpdateInfo policy, not from info, so
     * it reflects the last parsed reply.
     */
    private void fetchFile(DownloadInfo info) {
        String filePath = UpdatePrefs.getDownloadDir(context);
        String filename = info.getApkFilename();

        SdkLog.debug(TAG, ">>>>>>>>>>>>>>>>>>doGetFile path = " + filePath);
        SdkLog.debug(TAG, ">>>>>>>>>>>>>>>>>>doGetFile url = " + info.url + ">>>>apkFilename = " + info.getApkFilename());

        UpdateInfo updateinfo = UpdatePrefs.getUpdateInfo(context);
        SdkLog.verbose(TAG, ">>>>>>>>>>>>>>>>>>info.policy = " + updateinfo.policy);
        SdkLog.debug(TAG, ">>>>>>>>>>>>>>>>>downloadTask init ");
        // Progress callbacks come at most once per second and on the download thread, not the UI
        // thread; setPassIfAlreadyCompleted(false) makes an existing completed file download again
        // rather than end at once.
        downloadTask = new DownloadTask.Builder(info.url, new File(filePath))
                .setFilename(filename)
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(false)
                .setWifiRequired(updateinfo.policy == UpdateInfo.POLICY_TYPE_4)
                .setAutoCallbackToUIThread(false)
                .build();
        SdkLog.debug(TAG, ">>>>>>>>>>>>>>>>>downloadTask will setTag.");
        // The filename tag identifies the task for later lookups.
        downloadTask.setTag(filename);
        SdkLog.debug(TAG, ">>>>>>>>>>>>>>>>>downloadTask will taskEnqueue.");
        enqueueTask(downloadTask, info);
    }


    /**
     * Clamps progress to total, then shows a notification only when enabled, and either no
     * notification has been shown yet or progress moved more than total/200 (half a percent), and
     * more than 1500 ms passed. For total 10,000,000 the step must exceed 50,000 bytes. Observers
     * get every call, unthrottled.
     */
    private void updateProgress(int progress, int total) {

        if (progress > total) {
            progress = total;
        }
        long currentTimeMs = System.currentTimeMillis();

        if (progressEnabled
                && (lastProgress == 0 || progress - lastProgress > total / 200)
                && currentTimeMs - lastProgressTime > PROGRESS_INTERVAL_MS) {
            lastProgressTime = currentTimeMs;
            lastProgress = progress;
            notifier.showProgressNotification(progress, total);
        }

        for (IProgressObserver cb : callbacks.values()) {
            try {
                cb.onProgress(progress, total);
            } catch (RemoteException err) {
                SdkLog.warnWithThrowable(TAG, "Notify target:" + cb, err);
            }
        }
    }

    /**
     * Reads a JSON reply whose "body" field holds a second JSON string. Returns null for empty
     * input, a non-zero or missing errorCode, policy 3, a version lower than the installed one, or
     * malformed JSON.
     */
    private UpdateInfo parseUpdateResponse(String responseStr) {
        if (TextUtils.isEmpty(responseStr)) {
            return null;
        }

        UpdateInfo responseInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // The value is unused, but getString throws JSONException when "head" is missing, so a
            // reply without it parses to null.
            jsonObject.getString("head");
            String body = jsonObject.getString("body");
            JSONObject bodyJsonObject = new JSONObject(body);

            UpdateInfo response = null;
            if (bodyJsonObject.has("errorCode") && bodyJsonObject.getInt("errorCode") == 0) {
                int policy = bodyJsonObject.getInt("policy");
                if (policy == UpdateInfo.POLICY_TYPE_3) {
                    // Type3: no update
                } else {
                    response = new UpdateInfo();
                    response.title = bodyJsonObject.getString("title");
                    response.content = bodyJsonObject.getString("content");

                    response.policy = bodyJsonObject.getInt("policy");
                    SdkLog.verbose(TAG, "auto update proto bef response.policy :" + response.policy);
                    // Policy 6 is resolved here against the user's mobile-data setting: allowed
                    // gives 5, otherwise 2. If the check throws, 6 is kept.
                    if (response.policy == UpdateInfo.POLICY_TYPE_6) {
                        try {
                            if (UpdatePrefs.isMobileDataAllowed(context)) {
                                response.policy = UpdateInfo.POLICY_TYPE_5;
                            } else {
                                response.policy = UpdateInfo.POLICY_TYPE_2;
                            }
                        } catch (Exception e) {
                            SdkLog.error(TAG, "auto update proto err:" + e);
                        }
                    }
                    SdkLog.verbose(TAG, "auto update proto after response.policy :" + response.policy);
                    response.versionCode = bodyJsonObject.getInt("ver");
                    response.fileUrl = bodyJsonObject.getString("fileUrl");
                    response.md5 = bodyJsonObject.getString("md5");
                    response.totalSize = bodyJsonObject.getLong("totalSize");

                    String packageName = context.getPackageName();
                    PackageInfo packageInfo = UpdatePrefs.getPackageInfo(context, packageName);

                    int timeInterval = 24;
                    if (bodyJsonObject.has("timeInterval")) {
                        timeInterval = bodyJsonObject.getInt("timeInterval");
                    }
                    // A zero interval is treated as absent, so 0 becomes 24.
                    timeInterval = (timeInterval == 0 ? 24 : timeInterval);
                    SdkLog.debug(TAG, "timeInterval = " + timeInterval);
                    response.timeInterval = timeInterval;

                    //对比版本信息，如果是降级的apk，则忽略
                    int mCurrentVersonCode = packageInfo.versionCode;
                    // A reply offering an older version than the installed one is dropped before
                    // it is saved; an equal version is still accepted and stored.
                    if (mCurrentVersonCode > response.versionCode) {
                        return null;
                    }
                    // Saved before returning, so fetchFile later reads this policy when deciding
                    // whether Wi-Fi is required.
                    UpdatePrefs.saveUpdateInfo(context, response);
                }
            }

            responseInfo = response;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return responseInfo;
    }

    /**
     * Encrypts the UTF-8 body, POSTs it, reads the whole reply and decrypts it when non-empty,
     * then returns it trimmed. IOExceptions are rethrown after cleanup; other exceptions are
     * logged and an empty string is returned.
     */
    public static String postRequest(String urlString, String content) throws IOException {
        SdkLog.debug(TAG, "urlString = " + urlString);
        HttpURLConnection con = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        String result = "";
        try {
            byte[] bytesEncrypt = ByteCipher.encrypt(content.getBytes("utf-8"), ENCRYPT_KEY.getBytes());
            URL url = new URL(urlString);
            con = (HttpURLConnection) url.openConnection();
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setConnectTimeout(30 * 1000);
            con.setReadTimeout(40 * 1000);
            con.setRequestMethod("POST");
            con.setInstanceFollowRedirects(true);
            con.setRequestProperty("contentType", "utf-8");
            con.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            // The length header is the encrypted size, which can differ from the plaintext length.
            con.setRequestProperty("Content-Length",
                    "" + bytesEncrypt.length);
            DataOutputStream out = new DataOutputStream(con.getOutputStream());
            out.write(bytesEncrypt);
            out.flush();
            out.close();
            InputStream in = con.getInputStream();

            byteArrayOutputStream = new ByteArrayOutputStream();
            int len = -1;
            byte[] bytes = new byte[1024];
            while ((len = in.read(bytes)) != -1) {
                byteArrayOutputStream.write(bytes, 0, len);
            }
            // An empty reply is not decrypted and yields an empty result.
            if (byteArrayOutputStream.size() > 0) {
                byte[] bytesDecrypt = ByteCipher.decrypt(byteArrayOutputStream.toByteArray(), ENCRYPT_KEY.getBytes());
                result = new String(bytesDecrypt);//be careful,must use byte[] defined in this function to convert to String!!
            }


        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.error("queryUpdateDoPost Exception = " + e.toString());
            if (e instanceof IOException) {
                throw (IOException) e;
            }
        } finally {
            // Runs on success and failure, so the connection is released before any rethrow.
            if (con != null) {
                con.disconnect();
            }


            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
        }
        result = result.trim();
        return result;
    }

    /**
     * Enqueues the task with a listener that saves progress and size to UpdatePrefs and maps the
     * end cause to a state code for observers.
     */
    private void enqueueTask(DownloadTask task, final DownloadInfo info) {

        try {
            task.enqueue(new DownloadListener4WithSpeed() {
                @Override
                public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
                    SdkLog.verbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask connectEnd = ");
                }

                @Override
                public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo blockInfo, @NonNull SpeedCalculator cause) {
                    SdkLog.verbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask blockEnd = ");
                }

                @Override
                public void progress(@NonNull DownloadTask task, long increaseBytes, @NonNull SpeedCalculator cause) {
                    SdkLog.debug(TAG, ">>>>>>>>>>>>>>>>>>downloadTask progress:" + increaseBytes);
                    // The callback value is treated as the total bytes written so far, stored as
                    // the resume offset and passed as progress.
                    int currentOffset = (int) increaseBytes;
                    UpdatePrefs.saveDownloadedBytes(context, currentOffset);
                    updateProgress(currentOffset, (int) totalBytes);
                }

                @Override
                public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                    SdkLog.verbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask connectEnd = ");
                }

                @Override
                public void progressBlock(@NonNull DownloadTask task, int blockIndex, long increaseBytes, @NonNull SpeedCalculator cause) {


                }

                @Override
                public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo breakpointInfo, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                    SdkLog.verbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask infoReady");
                    // Called once the total size is known, so the receiver listens only while a
                    // transfer is under way.
                    registerConnectivityReceiver();
                    if (info.policy != 2) {
                        progressEnabled = true;
                    }
                    // Breakpoint info gives the full file length, which becomes the denominator
                    // for every later progress tick and is saved with info.
                    totalBytes = breakpointInfo.getTotalLength();
                    info.setApkSize(totalBytes);
                    UpdatePrefs.saveDownloadInfo(context, info);


                }

                @Override
                public void taskStart(@NonNull DownloadTask task) {
                    SdkLog.verbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask taskStart");
                }

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator model) {
                    SdkLog.verbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask taskEnd = " + cause);
                    SdkLog.verbose(TAG, ">>>>>>>>>>>>>>>>>>downloadTask realCause = " + realCause);

                    // Set for every end cause, including SAME_TASK_BUSY, so later disconnects are
                    // ignored.
                    taskEnded = true;
                    if (cause == EndCause.COMPLETED) {
                        SdkLog.error(TAG, ">>>>>>>>>>>>download finished");
                        downloadState = 1;
                        info.setApkSize(totalBytes);
                        // Records the full length as downloaded so the stored offset matches a
                        // completed file.
                        UpdatePrefs.saveDownloadedBytes(context, (int) totalBytes);
                    } else if (cause == EndCause.ERROR) {
                        downloadState = 5;
                    } else if (cause == EndCause.CANCELED) {
                        downloadState = 0;
                    }
                    // A busy duplicate task sends nothing, because the task already running will
                    // report its own end.
                    if (cause == EndCause.SAME_TASK_BUSY)
                        return;
                    // Causes other than COMPLETED, ERROR and CANCELED leave downloadState
                    // unchanged, so observers get the previous code again.
                    notifyCallbacksState(downloadState);
                }
            });
        } finally {
            // The finally block runs whether or not enqueue throws, so the receiver registration
            // happens in both cases.
            SdkLog.error(TAG, ">>>>>>>>>>>>download unregisterBroadcast");
            registerNetworkReceiver();
        }

    }

    /**
     * Reuses the current task when possible. RUNNING returns at once, PENDING enqueues the same
     * task again, and any other status cancels it and builds a new one through fetchFile. Any
     * exception reports state 0.
     */
    public void downloadFile(final DownloadInfo info) {
        try {
            if (downloadTask != null) {
                StatusUtil.Status status = StatusUtil.getStatus(downloadTask);
                SdkLog.debug(TAG, ">>>>>>>>>>>>>>>>>>status = " + status);
                if (status == StatusUtil.Status.RUNNING) {
                    SdkLog.debug(TAG, ">>>>>>>>>>>>>>>>>> Status.RUNNING");
                    return;
                } else if (status == StatusUtil.Status.PENDING) {
                    SdkLog.debug(TAG, ">>>>>>>>>>>>>>>>>> Status.PENDING");
                } else {
                    SdkLog.debug(TAG, ">>>>>>>>>>>>>>>>>> Status.COMPLETED or Status.IDLE or Status.UNKNOWN will new task.");
                    if (downloadTask != null) {
                        // The old task is cancelled before a replacement is built, so its listener
                        // may still report CANCELED.
                        downloadTask.cancel();
                    }
                    fetchFile(info);
                    return;
                }
                enqueueTask(downloadTask, info);
            } else {
                fetchFile(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.error(TAG, ">>>>>>>>>>>>>>>>>>doGetFile downloadTask err = " + e);
            downloadState = 0;
            notifyCallbacksState(downloadState);
        }


    }

    private void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, intentFilter);
    }


    /**
     * Builds the device and package description sent to the update server and wraps it with
     * PacketCipher.buildPacket. Returns null if the main JSON fields cannot be written.
     */
    public String buildQueryRequestContent() {
        JSONObject tInfo = new JSONObject();

        JSONObject content = new JSONObject();
        String packageName = context.getPackageName();
        PackageInfo packageInfo = UpdatePrefs.getPackageInfo(context, packageName);
        try {
            // The IMEI comes from a Settings.Global entry keyed by package name plus "_imei"; it
            // is added only when non-empty, and failures are logged and skipped.
            String imei = Settings.Global.getString(context.getContentResolver(), context.getPackageName() + "_imei");
            if (!TextUtils.isEmpty(imei)) {
                tInfo.put("imei", imei);
            }
            SdkLog.verbose(TAG, "getUpdateQueryRequestContent debug imei:" + imei);
        } catch (Exception e) {
            SdkLog.verbose(TAG, "getUpdateQueryRequestContent debug imei err:" + e);
        }
        // Device and manifest "bom" values are optional; an exception here, such as missing
        // metadata, skips the rest of this block without aborting the request.
        try {
            String device = DeviceInfo.getSystemProperty(context, "ro.build.tallalix.customer.device","");
            tInfo.put("device", device);
            SdkLog.verbose(TAG, "getUpdateQueryRequestContent pad device:" + device);
            String bom = String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("bom"));
            tInfo.put("bom", bom);
            SdkLog.verbose(TAG, "getUpdateQueryRequestContent pad bom:" + bom);
        } catch (Exception e) {
            SdkLog.verbose(TAG, "getUpdateQueryRequestContent pad err:" + e);
        }

        String encodedData = null;
        try {
            tInfo.put("hman", Build.MANUFACTURER);
            tInfo.put("htype", Build.MODEL);
            tInfo.put("osVer", Build.VERSION.RELEASE);
            tInfo.put("chId", AppEnvironment.getChannelId(context));
            tInfo.put("appId", AppEnvironment.getCustomerId(context));
            tInfo.put("apkVer", packageInfo.versionCode);
            tInfo.put("apkVerName", packageInfo.versionName);
            tInfo.put("pName", packageName);
            tInfo.put("sdkApiVer", Build.VERSION.SDK_INT);
            tInfo.put("boardPlat", DeviceInfo.getSystemProperty(context, "ro.board.platform",""));
            tInfo.put("systemVer", UpdatePrefs.formatLabel(DeviceInfo.getSystemProperty(context, "ro.build.freemeos_label",""))
                    +DeviceInfo.getSystemProperty(context, "ro.build.version.freemeos",""));
            tInfo.put("projectId", FormatHelper.stripAfterUnderscore(DeviceInfo.getSystemProperty(context, "ro.build.tyd.custom.hw_version","")));
            tInfo.put("customId", AppEnvironment.getCustomerId(context));
            tInfo.put("brandId", DeviceInfo.getSystemProperty(context, "ro.product.brand",""));
            tInfo.put("channel_no", DeviceInfo.getSystemProperty(context, "ro.build.freemeos_channel_no",""));
            tInfo.put("customer_br", DeviceInfo.getSystemProperty(context, "ro.build.freemeos_customer_br",""));
            tInfo.put("customer_no", DeviceInfo.getSystemProperty(context, "ro.build.freemeos_customer_no",""));
            tInfo.put("label", DeviceInfo.getSystemProperty(context, "ro.build.freemeos_label",""));

            // The signature digest is optional; a failure leaves appSign out but still sends the
            // request.
            try {
                tInfo.put("appSign", DeviceInfo.getSignMd5(context,context.getPackageName()));
            } catch (Exception e) {
                SdkLog.verbose(TAG, "appSign get err:" + e);
            }
            content.put("tInfo", tInfo);


            encodedData = content.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        if (encodedData == null) {
            return null;
        }

        return PacketCipher.buildPacket(PacketCipher.DEFAULT_CODE, encodedData);
    }

    /**
     * Synchronized, so concurrent calls run one at a time on this instance. Returns 0 when the
     * reply parsed to an UpdateInfo, 1 when there was no usable update, and 2 when the network
     * request failed with an IOException.
     */
    public synchronized int queryUpdate() {
        UpdateInfo updateInfo = null;

        SdkLog.debug(TAG, "queryUpdate synchronized");

        String content = buildQueryRequestContent();
        SdkLog.debug(TAG, "content=" + content);

        String urlString = AppEnvironment.getUpdateUrl(context);
        try {
            SdkLog.debug(TAG, "queryUpdate request url=" + urlString + ", content=" + content);

            String resonseStr = postRequest(urlString, content);
            SdkLog.debug(TAG, "queryUpdate responce=" + resonseStr);
            updateInfo = parseUpdateResponse(resonseStr);
        } catch (IOException e) {
            e.printStackTrace();
            return 2;
        }
        // A non-IO failure in postRequest returns an empty string, which parses to null and so
        // yields 1 rather than 2.
        return updateInfo == null ? 1 : 0;
    }

}
