/*
 * Request body holding bizId, bizType and praiseType, each nullable but required as a constructor
 * argument.
 */
package com.ixvirex.hotshopping.data.source.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PraiseBodyReq(
    @SerializedName("bizId")
    val bizId: Long?,
    @SerializedName("bizType")
    val bizType: Int?,
    @SerializedName("praiseType")
    val praiseType: Int?
)
