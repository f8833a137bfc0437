package com.ixvirex.hotshopping.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/** A gap of spacingDp between the rows of a vertical list (none above the first). */
class ItemSpacing(context: Context, spacingDp: Int) : RecyclerView.ItemDecoration() {
    /**
     * Converts once at construction; with spacingDp 8 at density 2.75 the gap is 22 px.
     */
    private val spacing = (spacingDp * context.resources.displayMetrics.density).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no gap, and neither does a view already removed from the adapter, which
        // reports -1.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing
        }
    }
}
