/*
 * A FrameLayout that never intercepts touches itself. It keeps its parent from intercepting while
 * two or more fingers are down, or while a child has asked for that.
 */
package com.ixvirex.hotshopping.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class PhotoViewWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    
    private var interceptDisallowed = false
    
    // 多指触摸或子视图请求时，禁止父视图拦截
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val multi = ev.pointerCount > 1
        parent.requestDisallowInterceptTouchEvent(interceptDisallowed || multi)
        return false
    }
    
    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {
        interceptDisallowed = disallow
        // Only a request to disallow is forwarded at once; a false is just stored and reaches the
        // parent on the next intercepted event.
        if (disallow) {
            parent.requestDisallowInterceptTouchEvent(disallow)
        }
    }
}
