/*
 * Builds the about list and owns the auto-update flag, reading and writing it through DataManager.
 * loadSettings assembles fixed text entries followed by one switch entry seeded from the stored
 * flag, then publishes them through LiveData. setAutoUpdate saves the new value first, then
 * patches the switch entry in the current list and republishes it so observers redraw. The
 * companion constants are shared with the activity: TYPE_ values choose row layouts and ITEM_
 * values route clicks.
 */
package com.ixvirex.hotshopping.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.entity.TitledEntity as AboutItem
import data.DataManager

@HiltViewModel
class AboutViewModel @Inject constructor(
    dataManager: DataManager,
    private val savedState: SavedStateHandle
) : com.ixvirex.hotshopping.base.BaseViewModel(dataManager) {

    companion object {
        /**
         * Must match the types the activity's adapter registers with addItemType.
         */
        const val TYPE_TEXT = 1
        const val TYPE_SWITCH = 2

        /**
         * Each entry needs a distinct id, because the activity routes clicks by id alone.
         */
        const val ITEM_USER_AGREEMENT = 1
        const val ITEM_PRIVACY_POLICY = 2
        const val ITEM_PERMISSION_RULES = 3
        const val ITEM_PERSONAL_INFO_LIST = 4
        const val ITEM_THIRD_PARTY_LIST = 5
        const val ITEM_SOURCE_LICENSE = 6
        const val ITEM_QUALIFICATION = 7
        const val ITEM_AUTO_UPDATE = 8
    }

    private val _items = MutableLiveData<List<AboutItem>>()
    val items: LiveData<List<AboutItem>> = _items

    /**
     * Reads storage on every access, so the switch is seeded with the value saved most recently.
     */
    private val isAutoUpdate: Boolean get() = dataManager.isAutoUpdateOpen()

    fun loadSettings() {
        // The order of the adds is the display order; the switch row comes last.
        val list = mutableListOf<AboutItem>()
        list.add(AboutItem(ITEM_USER_AGREEMENT, "用户协议", itemType = TYPE_TEXT))
        list.add(AboutItem(ITEM_PRIVACY_POLICY, "隐私政策", itemType = TYPE_TEXT))
        list.add(AboutItem(ITEM_PERMISSION_RULES, "权限使用规则", itemType = TYPE_TEXT))
        list.add(AboutItem(ITEM_PERSONAL_INFO_LIST, "个人信息收集清单", itemType = TYPE_TEXT))
        list.add(AboutItem(ITEM_THIRD_PARTY_LIST, "第三方收集使用个人信息列表", itemType = TYPE_TEXT))
        list.add(AboutItem(ITEM_QUALIFICATION, "资质证明", itemType = TYPE_TEXT))
        list.add(
            AboutItem(
                id = ITEM_AUTO_UPDATE,
                title = "应用自动更新",
                summary = "Wifi下自动更新应用以保持最佳使用体验",
                checked = isAutoUpdate,
                itemType = TYPE_SWITCH
            )
        )
        // LiveData.setValue must be called on the main thread.
        _items.value = list
    }

    fun setAutoUpdate(enabled: Boolean) {
        // Saving comes first, so the choice is stored even if no list has been published yet.
        dataManager.setAutoUpdateOpen(enabled)
        // With no published list there is no row to patch, so only the stored value changes.
        val cur = _items.value ?: return
        // Changes the entry in place; assigning the same list back below is what notifies
        // observers.
        cur.find { it.id == ITEM_AUTO_UPDATE }?.checked = enabled
        _items.value = cur
    }
}
