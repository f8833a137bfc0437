package ui.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType is mutable here, unlike SectionEntity; summary and checked accept null despite
 * defaults.
 */
class TitledEntity(
    var id: Int,
    var title: String,
    var summary: String? = "",
    var checked: Boolean? = false,
    override var itemType: Int
) : MultiItemEntity
