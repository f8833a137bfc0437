/*
 * Wraps one scrollable child inside a ViewPager2 and uses onInterceptTouchEvent as a hook to tell
 * the parent chain whether it may intercept. It finds the nearest ViewPager2 ancestor to learn the
 * pager's axis, then blocks interception on down. On a move past the slop, it lets the pager
 * intercept when the drag runs across the pager's axis, or when the child cannot scroll further
 * the way the finger moves. downX and downY carry the down position into later moves.
 */
package com.ixvirex.hotshopping.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

//将此视图嵌套到 ViewPager2 条目或片段中，以使其嵌套的滚动视图在放置在内部时始终滚动
class NestedScrollableHost : FrameLayout {

    private var touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun canScroll(orientation: Int, delta: Float): Boolean {
        // The child scrolls opposite to the finger. A delta of 20 (finger moving right or down)
        // checks direction -1, toward the start of the content.
        val direction: Int = -sign(delta).toInt()
        return when (orientation) {
            // With no child, both axes report false, so updateParentIntercept returns early and
            // the pager keeps every gesture.
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Walks up parents until it reaches the first ViewPager2, or gets null once a parent is not a
     * View, such as the window root.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    private fun updateParentIntercept(event: MotionEvent) {
        // Without a ViewPager2 ancestor, this host leaves interception alone.
        val orientation = getParentViewPager()?.orientation ?: return

        // Checks if the nested scrollable can scroll in the specified direction.
        // A child that cannot scroll either way on the pager's axis leaves every gesture to the
        // pager.
        if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) {
            return
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
            // Each ViewGroup passes requestDisallowInterceptTouchEvent on to its own parent, so a
            // call on the direct parent also reaches the pager.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val dx = event.x - downX
            val dy = event.y - downY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // 获取正确的滚动方向。
            val scaledDx: Float = dx * (if (isVpHorizontal) .5f else 1f)
            val scaledDy: Float = dy * (if (isVpHorizontal) 1f else .5f)
            // Until either scaled distance passes the slop, nothing changes, and the block set on
            // down still holds.
            if (abs(scaledDx) > touchSlop || abs(scaledDy) > touchSlop) {
                if (isVpHorizontal == (abs(scaledDy) > abs(scaledDx))) {
                    // 视图沿另一个轴滑动
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // 视图可以在选定的轴上滚动。 从手势方向请求正确的滚动行为。
                    val isScrollingForward = canScroll(orientation, if (isVpHorizontal) dx else dy)
                    parent.requestDisallowInterceptTouchEvent(isScrollingForward)
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        updateParentIntercept(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
