/*
 * Holds one goods item read from JSON through Gson's SerializedName keys and passed on as a
 * Parcelable. Like and comment counts are mutable, so they can be changed in place. exposedSkuList
 * builds a cached display list from goodsSku on first use, and initGoodsSkuCreateTime stamps every
 * SKU with one elapsed time.
 */
package com.ixvirex.hotshopping.data.source.remote.dto

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GoodsDto(
    @SerializedName("brand") val brand: String?,
    @SerializedName("goodsSkuList") val goodsSku: List<GoodsSkuDto>?,
    @SerializedName("likeNums") var likeNums: Long?,
    @SerializedName("likeDone") var likeDone: Int?,
    @SerializedName("commentNums") var commentNums: Long?,
    @SerializedName("goodsTitle") val goodsTitle: String?,
    @SerializedName("goodsDescription") val goodsDescription: String?,
    @SerializedName("tagFgColor") val tagFgColor: String?,
    @SerializedName("tagBgColor") val tagBgColor: String?,
    @SerializedName("tagName") val tagName: String?,
    @SerializedName("services") val services: List<ServiceTagDto>?,
    @SerializedName("brightSpotArgs") val paramsDto: List<ParamDto>?,
    @SerializedName("activities") val activityDtos: List<ActivityDto>?,
    @SerializedName("id") val id: String?
) : Parcelable {

    // Gson builds through this, so the fields below get their initial values.
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Skipped when parcelling, so it is back to 0 after unparcelling; the cached skuList likewise
     * starts empty again.
     */
    @IgnoredOnParcel
    var selectSkuPosition = 0

    @IgnoredOnParcel
    private var skuList = mutableListOf<GoodsSkuDto>()

    /**
     * The getter never reads its backing field; it reads skuList. For example, six SKUs with five
     * marked default keep the first four defaults in list order, then sort them by defaultSort. If
     * none is default, the list stays empty and is rebuilt on every read.
     */
    @IgnoredOnParcel
    var exposedSkuList: List<GoodsSkuDto> = mutableListOf()
        get() = skuList.ifEmpty {
            goodsSku?.let {
                if (it.isNotEmpty()) {
                    // 首次加载，只截取前4个默认sku展示
                    skuList = it.filter { sku -> sku.isDefault == true }.take(4).toMutableList()
                    // taken sku list has more than 1 element, needs to sort again, otherwise, still use as is
                    if (skuList.size > 1) skuList.sortWith(SkuDefaultSortComparator())
                    skuList
                } else skuList
            } ?: skuList
        }

    /**
     * Does nothing when goodsSku is null.
     */
    fun initGoodsSkuCreateTime(elapsedTime: Long) {
        goodsSku?.forEach {
            it.createElapsedTime = elapsedTime
        }
    }
}
