package data

import com.ixvirex.hotshopping.data.source.remote.ApiResponse
import com.ixvirex.hotshopping.data.source.remote.ApiResult
import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.data.source.remote.dto.DeviceInfoDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.request.PraiseBodyReq
import okhttp3.RequestBody

/**
 * The app's one data entry point: the stored settings plus the shop and report calls. Several
 * callers use their own names for a stored value; those names read and write the same value.
 */
interface DataManager : PreferencesHelper {

    fun setDebug(debug: Boolean)

    /** Counts this start of the app. */
    fun recordLaunch()

    /** The time (ms) the phone permission was last asked for, 0 when never; = getPermission(). */
    fun getPhonePermissionRequestTime(): Long

    fun setPhonePermissionRequestTime(time: Long)

    /** The stored Android id; = getUuid(). */
    fun getDeviceId(): String?

    fun setDeviceId(id: String)

    /** The OS label; = getSystemName(). */
    fun getOsLabel(): String?

    fun setOsLabel(label: String)

    /** Auto-update switch; all three = setAutoUpdateOpen()/isAutoUpdateOpen(). */
    fun setAutoUpdate(enabled: Boolean)

    fun saveAutoUpdate(enabled: Boolean)

    fun isAutoUpdateEnabled(): Boolean

    /** Saves the video auto-play mode; = setPlayAutoMode(). */
    fun saveMode(mode: String)

    /** Local device values shown before the server answers. */
    fun getCpuCoreCount(): Int

    fun getSocSerial(): String?

    fun getScreenTexture(): String?

    fun getStorageSize(): String?

    fun getCpu(): String?

    fun getModel(): String?

    fun getModelNum(): String?

    suspend fun fetchGoods(page: Int, pageSize: Int): ApiResponse<ApiResult<GoodsDto>>

    suspend fun fetchComments(goodsId: String?, page: Int, type: String?): ApiResponse<ApiResult<CommentDto>>

    suspend fun fetchDeviceInfo(customerNo: String, channelNo: String, customerBr: String): ApiResponse<DeviceInfoDto>

    suspend fun getDeviceInfo(customerNo: String, channelNo: String, customerBr: String): ApiResponse<DeviceInfoDto>

    suspend fun postPraise(req: PraiseBodyReq): ApiResponse<Any>

    suspend fun praiseComment(req: PraiseBodyReq): ApiResponse<Any>

    suspend fun report(body: RequestBody): ApiResponse<Any>
}
