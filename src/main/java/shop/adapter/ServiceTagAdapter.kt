/*
 * Binds each service tag's name, description and icon into an item_icon row. The icon URL is
 * loaded through GlideImageLoader into imageViewIcon with the adapter's context.
 */
package shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.ServiceTagDto
import com.ixvirex.hotshopping.utils.glide.GlideImageLoader

class ServiceTagAdapter : BaseQuickAdapter<ServiceTagDto, BaseViewHolder>(R.layout.item_icon) {
    override fun convert(holder: BaseViewHolder, item: ServiceTagDto) {
        holder.setText(R.id.textViewTag, item.name)
        holder.setText(R.id.textViewDes, item.description)
        GlideImageLoader.loadImage(context, item.iconUrl, holder.getView(R.id.imageViewIcon))
    }
}
