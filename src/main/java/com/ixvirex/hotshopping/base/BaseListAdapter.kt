/*
 * List adapter base whose view holders are built by the subclass's createItemViewHolder. It
 * receives the view type, a LayoutInflater from the adapter's context and the parent. The layout
 * resource and the list go to BaseQuickAdapter unchanged.
 */
package com.ixvirex.hotshopping.base

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseListAdapter<T, VH : BaseViewHolder>(
    val layoutRes: Int, val dataList: MutableList<T>
) : BaseQuickAdapter<T, VH>(layoutRes, dataList) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutInflater = LayoutInflater.from(context)
        return createItemViewHolder(viewType, layoutInflater, parent)
    }

    abstract fun createItemViewHolder(
        viewType: Int, inflater: LayoutInflater, parent: ViewGroup
    ): VH
}
