/*
 * A RecyclerView that decides, gesture by gesture, whether its parent may intercept touches. On
 * down it blocks the parent. Once the finger passes the touch slop, it locks the gesture to the
 * dominant axis. A horizontal gesture hands control back only when the list cannot scroll that
 * way. Up or cancel clears the lock and unblocks the parent.
 */
package com.ixvirex.hotshopping.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class GoodsDetailRecyclerView : RecyclerView {
    private var downX = 0
    private var downY = 0

    /**
     * Set from ViewConfiguration by every constructor, because the axis lock waits until movement
     * exceeds it.
     */
    private var touchSlop = 0

    //判断第一次滑转倒转方向是水平or竖直或者null
    private var scrollHorizontal: Boolean? = null

    constructor(context: Context) : super(context) {
        initTouchSlop(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initTouchSlop(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        initTouchSlop(context)
    }

    private fun initTouchSlop(context: Context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Blocking the parent on each down gives this list the first claim on the gesture;
                // the MOVE handling below can hand it back.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                scrollHorizontal = null
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x.toInt()
                val curY = ev.y.toInt()
                val moveX = abs(curX - downX)
                val moveY = abs(curY - downY)
                if (scrollHorizontal == null) {
                    if (moveX > touchSlop || moveY > touchSlop) {
                        scrollHorizontal = moveX > moveY
                    }
                }
                if (scrollHorizontal != null) {
                    if (scrollHorizontal!!) {
                        // downX - curX is positive when the finger moves left. For example, a down
                        // at 300 and a move to 200 give 100; at the end of the list
                        // canScrollHorizontally(100) is false, so the parent may take over.
                        parent.requestDisallowInterceptTouchEvent(
                            canScrollHorizontally(downX - curX)
                        )
                    } else {
                        // !scrollHorizontal!! is always true here, so a gesture locked as vertical
                        // keeps the parent blocked until up or cancel, whether or not the list can
                        // still scroll.
                        parent.requestDisallowInterceptTouchEvent(
                            !scrollHorizontal!!
                        )
                    }
                } else {
                    // Before the slop is passed, the axis with the larger movement so far picks
                    // the check. For example, moveX 3 and moveY 5 ask canScrollVertically(downY -
                    // curY).
                    if (moveX > moveY) {
                        parent.requestDisallowInterceptTouchEvent(
                            canScrollHorizontally(downX - curX)
                        )
                    } else {
                        parent.requestDisallowInterceptTouchEvent(
                            canScrollVertically(downY - curY)
                        )
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
