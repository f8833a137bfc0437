/*
 * Describes one event by eventId, eventName and goodsId for Gson to serialize.
 */
package com.ixvirex.hotshopping.data.source.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * timeStamp defaults to whole seconds at construction, since integer division drops the
 * milliseconds: 5,999 ms gives 5.
 */
@Keep
data class Active(
    @Expose
    @SerializedName("eventId")
    val eventId: String? = null,
    @Expose
    @SerializedName("eventName")
    val eventName: String? = null,
    @Expose
    @SerializedName("goodsId")
    val goodsId: String? = null,
    @Expose
    @SerializedName("timeStamp")
    val timeStamp: Long? = System.currentTimeMillis() / 1000
)
