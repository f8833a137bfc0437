/*
 * Binds each DetailRow to a title and a content line in item_title_content.
 */
package shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import p1.DetailRow

class DetailRowAdapter : BaseQuickAdapter<DetailRow, BaseViewHolder>(R.layout.item_title_content) {
    override fun convert(holder: BaseViewHolder, item: DetailRow) {
        holder.setText(R.id.text_view_title, item.title)
        // The unit is appended with no space, so value 12 and unit cm show 12cm. A null or blank
        // value shows a dash and leaves out the unit.
        if (item.value.isNullOrBlank()) {
            holder.setText(R.id.text_view_content, "—")
        } else {
            holder.setText(R.id.text_view_content, "${item.value}${item.unit}")
        }
    }
}
