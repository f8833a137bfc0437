/*
 * Fetches device identifiers through the identifier SDK. init must run first, as OaidInitializer
 * does at startup, to fill two lateinit fields; calling getDeviceIds earlier throws
 * UninitializedPropertyAccessException. getDeviceIds sets up the certificate once, sets a global
 * timeout and calls InitSdk. It maps the returned code to a log line and, on failure codes, calls
 * the listener directly with a new IdSupplierImpl. The native library loads when the object is
 * first accessed.
 */
package com.tallalix.oaid

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.pojo.IdSupplierImpl
import kotlin.jvm.JvmStatic
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

@SuppressLint("StaticFieldLeak")
object OaidHelper {

    private const val LOG_TAG = "OaidHelper"

    private lateinit var appContext: Context
    private lateinit var ASSET_FILE_NAME_CERT: String
    private var certInitialized = false

    private const val EXPECTED_SDK_VERSION = 20220420

    init {
        // A version mismatch only logs and does not stop the library load.
        System.loadLibrary("msaoaidsec")
        if (EXPECTED_SDK_VERSION != MdidSdkHelper.SDK_VERSION_CODE) {
            Log.w(LOG_TAG, "SDK version not match.")
        }
    }

    @JvmStatic
    fun initDeviceIds(isOpen: Boolean, listener: IIdentifierListener) {
        // Shortcut that turns on autoLoadAllConfig, isWait and isOnlySupportOAID.
        getDeviceIds(isOpen, true, true, true, listener)
    }

    @JvmStatic
    fun getDeviceIds(
        isOpen: Boolean,
        autoLoadAllConfig: Boolean,
        isWait: Boolean,
        isOnlySupportOAID: Boolean,
        listener: IIdentifierListener
    ) {

        // A successful certificate setup is remembered and skipped on later calls; a failed one is
        // retried on every call.
        if (!certInitialized) {
            try {
                certInitialized =
                    MdidSdkHelper.InitCert(appContext, loadPemFromAssets(appContext, ASSET_FILE_NAME_CERT))
            } catch (e: Error) {
                e.printStackTrace()
            }
            if (!certInitialized) {
                Log.w(LOG_TAG, "getDeviceIds: cert init failed")
            }
        }

        try {
            // 5秒超时
            MdidSdkHelper.setGlobalTimeout(5000L)
        } catch (e: Error) {
            e.printStackTrace()
        }

        //err 为InitSdk方法的返回值
        var err = 0
        try {
            err = MdidSdkHelper.InitSdk(
                appContext,
                isOpen,
                autoLoadAllConfig,
                isWait,
                isOnlySupportOAID,
                listener
            )
        } catch (e: Error) {
            e.printStackTrace()
        }
        val supplier = IdSupplierImpl()
        // The codes logged as async and sync leave the listener uncalled here; each of the other
        // listed codes calls onSupport at once.
        when (err) {
            1008614 -> {
                Log.i(LOG_TAG, "result delay (async)")
            }
            1008615 -> {
                Log.w(LOG_TAG, "sdk call error")
                listener.onSupport(supplier)
            }
            1008610 -> {
                Log.i(LOG_TAG, "result ok (sync)")
            }
            1008611 -> {
                Log.w(LOG_TAG, "manufacturer not supported")
                // 允许调用得 OnSupport 方法
                listener.onSupport(supplier)
            }
            1008612 -> {
                Log.w(LOG_TAG, "device not supported")
                listener.onSupport(supplier)
            }
            1008613 -> {
                Log.w(LOG_TAG, "failed to load config file")
                listener.onSupport(supplier)
            }
            1008616 -> {
                Log.w(LOG_TAG, "cert not init or check not pass")
                listener.onSupport(supplier)
            }
            else -> Log.w(LOG_TAG, "getDeviceIds: unknown code: $err")
        }
    }

    private fun loadPemFromAssets(context: Context, assetFileName: String): String {
        val assetFileChars: String
        try {
            // Each line gets a trailing newline, including the last. Only IOException is caught;
            // in that case an empty string is returned and passed on to InitCert.
            val `is` = context.assets.open(assetFileName)
            val fileContentBuilder = StringBuilder()
            BufferedReader(InputStreamReader(`is`)).use { bf ->
                var str: String?
                while (bf.readLine().also { str = it } != null) {
                    fileContentBuilder.append(str)
                    fileContentBuilder.append('\n')
                }
            }
            assetFileChars = fileContentBuilder.toString()
        } catch (e: IOException) {
            Log.e(LOG_TAG, "loadPemFromAssetFile failed")
            return ""
        }
        return assetFileChars
    }

    fun init(context: Context) {
        // The application context is stored, so an Activity passed in is not held by this object.
        appContext = context.applicationContext
        // For package name a.b the asset read is a.b.cert.pem.
        ASSET_FILE_NAME_CERT = appContext.packageName + ".cert.pem"
    }


}
