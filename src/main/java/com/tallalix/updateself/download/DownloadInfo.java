package com.tallalix.updateself.download;

import android.content.Context;

import com.tallalix.updateself.helper.UpdatePrefs;

import java.io.File;

/**
 * The record of one update download. state: 0 new, 1 idle (a stale download reset), 2 downloading,
 * 3 interrupted (resumable), 4 ready to install. mode: 1 normal, 2 silent.
 */
public class DownloadInfo {
    public String md5;
    public String url;
    public int mode;
    public int versionCode;
    public long totalSize;
    public int state;
    public int policy;
    public int type;

    public DownloadInfo(String md5, String url, int mode, int versionCode, long totalSize) {
        this.md5 = md5;
        this.url = url;
        this.mode = mode;
        this.versionCode = versionCode;
        this.totalSize = totalSize;
    }

    public String getApkFilename() {
        // The name depends only on versionCode, so every download of one version shares one file.
        return "update_" + versionCode + ".apk";
    }

    /** okdownload writes straight into this file, so it is also the partial and temp file. */
    public File getApkFile(Context context) {
        // getDownloadDir creates the folder as a side effect.
        return new File(UpdatePrefs.getDownloadDir(context), getApkFilename());
    }

    public File getPartFile(Context context) {
        return getApkFile(context);
    }

    public File getTempFile(Context context) {
        return getApkFile(context);
    }

    public File getDownloadFile(Context context) {
        return getApkFile(context);
    }

    public File getFile(Context context) {
        return getApkFile(context);
    }

    public String getFilePath(Context context) {
        return getApkFile(context).getAbsolutePath();
    }

    /** The decoded copy FileManager writes beside the download. */
    public File getCacheFile(Context context) {
        // For example update_12.apk gives update_12.apk.decode in the same folder.
        return new File(getFilePath(context) + ".decode");
    }

    public boolean isComplete(Context context) {
        // State 4 alone is not enough; a deleted file makes the download incomplete.
        return state == 4 && getApkFile(context).exists();
    }

    public void markReady(Context context) {
        // State is set before saving, so the stored record already says ready. The version is
        // recorded alongside it.
        state = 4;
        UpdatePrefs.saveDownloadedVersion(context, versionCode);
        UpdatePrefs.saveDownloadInfo(context, this);
    }

    public void reset() {
        // Goes to interrupted, not new, and leaves the file in place.
        state = 3;
    }

    public void setApkSize(long size) {
        totalSize = size;
    }
}
