/*
 * Carries seven nullable string fields that Gson writes and reads under the keys given in each
 * annotation.
 */
package com.ixvirex.hotshopping.data.source.remote.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceInfoDto(
    @SerializedName("backMainPixels")
    var backMainPixels: String?,
    @SerializedName("cpuCores")
    var cpuCores: String?,
    @SerializedName("ram")
    var ram: String?,
    @SerializedName("refreshRate")
    var refreshRate: String?,
    @SerializedName("screenSize")
    var screenSize: String?,
    @SerializedName("screenTexture")
    var screenTexture: String?,
    @SerializedName("storage")
    var storage: String?
)
