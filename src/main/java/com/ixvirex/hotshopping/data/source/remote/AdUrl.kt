package com.ixvirex.hotshopping.data.source.remote

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A splash ad: image, seconds to show, where the skip label sits ("right_top" or bottom) and what
 * a tap opens (linkPage "h5Url" = the web page appletLink, otherwise the mini program appletId at
 * path appletLink).
 */
@Keep
@Parcelize
data class AdUrl(
    @SerializedName("adImgUrl") val adImgUrl: String? = null,
    @SerializedName("adDuration") val adDuration: Int = 0,
    @SerializedName("adPosition") val adPosition: String? = null,
    @SerializedName("linkPage") val linkPage: String? = null,
    @SerializedName("appletLink") val appletLink: String? = null,
    @SerializedName("appletId") val appletId: String? = null
) : Parcelable
