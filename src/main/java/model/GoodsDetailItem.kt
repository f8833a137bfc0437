package model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ixvirex.hotshopping.data.source.remote.dto.ActivityDto
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import com.ixvirex.hotshopping.data.source.remote.dto.ParamDto
import com.ixvirex.hotshopping.data.source.remote.dto.ServiceTagDto
import p1.PriceItem

/** One section of the detail page; the payload's kind gives the view type (1 header .. 4 illustration). */
class GoodsDetailItem(payload: Any) : MultiItemEntity {
    val goodsBasicInfo = payload as? GoodsBasicInfo
    val commentsInfo = payload as? CommentsInfo
    val goodsInfo = payload as? GoodsInfo
    val illustrationInfo = payload as? IllustrationInfo

    /**
     * Any payload none of the casts match, not only an IllustrationInfo, gets type 4.
     */
    override val itemType: Int = when {
        goodsBasicInfo != null -> 1
        commentsInfo != null -> 2
        goodsInfo != null -> 3
        else -> 4
    }
}

/** The header of a goods shown with one sku: the sku strip marks that sku, price and cover are its own. */
class GoodsBasicInfo(val goods: GoodsDto?, val mainSku: GoodsSkuDto) {
    val skuList: List<GoodsSkuDto>? = goods?.exposedSkuList
    /**
     * -1 when goods or its sku list is null, or mainSku is not in the list (indexOf compares with
     * equals).
     */
    val mainSkuIndex: Int = skuList?.indexOf(mainSku) ?: -1
    /**
     * A sku with no price shows 0.0.
     */
    val price: Double = mainSku.price ?: 0.0
    /**
     * Always null here.
     */
    val originalPrice: Double? = null
    val params: List<ParamDto>? = goods?.paramsDto
    val activities: List<ActivityDto>? = goods?.activityDtos
    val services: List<ServiceTagDto>? = goods?.services
    val coverUrl: String? = mainSku.comboVideoCover
    val coverVideo: String? = mainSku.comboVideoUrl
}

/**
 * commentCount is whatever total was passed in and need not equal comments.size.
 */
class CommentsInfo(val goodsId: String?, val commentCount: Long, val comments: List<CommentDto>)

/** Goods params, basic attributes and body attributes. */
class GoodsInfo(
    val goodsInfoItems: MutableList<PriceItem>,
    val basicInfoItems: MutableList<PriceItem>,
    val deviceInfoItems: MutableList<PriceItem>
)

class IllustrationInfo(val url: String?)
