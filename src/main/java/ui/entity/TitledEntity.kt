package ui.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType is mutable here, unlike SectionEntity; subtitle and selected accept null despite
 * defaults.
 */
class TitledEntity(
    var id: Int,
    var title: String,
    var subtitle: String? = "",
    var selected: Boolean? = false,
    override var itemType: Int
) : MultiItemEntity
