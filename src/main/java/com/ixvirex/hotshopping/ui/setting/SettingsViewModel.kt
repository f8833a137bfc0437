/*
 * Holds the settings rows and the play auto mode setting for the settings screens. refreshItems
 * builds a fixed list of four rows and publishes it through a LiveData that the activity observes,
 * while playAutoMode and saveMode read and write the mode through DataManager on every call.
 */
package com.ixvirex.hotshopping.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ixvirex.hotshopping.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.DataManager
import ui.entity.SettingItem
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(dataManager: DataManager, private val savedStateHandle: SavedStateHandle)
    : BaseViewModel(dataManager) {

    companion object {
        /**
         * View types; the activity's adapter maps each one to its own row layout.
         */
        const val TYPE_NORMAL = 1
        const val TYPE_DETAIL = 2

        /**
         * Row ids; the activity switches on them to route a tapped row.
         */
        const val ID_PLAY_SETTING = 1
        const val ID_CHECK_UPDATE = 2
        const val ID_CLEAR_CACHE = 3
        const val ID_FEEDBACK = 4
        const val ID_ABOUT = 5
    }

    /**
     * Not cached: every read goes to DataManager.
     */
    val playAutoMode: String
        get() = dataManager.getPlayAutoMode()

    /**
     * Set by the activity from package info; loadItems does not read it.
     */
    var versionName: String? = null

    private val mutableItems = MutableLiveData<List<SettingItem>>()

    val items: LiveData<List<SettingItem>> = mutableItems

    private fun loadItems() {
        val items = mutableListOf<SettingItem>()
        items.add(SettingItem(ID_CHECK_UPDATE, "检测新版本", "", TYPE_NORMAL))
        items.add(SettingItem(ID_CLEAR_CACHE, "清除缓存", "", TYPE_NORMAL))
        items.add(SettingItem(ID_FEEDBACK, "意见反馈", "", TYPE_NORMAL))
        items.add(SettingItem(ID_ABOUT, "关于我们", "", TYPE_DETAIL))
        // Assigning value replaces the list wholesale and must happen on the main thread, as
        // LiveData.setValue requires.
        mutableItems.value = items
    }

    fun refreshItems() {
        loadItems()
    }

    fun saveMode(mode: String) {
        dataManager.setPlayAutoMode(mode)
    }
}
