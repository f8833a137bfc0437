package ui.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Unlike the other entities, content is non-null, so callers must pass a value, even an empty one.
 */
class SettingItem(
    var id: Int,
    var title: String,
    var content: String,
    override var itemType: Int
) : MultiItemEntity
