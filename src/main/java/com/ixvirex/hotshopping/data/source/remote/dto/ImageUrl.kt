/*
 * Holds one media entry of a comment, read by Gson from the named JSON keys and passed as a
 * Parcelable, and builds a VideoVo when a video URL is present.
 */
package com.ixvirex.hotshopping.data.source.remote.dto

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixvirex.hotshopping.data.source.local.vo.VideoVo
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ImageUrl(
    @SerializedName("commentId") val commentId: String?,
    @SerializedName("imageId") val imageId: String?,
    @SerializedName("imageType") val imageType: Int?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("style") val style: String?,
    @SerializedName("videoUrl") val videoUrl: String?
) : Parcelable {

    fun convertPlayableVideo(): VideoVo? {
        // A null or empty videoUrl gives null; otherwise the tag joins commentId and videoUrl, so
        // a null commentId appears as the text null.
        return if (videoUrl.isNullOrEmpty()) {
            null
        } else {
            VideoVo(playVideoTag, imageUrl, videoUrl)
        }
    }

    private val playVideoTag: String
        get() = "commentId:$commentId,url:$videoUrl"

    fun isVideo(): Boolean {
        return style == MEDIA_STYLE_VIDEO
    }

    companion object {
        const val MEDIA_STYLE_IMG = "1"
        const val MEDIA_STYLE_VIDEO = "2"
    }
}
