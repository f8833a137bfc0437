/*
 * Shows each SKU's spec description as a tag whose selected state comes from the item's
 * isSelected. selectPosition sets that flag on the item at one index and clears it on all the
 * others, then redraws the whole list.
 */
package com.ixvirex.hotshopping.ui.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto

class SkuSpecAdapter : BaseQuickAdapter<GoodsSkuDto, BaseViewHolder>(R.layout.item_sku_spec){
    override fun convert(holder: BaseViewHolder, item: GoodsSkuDto) {
        val tag = holder.getView<AppCompatTextView>(R.id.tv_spec_desc)
        tag.text = item.specDesc
        tag.isSelected = item.isSelected
    }

    fun selectPosition(position: Int?) {
        data.forEachIndexed { index, item ->
            item.isSelected = position != null && index == position
        }
        notifyDataSetChanged()
    }
}
