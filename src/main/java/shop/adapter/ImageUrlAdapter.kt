/*
 * Shows at most three ImageUrl thumbnails. Each is loaded through Glide with a placeholder, and
 * the play icon is visible only for video entries. setList builds a count label when more than
 * three items arrive, and convert draws that label over the third cell.
 */
package shop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.data.source.remote.dto.ImageUrl
import com.ixvirex.hotshopping.utils.glide.GlideImageLoader

class ImageUrlAdapter() : BaseQuickAdapter<ImageUrl, BaseViewHolder>(R.layout.media_play_tip){


    override fun convert(holder: BaseViewHolder, item: ImageUrl) {
        val position = holder.bindingAdapterPosition
        // The count label is only shown over the last previewed item
        if (countText.isNullOrBlank().not() && position == 2) {
            holder.setVisible(R.id.tipArea, true)
            holder.setText(R.id.textViewTip, countText)
        } else {
            holder.setVisible(R.id.tipArea, false)
            holder.setText(R.id.textViewTip, "")
        }
        GlideImageLoader.loadImage(context, item.imageUrl,holder.getView(R.id.imgMedia),R.drawable.ic_image_placeholder)
        holder.setVisible(R.id.imageViewPlay, item.isVideo())

    }
    private var countText:String?=null

    override fun getDefItemCount(): Int {
        // With five images data.size is 5, but only positions 0 to 2 are bound.
        return data.size.coerceAtMost(3)
    }

    override fun setList(data: Collection<ImageUrl>?) {
        // For five items the label is image_count formatted with 5. Three or fewer items give an
        // empty label, which convert treats as no label.
        countText =
            if (data?.count() ?: 0 > 3) {
                context.getString(R.string.image_count, data?.count() ?: 0)
            } else {
             ""
            }
        super.setList(data)
    }
}
