package com.ixvirex.hotshopping.data.source.remote.dto

import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixvirex.hotshopping.data.source.local.vo.VideoVo
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One purchasable variant of a goods. Only the constructor fields take part in equals/hashCode and
 * parcelling; the selection and the time the page arrived are UI state kept in the body.
 */
@Keep
@Parcelize
data class GoodsSkuDto(
    @SerializedName("goodsId") val goodsId: String? = null,
    @SerializedName("specDesc") val specDesc: String? = null,
    @SerializedName("externalSkuTitle") val externalSkuTitle: String? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("isDefault") val isDefault: Boolean? = null,
    @SerializedName("defaultSort") val defaultSort: Int? = null,
    @SerializedName("comboVideoCover") val comboVideoCover: String? = null,
    @SerializedName("comboVideoUrl") val comboVideoUrl: String? = null,
    @SerializedName("comboImgList") val comboImgList: List<String>? = null,
    @SerializedName("deepLink") val deepLink: String? = null,
    @SerializedName("pointLink") val pointLink: String? = null,
    @SerializedName("appletId") val appletId: String? = null,
    @SerializedName("appletLink") val appletLink: String? = null,
    @SerializedName("activityIcon") val activityIcon: String? = null,
    @SerializedName("activityRemainMs") val activityRemainMs: Long? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("timeToMarket") val timeToMarket: String? = null,
    @SerializedName("cpu") val cpu: String? = null,
    @SerializedName("cpuCores") val cpuCores: String? = null,
    @SerializedName("ram") val ram: String? = null,
    @SerializedName("storage") val storage: String? = null,
    @SerializedName("frontMainPixels") val frontMainPixels: String? = null,
    @SerializedName("frontAnglePixels") val frontAnglePixels: String? = null,
    @SerializedName("frontDepthPixels") val frontDepthPixels: String? = null,
    @SerializedName("frontMacroPixels") val frontMacroPixels: String? = null,
    @SerializedName("frontInfraredPixels") val frontInfraredPixels: String? = null,
    @SerializedName("backMainPixels") val backMainPixels: String? = null,
    @SerializedName("backAnglePixels") val backAnglePixels: String? = null,
    @SerializedName("backDepthPixels") val backDepthPixels: String? = null,
    @SerializedName("backMacroPixels") val backMacroPixels: String? = null,
    @SerializedName("backInfraredPixels") val backInfraredPixels: String? = null,
    @SerializedName("screenSize") val screenSize: String? = null,
    @SerializedName("refreshRate") val refreshRate: String? = null,
    @SerializedName("screenTexture") val screenTexture: String? = null,
    @SerializedName("thickness") val thickness: String? = null,
    @SerializedName("length") val length: String? = null,
    @SerializedName("width") val width: String? = null,
    @SerializedName("weight") val weight: String? = null,
    @SerializedName("deviceTexture") val deviceTexture: String? = null
) : Parcelable {

    // Not in the constructor, so it is left out of equals/hashCode and the parcel. A copied or
    // unparcelled sku starts unselected and has createElapsedTime 0.
    @IgnoredOnParcel
    var isSelected: Boolean = false

    /** SystemClock.elapsedRealtime() when the page holding this sku arrived. */
    @IgnoredOnParcel
    var createElapsedTime: Long = 0

    /**
     * The running activity: its icon URL and the milliseconds still left now; null without an
     * activity or once it has run out.
     */
    val goodsSkuActivity: Pair<String?, Long>?
        get() {
            // Without a remaining time from the server there is no activity.
            val remain = activityRemainMs ?: return null
            // Subtracts the time passed since the page arrived. For example, 60000 ms left at
            // arrival and read 15000 ms later gives 45000. A createElapsedTime of 0 subtracts the
            // whole uptime since boot, so the activity usually reads as over.
            val left = remain - (SystemClock.elapsedRealtime() - createElapsedTime)
            // Reaching exactly 0 counts as over. The icon may still be null while time is left.
            return if (left > 0) activityIcon to left else null
        }

    /** The combo video as a playable video, or null when the sku has none. */
    fun convertPlayableVideo(): VideoVo? {
        // An empty URL counts the same as no video.
        return if (comboVideoUrl.isNullOrEmpty()) {
            null
        } else {
            // The id joins goodsId and the URL. Two skus of one goods with the same video
            // therefore get the same id.
            VideoVo("goodsId:$goodsId,url:$comboVideoUrl", comboVideoCover, comboVideoUrl)
        }
    }
}
