package shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import p1.DetailRow

class DetailRowAdapter : BaseQuickAdapter<DetailRow, BaseViewHolder>(R.Layout.g1) {
    override fun convert(holder: BaseViewHolder, item: DetailRow) {
        holder.setText(R.Id.yd, item.title)
        // A null or blank value shows a dash instead of an orphaned unit.
        if (item.value.isNullOrBlank()) {
            holder.setText(R.Id.Nd, "—")
        } else {
            holder.setText(R.Id.Nd, "${item.value}${item.unit}")
        }
    }
}
