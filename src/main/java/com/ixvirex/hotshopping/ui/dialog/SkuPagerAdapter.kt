/*
 * Feeds a ViewPager2 three comment-list pages for one goods id. Positions 0 to 2 map to the keys
 * "1" to "3", and any other position reuses "1".
 */
package com.ixvirex.hotshopping.ui.dialog

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixvirex.hotshopping.ui.main.CommentListFragment

class SkuPagerAdapter(private val goodsId: String, fg: Fragment) : FragmentStateAdapter(fg) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CommentListFragment.newInstance(goodsId, "1")
            1 -> CommentListFragment.newInstance(goodsId, "2")
            2 -> CommentListFragment.newInstance(goodsId, "3")
            else -> CommentListFragment.newInstance(goodsId, "1")
        }
    }
}
