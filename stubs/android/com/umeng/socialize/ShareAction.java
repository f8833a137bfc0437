// Replaces Umeng share's ShareAction (com.umeng.socialize, not served): a stand-in; the share service is not rebuilt,
// so a share ends "not installed" when the target app is absent and "cancelled" otherwise.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        // Without a callback nothing happens here, while Umeng still opens the share.
        if (listener == null) return;
        listener.onStart(platform);
        if (platform != null && platform.packageName != null && !isInstalled(platform.packageName)) {
            listener.onError(platform, new Throwable("2008 没有安装应用"));
        } else {
            listener.onCancel(platform);
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
