/*
 * Describes one service tag by name, description and icon URL, each nullable and null by default,
 * read by Gson from JSON and passed as a Parcelable.
 */
package com.ixvirex.hotshopping.data.source.remote.dto

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ServiceTagDto(
    @SerializedName("description")
    @Expose val description: String? = null,
    @SerializedName("iconUrl")
    @Expose val iconUrl: String? = null,
    @SerializedName("name")
    @Expose val name: String? = null,
) : Parcelable
