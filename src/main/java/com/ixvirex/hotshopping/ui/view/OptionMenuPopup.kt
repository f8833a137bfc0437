/*
 * Shows a list of option rows (icon, title and divider) in a transparent popup placed next to an
 * anchor view. The constructor inflates the popup layout and attaches the single adapter to its
 * RecyclerView. showAtAnchor loads the options into that adapter, measures the content, works out
 * screen coordinates with calculatePosition, and shows the window there. Tapping a row reports its
 * OptionType to listener and then dismisses the popup.
 */
package com.ixvirex.hotshopping.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixvirex.hotshopping.R

class OptionMenuPopup(context: Context): PopupWindow() {
    /**
     * Shared by the RecyclerView set up in init, by showAtAnchor which replaces its data, and by
     * convert which reads its size to find the last row.
     */
    private val adapter = OptionAdapter()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Screen x and y of the popup's top-left corner from the last showAtAnchor call.
     */
    private var anchorLocation = IntArray(2)
    private var index = 0
    /**
     * 点击监听
     */
    var listener: OptionClickListener? = null

    /**
     * Called with the tapped option just before the popup dismisses itself.
     */
    interface OptionClickListener {
        fun onOptionClick(option: OptionType)
    }
    /**
     * Inner class so row clicks can reach the outer popup's listener and dismiss().
     */
    inner class OptionAdapter : BaseQuickAdapter<OptionType, BaseViewHolder>(R.layout.item_detail_option_menu) {
        override fun convert(holder: BaseViewHolder, item: OptionType) {
            holder.getView<AppCompatImageView>(R.id.option_icon)?.apply {
                setImageResource(item.iconRes)
            }
            holder.getView<AppCompatTextView>(R.id.option_title)?.apply {
                setText(item.titleRes)
            }
            // Hides the divider under the last row; with three options, the row at position 2
            // equals size-1 and gets INVISIBLE, which keeps its space in the row height.
            if(getItemPosition(item) == adapter.data.size-1){
                holder.getView<View>(R.id.option_divider)?.apply {
                    visibility = View.INVISIBLE
                }
            }else {
                // Set back to VISIBLE explicitly because a recycled holder that was last may be
                // bound to an earlier row.
                holder.getView<View>(R.id.option_divider)?.apply {
                    visibility = View.VISIBLE
                }
            }
            // Set on every bind so a recycled row reports the item it currently shows.
            holder.itemView.setOnClickListener {
                onItemClick(item)
            }


        }
        /**
         * The listener runs before dismiss, so it can still read popup state.
         */
        private fun onItemClick(item: OptionType){
            listener?.onOptionClick(item)
            dismiss()
        }
    }

    init {
        // Inflated without a parent, so the root's layout params from XML are not applied; the
        // window is sized by the width and height set below.
        val contentView = layoutInflater.inflate(R.layout.popup_detail_option_menu, null)
        val rlView = contentView.findViewById<RecyclerView>(R.id.option_recycler_view)
        rlView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rlView?.adapter = adapter
        setContentView(contentView)

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A non-null background with outside-touchable and focusable lets a touch outside the
        // window or the back key dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isFocusable = true

    }

    /**
     * Pairs each option's icon resource with its title string resource, both read in convert.
     */
    enum class OptionType(val iconRes: Int,val titleRes: Int){
        OPTION_COMMENT(R.mipmap.ic_option_comment,R.string.option_comment),
        OPTION_PARAMS(R.mipmap.ic_option_params,R.string.option_params),
        OPTION_ILLUSTRATION(R.mipmap.ic_option_illustration,R.string.option_illustration),
    }

    /**
     * 根据锚点和内容视图计算最佳显示位置
     */
    private fun calculatePosition(anchorView: View, contentView: View): IntArray {
        val result = IntArray(2)
        val location = IntArray(2)
        // Fills location with the anchor's top-left corner in screen coordinates.
        anchorView.getLocationOnScreen(location)

        val anchorHeight = anchorView.height
        val screenHeight = ScreenUtils.getScreenHeight()

        val screenWidth = ScreenUtils.getScreenWidth()
        // 测量contentView的尺寸
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Measuring with UNSPECIFIED gives the content's natural size before the window exists.
        val contentHeight = contentView.measuredHeight
        val contentWidth = contentView.measuredWidth

        // 检查是否有足够的空间在下方显示内容

        val spaceBelow = screenHeight - location[1] - anchorHeight
        // If less than half the screen lies below the anchor, the popup goes above it. For
        // example, with screen height 2000, anchor top 1500 and height 100, spaceBelow is 400,
        // under 1000, so with content 300 high and a top margin of 20 y = 1500 - 300 - 20 = 1180,
        // and with screen width 1080, content width 400 and end margin 16 x = 664.
        if (spaceBelow < screenHeight / 2) {
            result[0] = screenWidth-contentWidth-anchorView.layoutParams.let {
                if(it is ViewGroup.MarginLayoutParams) {
                    MarginLayoutParamsCompat.getMarginEnd(it)
                } else {
                    0
                }
            } // 贴到右侧
            result[1] = location[1] - contentHeight -anchorView.layoutParams.let {
                if(it is ViewGroup.MarginLayoutParams) {
                    it.topMargin
                } else {
                    0
                }
            }
        }else{
            //在右侧
            result[0] = screenWidth-contentWidth
            //在下方
            result[1] = location[1] + anchorHeight
        }
        // Index 0 is x and index 1 is y, both absolute screen pixels.
        return result
    }

    /**
     * 动画效果
     */
    private fun animatePopup(showAnimation: Boolean) {
        val set = AnimationSet(true).apply {
            // Grows from zero to full size about the view's own centre.
            val scaleAnimation = ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 150
                interpolator = FastOutSlowInInterpolator()
                // fillAfter keeps the end state (full size, fully opaque) once the 150 ms finish.
                fillAfter = true
            }

            val alphaAnimation = AlphaAnimation(0f, 1f).apply {
                duration = 150
                fillAfter = true
            }

            addAnimation(scaleAnimation)
            addAnimation(alphaAnimation)
        }

    }

    /**
     * 在指定视图附近显示弹窗
     */
    fun showAtAnchor(anchorView: View, optionDataList: List<OptionType>) {
        // An empty list shows nothing and keeps the previous rows.
        if(optionDataList.isNotEmpty()){
            // toMutableList gives the adapter its own copy of the caller's list.
            adapter.setNewInstance(optionDataList.toMutableList())
            adapter.notifyDataSetChanged()
            // 计算弹窗位置
            // The position is computed after the new data is set, so the measured size includes
            // the new rows.
            val position = calculatePosition(anchorView, contentView)
            anchorLocation = position
            // 显示弹窗
            showAtLocation(anchorView, Gravity.TOP or Gravity.START, position[0], position[1])
            // With TOP|START gravity, the x and y offsets are measured from the screen's top-left
            // corner; anchorView only supplies the window token.
            update()
        }
    }
}
