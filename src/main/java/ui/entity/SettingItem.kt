package ui.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Unlike the other entities, extra is non-null, so callers must pass a value, even an empty one.
 */
class SettingItem(
    var id: Int,
    var title: String,
    var extra: String,
    override var itemType: Int
) : MultiItemEntity
