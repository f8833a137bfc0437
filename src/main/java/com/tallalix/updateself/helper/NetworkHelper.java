/*
 * Classifies the device's current network and opens HTTP connections through the carrier proxy
 * when one applies. Static methods look up ConnectivityManager or WifiManager from the passed
 * Context on every call. Instance methods share the ConnectivityManager captured at construction
 * and all route through getNetworkType, whose NET_ codes the name and boolean checks compare
 * against. openConnection supplies the default timeouts and delegates to
 * openConnectionWithTimeout, which asks getWapProxy for a mobile proxy before opening. The MAC
 * address is cached in a public static field shared by every caller.
 */
package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

public final class NetworkHelper {
    public static final int CONNECT_TIMEOUT_MS = 10000;
    public static final int READ_TIMEOUT_MS = 30000;
    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;
    public static final int NET_WAP = 3;
    public static final int NET_WIMAX = 4;
    public static final int NET_OTHER = 5;
    /**
     * Sentinel meaning no MAC has been read yet; getMacAddress repeats the system lookup for as
     * long as macAddress still equals it.
     */
    public static final String DEFAULT_MAC = "TYDTECHDEFAULTWIFIMAC";
    public static String macAddress = "TYDTECHDEFAULTWIFIMAC";
    private static final String logTag = "NetworkHelper";
    public static String proxyHost = "10.0.0.172";
    public static int proxyPort = 80;
    private static final String APN_3GWAP = "3gwap";
    private static final String APN_UNIWAP = "uniwap";
    private Context context;
    private ConnectivityManager connectivityManager;

    public NetworkHelper(Context context) {
        this.context = context;
        // The literal connectivity is the value of Context.CONNECTIVITY_SERVICE; if this returns
        // null, every getNetworkType call throws internally and reports NET_NONE.
        connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
    }

    public static HttpURLConnection openConnection(Context context, String url)
            throws MalformedURLException, IOException {
        // The defaults are 10 seconds to connect and 30 seconds to read.
        return NetworkHelper.openConnectionWithTimeout(context, url, CONNECT_TIMEOUT_MS,
                READ_TIMEOUT_MS);
    }

    public static HttpURLConnection openConnectionWithTimeout(Context context, String url, int connecttimeout,
                                                              int readtimeout) throws MalformedURLException, IOException {
        HttpURLConnection connection;
        // An invalid URL string throws MalformedURLException here, before any network lookup.
        URL imageUrl = new URL(url);

        // Only an active mobile network with a system default proxy yields a proxy, so Wi-Fi and
        // proxy-less mobile connections go direct.
        Proxy mProxy = NetworkHelper.getWapProxy(context);
        Log.e("updateSelf", "createHttpConnection mProxy = " + mProxy);
        if (mProxy != null) {
            connection = (HttpURLConnection) imageUrl.openConnection(mProxy);
        } else {
            connection = (HttpURLConnection) imageUrl.openConnection();
            Log.e("updateSelf", "createHttpConnection connection = " + connection.hashCode());
        }
        // Opening does not connect yet, so callers can still set the method and headers on the
        // returned connection before using it.
        connection.setConnectTimeout(connecttimeout);
        connection.setReadTimeout(readtimeout);

        return connection;
    }

