/*
 * Pages through ImageUrl entries and chooses, for each position, between a video page and an image
 * page.
 */
package shop.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvirex.hotshopping.data.source.remote.dto.ImageUrl
import goods.media.ImageFragment
import goods.media.VideoFragment

class ImagePagerAdapter(val images:List<ImageUrl>?=ArrayList(),ac: FragmentActivity):FragmentStateAdapter(ac){
    override fun createFragment(position: Int): Fragment {
        // When convertPlayableVideo gives a non-null result, the page becomes a VideoFragment.
        // Otherwise the entry's imageUrl goes to an ImageFragment.
        val video = images?.get(position)?.convertPlayableVideo()

        return if (video!=null) {
            VideoFragment.newInstance(video)
        } else {
            // A null list or missing URL passes null to ImageFragment.newInstance.
            ImageFragment.newInstance(images?.get(position)?.imageUrl)
        }
    }

    override fun getItemCount(): Int {
      // A null list counts as zero pages, so no fragment is created for it.
      return  images?.size?:0
    }

}
