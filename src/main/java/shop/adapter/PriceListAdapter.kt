package shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import p1.PriceItem

class PriceListAdapter: BaseQuickAdapter<PriceItem, BaseViewHolder>(R.Layout.d1) {
    override fun convert(holder: BaseViewHolder, item: PriceItem) {
        holder.setText(R.Id.Md, item.name)
        // A null or blank price shows a dash and leaves out the unit.
        if (item.price.isNullOrBlank()) {
            holder.setText(R.Id.pd, "-")
        } else {
            holder.setText(R.Id.pd, "${item.price}${item.unit}")
        }
    }
}
