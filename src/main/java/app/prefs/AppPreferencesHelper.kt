/*
 * Keeps app settings and device identifiers in the default MMKV store behind the PreferencesHelper
 * interface. Plain flags and strings are read back with a fixed default. Device values such as
 * brand, model, RAM, storage, CPU count, screen size and chip id are taken from device-info
 * helpers on first read, then written to MMKV so later reads come from storage. The IMEI is hashed
 * with Md5Utils on read and held in memory. The auto-update flag is mirrored into UpdatePrefs, and
 * the channel comes from manifest metadata.
 */
package app.prefs

import android.content.Context
import android.content.pm.PackageManager
import data.PreferencesHelper
import dagger.hilt.android.qualifiers.ApplicationContext as AppContext
import app.log.AppLog
import com.blankj.utilcode.util.DeviceUtils
import com.ixvirex.hotshopping.utils.DeviceInfo
import com.ixvirex.hotshopping.utils.DeviceInfoUtils
import com.ixvirex.hotshopping.utils.Md5Utils
import com.tallalix.updateself.helper.UpdatePrefs
import com.tencent.mmkv.MMKV

class AppPreferencesHelper(@AppContext val context: Context) : PreferencesHelper {

    private val mmkv: MMKV

    /**
     * Holds the MD5 of the stored IMEI, not the raw value; stays null until a non-blank IMEI is
     * found, and once set it is returned as is without rereading MMKV.
     */
    private var cachedImei : String? =null

    init {
        AppLog.logVerbose(AppLog.discountTag, "AppPreferencesHelper 创建 ")
        // MMKV must be initialized before defaultMMKV() is called, so these two steps keep this
        // order.
        MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV()
    }


    companion object {
        const val PRE_CHANNEL_KEY = "PRE_CHANNEL_KEY"

        const val SYSTEM_NAME_KEY: String = "KEY_SYSTEM_NAME"
        const val PERMISSION_KEY: String = "KEY_PERMISSION"
        const val IMEI_KEY: String = "KEY_IMEI"
        const val CHIP_ID_KEY: String = "KEY_CHIPID"
        const val FIRST_OPEN_KEY: String = "KEY_FIRST_OPEN"
        const val PRIVACY_AGREE_KEY: String = "KEY_PRIVACY_AGREE"
        const val UUID_KEY: String = "KEY_UUID"

        const val NOTIFY_MOBILE_DATA_KEY: String = "KEY_NOTIFY_MOBILE_DATA"
        const val OAID_KEY: String = "KEY_OAID"

        const val BRAND_NAME_KEY: String = "KEY_BRAND_NAME"
        const val MODEL_NAME_KEY: String = "KEY_MODEL_NAME"
        const val AUTO_UPDATE_OPEN_KEY: String = "KEY_AUTO_UPDATE_OPEN"

        const val DEVICE_RAM_KEY: String = "KEY_DEVICE_RAM"
        const val DEVICE_MEM_KEY: String = "KEY_DEVICE_MEM"
        const val DEVICE_CPU_KEY: String = "KEY_DEVICE_CPU"
        const val DEVICE_SCREEN_INCH_KEY: String = "KEY_DEVICE_SCREEN_INCH"


        const val PLAY_AUTO_MODE_KEY: String = "KEY_PLAY_AUTO_MODE"
        const val PLAY_AUTO_MODE_ALL_VALUE: String = "PLAY_AUTO_MODE_ALL"
        const val PLAY_AUTO_MODE_NO_VALUE: String = "PLAY_AUTO_MODE_NO"
        const val PLAY_AUTO_MODE_WIFI_ONLY_VALUE: String = "PLAY_AUTO_MODE_WIFI_ONLY"

    }


    override fun setUuid(uuid: String) {
        mmkv.putString(UUID_KEY, uuid)
    }

    override fun getUuid(): String? {
        // An unset UUID reads back as an empty string rather than null, unlike getSystemName
        // below.
        return mmkv.getString(UUID_KEY, "")
    }

    override fun setSystemName(osName: String) {
        mmkv.putString(SYSTEM_NAME_KEY, osName)
    }

    override fun getSystemName(): String? {
        return mmkv.getString(SYSTEM_NAME_KEY, null)
    }

    override fun setPlayAutoMode(mode: String) {
        mmkv.putString(PLAY_AUTO_MODE_KEY, mode)
    }

    override fun getPlayAutoMode(): String {
        // The elvis fallback makes the return non-null, so an unset mode means
        // PLAY_AUTO_MODE_ALL_VALUE.
        return mmkv.getString(PLAY_AUTO_MODE_KEY, PLAY_AUTO_MODE_ALL_VALUE) ?: PLAY_AUTO_MODE_ALL_VALUE
    }

    override fun setNotifyMobileData(isNotifyMobileData: Boolean) {
        mmkv.putBoolean(NOTIFY_MOBILE_DATA_KEY, isNotifyMobileData)
    }

    override fun isNotifyMobileData(): Boolean {
        // Defaults to true, so the mobile-data notice is on until it is turned off.
        return mmkv.getBoolean(NOTIFY_MOBILE_DATA_KEY, true)
    }

    override fun setPhonePermissionRequestTime(time: Long) {
        mmkv.putLong(PERMISSION_KEY, time)
    }

    override fun getPhonePermissionRequestTime(): Long {
        return mmkv.getLong(PERMISSION_KEY, 0L)
    }

    override fun setImei(imei: String) {
        // Empty or blank input is dropped, and any IMEI stored earlier stays in place.
        if(imei.isNotEmpty() && !imei.isBlank()){
            mmkv.putString(IMEI_KEY, imei)
        }
    }

