/*
 * Holds a collapsed flag that the UI toggles, and posts like or dislike votes for a comment.
 * praiseComment returns a new LiveData each call. Its coroutine runs only once observed, wraps
 * dataManager.postPraise in safeApiCall and emits a single ApiResponse.
 */
package com.ixvirex.hotshopping.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import com.ixvirex.hotshopping.base.BaseViewModel
import com.ixvirex.hotshopping.data.source.remote.ApiResponse
import com.ixvirex.hotshopping.data.source.remote.request.PraiseBodyReq
import com.ixvirex.hotshopping.data.source.remote.safeApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import data.DataManager

@HiltViewModel
class CommentMediaViewModel @Inject constructor(
    dataManager: DataManager,
    private val savedState: SavedStateHandle
) : BaseViewModel(dataManager) {

    private val _collapsed = MediatorLiveData<Boolean>()
    val collapsed: LiveData<Boolean> get() = _collapsed



    fun praiseComment(commentId:String, isLike:Boolean):LiveData<ApiResponse<Any>> {
        // 点赞:1 点踩:2
        val type = if (isLike) 1 else 2
        return liveData {
            val res = safeApiCall {
                // The comment id string goes through toLong, so it must be numeric. The middle
                // request field is always 1, and type carries the like or dislike choice.
                dataManager.postPraise(
                    PraiseBodyReq(commentId.toLong(), 1, type)
                )
            }
            emit(res)
        }
    }

    fun toggleCollapsed() {
        // A value that was never set counts as false, so the first toggle sets true.
        _collapsed.value = (_collapsed.value == true).not()
    }




}
