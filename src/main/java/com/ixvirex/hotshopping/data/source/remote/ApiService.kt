package com.ixvirex.hotshopping.data.source.remote

import com.ixvirex.hotshopping.data.source.remote.dto.CommentDto
import com.ixvirex.hotshopping.data.source.remote.dto.DeviceInfoDto
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.data.source.remote.request.PraiseBodyReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The shop API. Pages start at 1; comment type "1" = all, "2" = hottest, "3" = with images.
 */
interface ApiService {

    /**
     * page starts at 1, and pageSize is the number of rows per page.
     */
    @GET("api/goods/list")
    suspend fun getGoodsList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ApiResult<GoodsDto>>

    /**
     * goodsId and type are nullable. Retrofit leaves a null query parameter out of the URL.
     */
    @GET("api/comment/list")
    suspend fun getCommentList(
        @Query("goodsId") goodsId: String?,
        @Query("page") page: Int,
        @Query("type") type: String?
    ): ApiResponse<ApiResult<CommentDto>>

    /** praiseType 1 = like, 2 = dislike (takes a like back). */
    @POST("api/comment/praise")
    suspend fun praise(@Body req: PraiseBodyReq): ApiResponse<Any>

    /**
     * All three values are required, so none of them can be null.
     */
    @GET("api/device/info")
    suspend fun getDeviceInfo(
        @Query("customerNo") customerNo: String,
        @Query("channelNo") channelNo: String,
        @Query("customerBr") customerBr: String
    ): ApiResponse<DeviceInfoDto>
}
