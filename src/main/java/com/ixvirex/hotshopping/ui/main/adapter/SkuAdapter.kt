/*
 * Shows SKU titles as a row of segment-style buttons. Selection lives in each GoodsSkuDto's
 * isSelected flag. setSelectedPosition updates those flags and hasActivity, then rebinds
 * everything. convert then picks colours and backgrounds from two things: whether the selected SKU
 * carries an activity, and whether the selected item is first, last or in the middle.
 */
package com.ixvirex.hotshopping.ui.main.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto

class SkuAdapter :
    BaseQuickAdapter<GoodsSkuDto, BaseViewHolder>(R.layout.goods_sku_item) {

    /**
     * Taken from the selected SKU only, yet it switches the palette for every row.
     */
    private var hasActivity = false

    public override fun convert(holder: BaseViewHolder, item: GoodsSkuDto) {
        val tvTitle = holder.getView<AppCompatTextView>(R.id.goods_sku_item)
        tvTitle.text = item.externalSkuTitle

        tvTitle.isSelected = item.isSelected
        if (hasActivity) {
            // In activity mode all rows share one text colour; only the background marks the
            // selected one.
            tvTitle.setTextColor(context.getColor(R.color.sku_activity_text))
            if (item.isSelected) {
                // Position picks the rounded shape: in a 3-item list, index 0 gets the first
                // background, 2 the last, 1 the middle. A single-item list takes the first
                // background because that check comes first.
                val position = data.indexOf(item)
                if (position == 0) {
                    tvTitle.setBackgroundResource(R.drawable.bg_sku_activity_selected_first)
                } else if (position == data.size - 1) {
                    tvTitle.setBackgroundResource(R.drawable.bg_sku_activity_selected_last)
                } else {
                    tvTitle.setBackgroundResource(R.drawable.bg_sku_activity_selected_middle)
                }
            } else {
                tvTitle.setBackgroundResource(R.drawable.bg_sku_activity_normal)
            }
        } else {
            if (item.isSelected) {
                val position = data.indexOf(item)
                if (position == 0) {
                    tvTitle.setBackgroundResource(R.drawable.bg_sku_selected_first)
                } else if (position == data.size - 1) {
                    tvTitle.setBackgroundResource(R.drawable.bg_sku_selected_last)
                } else {
                    tvTitle.setBackgroundResource(R.drawable.bg_sku_selected_middle)
                }
                tvTitle.setTextColor(context.getColor(R.color.sku_selected_text))
            } else {
                tvTitle.setTextColor(context.getColor(R.color.sku_normal_text))
                tvTitle.setBackgroundResource(R.drawable.bg_sku_normal)
            }
        }
    }

    fun setSelectedPosition(position: Int?) {
        // Passing null, or a position outside the list, clears every selection and hasActivity.
        hasActivity = false
        for ((i, goodsSkuDto) in data.withIndex()) {
            // With position 2 in a 4-item list, only index 2 ends up selected and the other three
            // are cleared.
            goodsSkuDto.isSelected = position != null && i == position
            if (goodsSkuDto.isSelected) {
                // Only the selected item's goodsSkuActivity decides the flag, because it was reset
                // to false before the loop.
                hasActivity = goodsSkuDto.goodsSkuActivity != null
            }
        }
        // Every row is rebound, since a new selection or a hasActivity change alters the colours
        // and backgrounds of all rows.
        notifyDataSetChanged()
    }
}
