package com.ixvirex.hotshopping.ui.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2

/**
 * A vertical ViewPager2 host, set up through its chained builder members and applied by [create].
 */
class BannerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnPageListener

    private val viewPager = ViewPager2(context).apply {
        orientation = ViewPager2.ORIENTATION_VERTICAL
    }
    private var adapter: BannerPagerAdapter<*>? = null
    private var autoPlay = true
    private val interval = 3000L
    private var offScreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    /**
     * Each run posts itself again, so a single post keeps paging until stopLoop removes it.
     */
    private val loopTask = object : Runnable {
        override fun run() {
            showNextPage()
            postDelayed(this, interval)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Ties auto play to [lifecycle]: it pauses when the owner pauses and stops when it is destroyed. */
    fun registerLifecycleObserver(lifecycle: Lifecycle): BannerViewPager {
        // The observer holds this view until the lifecycle drops it.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                // startLoop clears any pending run first, so repeated resumes never stack loops.
                Lifecycle.Event.ON_RESUME -> startLoop()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopLoop()
                else -> Unit
            }
        })
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager {
        this.autoPlay = autoPlay
        return this
    }

    fun setOffScreenPageLimit(limit: Int): BannerViewPager {
        offScreenPageLimit = limit
        return this
    }

    fun setAdapter(adapter: BannerPagerAdapter<*>): BannerViewPager {
        this.adapter = adapter
        return this
    }

    /** Applies the options and attaches the adapter. */
    fun create(): BannerViewPager {
        viewPager.offscreenPageLimit = offScreenPageLimit
        viewPager.adapter = adapter
        // Auto play starts here, before any lifecycle owner has resumed.
        startLoop()
        return this
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    /** Shows the next page, if there is one. */
    fun showNextPage() {
        // Without an adapter the count is 0, so nothing moves.
        val count = adapter?.itemCount ?: 0
        val next = viewPager.currentItem + 1
        // On the last page nothing happens; the loop keeps posting but the page stays.
        if (next < count) viewPager.setCurrentItem(next, true)
    }

    /** With [canLoop] the pages wrap around: the adapter turns infinite and keeps the current page. */
    fun setCanLoop(canLoop: Boolean): BannerViewPager {
        adapter?.let {
            if (it.isInfinite() != canLoop) {
                // Read before notifyDataSetChanged, which can move the current item.
                val current = viewPager.currentItem
                it.setInfinite(canLoop)
                it.notifyDataSetChanged()
                // Jumps without animation to the same real item in the new range.
                viewPager.setCurrentItem(BannerUtils.realPosition(current, it.getRealCount()), false)
            }
        }
        return this
    }

    private fun startLoop() {
        // Only one loopTask is ever pending.
        stopLoop()
        // Nothing is posted until an adapter is set, even with autoPlay on.
        if (autoPlay && adapter != null) postDelayed(loopTask, interval)
    }

    private fun stopLoop() {
        removeCallbacks(loopTask)
    }
}