    /**
     * 获取连接到的网络类型.
     *
     * @param context Context
     * @param intent  Intent
     * @return the type of the active network if the network in the Intent is connected and matches it, otherwise -1.
     */
    public static int getConnectedNetworkType(Context context, Intent intent) {
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reads the NetworkInfo carried by a connectivity broadcast under the networkInfo
            // extra; a missing extra throws NullPointerException, which the catch turns into -1.
            NetworkInfo nwkInfo_intent = (NetworkInfo) intent.getExtras().get("networkInfo");
            boolean broadcastConnected = nwkInfo_intent.getState() == NetworkInfo.State.CONNECTED;
            NetworkInfo nwkInfo_now = conn.getActiveNetworkInfo();
            boolean activeConnected = nwkInfo_now != null && nwkInfo_now.isAvailable() && nwkInfo_now.isConnected();
            boolean connected = true;
            // All three must hold: the broadcast says connected, the active network is available
            // and connected, and both report the same type. For example, a Wi-Fi broadcast
            // arriving while mobile is the active network yields -1.
            if (!(broadcastConnected && activeConnected && nwkInfo_intent.getType() == nwkInfo_now.getType())) {
                connected = false;
            }

            if (connected) {
                return nwkInfo_now.getType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 获取mac地址.
     *
     * @param context Context
     * @return String
     */
    public static String getMacAddress(Context context) {
        // Once a real address is cached, later calls skip the system lookup entirely.
        if (!macAddress.equals(DEFAULT_MAC)) {
            return macAddress;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            WifiInfo info = wifiManager.getConnectionInfo();

            // A null MAC leaves the cached value unchanged, and exceptions such as a missing Wi-Fi
            // service are ignored in the same way.
            if (info.getMacAddress() != null) {
                macAddress = info.getMacAddress();
            }
        } catch (Exception e) {
        }
        // An empty address from WifiInfo is turned back into the sentinel, so the next call
        // retries the lookup.
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = DEFAULT_MAC;
        }

        return macAddress;
    }

    /**
     * Returns an HTTP proxy only when the active network is TYPE_MOBILE and the system reports
     * a non-empty default host with a positive port; in every other case, including any exception,
     * it returns null.
     */
    private static Proxy getWapProxy(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String host = android.net.Proxy.getDefaultHost();
                    int port = android.net.Proxy.getDefaultPort();
                    if (!android.text.TextUtils.isEmpty(host) && (port > 0)) {
                        InetSocketAddress address = new InetSocketAddress(host, port);
                        return new Proxy(Proxy.Type.HTTP, address);
                    }
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    public static boolean isWapApn(Context context) {
        boolean isWap = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without mobile data report no mobile network info.
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            String extraInfo = networkInfo.getExtraInfo();
            if (extraInfo != null) {
                // Any connected mobile APN whose extra info contains wap counts, for example
                // 3gwap; getNetworkType, by contrast, accepts only the exact names 3gwap and
                // uniwap.
                if (extraInfo.contains("wap")) {
                    isWap = true;
                }
            }
        }
        return isWap;
    }

    public int getNetworkType() {
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not available, counts as no connection.
            if (networkInfo == null || !networkInfo.isAvailable()) {
                return NET_NONE;
            }
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                // All mobile subtypes share one branch. Only the exact APN names 3gwap and uniwap
                // become NET_WAP, so any other WAP APN reports NET_MOBILE.
                case ConnectivityManager.TYPE_MOBILE_HIPRI: {
                    String extraNetInfo = networkInfo.getExtraInfo();
                    if (APN_3GWAP.equals(extraNetInfo) || APN_UNIWAP.equals(extraNetInfo)) {
                        return NET_WAP;
                    } else {
                        return NET_MOBILE;
                    }
                }
                case ConnectivityManager.TYPE_WIFI:
                    return NET_WIFI;
                case ConnectivityManager.TYPE_WIMAX:
                    return NET_WIMAX;
                // Any other type, such as Ethernet or Bluetooth, maps to NET_OTHER.
                default:
                    return NET_OTHER;
            }
        } catch (Exception e) {
        }

        // Reached only when the lookup throws, for example on a null connectivityManager, so
        // failures read as disconnected.
        return NET_NONE;
    }

    public String getNetworkTypeName() {
        switch (getNetworkType()) {
            case NET_NONE:
                return "none";
            case NET_WIFI:
                return "wifi";
            case NET_MOBILE:
            // WAP is reported as plain mobile here, and NET_OTHER falls through to unknown.
            case NET_WAP:
                return "mobile";
            case NET_WIMAX:
                return "wimax";
        }
        return "unknown";
    }

    public boolean isWapNetwork() {
        return getNetworkType() == NET_WAP;
    }

    public boolean isMobileNetwork() {
        // False for the 3gwap and uniwap APNs, because those return NET_WAP; isWapNetwork covers
        // them.
        return getNetworkType() == NET_MOBILE;
    }

    public boolean isConnected() {
        // True for every type except NET_NONE, including NET_OTHER.
        return getNetworkType() != NET_NONE;
    }

    public boolean isWifi() {
        return getNetworkType() == NET_WIFI;
    }
}
