/*
 * Keeps the goods SKU the user has picked so that observers of this view model see the choice.
 * selectSku writes through the LiveData value setter, so it must be called on the main thread.
 * selectedSku exposes the choice read-only and holds nothing until the first call.
 */
package com.ixvirex.hotshopping.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import com.ixvirex.hotshopping.base.BaseViewModel
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import data.DataManager

@HiltViewModel
class SkuSelectViewModel @Inject constructor(
    dataManager: DataManager,
    private val savedState: SavedStateHandle
) : BaseViewModel(dataManager) {

    private val _selectedSku = MediatorLiveData<GoodsSkuDto>()
    val selectedSku: LiveData<GoodsSkuDto> get() = _selectedSku



    fun selectSku(curGoodsSku: GoodsSkuDto) {
        _selectedSku.value = curGoodsSku
    }



}
