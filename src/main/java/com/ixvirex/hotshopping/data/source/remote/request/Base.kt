/*
 * Groups apkVer, apkVerName, brand, deviceId and packageName into one Gson-serialized body under
 * the annotated keys.
 */
package com.ixvirex.hotshopping.data.source.remote.request

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only what they have, and Gson omits null fields
 * from its output by default.
 */
@Keep
data class Base(
    @Expose
    @SerializedName("apkVer")
    val apkVer: Int? = null,
    @Expose
    @SerializedName("apkVerName")
    val apkVerName: String? = null,
    @Expose
    @SerializedName("brand")
    val brand: String? = null,
    @Expose
    @SerializedName("deviceId")
    val deviceId: String? = null,
    @Expose
    @SerializedName("packageName")
    val packageName: String? = null
)
