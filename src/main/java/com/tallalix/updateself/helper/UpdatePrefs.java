package com.tallalix.updateself.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;

import config.AppEnvironment;
import util.ForegroundTracker;
import util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The update module's own settings and records, kept in one SharedPreferences file. Download and
 * update info are stored as JSON.
 */
public class UpdatePrefs {
    /**
     * Renaming the file or any key loses whatever earlier runs stored.
     */
    private static final String PREFS_NAME = "update_self";
    private static final String KEY_DOWNLOAD_INFO = "download_info";
    private static final String KEY_UPDATE_INFO = "update_info";
    private static final String KEY_QUERY_INTERVAL = "query_interval";
    private static final String KEY_AUTO_UPDATE = "auto_update";
    private static final String KEY_AUTO_CHECK = "auto_check";
    private static final String KEY_AUTO_DOWNLOAD = "auto_download";
    private static final String KEY_MOBILE_ALLOWED = "mobile_allowed";
    private static final String KEY_SILENT_INSTALL = "silent_install";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_CUSTOMER = "customer";
    private static final String KEY_SERVER_URL = "server_url";
    private static final String KEY_STATE = "state";
    private static final String KEY_LAST_QUERY = "last_query_time";
    private static final String KEY_LAST_CHECK = "last_check_time";
    private static final String KEY_PROMPTED = "update_prompted";
    private static final String KEY_OLD_VERSION = "old_version_code";
    private static final String KEY_DOWNLOADED_VERSION = "downloaded_version_code";
    private static final String KEY_DOWNLOADED_BYTES = "downloaded_bytes";
    private static final String KEY_PROGRESS_PID = "progress_pid";
    private static final String KEY_DIALOG_VISIBLE = "dialog_visible";
    private static final String KEY_NOTIFY_ICON = "notify_small_icon";
    /**
     * In hours; used until setQueryInterval stores a value.
     */
    private static final int DEFAULT_FREQUENCY_HOURS = 24;

