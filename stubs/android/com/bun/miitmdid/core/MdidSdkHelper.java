// Replaces the MSA device-identifier SDK's MdidSdkHelper (com.bun.miitmdid, not served): a stand-in; it verifies no
// certificate, so every InitSdk call answers "cert not init or check not pass" (1008616) and no identifier is given.
package com.bun.miitmdid.core;

import android.content.Context;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20220420;
    private static final int INIT_ERROR_CERT_ERROR = 1008616;

    private MdidSdkHelper() {}

    public static boolean InitCert(Context context, String certPem) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        // nothing is ever awaited: InitSdk answers at once
    }

    public static int InitSdk(Context context, boolean isOpen, boolean autoLoadAllConfig, boolean isWait,
                              boolean isOnlySupportOAID, IIdentifierListener listener) {
        return INIT_ERROR_CERT_ERROR;
    }
}
