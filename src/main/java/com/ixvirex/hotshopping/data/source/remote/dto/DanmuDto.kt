/*
 * Holds one entry's content, id and yourself flag, mapped by Gson to JSON keys of the same names.
 */
package com.ixvirex.hotshopping.data.source.remote.dto

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class DanmuDto(
    @Expose
    @SerializedName("content")
    val content: String? = "",
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("yourself")
    val yourself: Boolean? = false
)
