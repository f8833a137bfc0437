// Replaces Umeng share's SHARE_MEDIA (com.umeng.socialize, not served): a stand-in, the share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    SINA("com.sina.weibo"),
    MORE(null);

    /** The app that shares to this target; MORE (the system chooser) needs none. */
    public final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }
}
