/*
 * Holds an activity's name and url, mapped from JSON by Gson's SerializedName keys and sent
 * between Android components as a Parcelable whose write side and read side must keep the same
 * field order.
 */
package com.ixvirex.hotshopping.data.source.remote.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import serialization.Logger

@Keep
@Logger
data class ActivityDto(
    @SerializedName("name")
    @Expose
    var name: String = "",

    @SerializedName("url")
    @Expose
    var url: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityDto> = object : Parcelable.Creator<ActivityDto> {
            // Reads name then url, the order writeToParcel writes them; the !! throws if either
            // string comes back null.
            override fun createFromParcel(parcel: Parcel) = ActivityDto(
                name = parcel.readString()!!,
                url = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ActivityDto?> = arrayOfNulls(size)
        }
    }
}
