/*
 * Sends a user report to the server as a JSON body. submitReport serializes the request with the
 * shared Gson and wraps the bytes as a UTF-8 JSON request body. The returned LiveData performs
 * dataManager.report through safeApiCall once observed and emits the single result.
 */
package com.ixvirex.hotshopping.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import com.ixvirex.hotshopping.base.BaseViewModel
import com.ixvirex.hotshopping.data.source.remote.safeApiCall
import com.ixvirex.hotshopping.data.source.remote.request.ReportReq
import com.ixvirex.hotshopping.utils.GsonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import data.DataManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

@HiltViewModel
class ReportViewModel @Inject constructor(
    dataManager: DataManager,
    private val savedState: SavedStateHandle
) : BaseViewModel(dataManager) {


    fun submitReport(req: ReportReq): LiveData<Any> {

        // Runs before serialization, so anything initDmBase sets on req is part of the JSON.
        req.initDmBase(dataManager)
        val data = GsonUtils.getGson().toJson(req)
        val requestBody = data.toByteArray().toRequestBody("application/json; charset=UTF-8".toMediaType())

        return liveData {
            val res = safeApiCall {
                dataManager.report(requestBody)
            }
            emit(res)
        }
    }


}
