/*
 * Prepares the data behind a goods detail screen: device information, an ordered list of UI items
 * with matching menu option types, and a short comment preview. At construction it publishes a
 * DeviceInfoDto built from DataManager values. A coroutine may then fill in more fields from a
 * remote fetch, keyed by three system properties, and publish the dto again. loadDetail builds a
 * goods/sku item, a comment item, a parameters item and one image item per combo image, then posts
 * them as one pair. Comments are fetched lazily; a fetched preview arrives separately through the
 * comment LiveData.
 */
package com.ixvirex.hotshopping.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.ixvirex.hotshopping.base.BaseViewModel
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.data.source.remote.dto.DeviceInfoDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import com.ixvirex.hotshopping.data.source.remote.safeApiCall
import com.ixvirex.hotshopping.ui.view.OptionMenuPopup
import com.ixvirex.hotshopping.utils.DeviceInfoUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import data.DataManager
import params.ParamEntry
import uimodel.CommentItem
import uimodel.GoodsSkuItem
import uimodel.ImageItem
import uimodel.ParamsItem
import uimodel.UiItem

@HiltViewModel
class GoodsDetailViewModel @Inject constructor(
    dataManager: DataManager,
    private val stateHandle: SavedStateHandle
) : BaseViewModel(dataManager) {
    /**
     * skuSource, skuLive and skuLiveData all refer to one MediatorLiveData instance, so a value
     * set through skuLiveData also drives skuData.
     */
    private val skuSource: MediatorLiveData<GoodsSkuDto> = MediatorLiveData<GoodsSkuDto>()

    private val skuLive: MediatorLiveData<GoodsSkuDto> = skuSource
    val skuLiveData: MediatorLiveData<GoodsSkuDto>
        get() {
            return skuLive
        }

    /**
     * Emits only when the new sku is not equal (by equals) to the last one, so setting an equal
     * sku again does not notify skuData observers.
     */
    private val sku = skuLive.distinctUntilChanged()
    val skuData: LiveData<GoodsSkuDto>
        get() {
            return sku
        }

    /**
     * First holds the menu option types and second holds the UI items; only loadDetail writes it.
     */
    private val optionsSource =
        MediatorLiveData<Pair<MutableList<OptionMenuPopup.OptionType>, MutableList<UiItem>>>()
    private val options = optionsSource

    private val deviceInfoSource = MediatorLiveData<DeviceInfoDto>()
    private val deviceInfo = deviceInfoSource

    /**
     * Holds at most two comments. While it is empty, getGoodsComment treats comments as not loaded
     * and fetches again on every call.
     */
    private var comments: List<CommentDto> = mutableListOf()

    private val commentItemSource = MediatorLiveData<UiItem>()
    private val commentItem = commentItemSource

    init {
        // Starts from local DataManager values; the null slots are for fields that only the remote
        // fetch supplies.
        val dto = DeviceInfoDto(
            null,
            dataManager.getImei().toString(),
            dataManager.getCpu(),
            null,
            dataManager.getModel(),
            null,
            dataManager.getModelNum()
        )
        // The fetch updates the same dto object published below, so an observer keeping the
        // earlier emission also sees the changed fields.
        viewModelScope.launch {
            val customerNo = DeviceInfoUtils.getSystemProperty("ro.build.freemeos_customer_no")
            val channelNo = DeviceInfoUtils.getSystemProperty("ro.build.freemeos_channel_no")
            val customerBr = DeviceInfoUtils.getSystemProperty("ro.build.freemeos_customer_br")
            // If any of the three properties is null or empty, no fetch happens and the device
            // info stays local only.
            if (customerNo.isNullOrEmpty() || channelNo.isNullOrEmpty() || customerBr.isNullOrEmpty()) {
                return@launch
            }
            val res = safeApiCall {
                dataManager.fetchDeviceInfo(customerNo, channelNo, customerBr)
            }
            // On failure nothing is published again, so the remote fields stay null.
            if (res.isSuccess()) {
                // data can be null even on success; then all seven fields become null and the dto
                // is still republished.
                val data = res.data()
                dto.cpuCores = data?.cpuCores
                dto.ram = data?.ram
                dto.screenSize = data?.screenSize
                dto.storage = data?.storage
                dto.refreshRate = data?.refreshRate
                dto.backMainPixels = data?.backMainPixels
                dto.screenTexture = data?.screenTexture
                deviceInfoSource.value = dto
            }
        }
        // Publishes the local dto straight away, so observers get a value without waiting for the
        // network.
        deviceInfo.value = dto
    }

    /**
     * Returns null unless both goods and sku are present, so a null sku leaves the goods item out
     * of the list.
     */
    private fun makeGoodsItem(goods: GoodsDto?, sku: GoodsSkuDto?): UiItem? {
        if (goods != null && sku != null) {
            val item = GoodsSkuItem(goods, sku)
            return UiItem(item)
        }
        return null
    }

    /**
     * Has two paths. With cached comments it returns the item at once, so loadDetail lists it and
     * adds the comment option. With an empty cache it starts a fetch and returns null, and a
     * non-empty result goes only to commentItemSource.
     */
    private fun getGoodsComment(goods: GoodsDto): UiItem? {
        if (comments.isEmpty()) {
            viewModelScope.launch {
                val res = safeApiCall {
                    dataManager.fetchComments(goods.id, 1, "1")
                }
                res.observe { page ->
                    page?.data()?.let { dtos ->
                        // Only the first two comments are kept for the preview
                        val size = dtos.size
                        // Keeps the first two comments. For example, 5 fetched keeps 2, 1 fetched
                        // keeps 1, and 0 fetched leaves the cache empty and posts nothing.
                        comments = if (size > 2) {
                            dtos.subList(0, 2).toMutableList()
                        } else if (size > 0) {
                            dtos.toMutableList()
                        } else {
                            mutableListOf()
                        }
                        if (comments.isNotEmpty()) {
                            // A null commentNums is passed as -1.
                            commentItemSource.value =
                                UiItem(CommentItem(goods.id, goods.commentNums ?: -1, comments))
                        }
                    }
                }
            }
            // Because of this null, the first loadDetail for a goods has no comment entry or
            // comment option.
            return null
        }
        return UiItem(CommentItem(goods.id, goods.commentNums ?: -1, comments))
    }

    /**
     * Returns null only for a null sku. Otherwise it always returns an item, even when all three
     * groups are empty.
     */
    private fun buildParams(goods: GoodsDto, sku: GoodsSkuDto?): UiItem? {
        if (null == sku) return null
        // Each entry is added only when its field is non-null and non-empty, and the order of the
        // checks is the display order. The optional third argument is the unit suffix.
        val basic = mutableListOf<ParamEntry>()
        val model = sku.model
        if (!model.isNullOrEmpty()) {
            basic.add(ParamEntry("手机型号", model))
        }
        goods.brand?.let {
            if (it.isNotEmpty()) {
                basic.add(ParamEntry("品牌", it))
            }
        }
        sku.timeToMarket?.let {
            if (it.isNotEmpty()) {
                basic.add(ParamEntry("上市时间", it))
            }
        }
        // Second group: processor, memory, camera and screen specs, each with its unit suffix
        // where one is given.
        val basicAttr = mutableListOf<ParamEntry>()
        sku.cpu?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("CPU型号", it))
            }
        }
        sku.cpuCores?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("CPU核心数", it, "核"))
            }
        }
        sku.ram?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("设备运存", it, "G"))
            }
        }
        sku.storage?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("设备存储", it, "G"))
            }
        }
        sku.frontMainPixels?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("前摄主镜头", it, "万像素"))
            }
        }
        sku.frontAnglePixels?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("前摄广角镜头", it, "万像素"))
            }
        }
        sku.frontDepthPixels?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("前摄景深镜头", it, "万像素"))
            }
        }
        sku.frontMacroPixels?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("前摄微距镜头", it, "万像素"))
            }
        }
        sku.frontInfraredPixels?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("前摄红外镜头", it, "万像素"))
            }
        }
        sku.backMainPixels?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("后摄主镜头", it, "万像素"))
            }
        }
        sku.backAnglePixels?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("后摄广角镜头", it, "万像素"))
            }
        }
        sku.backDepthPixels?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("后摄景深镜头", it, "万像素"))
            }
        }
        sku.backMacroPixels?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("后摄微距镜头", it, "万像素"))
            }
        }
        sku.backInfraredPixels?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("后摄红外镜头", it, "万像素"))
            }
        }
        sku.screenSize?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("主屏幕尺寸", it, "英寸"))
            }
        }
        sku.refreshRate?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("屏幕刷新率", it, "Hz"))
            }
        }
        sku.screenTexture?.let {
            if (it.isNotEmpty()) {
                basicAttr.add(ParamEntry("屏幕材质类型", it))
            }
        }
        // Third group: body dimensions in mm, weight in g, and material.
        val deviceAttr = mutableListOf<ParamEntry>()
        sku.thickness?.let {
            if (it.isNotEmpty()) {
                deviceAttr.add(ParamEntry("机身厚度", it, "mm"))
            }
        }
        sku.length?.let {
            if (it.isNotEmpty()) {
                deviceAttr.add(ParamEntry("机身长度", it, "mm"))
            }
        }
        sku.width?.let {
            if (it.isNotEmpty()) {
                deviceAttr.add(ParamEntry("机身宽度", it, "mm"))
            }
        }
        sku.weight?.let {
            if (it.isNotEmpty()) {
                deviceAttr.add(ParamEntry("机身重量", it, "g"))
            }
        }
        sku.deviceTexture?.let {
            if (it.isNotEmpty()) {
                deviceAttr.add(ParamEntry("机身材质", it))
            }
        }
        val item = ParamsItem(basic, basicAttr, deviceAttr)
        return UiItem(item)
    }

    /**
     * Items go in this order: goods, comment, params, images, and the option types follow the same
     * order. For example, with no cached comments and three combo images the items are [goods,
     * params, image, image, image] and the types are [PARAMS, ILLUSTRATION]. A null goods posts
     * two empty lists.
     */
    fun loadDetail(goods: GoodsDto?, sku: GoodsSkuDto?) {
        val type = mutableListOf<OptionMenuPopup.OptionType>()
        val items = mutableListOf<UiItem>()
        if (goods != null) {
            makeGoodsItem(goods, sku)?.let {
                items.add(it)
            }
            getGoodsComment(goods)?.let {
                items.add(it)
                type.add(OptionMenuPopup.OptionType.OPTION_COMMENT)
            }
            buildParams(goods, sku)?.let {
                items.add(it)
                type.add(OptionMenuPopup.OptionType.OPTION_PARAMS)
            }
            // The illustration option is added once, but each image becomes its own item.
            sku?.comboImgList?.let { images ->
                if (images.isNotEmpty()) {
                    type.add(OptionMenuPopup.OptionType.OPTION_ILLUSTRATION)
                    images.forEach {
                        items.add(UiItem(ImageItem(it)))
                    }
                }
            }
        }
        // Always posted, even when both lists are empty, and it replaces the previous pair.
        optionsSource.value = type to items
    }

    /**
     * Returns the same instance that init published to.
     */
    fun getDeviceInfoData(): MediatorLiveData<DeviceInfoDto> {
        return deviceInfo
    }

    /**
     * After a first-time fetch, this is the only place the comment preview appears.
     */
    fun getCommentItemData(): MediatorLiveData<UiItem> {
        return commentItem
    }

    fun getOptionsData(): MediatorLiveData<Pair<MutableList<OptionMenuPopup.OptionType>, MutableList<UiItem>>> {
        return options
    }
}
