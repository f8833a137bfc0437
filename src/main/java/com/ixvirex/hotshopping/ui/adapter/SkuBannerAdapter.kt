/*
 * Shows each SKU's spec description as a banner page and marks the text selected when that DTO's
 * isSelected is true. selectPosition rewrites isSelected on every item of the list given to the
 * constructor, leaving only the given index true, then rebinds all pages. The banner and this
 * adapter share that list, so the flags it writes are what the next bind reads.
 */
package com.ixvirex.hotshopping.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.SkuNameBinding2

import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import com.youth.banner.adapter.BannerAdapter

class SkuBannerAdapter(private val context : Context, private val data: List<GoodsSkuDto>) :  BannerAdapter<GoodsSkuDto,
        SkuBannerAdapter.BannerViewHolder>(data) {
    override fun onBindView(
        holder: BannerViewHolder,
        dto: GoodsSkuDto?,
        position: Int,
        size: Int,
    ) {
        holder.bind(dto)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            context,
            SkuNameBinding2.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    class BannerViewHolder(val context: Context, val binding: SkuNameBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dto: GoodsSkuDto?) {
            binding.skuName.text = dto?.specDesc
            // A null DTO or a false flag shows as not selected.
            binding.skuName.isSelected = dto?.isSelected == true
        }
    }

    fun selectPosition(position: Int) {
        // For an index outside the list, every item ends up unselected.
        data.forEachIndexed { index, item ->
            item.isSelected = position == index
        }
        notifyDataSetChanged()
    }

}
