/*
 * Holds the URL of the video to play and a playing flag. The flag is private and is written only
 * by the private setPlaying, while videoUrl is a public mutable field that starts as null.
 */
package com.ixvirex.hotshopping.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ixvirex.hotshopping.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import data.DataManager

@HiltViewModel
class VideoViewModel @Inject constructor(
    dataManager: DataManager,
    private val savedState: SavedStateHandle
) : BaseViewModel(dataManager) {

    var videoUrl:String? = null
    private val playing = MutableLiveData<Boolean>()


    private fun setPlaying(isPlay: Boolean) {
        playing.value = isPlay
    }


}
