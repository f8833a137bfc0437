package shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import p1.PriceItem

class PriceListAdapter: BaseQuickAdapter<PriceItem, BaseViewHolder>(R.layout.key_value) {
    override fun convert(holder: BaseViewHolder, item: PriceItem) {
        holder.setText(R.id.textViewKey, item.name)
        // A null or blank value shows a dash and leaves out the unit.
        if (item.value.isNullOrBlank()) {
            holder.setText(R.id.textViewValue1, "-")
        } else {
            holder.setText(R.id.textViewValue1, "${item.value}${item.unit}")
        }
    }
}
