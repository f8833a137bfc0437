/*
 * Shows tab items as text tags, selected by their own selected flag. Selection can be set by index
 * with selectPosition or by item with selectItem, and both redraw the whole list.
 */
package com.ixvirex.hotshopping.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R

import model.TabItem

class TagAdapter : BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_tag){
    override fun convert(holder: BaseViewHolder, item: TabItem) {
        val tag = holder.getView<AppCompatTextView>(R.id.tv_content)
        tag.text = item.text
        // A null flag counts as not selected.
        tag.isSelected = item.selected ?: false
    }

    fun selectPosition(position: Int?) {
        data.forEachIndexed { index, item ->
            item.selected = position != null && index == position
        }
        notifyDataSetChanged()
    }

    fun selectItem(item: TabItem?){
        data.forEachIndexed { index, tab ->
            tab.selected = item == tab
        }
        notifyDataSetChanged()
    }
}
