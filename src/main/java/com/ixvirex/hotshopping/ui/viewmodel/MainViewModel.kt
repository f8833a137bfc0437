/*
 * Holds device specs, a growing cache of goods rows, and one-shot network results for the screen.
 * Device info is built from local readings in init and posted; when the firmware identifiers are
 * present, server values are written into the same object and it is posted again. Each goods page
 * fetched through fetchGoodsPage is appended to goodsList, which the UI reads through goodsCount
 * and getGoodsAt. Every network method returns a new liveData builder that emits one safeApiCall
 * result.
 */
package com.ixvirex.hotshopping.ui.viewmodel

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.ixvirex.hotshopping.base.BaseViewModel
import com.ixvirex.hotshopping.data.source.remote.ApiResponse
import com.ixvirex.hotshopping.data.source.remote.ApiResult
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.data.source.remote.dto.DeviceInfoDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.request.PraiseBodyReq
import com.ixvirex.hotshopping.data.source.remote.safeApiCall
import com.ixvirex.hotshopping.utils.DeviceInfoUtils
import com.ixvirex.hotshopping.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import data.DataManager
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(dataManager: DataManager, private val savedStateHandle: SavedStateHandle) : BaseViewModel(dataManager) {

    private val _actionEvents = MediatorLiveData<Event<String>>()
    val actionEvents: LiveData<Event<String>> get() = _actionEvents

    private val deviceInfoLiveData = MediatorLiveData<DeviceInfoDto>()
    val deviceInfo: LiveData<DeviceInfoDto> get() = deviceInfoLiveData

    private val goodsList = mutableListOf<GoodsDto>()

    val goodsCount: Int
        get() = goodsList.size

    /**
     * Returns null once index reaches the cached size; with 20 cached rows, index 20 yields null.
     */
    fun getGoodsAt(index: Int): GoodsDto? {
        return if (index < goodsList.size) {
            goodsList[index]
        } else {
            null
        }
    }

    init {
        // The null slots are filled only from a successful server response.
        val deviceInfo = DeviceInfoDto(
            null,
            dataManager.getCpuCoreCount().toString(),
            dataManager.getSocSerial(),
            null,
            dataManager.getScreenTexture(),
            null,
            dataManager.getStorageSize()
        )
        viewModelScope.launch {
            val customerNo = DeviceInfoUtils.getSystemProperty("ro.build.freemeos_customer_no")
            val channelNo = DeviceInfoUtils.getSystemProperty("ro.build.freemeos_channel_no")
            val customerBr = DeviceInfoUtils.getSystemProperty("ro.build.freemeos_customer_br")
            // The server is only asked when all firmware identifiers are present
            if (!customerNo.isNullOrEmpty() && !channelNo.isNullOrEmpty() && !customerBr.isNullOrEmpty()) {
                val response = safeApiCall { dataManager.fetchDeviceInfo(customerNo, channelNo, customerBr) }
                // On success every listed field is replaced, including the locally read ones; a
                // null data turns all seven to null.
                if (response.isSuccess) {
                    val data = response.data
                    deviceInfo.ram = data?.ram
                    deviceInfo.cpuCores = data?.cpuCores
                    deviceInfo.screenSize = data?.screenSize
                    deviceInfo.refreshRate = data?.refreshRate
                    deviceInfo.backMainPixels = data?.backMainPixels
                    deviceInfo.screenTexture = data?.screenTexture
                    deviceInfo.storage = data?.storage
                    // The instance is mutated in place, so setting the value again is what
                    // notifies observers.
                    deviceInfoLiveData.value = deviceInfo
                }
            }
        }

        deviceInfoLiveData.value = deviceInfo
    }

    /**
     * Each call builds a new LiveData, so repeated calls repeat the request.
     */
    fun getCommentList(goodsId: String?, page: Int, type: String?): LiveData<ApiResponse<ApiResult<CommentDto>>> =
        liveData {
            emit(
                safeApiCall { dataManager.fetchComments(goodsId, page, type) }
            )
        }

    /**
     * Pages are not de-duplicated: fetching the same page twice appends its rows twice to
     * goodsList.
     */
    fun fetchGoodsPage(page: Int, pageSize: Int = 20): LiveData<ApiResponse<ApiResult<GoodsDto>>> =
        liveData {

            val response = safeApiCall {
                val result = dataManager.fetchGoods(page, pageSize)
                val rows = result.data?.list
                // Successful non-empty pages are stamped and cached locally
                if (result.isSuccess && rows != null && rows.isNotEmpty()) {
                    // All rows of one page share a single timestamp counted from boot, not
                    // wall-clock time.
                    val now = SystemClock.elapsedRealtime()
                    rows.forEach { it.initGoodsSkuCreateTime(now) }
                    goodsList += rows
                }
                return@safeApiCall result
            }
            emit(response)
        }

    fun praiseComment(commentId: String, praise: Boolean) = liveData {
        val likeType = if (praise) 1 else 2
        // The id conversion runs inside the safeApiCall block, so a non-numeric id fails within
        // that call.
        emit(safeApiCall { dataManager.postPraise(PraiseBodyReq(commentId.toLong(), 1, likeType)) })
    }

    /**
     * setValue must be called on the main thread; each call wraps the action in a new Event.
     */
    fun dispatchAction(action: String) {
        _actionEvents.value = Event(action)
    }
}
