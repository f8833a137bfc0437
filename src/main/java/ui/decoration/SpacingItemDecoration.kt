/*
 * Adds a fixed gap after each RecyclerView item, converted from dp to pixels once at construction;
 * items whose adapter view type equals viewType get no gap.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class SpacingItemDecoration(
    spacingDp: Int,
    val orientation: Int = VERTICAL,
    var viewType: Int? = null
) : RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
    private val spacing = SizeUtils.dp2px(spacingDp.toFloat())

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 忽略特定ViewType
        viewType?.let { type ->
            if (parent.getChildViewHolder(view).let { it.bindingAdapter?.getItemViewType(it.bindingAdapterPosition) } == type
            ) {
                // Returning early leaves outRect unchanged, so a matching item gets no offset.
                return
            }
        }
        when (orientation) {
            // Only one side is set, so items get no leading gap; any orientation value other than
            // HORIZONTAL is treated as vertical.
            HORIZONTAL -> outRect.right = spacing
            else -> outRect.bottom = spacing
        }
    }
}
