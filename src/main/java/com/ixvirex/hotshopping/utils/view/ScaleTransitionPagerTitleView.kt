/*
 * Pager title that scales during a tab transition, on top of the parent's color change. It moves
 * between minScale when unselected and full size when selected.
 */
package com.ixvirex.hotshopping.utils.view

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context?) : ColorTransitionPagerTitleView(context) {
    private var minScale = 0.88f

    override fun b(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) { // 进入
        super.b(index, totalCount, enterPercent, leftToRight)
        // Grows from minScale to 1: enterPercent 0.5 gives 0.88 + 0.12 × 0.5 = 0.94.
        scaleX = minScale + (1.0f - minScale) * enterPercent
        scaleY = minScale + (1.0f - minScale) * enterPercent
    }

    override fun d(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) { // 离开
        super.d(index, totalCount, leavePercent, leftToRight)
        // Mirrors entering by shrinking from 1 to minScale: leavePercent 0.5 also gives 0.94.
        scaleX = 1.0f + (minScale - 1.0f) * leavePercent
        scaleY = 1.0f + (minScale - 1.0f) * leavePercent
    }
}
