package com.ixvirex.hotshopping.data.source.remote.dto

import android.os.Parcelable
import androidx.annotation.Keep
import b3.Expose
import b3.SerializedName
import q6.Parcelize

/**
 * Every field is optional and defaults to null, so a missing key or value is left unset.
 */
@Keep
@Parcelize
data class ParamDto(
    @SerializedName("key")
    @Expose val key: String? = null,
    @SerializedName("value")
    @Expose val value: String? = null,
) : Parcelable
