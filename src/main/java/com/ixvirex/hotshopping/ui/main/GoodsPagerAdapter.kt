/*
 * Builds one GoodsDetailFragment for each banner page, passing it the adapter position mapped by
 * BannerUtils.realPosition against items.size.
 */
package com.ixvirex.hotshopping.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixvirex.hotshopping.data.source.remote.dto.GoodsDto
import com.ixvirex.hotshopping.ui.view.viewpager.BannerPagerAdapter
import com.ixvirex.hotshopping.ui.view.viewpager.BannerUtils

class GoodsPagerAdapter(fActivity: FragmentActivity): BannerPagerAdapter<GoodsDto>(fActivity) {
    override fun createFragment(position: Int): Fragment {
        // The fragment gets the mapped index, not the raw pager position.
        return GoodsDetailFragment.newInstance(BannerUtils.realPosition(position, items.size))
    }
}
