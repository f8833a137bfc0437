package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvirex.hotshopping.extension.dpToPx

/**
 * Even gaps of spacingDp between the cells of a grid; edgeDp is the gap kept along the outer edges.
 */
class GridSpaceItemDecoration(spacingDp: Int, edgeDp: Int) : RecyclerView.ItemDecoration() {
    private val spacing = spacingDp.dpToPx()
    private val edge = edgeDp.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION (-1) comes while an item is being removed or is not yet bound; its offsets
        // stay zero.
        if (position < 0) return
        val column = position % spanCount
        // Each cell gives up the same width, so the columns stay equal.
        val total = edge * 2 + spacing * (spanCount - 1)
        val perCell = total / spanCount
        // Example: edge 16, spacing 8 and 3 columns give total 48 and perCell 16, lefts 16, 8, 0
        // and rights 0, 8, 16.
        outRect.left = edge + column * spacing - column * perCell
        outRect.right = perCell - outRect.left
        // Only cells after the first row get a top gap, counting one span per item.
        if (position >= spanCount) outRect.top = spacing
    }
}
