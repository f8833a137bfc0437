/*
 * Looks up update settings for the running package. Channel and customer ids come from a value
 * saved in UpdatePrefs, a device system property, or the properties file in the "channel" asset,
 * in an order that depends on the launcher and third-party-channel flags. The APK name, download
 * path and update URL come from meta-data declared on the InstallService component. Every method
 * is static and rereads its source on each call, so nothing is cached between calls.
 */
package config;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.tallalix.updateself.app.InstallService;
import com.tallalix.updateself.helper.SdkLog;
import com.tallalix.updateself.helper.UpdatePrefs;

import util.DeviceInfo;
import util.StringUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppEnvironment {
  private static String TAG = "Custom";

  public static final String DIR_NAME = "/TallalixUpdateSelf/";

  /**
   * Keys looked up in the channel asset for the customer id and the channel id.
   */
  private static final String CUSTOMER_KEY = "td";
  private static final String CHANNEL_KEY = "cp";

  /**
   * Meta-data names read from the InstallService entry declared in the manifest.
   */
  public static final String UPDATE_URL_KEY = "UPDATESELF_UPDATEURL";
  public static final String APK_NAME_KEY = "UPDATESELF_APKNAME";
  public static final String DOWNLOAD_PATH_KEY = "UPDATESELF_DOWNLOADPATH";

  /**
   * 获取Apk名称
   */
  public static String getApkName(Context context) {
    return readServiceMetaData(context, APK_NAME_KEY);
  }

  /**
   * Each source is tried in turn, and an empty result falls through to the next one.
   */
  public static String getChannelId(final Context context) {
    final boolean isLauncherType = UpdatePrefs.isLauncherType(context);
    final boolean isUse3rdChannel = UpdatePrefs.isUse3rdChannel(context);
    SdkLog.debug(TAG, ">>>>>>>>getChannelID isLauncherType = " + isLauncherType + ",isUse3rdChannel:" + isUse3rdChannel);
    // When either flag is set, the saved id comes first, then the channel-number system property,
    // then the asset's cp key. Otherwise the asset comes first and the system property is the
    // fallback.
    if (isLauncherType || isUse3rdChannel) {
      String sp = UpdatePrefs.getSavedChannelId(context);
      SdkLog.debug(TAG, ">>>>>>>>getChannelID sp channel:" + sp);
      return StringUtils.isEmpty(sp) ? ((StringUtils.isEmpty(DeviceInfo.getSystemProperty(context, "ro.build.freemeos_channel_no", "")) ? readChannelProperty(context, CHANNEL_KEY) : DeviceInfo.getSystemProperty(context, "ro.build.freemeos_channel_no", ""))) : sp;
    }
    return StringUtils.isEmpty(readChannelProperty(context, CHANNEL_KEY)) ? DeviceInfo.getSystemProperty(context, "ro.build.freemeos_channel_no", "") : readChannelProperty(context, CHANNEL_KEY);
  }

  /**
   * Follows the same lookup as getChannelId, but uses the td key and the customer-number property.
   * Only the launcher flag lets the saved id take precedence; the third-party-channel flag is not
   * consulted here.
   */
  public static String getCustomerId(final Context context) {
    SdkLog.debug(TAG, ">>>>>>>>getCustomID isLauncerType = " + UpdatePrefs.isLauncherType(context));
    if (UpdatePrefs.isLauncherType(context)) {
      String sp = UpdatePrefs.getSavedCustomerId(context);
      return StringUtils.isEmpty(sp) ? ((StringUtils.isEmpty(DeviceInfo.getSystemProperty(context, "ro.build.freemeos_customer_no", "")) ? readChannelProperty(context, CUSTOMER_KEY) : DeviceInfo.getSystemProperty(context, "ro.build.freemeos_customer_no", ""))) : sp;
    }
    return StringUtils.isEmpty(readChannelProperty(context, CUSTOMER_KEY)) ? DeviceInfo.getSystemProperty(context, "ro.build.freemeos_customer_no", "") : readChannelProperty(context, CUSTOMER_KEY);
  }

  /**
   * 获取下载路径
   */
  public static String getDownloadPath(Context context) {
    return readServiceMetaData(context, DOWNLOAD_PATH_KEY);
  }

  /**
   * 读取Service元数据
   */
  private static String readServiceMetaData(Context context,
                                            String metaDataName) {
    // Returns the named meta-data string. It returns null when the key is absent or the
    // InstallService component is not found.
    try {
      ComponentName cn = new ComponentName(context, InstallService.class);
      String metaData = context
        .getPackageManager()
        .getServiceInfo(cn, PackageManager.GET_META_DATA).metaData
        .getString(metaDataName);

      if (metaData != null) {
        return metaData;
      }

    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * 读取channel里的属性
   */
  public static String readChannelProperty(Context context, String key) {
    // The file is parsed by java.util.Properties from a byte stream, so it is read as ISO 8859-1.
    // A missing asset or a missing key yields "".
    Properties properties = new Properties();// 获取这个类的实例
    AssetManager assetManager = context.getResources().getAssets();
    DataInputStream dis = null;
    String value = "";
    try {
      dis = new DataInputStream(assetManager.open("channel"));
      properties.load(dis);// 将流加载进来
      value = properties.getProperty(key, "");
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      // Closing in finally releases the asset stream on both the success path and the failure
      // path.
      if (dis != null) {
        try {
          dis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return value;
  }

  public static String readRawProperty(Context context, String key) {
    Properties properties = new Properties();// 获取这个类的实例
    InputStream stream = null;
    try {
      // Any IOException or missing resource is logged and "" is returned. The return inside try
      // still runs the finally block that closes the stream.
      stream = context.getResources().openRawResource(0);
      properties.load(stream); // 将流加载进来
      return properties.getProperty(key, "");
    } catch (IOException | Resources.NotFoundException e) {
      e.printStackTrace();
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return "";
  }

  /**
   * 获取更新URL
   */
  public static String getUpdateUrl(Context context) {
    // A JVM system property named update.url overrides the meta-data value. If neither exists, the
    // result is null.
    return System.getProperty("update.url", readServiceMetaData(context, UPDATE_URL_KEY));
  }

  public static String getLogTag(Context context) {
    String packageName = context.getPackageName();
    // Keeps only the last dot-separated segment, so package com.tallalix.updateself gives
    // updateSelf-updateself. A package with no dot is used whole, because lastIndexOf returns -1.
    return "updateSelf-" + packageName.substring(packageName.lastIndexOf('.') + 1);
  }
}
