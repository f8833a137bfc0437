/*
 * A LinearSmoothScroller that lands the target item at the top of the list at a fixed time per
 * pixel. The fast mode takes 0.03 ms per pixel and the slow mode 0.3 ms.
 */
package com.ixvirex.hotshopping.ui.main.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(
    val context: Context,
    val fastMode: Boolean = true
) : LinearSmoothScroller(context) {

    init {
        updateSpeed(fastMode)
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // updateSpeed multiplied by density and this divides it back out, so 1000 px takes 30 ms
        // in fast mode or 300 ms in slow. Null metrics fall back to the fast rate.
        return displayMetrics?.let { speedPerPixel / it.density } ?: MILLISECONDS_PER_PX
    }

    private fun updateSpeed(fastMode: Boolean) {
        speedPerPixel = when (fastMode) {
            true -> MILLISECONDS_PER_PX * context.resources.displayMetrics.density
            false -> MILLISECONDS_PER_PX_N * context.resources.displayMetrics.density
        }
    }

    companion object {
        /**
         * It lives in the companion, so every instance shares it, and each new scroller's init
         * overwrites the speed for all the others.
         */
        private var speedPerPixel = MILLISECONDS_PER_PX

        private const val MILLISECONDS_PER_PX = 0.03f
        private const val MILLISECONDS_PER_PX_N = 0.3f
    }
}