    private static SharedPreferences prefs(Context context) {
        // The application context lets callers pass any context without tying the prefs to an
        // activity.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static DownloadInfo getDownloadInfo(Context context) {
        String json = prefs(context).getString(KEY_DOWNLOAD_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            // md5, url, mode, versionCode and totalSize are required. If one is missing or
            // mistyped, the whole record reads as null. state, policy and type are optional and
            // default to 0, which for state means new.
            DownloadInfo info = new DownloadInfo(o.getString("md5"), o.getString("url"), o.getInt("mode"),
                    o.getInt("versionCode"), o.getLong("totalSize"));
            info.state = o.optInt("state");
            info.policy = o.optInt("policy");
            info.type = o.optInt("type");
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void saveDownloadInfo(Context context, DownloadInfo info) {
        // Saving null clears the record together with its byte count.
        if (info == null) {
            clearDownloadInfo(context);
            return;
        }
        try {
            // put drops a key whose value is null. A null md5 or url therefore reads back as no
            // record at all.
            JSONObject o = new JSONObject().put("md5", info.md5).put("url", info.url).put("mode", info.mode)
                    .put("versionCode", info.versionCode).put("totalSize", info.totalSize)
                    .put("state", info.state).put("policy", info.policy).put("type", info.type);
            // commit blocks until the write is done, so a read right after sees the new record.
            prefs(context).edit().putString(KEY_DOWNLOAD_INFO, o.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void setDownloadInfo(Context context, DownloadInfo info) {
        saveDownloadInfo(context, info);
    }

    public static void clearDownloadInfo(Context context) {
        // The byte count belongs to the record and goes with it.
        prefs(context).edit().remove(KEY_DOWNLOAD_INFO).remove(KEY_DOWNLOADED_BYTES).commit();
    }

    /** Records this process as the one running the download (see UpdateMonitor.refreshProcessPid). */
    public static void refreshDownloadState(Context context) {
        setProgressPid(context, android.os.Process.myPid());
    }

    public static HttpManager.UpdateInfo getUpdateInfo(Context context) {
        String json = prefs(context).getString(KEY_UPDATE_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            HttpManager.UpdateInfo info = new HttpManager.UpdateInfo();
            // Every field is required. One missing field drops the stored info to null, as if no
            // update were known.
            info.title = o.getString("title");
            info.content = o.getString("content");
            info.fileUrl = o.getString("fileUrl");
            info.md5 = o.getString("md5");
            info.totalSize = o.getLong("totalSize");
            info.versionCode = o.getInt("versionCode");
            info.policy = o.getInt("policy");
            info.timeInterval = o.getInt("timeInterval");
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * info must not be null, unlike in saveDownloadInfo. A null title or content is dropped by
     * put, so the info later reads back as null.
     */
    public static void saveUpdateInfo(Context context, HttpManager.UpdateInfo info) {
        try {
            JSONObject o = new JSONObject().put("title", info.title).put("content", info.content)
                    .put("fileUrl", info.fileUrl).put("md5", info.md5).put("totalSize", info.totalSize)
                    .put("versionCode", info.versionCode).put("policy", info.policy)
                    .put("timeInterval", info.timeInterval);
            prefs(context).edit().putString(KEY_UPDATE_INFO, o.toString()).commit();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static HttpManager.UpdateConfig getUpdateConfig(Context context) {
        HttpManager.UpdateConfig config = new HttpManager.UpdateConfig();
        // 24 hours until setQueryInterval stores a value.
        config.updateFrequency = prefs(context).getInt(KEY_QUERY_INTERVAL, DEFAULT_FREQUENCY_HOURS);
        return config;
    }

    public static void setQueryInterval(Context context, int hours) {
        prefs(context).edit().putInt(KEY_QUERY_INTERVAL, hours).commit();
    }

    public static boolean isAutoQueryAllowed(Context context) {
        // Both the auto-check and auto-update switches must be on; both default to on.
        return prefs(context).getBoolean(KEY_AUTO_CHECK, true) && isAutoUpdate(context);
    }

    public static long getLastQueryTime(Context context) {
        // 0 means never queried.
        return prefs(context).getLong(KEY_LAST_QUERY, 0);
    }

    public static void setLastQueryTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_LAST_QUERY, time).commit();
    }

    public static long getLastCheckTime(Context context) {
        return prefs(context).getLong(KEY_LAST_CHECK, 0);
    }

    /** Ends a query cycle: the time plan counts from now and the reported state is cleared. */
    public static void resetUpdateState(Context context) {
        prefs(context).edit().putLong(KEY_LAST_CHECK, System.currentTimeMillis()).remove(KEY_STATE).commit();
    }

    public static boolean hasUpdatePrompted(Context context) {
        return prefs(context).getBoolean(KEY_PROMPTED, false);
    }

    public static void setUpdatePrompted(Context context, boolean prompted) {
        prefs(context).edit().putBoolean(KEY_PROMPTED, prompted).commit();
    }

    /** The first query's answer is the first entry: until then every start counts as the first. */
    public static boolean hasEnteredBefore(Context context) {
        return hasUpdatePrompted(context);
    }

    /** The update replaces this app itself. */
    public static String getDownloadedPackageName(Context context) {
        return context.getPackageName();
    }

    public static PackageInfo getPackageInfoForApk(Context context, String packageName) {
        return getPackageInfo(context, packageName);
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flags 0 fill in only the basic fields, such as versionCode.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // null when the package is not installed.
            return null;
        }
    }

    /** The version installed before an update; a higher one at the next start means it installed. */
    public static void saveInstalledVersion(Context context, int versionCode) {
        prefs(context).edit().putInt(KEY_OLD_VERSION, versionCode).commit();
    }

    public static int getOldVersionCode(Context context) {
        // -1 when no version was recorded.
        return prefs(context).getInt(KEY_OLD_VERSION, -1);
    }

    public static void saveDownloadedVersion(Context context, int versionCode) {
        prefs(context).edit().putInt(KEY_DOWNLOADED_VERSION, versionCode).commit();
    }

    public static int getDownloadedVersionCode(Context context) {
        // -1 until markReady records a finished download.
        return prefs(context).getInt(KEY_DOWNLOADED_VERSION, -1);
    }

    public static int getLocalVersionCode(Context context) {
        return getDownloadedVersionCode(context);
    }

    public static void saveDownloadedBytes(Context context, int bytes) {
        // Stored with putLong, so it must be read with getLong. getInt on this key would throw
        // ClassCastException.
        prefs(context).edit().putLong(KEY_DOWNLOADED_BYTES, bytes).commit();
    }

    public static long getDownloadedBytes(Context context) {
        // -1 when nothing has been counted.
        return prefs(context).getLong(KEY_DOWNLOADED_BYTES, -1);
    }

    public static boolean isAppServiceRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 26 this lists only the caller's own services. Only foreground ones count here.
        for (ActivityManager.RunningServiceInfo service : am.getRunningServices(Integer.MAX_VALUE)) {
            if (service.foreground && context.getPackageName().equals(service.service.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean getEntryInfo(Context context) {
        return ForegroundTracker.isForeground();
    }

    public static boolean isDialogVisible(Context context) {
        return prefs(context).getBoolean(KEY_DIALOG_VISIBLE, false);
    }

    public static void setDialogVisible(Context context, boolean visible) {
        // Written on every resume and pause of the prompt.
        prefs(context).edit().putBoolean(KEY_DIALOG_VISIBLE, visible).commit();
    }

    public static boolean isLauncherType(Context context) {
        return AppUtils.isLauncherApp(context);
    }

    public static boolean isUse3rdChannel(Context context) {
        // A missing or empty channel means no third-party channel.
        return !StringUtils.isEmpty(getSavedChannelId(context));
    }

    public static String getSavedChannelId(Context context) {
        // Storing null removes the key, so this returns "" rather than null.
        return prefs(context).getString(KEY_CHANNEL, "");
    }

    public static String getSavedCustomerId(Context context) {
        return prefs(context).getString(KEY_CUSTOMER, "");
    }

    public static void setChannel(Context context, String channel) {
        prefs(context).edit().putString(KEY_CHANNEL, channel).commit();
    }

    public static void setServerUrl(Context context, String url) {
        prefs(context).edit().putString(KEY_SERVER_URL, url).commit();
    }

    public static String getMainProcess(Context context) throws PackageManager.NameNotFoundException {
        // The application's process name, which is the main process unless the manifest sets
        // another.
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).processName;
    }

    public static int getProgressPid(Context context) {
        // -1 when no process was recorded.
        return prefs(context).getInt(KEY_PROGRESS_PID, -1);
    }

    public static void setProgressPid(Context context, int pid) {
        prefs(context).edit().putInt(KEY_PROGRESS_PID, pid).commit();
    }

    public static boolean isAutoUpdate(Context context) {
        // On unless turned off.
        return prefs(context).getBoolean(KEY_AUTO_UPDATE, true);
    }

    public static void setAutoUpdate(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_AUTO_UPDATE, enabled).commit();
    }

    public static void setAutoUpdateEnabled(Context context, boolean enabled) {
        setAutoUpdate(context, enabled);
    }

    public static boolean canAutoUpdate(Context context) {
        return isAutoUpdate(context);
    }

    public static void setAutoDownload(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_AUTO_DOWNLOAD, enabled).commit();
    }

    public static boolean isAutoDownload(Context context) {
        // Off until set.
        return prefs(context).getBoolean(KEY_AUTO_DOWNLOAD, false);
    }

    public static void setState(Context context, String state) {
        prefs(context).edit().putString(KEY_STATE, state).commit();
    }

    public static void setAutoConfirm(Context context, boolean autoCheck) {
        // Writes the auto-check flag that isAutoQueryAllowed reads.
        prefs(context).edit().putBoolean(KEY_AUTO_CHECK, autoCheck).commit();
    }

    public static void setMobileAllowed(Context context, boolean allowed) {
        prefs(context).edit().putBoolean(KEY_MOBILE_ALLOWED, allowed).commit();
    }

    public static boolean isMobileDataAllowed(Context context) {
        // Off until set.
        return prefs(context).getBoolean(KEY_MOBILE_ALLOWED, false);
    }

    public static void setSilentInstall(Context context, boolean silent) {
        prefs(context).edit().putBoolean(KEY_SILENT_INSTALL, silent).commit();
    }

    public static boolean isSilentInstall(Context context) {
        // Off until set; trySilentInstall also checks this flag.
        return prefs(context).getBoolean(KEY_SILENT_INSTALL, false);
    }

    /** The service meta-data path if the app names one, else a folder in the app's files dir. */
    public static String getDownloadDir(Context context) {
        String path = AppEnvironment.getDownloadPath(context);
        // An empty or null path falls back to the folder under getFilesDir.
        File dir = StringUtils.isEmpty(path) ? new File(context.getFilesDir(), AppEnvironment.DIR_NAME) : new File(path);
        // Runs on every call; an existing folder is left as it is.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String formatLabel(String label) {
        // Null or empty becomes "", and anything else is trimmed.
        return StringUtils.isEmpty(label) ? "" : label.trim();
    }

    public static int getNotifySmallIcon(Context context) {
        // -1 when no icon was stored.
        return prefs(context).getInt(KEY_NOTIFY_ICON, -1);
    }

    public static String getBroadcastPackage(Context context) {
        return context.getPackageName();
    }

    /** Lower-case hex MD5 of the file, or "" when it cannot be read. */
    public static String getFileMd5(String path) {
        InputStream in = null;
        try {
            // Every Java platform must provide MD5, so failures here come from opening or reading
            // the file.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps leading zeros, so a hash is always 32 characters; a byte of 0x0a
                // gives "0a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // A missing or unreadable file gives "", which never equals a 32-character hash.
            return "";
        } finally {
            util.StreamUtils.close(in);
        }
    }
}
