/*
 * Holds the permission list shown on the settings screen and three fixed lookup tables. The tables
 * turn an Android permission name into a group, and a group into a display label and, for some
 * groups, an explanation. A caller resolves a permission through permissionToGroup first, then
 * uses that group key in groupLabels and groupDescriptions. The list is replaced whole through
 * updatePermissions and observed through permissions.
 */
package com.ixvirex.hotshopping.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ixvirex.hotshopping.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.DataManager
import ui.entity.PermissionBean as PermissionItem
import javax.inject.Inject

@HiltViewModel
class PermissionViewModel @Inject constructor(
    dataManager: DataManager,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(dataManager) {

    /**
     * Backing holder for the list. Only this class writes it, while outside code reads the
     * read-only permissions view.
     */
    private val mutablePermissions = MutableLiveData<List<PermissionItem>>()
    val permissions: LiveData<List<PermissionItem>> = mutablePermissions

    /**
     * Only four groups have an explanation, so a lookup for any other group, such as CAMERA,
     * returns null and callers need a fallback.
     */
    val groupDescriptions: Map<String, String> = buildMap {
        put("android.permission-group.STORAGE", "获取存储权限，您可以检查更新到最新版本，体验最新功能服务")
        put("android.permission-group.CALENDAR", "获取日历权限，您可以设置商品秒杀提醒，及时抢购商品")
        put("android.permission-group.LOCATION", "获取您的当前位置，向您推荐附近的生活服务")
        put("android.permission-group.PHONE", "获取您的设备识别码，为了向您推荐可能喜欢的商品")
    }

    /**
     * Keys match the group names produced by permissionToGroup, plus UNDEFINED as a label for an
     * unknown group. For example, "android.permission.CAMERA" maps to the CAMERA group, which has
     * a label here but no entry in groupDescriptions.
     */
    val groupLabels: Map<String, String> = buildMap {
        put("android.permission-group.STORAGE", "存储")
        put("android.permission-group.ACTIVITY_RECOGNITION", "行为识别")
        put("android.permission-group.CALENDAR", "日历")
        put("android.permission-group.CALL_LOG", "通话记录")
        put("android.permission-group.CAMERA", "相机")
        put("android.permission-group.CONTACTS", "联系人")
        put("android.permission-group.LOCATION", "位置")
        put("android.permission-group.MICROPHONE", "麦克风")
        put("android.permission-group.NEARBY_DEVICES", "附近设置")
        put("android.permission-group.PHONE", "电话")
        put("android.permission-group.SENSORS", "传感器")
        put("android.permission-group.SMS", "短信")
        put("android.permission-group.UNDEFINED", "未知")
    }

    /**
     * Several permissions share one group, so grouping by value gives fewer rows than permissions.
     * The call-log permissions resolve to the PHONE group here, and a permission not listed
     * returns null.
     */
    val permissionToGroup: Map<String, String> = buildMap {
        put("android.permission.READ_EXTERNAL_STORAGE", "android.permission-group.STORAGE")
        put("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission-group.STORAGE")
        put("android.permission.ACTIVITY_RECOGNITION", "android.permission-group.ACTIVITY_RECOGNITION")
        put("android.permission.READ_CALENDAR", "android.permission-group.CALENDAR")
        put("android.permission.WRITE_CALENDAR", "android.permission-group.CALENDAR")
        put("android.permission.READ_CALL_LOG", "android.permission-group.PHONE")
        put("android.permission.WRITE_CALL_LOG", "android.permission-group.PHONE")
        put("android.permission.READ_PHONE_STATE", "android.permission-group.PHONE")
        put("android.permission.CALL_PHONE", "android.permission-group.PHONE")
        put("android.permission.USE_SIP", "android.permission-group.PHONE")
        put("android.permission.PROCESS_OUTGOING_CALLS", "android.permission-group.PHONE")
        put("android.permission.ADD_VOICEMAIL", "android.permission-group.PHONE")
        put("android.permission.CAMERA", "android.permission-group.CAMERA")
        put("android.permission.WRITE_CONTACTS", "android.permission-group.CONTACTS")
        put("android.permission.GET_ACCOUNTS", "android.permission-group.CONTACTS")
        put("android.permission.READ_CONTACTS", "android.permission-group.CONTACTS")
        put("android.permission.ACCESS_FINE_LOCATION", "android.permission-group.LOCATION")
        put("android.permission.ACCESS_COARSE_LOCATION", "android.permission-group.LOCATION")
        put("android.permission.RECORD_AUDIO", "android.permission-group.MICROPHONE")
        put("android.permission.NEARBY_WIFI_DEVICES", "android.permission-group.NEARBY_DEVICES")
        put("android.permission.BODY_SENSORS", "android.permission-group.SENSORS")
        put("android.permission.READ_SMS", "android.permission-group.SMS")
        put("android.permission.RECEIVE_WAP_PUSH", "android.permission-group.SMS")
        put("android.permission.RECEIVE_MMS", "android.permission-group.SMS")
        put("android.permission.RECEIVE_SMS", "android.permission-group.SMS")
        put("android.permission.SEND_SMS", "android.permission-group.SMS")
        put("android.permission.READ_CELL_BROADCASTS", "android.permission-group.SMS")
    }

    /**
     * Stores a copy of the given list, so later changes to the caller's list do not alter the
     * published value. Assigning value must happen on the main thread, as LiveData requires, and
     * observers then receive the new list.
     */
    fun updatePermissions(items: List<PermissionItem>) {
        mutablePermissions.value = items.toList()
    }
}
