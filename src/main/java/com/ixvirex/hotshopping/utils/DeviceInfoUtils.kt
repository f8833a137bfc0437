package com.ixvirex.hotshopping.utils

import android.annotation.SuppressLint
import android.os.Build

object DeviceInfoUtils {

    /** The system property, or null when it is unset or cannot be read. */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String): String? {
        return try {
            // SystemProperties is a hidden class reached by reflection; any failure along the way
            // gives null.
            val clazz = Class.forName("android.os.SystemProperties")
            (clazz.getMethod("get", String::class.java).invoke(null, key) as String?)?.ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }

    /** The hardware serial; null without the permission to read it. */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getDeviceSerial(): String? {
        return try {
            // From API 26 the serial comes from Build.getSerial, which throws without the
            // permission. The catch turns that into null.
            val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
            // A blank serial or Build.UNKNOWN both mean no serial.
            if (serial.isNullOrBlank() || serial == Build.UNKNOWN) null else serial
        } catch (e: Exception) {
            null
        }
    }

    fun getBrand(): String? = Build.BRAND
}
