package shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.ServiceTagDto
import com.ixvirex.hotshopping.utils.glide.GlideImageLoader

class ServiceTagAdapter : BaseQuickAdapter<ServiceTagDto, BaseViewHolder>(R.Layout.V0) {
    override fun convert(holder: BaseViewHolder, item: ServiceTagDto) {
        holder.setText(R.Id.Kd, item.name)
        holder.setText(R.Id.rd, item.description)
        // Each row loads its icon on bind, and the text is overwritten so recycled rows never keep
        // old values.
        GlideImageLoader.loadImage(context, item.iconUrl, holder.getView(R.Id.O6))
    }
}
