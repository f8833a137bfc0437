/*
 * Static Android helpers that read device and app facts (identifiers, package version and
 * signature digest, local IPv4 address, system properties) and launch view intents. The IMEI,
 * IMSI, location area code and Wi-Fi MAC are kept in public static fields, so each of their
 * getters both updates and returns the shared value. The IMEI and MAC getters query the system
 * only while their field still holds its default constant. Most failures are swallowed or logged
 * through SdkLog and turned into a fallback value instead of reaching the caller. Every activity
 * launch here sets FLAG_ACTIVITY_NEW_TASK so that a non-activity Context can start it.
 */
package util;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.tallalix.updateself.helper.SdkLog;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Enumeration;

public class DeviceInfo {
    /**
     * Log tag passed to every SdkLog call in this class.
     */
    private static final String TAG = "h";
    public static final String HTTP_PREFIX = "http://";

    public static final String HTTPS_PREFIX = "https://";

    public static final String MAC_PLACEHOLDER = "EXAMPLEDEFAULTWIFIMAC";
    public static final String DEFAULT_IMEI = "012345678912345";
    public static final String EMPTY = "";
    public static final int INVALID_LAC = -1;

    public static final String SHORT_TAG = "h3";

    /**
     * Cached IMEI. getImei treats DEFAULT_IMEI as not yet read and retries the system query while
     * the field still holds it.
     */
    public static String imei = DeviceInfo.DEFAULT_IMEI;
    public static String imsi = DeviceInfo.EMPTY;
    /**
     * Last location area code read by getLac. It stays INVALID_LAC until a read succeeds, and a
     * later refused or failed read returns it unchanged.
     */
    public static int lac = DeviceInfo.INVALID_LAC;

    /**
     * Cached Wi-Fi MAC. MAC_PLACEHOLDER marks it as not yet read, so getMacAddress keeps querying
     * until a non-empty value is stored.
     */
    public static String macAddress = DeviceInfo.MAC_PLACEHOLDER;
    public static final float BYTES_PER_KB = 1024.0f;

    public static final float BYTES_PER_MB = 1048576.0f;

    public static final float BYTES_PER_GB = 1073741824.0f;

    public static final String SIZE_FORMAT_PATTERN = "###0.00";

    /**
     * Shared formatter used by formatSize; the pattern always prints two decimals, so 1.5 is
     * written as 1.50.
     */
    public static final DecimalFormat sizeFormat = new DecimalFormat(SIZE_FORMAT_PATTERN);

    /**
     * Reflected SystemProperties.get(String), looked up lazily by getSystemPropertyByKey and
     * reused once found. It stays null if the lookup fails, so the next call tries the lookup
     * again.
     */
    private static Method systemPropertyGetter = null;

