/*
 * Lists parameters as key and value rows separated by dividers, and shows no more than the first
 * four entries.
 */
package shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.ParamDto

class ParamAdapter: BaseQuickAdapter<ParamDto, BaseViewHolder>(R.layout.divider_text) {
    override fun convert(holder: BaseViewHolder, item: ParamDto) {
        val position = holder.bindingAdapterPosition
        // The first row hides the divider, and every later row shows it.
        holder.setVisible(R.id.divider,!(position==0))
        holder.setText(R.id.textViewParam2,item.value)
        holder.setText(R.id.textViewParam1,item.key)
    }

    override fun getDefItemCount(): Int {
        // With six parameters only positions 0 to 3 are bound, and the last two stay in data
        // without a row.
        return data.size.coerceAtMost(4)
    }

}
