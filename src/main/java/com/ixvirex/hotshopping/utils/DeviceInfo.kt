/*
 * Collects device facts: the IMEI, system properties, the Android id, the CPU count, total memory
 * and storage in gigabytes, and the screen diagonal. System properties are read by reflection on
 * android.os.SystemProperties.get. getSystemPropertyOrNull caches the reflected Method in
 * sysPropGetMethod, and getPropertyOrDefault adds a fallback value on top of it. Memory and
 * storage sizes both go through bytesToGigabytes. Several readers catch their failures and return
 * null, an empty string or a default instead of throwing.
 */
package com.ixvirex.hotshopping.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import java.io.BufferedReader
import java.io.FileReader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.regex.Matcher
import java.util.regex.Pattern

object DeviceInfo {

    /**
     * Stays null while the lookup has not succeeded, so a failed lookup is retried on the next
     * call.
     */
    private var sysPropGetMethod: Method? = null

    /**
     * Returns def when the property is null, empty or throws while being read.
     */
    private fun getPropertyOrDefault(key: String, def: String): String {
        var propertyValue = def
        try {
            val propertyValueOrNull = getSystemPropertyOrNull(key)
            if (!propertyValueOrNull.isNullOrEmpty()) {
                propertyValue = propertyValueOrNull
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return propertyValue
    }

    @SuppressLint("MissingPermission")
    fun getImei(): String? {
        val telephonyManager =
            try {
                Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            } catch (e: Exception) {
                return null
            }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return null

        //区分双卡 获取两个卡槽里的imei
        var imei = try {
            var gsm: String? = telephonyManager.imei
            when {
                // A blank value counts as absent, so the next slot is tried.
                gsm?.isEmpty() == false && !gsm.isBlank() -> gsm
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
        if (imei != null) return imei

        imei = try {
            var gsm: String? = telephonyManager.getImei(0)
            when {
                gsm?.isEmpty() == false && !gsm.isBlank() -> gsm
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
        if (imei != null) return imei

        imei = try {
            var gsm: String? = telephonyManager.getImei(1)
            when {
                gsm?.isEmpty() == false && !gsm.isBlank() -> gsm
                else -> null
            }
        } catch (e: Throwable) {
            null
        }

        return imei
    }

    @SuppressLint("MissingPermission")
    fun getSystemProperty(context: Context, str: String): String {
        var property: Any? = null
        try {
            property = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> {
                    val spClz = Class.forName("android.os.SystemProperties")
                    val m = spClz.getMethod("get", String::class.java)
                    // get is static, so it is invoked without an instance.
                    m.invoke(null, str)
                }

                else -> {
                    getPropertyOrDefault(str, "")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return property?.toString() ?: ""
    }

    /** The Android id, or null when the system gives none. */
    fun getDeviceId(): String? {
        return DeviceUtils.getAndroidID().ifEmpty { null }
    }

    fun getCpuCount(): Int {
        return Runtime.getRuntime().availableProcessors()
    }

    /**
     * Reads /proc/meminfo until a line matches "MemTotal : …" and returns null if no line does.
     * All non-digits are stripped, e.g. "MemTotal: 3887412 kB" gives 3887412, times 1000 is
     * 3887412000, divided by 1073741824 gives "3.6". The reader is closed in finally, but opening
     * the file happens outside the try, so a missing file throws to the caller.
     */
    fun getTotalMemory(): String? {
        val reader = BufferedReader(FileReader("/proc/meminfo"))
        val pattern: Pattern = Pattern.compile("MemTotal\\s*:\\s*(.*)")
        val pNo: Pattern = Pattern.compile("[^0-9]+")
        try {
            var line: String
            do {
                line = reader.readLine() ?: return null
                val matcher: Matcher = pattern.matcher(line)
            } while (!matcher.matches())
            val kbNum = pNo.matcher(line).replaceAll("").toLong()
            return bytesToGigabytes(kbNum * 1000)
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        } finally {
            reader.close()
        }
    }

    /**
     * Total size of the data partition is block count × block size, e.g. 1,000,000 × 4096 =
     * 4,096,000,000 bytes → "3.8".
     */
    fun getTotalStorage(context: Context?): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val totalSize = totalBlocks * blockSize // in bytes
        return bytesToGigabytes(totalSize)
    }

    /**
     * Pixels divided by dpi give inches on each axis, the Pythagorean sum gives the diagonal, and
     * it is rounded half-up to one decimal. Example: 1080×2340 at 400 dpi on both axes gives 2.7
     * and 5.85 in, √41.5125 ≈ 6.443 → 6.4.
     */
    fun getScreenDiagonal(): Double {
        val density = ScreenUtils.getScreenXDpi()
        val scaledDensity = ScreenUtils.getScreenYDpi()
        val widthPixels = ScreenUtils.getScreenWidth()
        val heightPixels = ScreenUtils.getScreenHeight()
        val dpWidth = BigDecimal(widthPixels / density.toDouble())
        val dpHeight = BigDecimal(heightPixels / scaledDensity.toDouble())
        val width = dpWidth.multiply(dpWidth)
        val height = dpHeight.multiply(dpHeight)
        val sqrt = BigDecimal(Math.sqrt(width.add(height).toDouble()))
        return sqrt.setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    private fun bytesToGigabytes(bytes: Long): String {
        DeviceUtils.getModel()
        // Divides by 1024³, keeping one decimal.
        return divideToString(bytes, 1024L * 1024 * 1024, 1)
    }

    /**
     * A failed reflection lookup or a failed invocation returns null instead of throwing.
     */
    private fun getSystemPropertyOrNull(key: String?): String? {
        // Create and cache Method object if needed
        if (sysPropGetMethod == null) {
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                val getMethod = clazz.getMethod("get", String::class.java)
                sysPropGetMethod = getMethod
            } catch (e: ClassNotFoundException) {
            } catch (e: NoSuchMethodException) {
            }
        }

        sysPropGetMethod?.let {
            try {
                return it.invoke(null, key) as String
            } catch (e: IllegalArgumentException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }
        return null
    }

    /**
     * Uses half-down rounding, e.g. 1610612736 / 1073741824 → "1.5", and an exact tie such as 1.25
     * becomes "1.2".
     */
    private fun divideToString(dividend: Long, divisor: Long, trailingDigitsToKeep: Int) =
        BigDecimal(dividend)
            .divide(BigDecimal(divisor), trailingDigitsToKeep, BigDecimal.ROUND_HALF_DOWN)
            .toString()


}
