/*
 * Holds one goods comment taken from the remote JSON, with every field nullable, and flattens it
 * into a Parcel by hand. writeToParcel writes each field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must change
 * together. Nullable numbers, the Boolean and the image list each go out as a presence flag
 * followed by the value. Strings rely on Parcel's own null handling in writeString and readString.
 */
package com.ixvirex.hotshopping.data.source.remote.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import serialization.Logger

@Keep
@Logger
data class CommentDto(
    @SerializedName("goodsId")
    val goodsId: String?,

    @SerializedName("chipId")
    val chipId: String?,

    @SerializedName("headPortrait")
    val headPortrait: String?,

    @SerializedName("chipName")
    val chipName: String?,

    @SerializedName("content")
    val content: String?,

    @SerializedName("createDate")
    val createDate: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("displaySort")
    val displaySort: Int?,

    @SerializedName("hasImage")
    val hasImage: Int?,

    @SerializedName("hasPraise")
    var hasPraise: Boolean?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("imageUrlList")
    val imageUrlList: List<ImageUrl>?,

    @SerializedName("nickName")
    val nickName: String?,

    @SerializedName("praiseNum")
    var praiseNum: Long?,

    @SerializedName("remarks")
    val remarks: String?,

    @SerializedName("score")
    val score: Float?,

    @SerializedName("status")
    val status: Int?,

    @SerializedName("userId")
    val userId: Int?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goodsId)
        out.writeString(chipId)
        out.writeString(headPortrait)
        out.writeString(chipName)
        out.writeString(content)
        out.writeString(createDate)
        out.writeString(createdAt)
        // Nullable numbers use a 0/1 flag: displaySort = 5 writes 1 then 5, null writes only 0,
        // and the reader consumes the extra int only when the flag is 1.
        if (displaySort == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(displaySort)
        }
        if (hasImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hasImage)
        }
        if (hasPraise == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int behind its presence flag, 1 for true and 0 for
            // false.
            out.writeInt(if (hasPraise!!) 1 else 0)
        }
        out.writeString(id)
        // The list goes out as flag, size, then each ImageUrl written directly with no class name,
        // so the reader must know the element type; two images write 1, 2, image, image.
        if (imageUrlList == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(imageUrlList.size)
            imageUrlList.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(nickName)
        if (praiseNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // praiseNum is a Long, so it goes through writeLong after the int flag, and the reader
            // must use readLong to stay aligned.
            out.writeLong(praiseNum!!)
        }
        out.writeString(remarks)
        if (score == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(score)
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
        if (userId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(userId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentDto> = object : Parcelable.Creator<CommentDto> {
            // Named arguments are evaluated in the order they appear here, which keeps the reads
            // aligned with writeToParcel; moving one argument shifts every later field.
            override fun createFromParcel(parcel: Parcel) = CommentDto(
                goodsId = parcel.readString(),
                chipId = parcel.readString(),
                headPortrait = parcel.readString(),
                chipName = parcel.readString(),
                content = parcel.readString(),
                createDate = parcel.readString(),
                createdAt = parcel.readString(),
                displaySort = if (parcel.readInt() == 0) null else parcel.readInt(),
                hasImage = if (parcel.readInt() == 0) null else parcel.readInt(),
                hasPraise = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                id = parcel.readString(),
                imageUrlList = if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<ImageUrl>(count).apply {
                        for (i in 0 until count)
                            // Builds each element through ImageUrl's creator in place, matching
                            // the direct writeToParcel calls on the writing side.
                            add(parcelableCreator<ImageUrl>().createFromParcel(parcel))
                    }
                },
                nickName = parcel.readString(),
                praiseNum = if (parcel.readInt() == 0) null else parcel.readLong(),
                remarks = parcel.readString(),
                score = if (parcel.readInt() == 0) null else parcel.readFloat(),
                status = if (parcel.readInt() == 0) null else parcel.readInt(),
                userId = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<CommentDto?> = arrayOfNulls(size)
        }
    }

}
