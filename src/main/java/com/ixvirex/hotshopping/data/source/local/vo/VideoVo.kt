/*
 * Parcelable value holding a video's tag, cover and video URLs, and a mutable pause flag.
 */
package com.ixvirex.hotshopping.data.source.local.vo

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoVo(
    val tag: String? = null,
    val urlCover: String? = null,
    val urlVideo: String? = null,
    var pause: Boolean = false,
) : Parcelable
