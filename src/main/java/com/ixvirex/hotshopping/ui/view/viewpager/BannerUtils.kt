package com.ixvirex.hotshopping.ui.view.viewpager

object BannerUtils {

    /** Maps a virtual pager position onto the range of the real items (0 when there are none). */
    fun realPosition(position: Int, realCount: Int): Int {
        // The guard avoids a division by zero. With 3 items, position 7 maps to 1.
        return if (realCount == 0) 0 else position % realCount
    }
}
