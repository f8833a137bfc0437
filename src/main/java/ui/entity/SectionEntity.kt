/*
 * Sectioned list entry whose fixed itemType selects its view type in a multi-item adapter.
 */
package ui.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class SectionEntity(
    var id: Int,
    var title: String,
    override val itemType: Int,
    var subtitle: String? = ""
) : MultiItemEntity
