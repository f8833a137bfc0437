package com.ixvirex.hotshopping.data.source.remote

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The report collector: takes one JSON ReportReq per call.
 */
interface RemoteApi {

    /**
     * body must already hold the JSON-encoded ReportReq. It is sent exactly as given.
     */
    @POST("report")
    suspend fun report(@Body body: RequestBody): ApiResponse<Any>
}

/**
 * This is only an alias; both names refer to the same interface.
 */
typealias ReportApiService = RemoteApi