    override fun getImei(): String? {
        if(cachedImei == null){
            val rawImei = mmkv.getString(IMEI_KEY, null)
            // Only a non-blank stored IMEI gets hashed; otherwise the cache stays null and the
            // next call tries again.
            if (rawImei != null && rawImei.isNotEmpty() && !rawImei.isBlank()) {
                cachedImei = Md5Utils.md5(rawImei)
            }
        }
        return cachedImei
    }

    override fun setChipId(chipId: String) {
        mmkv.putString(CHIP_ID_KEY, chipId)
    }

    override fun getChipId(): String? {
        // An empty or blank stored chip id falls back to the device serial, which is persisted
        // only when non-blank; if both are missing the result is "".
        var realChipId: String? = mmkv.getString(CHIP_ID_KEY, "")
        if ((realChipId.isNullOrBlank()
                    || realChipId.isEmpty())
        ) {
            realChipId = DeviceInfoUtils.getDeviceSerial()
            if (realChipId != null && realChipId.isNotEmpty() && !realChipId.isBlank()) {
                setChipId(realChipId)
            }
        }
        return realChipId ?: ""
    }

    override fun isFirstOpen(): Boolean {
        return mmkv.getBoolean(FIRST_OPEN_KEY, false)
    }

    override fun setPrivacyAgreed() {
        mmkv.putBoolean(PRIVACY_AGREE_KEY, true)
    }

    override fun isPrivacyAgreed(): Boolean {
        return mmkv.getBoolean(PRIVACY_AGREE_KEY, false)
    }

    override fun setOaid(id: String) {
        mmkv.putString(OAID_KEY, id)
    }

    override fun getOaid(): String? {
        val oaid= mmkv.getString(OAID_KEY, "")
        // An OAID made only of zeros counts as missing
        if (!oaid.isNullOrBlank() && !oaid.replace("-", "").matches("[0]+".toRegex())) {
            return oaid
        }
        return DeviceUtils.getAndroidID()
    }

    override fun getBrandName(): String? {
        var brand = mmkv.getString(BRAND_NAME_KEY, "")
        // Blank cached values are fetched again and stored, so a blank result from the helper is
        // retried on the next call.
        if (brand.isNullOrBlank()) {
            brand = DeviceInfoUtils.getBrand()
            mmkv.putString(BRAND_NAME_KEY, brand)
        }
        return brand
    }

    override fun getModelName(): String? {
        var model = mmkv.getString(MODEL_NAME_KEY, "")
        if (model.isNullOrBlank()) {
            model = DeviceUtils.getModel()
            mmkv.putString(MODEL_NAME_KEY, model)
        }
        return model
    }

    override fun setAutoUpdateOpen(isAutoUpdateOpen: Boolean) {
        mmkv.putBoolean(AUTO_UPDATE_OPEN_KEY, isAutoUpdateOpen)
        // The flag is written to both stores, and isAutoUpdateOpen reads both back.
        UpdatePrefs.setAutoUpdateEnabled(context, isAutoUpdateOpen)
    }

    override fun isAutoUpdateOpen(): Boolean {
        // Auto-update counts as on only when UpdatePrefs allows it and the local flag, which
        // defaults to false, is true.
        return UpdatePrefs.canAutoUpdate(context) && mmkv.getBoolean(AUTO_UPDATE_OPEN_KEY, false)
    }

    override fun getDeviceRam(): String? {
        var deviceRam = mmkv.getString(DEVICE_RAM_KEY, "")
        if (deviceRam.isNullOrBlank()) {
            deviceRam = DeviceInfo.getTotalMemory()
            mmkv.putString(DEVICE_RAM_KEY, deviceRam)
        }
        return deviceRam
    }

    override fun getDeviceMem(): String {
        var deviceMem = mmkv.getString(DEVICE_MEM_KEY, "")
        if (deviceMem.isNullOrBlank()) {
            deviceMem = DeviceInfo.getTotalStorage(context)
            mmkv.putString(DEVICE_MEM_KEY, deviceMem)
        }
        return deviceMem
    }

    override fun getDeviceCpu(): Int {
        // -1 means the value has not been cached yet
        var deviceCpu = mmkv.getInt(DEVICE_CPU_KEY, -1)
        // A stored 0 is not negative, so it is kept; only the unset default of -1 triggers a new
        // count.
        if (deviceCpu < 0) {
            deviceCpu = DeviceInfo.getCpuCount()
            mmkv.putInt(DEVICE_CPU_KEY, deviceCpu)
        }
        return deviceCpu
    }

    override fun getDeviceScreenInch(): String {
        var deviceScreenInch = mmkv.getString(DEVICE_SCREEN_INCH_KEY, "")
        if (deviceScreenInch.isNullOrBlank()) {
            deviceScreenInch = DeviceInfo.getScreenDiagonal().toString()
            mmkv.putString(DEVICE_SCREEN_INCH_KEY, deviceScreenInch)
        }
        return deviceScreenInch
    }

    override fun getChannel(): String {
        var metaData: String? = null
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // If the manifest has no metadata bundle, calling getString on it throws a
            // NullPointerException, and the catch returns "common".
            metaData = appInfo.metaData.getString("UMENG_CHANNEL")
        } catch (e: Exception) {
            e.printStackTrace()
            return "common"
        }
        // A missing or blank UMENG_CHANNEL value also yields "common".
        return if (metaData.isNullOrBlank()) {
            "common"
        } else metaData
    }

}
