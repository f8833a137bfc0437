package com.ixvirex.hotshopping.extension

import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Clicks closer together than this are dropped. */
const val DEBOUNCE_WINDOW_MILLIS = 500L

/**
 * Click listener that runs [block] for the first click and drops further clicks that come
 * within [DEBOUNCE_WINDOW_MILLIS] of the last one that ran.
 */
fun View.debounceClick(block: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Zero marks no click yet. With clicks at 1000 and 1400 ms the second is dropped (400 <
        // 500); one at 1500 runs.
        if (lastClickTime != 0L && now - lastClickTime < DEBOUNCE_WINDOW_MILLIS) {
            return@setOnClickListener
        }
        lastClickTime = now
        block(it)
    }
}

fun dpToPx(dp: Int): Int {
    // Adding 0.5 rounds to nearest: 3 dp at density 2.75 is 8.25, giving 8.
    return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

/** The pager's inner RecyclerView draws no edge glow. */
fun ViewPager2.disableOverScroll() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}
