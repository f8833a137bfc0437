/*
 * Feeds a ViewPager2 one ImageFragment per SKU, and each page shows that SKU's comboVideoCover.
 * The page count follows the list size, so a null list gives zero pages.
 */
package shop.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsSkuDto
import goods.media.ImageFragment

class ComboVideoPagerAdapter(val items:List<GoodsSkuDto>?=ArrayList(), ac: FragmentActivity):FragmentStateAdapter(ac){
    override fun createFragment(position: Int): Fragment {
        return  ImageFragment.newInstance(items?.get(position)?.comboVideoCover)
    }

    override fun getItemCount(): Int {
      return  items?.size?:0
    }

}
