/*
 * Compile-time constants describing a release build of library package com.kingja.loadsir, version
 * 1.3.8 with code 2020030801, with DEBUG off.
 */
package loadsir;

public final class LoadSirBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.kingja.loadsir";
  @Deprecated
  public static final String APPLICATION_ID = "com.kingja.loadsir";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2020030801;
  public static final String VERSION_NAME = "1.3.8";
}