    /**
     * Opens url with an ACTION_VIEW intent. setFlags replaces any existing flags with
     * FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs. If no app handles the URI the
     * call does nothing, but other runtime exceptions still reach the caller.
     */
    public static final void openBrowser(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Returns the lowercase hex MD5 of input, two characters per digest byte, so a 16-byte digest
     * gives 32 characters. If the digest cannot be computed, the stack trace is printed and
     * whatever was appended so far, normally nothing, is returned.
     */
    private static String md5Hex(byte[] input) {
        StringBuffer stringBuffer = new StringBuffer();

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(input);
            byte[] digest = messageDigest.digest();

            for (int i = 0; i < digest.length; i++) {
                // Integer.toHexString drops leading zeros, so the byte 0x0a would become "a". A
                // zero is prefixed to keep every byte exactly two characters wide.
                if (Integer.toHexString(0xFF & digest[i]).length() == 1) {
                    stringBuffer.append("0").append(Integer.toHexString(0xFF & digest[i]));
                    continue;
                }
                stringBuffer.append(Integer.toHexString(0xFF & digest[i]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    /**
     * 格式化size
     */
    public static String formatSize(long size) {

        // Thresholds are compared as floats, and each branch divides by the unit at which that
        // branch begins. Example: 1536 gives 1536 / 1024 = 1.5, formatted as "1.50KB", while 500
        // gives "500B" with no decimals.
        if (size < BYTES_PER_KB) {// 1024
            return String.valueOf(size) + "B";
        }
        if (size < BYTES_PER_MB) {// 1024*1024
            return sizeFormat.format(size / (double) BYTES_PER_KB) + "KB";
        }
        if (size < BYTES_PER_GB) {// 1024*1024*1024
            return sizeFormat.format(size / (double) BYTES_PER_MB) + "MB";
        }
        // Sizes from this bound upward are not formatted; the fixed label "20GB+" is returned
        // instead.
        if (size < 2.1474836E10F) {
            return sizeFormat.format(size / (double) BYTES_PER_GB) + "GB";
        }
        return "20GB+";
    }

    /**
     * Parses the string Build.VERSION.SDK instead of reading SDK_INT; a value that is not a number
     * yields 0.
     */
    public static int getSdkVersion() {
        int version = 0;
        try {
            version = Integer.valueOf(android.os.Build.VERSION.SDK).intValue();
        } catch (NumberFormatException e) {
        }
        return version;
    }

    /**
     * Reads the versionCode of the calling app's own package, returning 0 and logging if the
     * package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pManager = context.getPackageManager();
            PackageInfo pInfo = pManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (Exception e) {
            SdkLog.errorWithThrowable(TAG, "Exception", e);
        }
        return versionCode;
    }

    /**
     * Same lookup as getVersionCode but returns versionName, or an empty string when the lookup
     * throws. versionName itself can still be null if the package declares none.
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pManager = context.getPackageManager();
            PackageInfo pInfo = pManager.getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            SdkLog.errorWithThrowable(TAG, "Exception", e);
        }

        return versionName;
    }

    public static String getImei(Context context) {
        // The system is queried only while the cache still holds DEFAULT_IMEI. Once a real value
        // is stored, later calls return it without any permission check.
        if (imei.equals(DeviceInfo.DEFAULT_IMEI)) {

            try {
                // From API 23 the read is attempted only when either phone-state permission is
                // granted at runtime; without one, imei keeps its previous value. Any exception
                // from the telephony service is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (context.checkSelfPermission(
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                            || context.checkSelfPermission(
                            "android.permission.READ_PRIVILEGED_PHONE_STATE")
                                    == PackageManager.PERMISSION_GRANTED) {
                        imei = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE))
                                .getDeviceId();
                    }

                } else {
                    imei = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE))
                            .getDeviceId();
                }
            } catch (Exception ignored) {
            }
            // getDeviceId can return null. Resetting to DEFAULT_IMEI stops the equals check above
            // from throwing on the next call and makes that call retry.
            if (TextUtils.isEmpty(imei)) {
                imei = DeviceInfo.DEFAULT_IMEI;
            }
        }
        return imei;
    }

    /**
     * Unlike getImei, this queries the subscriber ID on every call. When the API 23+ permission
     * check fails or the call throws, the previously stored imsi is returned.
     */
    public static String getImsi(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED
                        || context.checkSelfPermission(
                        "android.permission.READ_PRIVILEGED_PHONE_STATE")
                                == PackageManager.PERMISSION_GRANTED) {
                    imsi = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE))
                            .getSubscriberId();
                }
            } else {
                imsi = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE))
                        .getSubscriberId();
            }
        } catch (Exception ignored) {
        }

        // Turns a null subscriber ID into EMPTY so callers never receive null.
        if (imsi == null) {
            imsi = DeviceInfo.EMPTY;
        }

        return imsi;
    }

    public static int getLac(Context context) {
        try {
            // From API 23 both location permissions are required. The method returns from inside
            // this branch whether or not the read happened, so the pre-23 read below is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                    // The cast assumes a GSM cell location. Any other CellLocation type, or a null
                    // location, throws; the exception is caught and lac keeps its previous value.
                    lac = ((GsmCellLocation)((TelephonyManager)context
                            .getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation()).getLac();
                }
                return lac;

            }
            lac = ((GsmCellLocation)((TelephonyManager)context
                    .getSystemService(Context.TELEPHONY_SERVICE)).getCellLocation()).getLac();
        } catch (Exception ignored) {
        }
        return lac;
    }

    /**
     * Returns the first non-loopback IPv4 address, or 127.0.0.1 if none is found.
     */
    public static String getLocalIp() {
        try {
            // Interfaces and their addresses are scanned in the order the system reports them, and
            // the first IPv4 address that is not loopback wins. An exception anywhere in the scan
            // falls through to the loopback default.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "127.0.0.1";
    }

    /**
     * Returns the MD5 hex string of the first signature of the given package.
     *
     * @param context 上下文
     * @param packageName 包名
     * @return MD5 of the signature, or "" on failure
     */
    public static String getSignMd5(Context context, String packageName) {
        String md5 = "";
        if (context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                if (pm != null) {
                    PackageInfo pi =
                            pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    // Only the first signature is hashed. A missing package or an empty signatures
                    // array throws and is logged, leaving md5 as the empty string.
                    byte[] cert = pi.signatures[0].toByteArray();
                    md5 = md5Hex(cert);
                }
            } catch (Exception e) {
                SdkLog.errorWithThrowable(TAG, "getSignMd5Str exception", e);
            }
        }
        return md5;
    }

    /**
     * Calls the hidden SystemProperties.get(key, default) by reflection through context's class
     * loader, looking the method up again on every call. The class object is passed as the
     * receiver, which reflection ignores for a static method. Any failure, including a null key or
     * default that makes the String copies throw, returns defaultValue.
     */
    public static String getSystemProperty(Context context, String key, String defaultValue) {
        try {
            Class<?> SystemProperties =
                    context.getClassLoader().loadClass("android.os.SystemProperties");
            Class<?>[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = String.class;
            Method get = SystemProperties.getMethod("get", paramTypes);
            Object[] params = new Object[2];
            params[0] = new String(key);
            params[1] = new String(defaultValue);
            return (String)get.invoke(SystemProperties, params);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * Single-argument variant that caches the reflected Method in systemPropertyGetter. The call
     * uses a null receiver because get is static. It returns an empty string when the class or
     * method cannot be found or the call throws.
     */
    public static String getSystemPropertyByKey(String str) {
        if (systemPropertyGetter == null) {
            try {
                final Class<?> systemPropertiesClazz =
                        Class.forName("android.os.SystemProperties");
                systemPropertyGetter = systemPropertiesClazz.getMethod("get", String.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) { }
        }

        if (systemPropertyGetter != null) {
            try {
                return (String)systemPropertyGetter.invoke(null, str);
            } catch (Exception ex) { }
        }

        return "";
    }

    public static String getMacAddress(Context context) {
        // As in getImei, the Wi-Fi service is queried only while the placeholder is stored. A null
        // MAC leaves the placeholder in place, and an empty one is reset below, so the next call
        // retries.
        if (macAddress.equals(MAC_PLACEHOLDER)) {
            try {
                WifiManager wifiManager =
                        (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                if (wifiInfo.getMacAddress() != null) {
                    macAddress = wifiInfo.getMacAddress();
                }

            } catch (Exception ignored) {

            }
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = MAC_PLACEHOLDER;

            }
        }
        return macAddress;
    }

    /**
     * Overload of startActivityWithTag with no fallback runnable; tag is only used in log
     * messages.
     */
    public static boolean startActivitySafely(Context context, Intent intent, Object tag) {
        return startActivityWithTag(context, intent, tag, null);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK to the caller's own intent object, keeping its other flags, then
     * starts it and returns true. On SecurityException or ActivityNotFoundException it logs with
     * tag and returns false; only in the not-found case does it run unableTolaunchListener first.
     * Other runtime exceptions propagate.
     */
    public static boolean startActivityWithTag(Context context, Intent intent,
                                               Object tag, Runnable unableTolaunchListener) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (SecurityException ex) {
            SdkLog.errorWithThrowable(TAG, "Launcher does not have the permission to launch "
                    + intent + ". Make sure to create a MAIN intent-filter for the corresponding "
                    + "activity or use the exported attribute for this activity. tag=" + tag
                    + " intent=" + intent, ex);
        } catch (ActivityNotFoundException ex) {
            if (unableTolaunchListener != null) {
                unableTolaunchListener.run();
            }
            SdkLog.errorWithThrowable(TAG, "Unable to launch. tag=" + tag + " intent=" + intent, ex);
        }

        return false;
    }

    /**
     * Ignores null or empty URLs. Otherwise it opens a VIEW intent through startActivitySafely,
     * using the URL itself as the log tag.
     */
    public static void openLink(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivitySafely(context, intent, url);
    }

    /**
     * Always returns true; context is not read.
     */
    public static boolean isEnabled(Context context) {
        return true;
    }
}
