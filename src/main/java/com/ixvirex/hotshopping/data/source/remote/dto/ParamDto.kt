/*
 * A nullable key and value string pair, both defaulting to null, read by Gson from JSON and passed
 * as a Parcelable.
 */
package com.ixvirex.hotshopping.data.source.remote.dto

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ParamDto(
    @SerializedName("key")
    @Expose val key: String? = null,
    @SerializedName("value")
    @Expose val value: String? = null,
) : Parcelable
