package data

/**
 * Locally stored settings and device values; AppPreferencesHelper keeps them in MMKV.
 */
interface PreferencesHelper {

    fun setUuid(uuid: String)

    fun getUuid(): String?

    fun setSystemName(osName: String)

    fun getSystemName(): String?

    fun setPlayAutoMode(mode: String)

    /**
     * Never null, unlike most getters here, so implementations must supply a default.
     */
    fun getPlayAutoMode(): String

    fun setNotifyMobileData(isNotifyMobileData: Boolean)

    fun isNotifyMobileData(): Boolean

    fun setPhonePermissionRequestTime(time: Long)

    /** The time (ms) the phone permission was last asked for, 0 when never. */
    fun getPhonePermissionRequestTime(): Long

    fun setImei(imei: String)

    fun getImei(): String?

    fun setChipId(chipId: String)

    fun getChipId(): String?

    fun isFirstOpen(): Boolean

    /**
     * Takes no argument, so through this interface the agreement can be set but never withdrawn.
     */
    fun setPrivacyAgreed()

    fun isPrivacyAgreed(): Boolean

    fun setOaid(id: String)

    fun getOaid(): String?

    fun getBrandName(): String?

    fun getModelName(): String?

    fun setAutoUpdateOpen(isAutoUpdateOpen: Boolean)

    fun isAutoUpdateOpen(): Boolean

    /**
     * Nullable, while getDeviceMem and getDeviceScreenInch are not, so callers must check.
     */
    fun getDeviceRam(): String?

    fun getDeviceMem(): String

    fun getDeviceCpu(): Int

    fun getDeviceScreenInch(): String

    fun getChannel(): String
}
