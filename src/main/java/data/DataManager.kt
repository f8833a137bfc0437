package data

import com.ixvirex.hotshopping.data.source.remote.ApiResponse
import com.ixvirex.hotshopping.data.source.remote.ApiResult
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.data.source.remote.dto.DeviceInfoDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.request.PraiseBodyReq
import okhttp3.RequestBody

/**
 * The app's one data entry point: the stored settings plus the shop and report calls. The
 * device-value getters are the callers' own names for stored device values.
 */
interface DataManager : PreferencesHelper {

    /**
     * Only controls whether recordLaunch writes to the debug log.
     */
    fun setDebug(debug: Boolean)

    /** Counts this start of the app. */
    fun recordLaunch()

    /** Local device values shown before the server answers. */
    fun getCpuCoreCount(): Int

    /**
     * In DataManagerImpl each of these getters returns a stored device value, and several share
     * the same one.
     */
    fun getSocSerial(): String?

    fun getScreenTexture(): String?

    fun getStorageSize(): String?

    fun getCpu(): String?

    fun getModel(): String?

    fun getModelNum(): String?

    suspend fun fetchGoods(page: Int, pageSize: Int): ApiResponse<ApiResult<GoodsDto>>

    /**
     * goodsId and type may be null and go to the API unchanged.
     */
    suspend fun fetchComments(goodsId: String?, page: Int, type: String?): ApiResponse<ApiResult<CommentDto>>

    /**
     * This response holds the DTO directly, not inside an ApiResult like the list calls.
     */
    suspend fun fetchDeviceInfo(customerNo: String, channelNo: String, customerBr: String): ApiResponse<DeviceInfoDto>

    suspend fun postPraise(req: PraiseBodyReq): ApiResponse<Any>

    /**
     * The body is sent as given, so the caller builds and encodes it.
     */
    suspend fun report(body: RequestBody): ApiResponse<Any>
}
