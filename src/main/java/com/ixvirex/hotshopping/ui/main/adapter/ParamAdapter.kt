/*
 * Binds each ParamDto's key and value into an item_goods_param row. A tap on any row is sent to
 * the single listener given at construction.
 */
package com.ixvirex.hotshopping.ui.main.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.ParamDto

class ParamAdapter(
    private val listener: OnParamClickListener
) : BaseQuickAdapter<ParamDto, BaseViewHolder>(R.layout.item_goods_param) {

    public override fun convert(holder: BaseViewHolder, item: ParamDto) {
        holder.getView<AppCompatTextView>(R.id.goods_param_key).text = item.key
        holder.getView<AppCompatTextView>(R.id.goods_param_value).text = item.value

        // Set on every bind because recycled views would otherwise keep the handler from an
        // earlier item.
        holder.itemView.setOnClickListener { onItemClicked(it) }
    }

    /**
     * The tapped view is ignored, so the callback cannot tell which row was clicked.
     */
    private fun onItemClicked(view: View) {
        listener.onClick()
    }

    fun getListener(): OnParamClickListener {
        return listener
    }

    interface OnParamClickListener {
        fun onClick()
    }
}
