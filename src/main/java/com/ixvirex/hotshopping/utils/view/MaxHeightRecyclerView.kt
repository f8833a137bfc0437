/*
 * RecyclerView whose height can be capped by a maxHeight read from XML or set in code. The cap
 * works by rewriting the height spec before the normal measure pass.
 */
package com.ixvirex.hotshopping.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixvirex.hotshopping.R

class MaxHeightRecyclerView : RecyclerView {
    /**
     * Height cap in pixels. Zero or a negative value means no cap, since onMeasure acts only when
     * it is above zero.
     */
    private var maxHeight = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // When maxHeight is absent the value is 0 and the height stays unbounded.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        this.maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0)
        typedArray.recycle()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (this.maxHeight > 0) {
            // The parent's spec is replaced, not combined. With maxHeight 300 and an EXACTLY 800
            // spec the list measures at most 300; with content 120 tall it measures 120.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.maxHeight, View.MeasureSpec.AT_MOST)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The new value takes effect on the next measure pass.
     */
    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        invalidate()
    }

}
