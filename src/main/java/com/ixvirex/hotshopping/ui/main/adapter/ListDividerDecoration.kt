/*
 * Draws a divider after RecyclerView items: a line under each child for vertical lists, or a bar
 * right of each child for horizontal ones. The drawable comes from the theme's listDivider
 * attribute unless setDivider replaces it. getItemOffsets reserves space for it, and onDraw paints
 * into that space. Both skip the last item and the two positions around the index from an optional
 * ExcludedPositionProvider. The orientation must be one of the two companion constants.
 */
package com.ixvirex.hotshopping.ui.main.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration : RecyclerView.ItemDecoration {

    /**
     * Nullable only because it is filled in after construction; every later use dereferences it
     * with !!.
     */
    private var divider: Drawable? = null

    /**
     * Current orientation. Either [.HORIZONTAL] or [.VERTICAL].
     */
    private var orientation: Int = 0

    private val bounds = Rect()

    /**
     * Queried on every layout and draw pass, so the excluded index can change without resetting
     * the decoration.
     */
    private var excludedPositionProvider: ExcludedPositionProvider? = null

    /**
     * Creates a divider for [RecyclerView] with the given orientation.
     */
    constructor(context: Context, orientation: Int) {
        // ATTRS holds the single listDivider attribute, so index 0 on the next line reads it; the
        // array is recycled only after the drawable is taken.
        val typedArray = context.obtainStyledAttributes(ATTRS)
        divider = typedArray.getDrawable(0)
        typedArray.recycle()
        setOrientation(orientation)
    }

    /**
     * Sets the orientation for this divider. This should be called if {@link RecyclerView.layoutManager} changes orientation.
     * @param orientation [.HORIZONTAL] or [.VERTICAL]
     */
    fun setOrientation(orientation: Int) {
        // The constructor also routes through here, so an invalid value fails at construction
        // time.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw IllegalArgumentException(
                "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
            )
        }
        this.orientation = orientation
    }

    fun setExcludedPositionProvider(excludedPositionProvider: ExcludedPositionProvider?) {
        this.excludedPositionProvider = excludedPositionProvider
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.layoutManager == null) {
            return
        }
        // A vertical list stacks items, so its separators are horizontal lines; otherwise vertical
        // bars go between items.
        if (orientation == VERTICAL) {
            drawHorizontal(c, parent)
        } else {
            drawVertical(c, parent)
        }
    }

    /**
     * Places a bar just past each child's right margin, minimumWidth wide and vertically centred
     * in the padded height.
     */
    fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom

        // The loop stops one short, so the last attached child gets no bar after it.
        val childCount = parent.childCount - 1
        val excludedPosition = getExcludedPositionProvider()?.getExcludedPosition()
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // The excluded position is an adapter position, as in getItemOffsets. With
            // excludedPosition 3, items 2 and 3 are skipped, so no line appears on either side
            // of item 3.
            val pos = parent.getChildAdapterPosition(child)
            // A negative or null excluded position turns the exclusion off.
            if (excludedPosition != null && excludedPosition >= 0 && (pos == excludedPosition || pos == excludedPosition - 1)) {
                continue
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            val left: Int = child.right + params.rightMargin
            val right: Int = left + divider!!.minimumWidth
            // Centring example: padded top 0, bottom 100, minimumHeight 40 gives margin 30, so the
            // bar spans 30 to 70; a margin of zero or less makes it fill the whole padded height.
            var verticalMargin = (bottom - top - divider!!.minimumHeight) / 2
            val clipTop: Int
            val clipBottom: Int
            if (verticalMargin > 0) {
                clipTop = top + verticalMargin
                clipBottom = bottom - verticalMargin
            } else {
                clipTop = top
                clipBottom = bottom
            }
            divider!!.setBounds(left, clipTop, right, clipBottom)
            divider!!.draw(canvas)
        }
    }

    /**
     * Draws a full-width line of intrinsicHeight below each attached child's bottom margin.
     */
    fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top: Int = child.bottom + params.bottomMargin

            val bottom: Int = top + divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }

    }

    /**
     * @return the [.ExcludedPositionProvider]
     */
    fun getExcludedPositionProvider(): ExcludedPositionProvider? {
        return excludedPositionProvider
    }

    /**
     * Sets the [Drawable] for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    fun setDivider(drawable: Drawable?) {
        if (drawable == null) {
            throw IllegalArgumentException(
                "Drawable cannot be null."
            )
        }
        divider = drawable
    }

    /**
     * Adds the divider's intrinsic size to the bottom edge (vertical lists) or the right edge
     * (horizontal lists), which is where the draw methods paint.
     */
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // The last item of the list gets no divider space.
        if (pos == state.itemCount - 1) {
            return
        }
        val excludedPosition = excludedPositionProvider?.getExcludedPosition()

        // Same rule as drawing: with excludedPosition 3, positions 2 and 3 get no offset.
        if (excludedPosition != null && excludedPosition >= 0 && (pos == excludedPosition || pos == excludedPosition - 1)) {
            return
        }

        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    /**
     * Supplies a position next to which no divider is drawn.
     */
    interface ExcludedPositionProvider {
        /**
         * Null, like a negative value, means no position is excluded.
         */
        fun getExcludedPosition(): Int?
    }

    companion object {

        const val HORIZONTAL = 0
        const val VERTICAL = 1

        private val ATTRS = intArrayOf(
            android.R.attr.listDivider
        )
    }
}
