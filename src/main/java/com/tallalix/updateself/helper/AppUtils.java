package com.tallalix.updateself.helper;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;

import util.DeviceInfo;
import util.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class AppUtils {
    private static final String TAG = "AppUtils";

    public static HttpManager.UpdateInfo getUpdateInfo(Context context) {
        return UpdatePrefs.getUpdateInfo(context);
    }

    public static DownloadInfo getDownloadInfo(Context context) {
        return UpdatePrefs.getDownloadInfo(context);
    }

    /** Above 0 when the app lets a found update download by itself. */
    public static int getDownloadFlag(Context context) {
        // Only ever 1 or 0.
        return UpdatePrefs.isAutoDownload(context) ? 1 : 0;
    }

    public static String getFileMd5(String path) {
        return UpdatePrefs.getFileMd5(path);
    }

    /** True when this app is a home screen. */
    public static boolean isLauncherApp(Context context) {
        // setPackage limits the query to this app's own activities, so other home screens on the
        // device do not count.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
        return !context.getPackageManager().queryIntentActivities(home, 0).isEmpty();
    }

    /** How a launcher app installs: 1 after the user confirms, 2 only at night. */
    public static int getPolicyFlag(Context context) {
        HttpManager.UpdateInfo info = getUpdateInfo(context);
        // Policies 4 and 5 give night install. No stored info, or any other policy, gives 1.
        return info != null && (info.policy == 4 || info.policy == 5) ? 2 : 1;
    }

    /** 00:30 to 05:59. */
    public static boolean isNightTimeOk() {
        Calendar now = Calendar.getInstance();
        // Minutes since midnight: 00:30 is 30, and 06:00 is 360, which is excluded.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minutes >= 30 && minutes < 6 * 60;
    }

    /** The app may install without asking when it is set up to install silently. */
    public static boolean isAllowed(Context context) {
        return UpdatePrefs.isSilentInstall(context);
    }

    /** Records the installed version, so the next start can tell that the update went in. */
    public static void markInstallStarted(Context context, DownloadInfo info) {
        // The version running now is saved, not the one in info.
        UpdatePrefs.saveInstalledVersion(context, DeviceInfo.getVersionCode(context));
    }

    /**
     * Installs without the system installer screen; only an app holding INSTALL_PACKAGES can, so
     * any other app returns false and the caller shows the installer.
     */
    public static boolean trySilentInstall(Context context, File file) {
        // Both the setting and the permission are needed. If either is missing, no session is
        // created.
        if (!UpdatePrefs.isSilentInstall(context)
                || context.checkCallingOrSelfPermission(Manifest.permission.INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            // A full install replaces the whole app rather than adding splits.
            int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            PackageInstaller.Session session = installer.openSession(sessionId);
            in = new FileInputStream(file);
            // Passing the file length up front lets the session size the write.
            out = session.openWrite("update.apk", 0, file.length());
            byte[] buffer = new byte[65536];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Flushes the written bytes to storage before the stream is closed and the session
            // committed.
            session.fsync(out);
            StreamUtils.close(out);
            // Nulled so the finally block does not close it a second time.
            out = null;
            Intent result = new Intent("com.tallalix.updateself.action.INSTALL_RESULT").setPackage(context.getPackageName());
            // The outcome arrives later as a broadcast to this package, so true means committed,
            // not installed. sessionId as request code keeps the pending intents of different
            // sessions apart.
            session.commit(PendingIntent.getBroadcast(context, sessionId, result, PendingIntent.FLAG_IMMUTABLE).getIntentSender());
            return true;
        } catch (Exception e) {
            SdkLog.error(TAG, "silent install failed: " + e);
            // Any failure reports false, the same as a missing permission.
            return false;
        } finally {
            StreamUtils.close(in);
            StreamUtils.close(out);
        }
    }
}
