package m1

import app.log.AppLog
import com.ixvirex.hotshopping.data.source.remote.ApiResponse
import com.ixvirex.hotshopping.data.source.remote.ApiResult
import com.ixvirex.hotshopping.data.source.remote.ApiService
import com.ixvirex.hotshopping.data.source.remote.ReportApiService
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.data.source.remote.dto.DeviceInfoDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.request.PraiseBodyReq
import data.DataManager
import data.PreferencesHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Stored values come from the PreferencesHelper; network calls run on the IO dispatcher.
 */
class DataManagerImpl(
    private val preferencesHelper: PreferencesHelper,
    private val apiService: ApiService,
    private val reportApiService: ReportApiService,
    private val ioDispatcher: CoroutineDispatcher
) : DataManager, PreferencesHelper by preferencesHelper {

    /**
     * Off until setDebug(true), and recordLaunch logs only while it is on.
     */
    private var debug = false

    /**
     * Kept only in memory: counts recordLaunch calls on this instance and starts at 0 with each
     * new instance.
     */
    private var launchCount = 0

    override fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    override fun recordLaunch() {
        launchCount++
        if (debug) AppLog.logDebug("DataManager", "launch %d", launchCount)
    }

    /**
     * These getters pass stored device values through under the callers' names, and several read
     * the same stored value.
     */
    override fun getCpuCoreCount(): Int = getDeviceCpu()

    override fun getSocSerial(): String? = getDeviceRam()

    override fun getScreenTexture(): String? = getDeviceScreenInch()

    override fun getStorageSize(): String? = getDeviceMem()

    override fun getCpu(): String? = getDeviceRam()

    override fun getModel(): String? = getDeviceScreenInch()

    override fun getModelNum(): String? = getDeviceMem()

    /**
     * Each call runs on ioDispatcher, whatever dispatcher the caller is on; exceptions from the
     * API reach the caller.
     */
    override suspend fun fetchGoods(page: Int, pageSize: Int): ApiResponse<ApiResult<GoodsDto>> =
        withContext(ioDispatcher) { apiService.getGoodsList(page, pageSize) }

    override suspend fun fetchComments(goodsId: String?, page: Int, type: String?): ApiResponse<ApiResult<CommentDto>> =
        withContext(ioDispatcher) { apiService.getCommentList(goodsId, page, type) }

    override suspend fun fetchDeviceInfo(customerNo: String, channelNo: String, customerBr: String): ApiResponse<DeviceInfoDto> =
        withContext(ioDispatcher) { apiService.getDeviceInfo(customerNo, channelNo, customerBr) }

    override suspend fun postPraise(req: PraiseBodyReq): ApiResponse<Any> =
        withContext(ioDispatcher) { apiService.praise(req) }

    /**
     * Reports go through their own service, separate from the shop API.
     */
    override suspend fun report(body: RequestBody): ApiResponse<Any> =
        withContext(ioDispatcher) { reportApiService.report(body) }
}
