package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tallalix.updateself.activity.UpdateCheckDialogActivity;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.update.UpdateMonitor;

import util.DeviceInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileManager {
    private static final String TAG = "FileManager";

    //return 0 检查无可用的任务 1有可用安装任务 2 可用待续传任务
    public static int checkDownloadState(final Context context, final HttpManager.UpdateInfo info) {

        DownloadInfo downloadInfo = AppUtils.getDownloadInfo(context);
        if (downloadInfo == null) {
            SdkLog.error(TAG, "deleteUnuselessFile no history download info exist, do nothing");
            return 0;
        }
        if (info == null) {
            SdkLog.error(TAG, "deleteUnuselessFile no new download info exist, do nothing");
            return 0;
        }
        //md5 不一致,删除文件
        if (!downloadInfo.md5.equals(info.md5)) {
            SdkLog.error(TAG, "deleteUnuselessFile delete history download info exist, do nothing");
            File tmp = downloadInfo.getDownloadFile(context);
            if (tmp.exists())
                tmp.delete();
            tmp = downloadInfo.getTempFile(context);
            if (tmp.exists())
                tmp.delete();
        }

        File file = downloadInfo.getDownloadFile(context);
        if (file.exists()) {
            PackageInfo packageInfo = null;
            String apkVersion = null;
            int apkVersionCode = 0;
            try {
                packageInfo = context.getPackageManager().getPackageArchiveInfo(
                        file.getAbsolutePath(), 0);
                if (packageInfo != null && context.getPackageName().equals(packageInfo.packageName)) {
                    apkVersion = packageInfo.versionName;
                    apkVersionCode = packageInfo.versionCode;
                    if (apkVersionCode <= DeviceInfo.getVersionCode(context)) {

                        SdkLog.debug(TAG, "deleteUnuselessFile install apk version is small, return!!!");
                        return 0;
                    }
                }
            } catch (Exception e) {
                SdkLog.debug(TAG, "install err = " + e);
            }
            String realFileMd5 = AppUtils.getFileMd5(file.getAbsolutePath());
            if (!TextUtils.isEmpty(realFileMd5) && realFileMd5.equals(downloadInfo.md5)) {

                SdkLog.error(TAG, "deleteUnuselessFile INSTALL_APK_QUIETLY, do nothing");

                Intent mIntent = new Intent("android.intent.action.INSTALL_APK_QUIETLY");
                mIntent.putExtra("package", context.getPackageName());
                context.sendBroadcast(mIntent);

                boolean isLauncherApp = AppUtils.isLauncherApp(context);
                int policyFlag = AppUtils.getPolicyFlag(context);

                boolean isNightTimeOk = AppUtils.isNightTimeOk();
                boolean ret4DownloadResult = AppUtils.isAllowed(context);
                SdkLog.debug(TAG, "allowed >>> " + ret4DownloadResult
                        + " >>>>>>>>intall deleteUnuselessFile tip  isLauncherApp = "
                        + isLauncherApp + ">>> policyFlag = " + policyFlag + ">>> [00:30~05:59] isNightTimeOk ="
                        + isNightTimeOk);

                if (!ret4DownloadResult && isLauncherApp) {
                    if (policyFlag == 2) {
                        if (!isNightTimeOk) {
                            return 1;
                        }

                    } else if (policyFlag == 1) {
                        UpdateCheckDialogActivity.launch(context, apkVersion);
                        return 1;
                    }
                }
                if (!AppUtils.trySilentInstall(context, file)) {
                    launchSilentInstall(context, file);
                }
                return 1;
            } else {
                SdkLog.error(TAG, "deleteUnuselessFile INSTALL_APK_QUIETLY, do nothing");
                file.delete();
            }
        }
        file = downloadInfo.getTempFile(context);
        if (file.exists()) {
            // a partial download modified within the last week can be resumed
            if (file.length() > 1024 && downloadInfo.state == 3
                    && System.currentTimeMillis() - file.lastModified() < 7 * 24 * 60 * 60 * 1000) {
                return 2;
            }
            SdkLog.debug(TAG, "delete old download file");
            file.delete();
        }
        return 0;
    }

    public static void launchSilentInstall(Context context, File file) {
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = null;

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + MyFileProvider.UPDATE_SUFFIX, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.grantUriPermission("com.zhuoyi.security.service", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (Exception e) {
                    SdkLog.error(TAG, "installApkFile grantUriPermission : " + e);
                }
            } else {
                uri = Uri.fromFile(file);
            }

            intent.putExtra("installType", "silent");
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

            SdkLog.debug(TAG, "[uri no grant]:" + uri);

            context.startActivity(intent);

        } catch (Exception e) {
            SdkLog.error(TAG, "installApkFile apk file Exception: " + e.toString());
        }
    }

    public static void installAsync(final Context context) {
        UpdateMonitor.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                SdkLog.debug(TAG, "installApkFile Thread:" + Thread.currentThread().getName());
                install(context);
            }
        });
    }


    public static void install(final Context context) {
        DownloadInfo downloadInfo = AppUtils.getDownloadInfo(context);
        if (downloadInfo == null) {
            SdkLog.error(TAG, "installApkFile apk file incorrect, file not found");
            return;
        }
        File file = downloadInfo.getDownloadFile(context);
        if (!downloadInfo.isComplete(context) && !file.exists()) {
            return;
        }
        AppUtils.markInstallStarted(context, downloadInfo);

        String apkVersion = null;
        String realFileMd5 = null;


        try {

            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(
                    file.getAbsolutePath(), 0);


            if (packageInfo != null && context.getPackageName().equals(packageInfo.packageName)) {
                apkVersion = packageInfo.versionName;
                final int apkVersionCode = packageInfo.versionCode;
                if (apkVersionCode <= DeviceInfo.getVersionCode(context)) {

                    SdkLog.debug(TAG, "installApkFile install apk version is small, return!!!");
                    return;
                }
            }
        } catch (Exception e) {
            SdkLog.debug(TAG, "install err = " + e);
        }

        realFileMd5 = AppUtils.getFileMd5(file.getAbsolutePath());
        if (TextUtils.isEmpty(realFileMd5) || !realFileMd5.equals(downloadInfo.md5)) {
            SdkLog.error(TAG, "installApkFile apk file incorrect, file md5: " + realFileMd5);
            SdkLog.error(TAG, "installApkFile apk file incorrect, right md5:" + downloadInfo.md5);
            return;
        }
        if (context.getPackageName().equals("com.zhuoyi.security.service")) {
            if (!isPackageArchive(context, downloadInfo.getFilePath(context))) {
                File decryptfilen = decryptFile(context, file, downloadInfo.getFilePath(context)
                        + ".decode");
                downloadInfo.getDownloadFile(context).delete();
                if (decryptfilen != null) {
                    file = decryptfilen;
                } else {
                    return;
                }
            }
        }

        Intent mIntent = new Intent("android.intent.action.ZHUOYOU_INSTALL_APK_QUIETLY");
        mIntent.putExtra("package", context.getPackageName());
        context.sendBroadcast(mIntent, "com.zhuoyi.app.permission.INTERNEL_FLAG");

        boolean isLauncherApp = AppUtils.isLauncherApp(context);
        int policyFlag = AppUtils.getPolicyFlag(context);

        boolean isNightTimeOk = AppUtils.isNightTimeOk();
        boolean ret4DownloadResult = AppUtils.isAllowed(context);
        SdkLog.debug(TAG, "allowed >>> " + ret4DownloadResult
                + " >>>>>>>>intall deleteUnuselessFile tip  isLauncherApp = "
                + isLauncherApp + ">>> policyFlag = " + policyFlag + ">>> [00:30~05:59] isNightTimeOk ="
                + isNightTimeOk);

        if (!ret4DownloadResult && isLauncherApp) {
            if (policyFlag == 2) {
                if (!isNightTimeOk) {
                    return;
                }

            } else if (policyFlag == 1) {
                UpdateCheckDialogActivity.launch(context, apkVersion);
                return;
            }
        }

        boolean isInstall = AppUtils.trySilentInstall(context, file);
        if (isInstall && context.getPackageName().equals("com.zhuoyi.security.service")) {//delete encode file if install success
            file.delete();
        }
        if (!isInstall) {
            launchSilentInstall(context, file);
        }

    }

    private static boolean isPackageArchive(Context context, String absolutePath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(absolutePath, PackageManager.GET_ACTIVITIES);

        return info != null;
    }

    public static void launchVisibleInstall(final Context mContext) {
        SdkLog.debug("TallalixLiteOdm", ">>>>>>>startInstall =========== = ");

        DownloadInfo downloadInfo = AppUtils.getDownloadInfo(mContext);
        if (downloadInfo == null) {
            SdkLog.error(TAG, "deleteUnuselessFile no history download info exist, do nothing");
            return;
        }
        String filePath = downloadInfo.getFilePath(mContext);
        SdkLog.debug("TallalixLiteOdm", ">>>>>>>startInstall filepath = " + filePath);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                return;
            }
        } catch (Exception e) {
            file = null;
            e.printStackTrace();
        }
        Intent intent = new Intent();
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".update", file);
            try {
                mContext.grantUriPermission("com.zhuoyi.security.service",
                        uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                SdkLog.error("TallalixLiteOdm", ">>>>>>>appInstall err:" + e);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("installType", "visible");
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            SdkLog.error("TallalixLiteOdm", ">>>>>>>>>>>>>>>>>>>>>>appInstall error:" + e);
        }
    }

    private static File decryptFile(Context context, File file, String decryptFilePath) {
        File decryptfilen = null;
        try {
            try (InputStream inputStream = new FileInputStream(file)) {
                xorStreamToFile(decryptFilePath, inputStream);
            }
            decryptfilen = new File(decryptFilePath);
        } catch (Exception e1) {
            decryptfilen = null;
            e1.printStackTrace();
        }
        return decryptfilen;
    }

    private static void xorStreamToFile(String path, InputStream inputStream) throws IOException {
        byte[] header = new byte[1024];
        int numRead = 0;
        byte[] decHead = new byte[1024];


        FileOutputStream fileOutputStream = new FileOutputStream(path);
        while ((numRead = inputStream.read(header)) != -1) {
            for (int m = 0; m < numRead; m++) {
                decHead[m] = (byte) (header[m] ^ 0x02);
            }
            fileOutputStream.write(decHead, 0, numRead);
            fileOutputStream.flush();

        }

        fileOutputStream.close();
    }
}
