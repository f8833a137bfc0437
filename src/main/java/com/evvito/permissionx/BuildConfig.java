package com.evvito.permissionx;

/**
 * BuildConfig文件
 */
public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.evvito.permissionx";

    public static final String BUILD_TYPE = "release";
}
