/*
 * Supplies service tags to a banner. onCreateHolder inflates one IconTagBinding per holder, and
 * onBindView hands each tag to that holder, which sets the tag name and loads its icon.
 */
package shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvirex.hotshopping.data.source.remote.dto.ServiceTagDto
import com.ixvirex.hotshopping.utils.glide.GlideImageLoader
import com.youth.banner.adapter.BannerAdapter
import app.databinding.IconTagBinding

class ServiceTagBannerAdapter(
    private val context: Context,
    private val tags: List<ServiceTagDto>
) : BannerAdapter<ServiceTagDto, ServiceTagBannerAdapter.ServiceTagViewHolder>(tags) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ServiceTagViewHolder {
        // Passing the parent with attachToParent false sizes the layout against the parent but
        // leaves attaching the view to the banner.
        val binding = IconTagBinding.inflate(LayoutInflater.from(context), parent, false)
        return ServiceTagViewHolder(context,binding)
    }

    override fun onBindView(holder: ServiceTagViewHolder, data: ServiceTagDto?, position: Int, size: Int) {
        holder.bind(data)
    }

    class ServiceTagViewHolder(val context: Context,val binding: IconTagBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tag: ServiceTagDto?) {
            // A null tag sets null text and hands a null URL to the image loader.
            binding.textViewTag.text = tag?.name
            GlideImageLoader.loadImage(context,tag?.iconUrl,binding.imageViewIcon)
        }
    }
}
