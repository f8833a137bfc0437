/*
 * Cycles through a list of strings by sliding one TextView out and a second in, both stacked in
 * the same spot. A main-thread handler runs autoScrollRunnable every scrollInterval ms while
 * mIsRun is true, and each run calls showNextItem, which sets both texts and starts two
 * translationY animations of viewHeight pixels. Attaching to a window starts the loop and
 * detaching stops it. The style fields must be set before initViews, because the text views copy
 * them once when created.
 */
package com.ixvirex.hotshopping.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IntRange
import com.ixvirex.hotshopping.R

/**
 * VerticalTextview，显示垂直滚动的文字
 *
 * 可以通过属性设置滚动的方向，滚动的时间间隔，动画的时间间隔，文本的字体大小，颜色等；
 * 提供了根据数据源加载数据的方法，只要一个数据源的列表，即可实现垂直滚动文字；
 */
class VerticalScrollTextView : RelativeLayout {

    /**
     * 是否正在滚动,true 滚动,false不滚动
     */
    var mIsRun = false
    /**
     * Both views share one set of layout params, so they overlap; currentView moves out while
     * nextView moves in.
     */
    private var currentView: TextView? = null
    private var nextView: TextView? = null

    /**
     * 文本内容list
     */
    private var dataList: List<String>? = null

    /**
     * 当前项
     */
    var currentItemIndex = 0
        /**
         * Changed only by showNextItem, which advances and wraps it, and by setDataSource, which
         * resets it to 0.
         */
        private set

    /**
     * 视图高度
     */
    private var viewHeight = 0


    /**
     * 滚动间隔
     */
    private var scrollInterval = DEFAULT_INTERVAL

    /**
     * 动画时间
     */
    private var animDuration = DEFAULT_ANIM_DURATION

    /**
     * 用于定时滚动的Handler
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * 滚动方向
     */
    private var scrollOrientation: Int = 0

    /**
     * 字体尺寸
     */
    private var textSize = 0

    /**
     * 字体颜色
     */
    private var textColor = 0

    /**
     * 是否单行
     */
    private var singleLine = false
    /**
     * Assigned in initViews, which both constructors call, so it exists before onAttachedToWindow
     * can post it.
     */
    private lateinit var autoScrollRunnable: Runnable

    /**
     * Set resource.
     * @param dataList content list
     */
    fun setDataSource(dataList: List<String>?) {
        this.dataList = dataList
        currentItemIndex = 0
        // Shows item 0 at once and leaves the timer alone; a null or empty list leaves the current
        // text unchanged.
        showFirstItem()
    }

    /**
     * set time of sleep ,and unit is MS
     * @param pSleepTime time to sleep
     */
    fun setSleepTime(pSleepTime: Int) {
        // Takes effect on the next reschedule, because the delay is read each time it is posted.
        scrollInterval = pSleepTime
    }

    fun setAnimDuration(duration: Int) {
        animDuration = duration
    }

    /**
     * With 0 the text moves up (old text to -viewHeight, new text in from +viewHeight); with 1 it
     * moves down.
     */
    fun setScrollOrientation(@IntRange(from = 0, to = 1) orientation: Int) {
        scrollOrientation = orientation
    }

    private fun showFirstItem() {
        dataList?.let {
            if (it.isNotEmpty()) {
                val currentTxt = it[0]
                currentTxt?.apply {
                    currentView!!.text = this
                }
            }
        }


    }

    private fun showNextItem() {
        // With fewer than two items nothing moves, though the runnable keeps rescheduling itself.
        if (dataList == null || dataList!!.size < 2) return
        val currentInfo = dataList!![currentItemIndex]
        if (currentInfo != null) {
            currentView!!.text = currentInfo
        }
        // Wraps to the start; with three items and index 2, the next index is 0.
        val nextIndex: Int = if (currentItemIndex == dataList!!.size - 1) {
            0
        } else {
            currentItemIndex + 1
        }
        currentItemIndex = nextIndex
        val nextInfo = dataList!![currentItemIndex]
        if (nextInfo != null) {
            nextView!!.text = nextInfo
        }
        // Both animations start together with the same duration, so the two texts move as one
        // strip.
        animateCurrentView()
        animateNextView()
    }

    private fun animateCurrentView() {
        // viewHeight comes from onMeasure; before the first measure it is 0 and the swap happens
        // without visible movement.
        val tempRange = if (scrollOrientation == 0) -viewHeight else viewHeight
        ObjectAnimator.ofFloat(currentView, "translationY", 0F, tempRange.toFloat())
            .setDuration(animDuration.toLong()).start()
    }

    private fun animateNextView() {
        val tempRange = if (scrollOrientation == 0) viewHeight else -viewHeight
        val animatorImpl = ObjectAnimator.ofFloat(
            nextView,
            "translationY",
            tempRange.toFloat(),
            0F
        )
            .setDuration(animDuration.toLong())
        animatorImpl.start()
    }

    private fun createTextViews(context: Context) {

        currentView = TextView(context).apply {
            setTextColor(this@VerticalScrollTextView.textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@VerticalScrollTextView.textSize.toFloat())
            isSingleLine = this@VerticalScrollTextView.singleLine
        }

        nextView = TextView(context).apply {
            setTextColor(this@VerticalScrollTextView.textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@VerticalScrollTextView.textSize.toFloat())
            isSingleLine = this@VerticalScrollTextView.singleLine
        }

        // Single-line text is cut with an ellipsis at the end instead of wrapping.
        if (singleLine) {
            currentView!!.ellipsize = TextUtils.TruncateAt.END
            nextView!!.ellipsize = TextUtils.TruncateAt.END
        }

    }

    /**
     * 初始化视图和自动滚动任务
     */
    private fun initViews(context: Context) {
        createTextViews(context)

        //设置显示布局 start
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(CENTER_VERTICAL)
        // Only if a view with that id can be found at this point are the texts limited to the
        // space left of it.
        findViewById<View>(R.id.scroll_text_right_view)?.run{
            layoutParams.addRule(LEFT_OF, R.id.scroll_text_right_view)
        }
        addView(currentView, layoutParams)
        addView(nextView, layoutParams)
        //设置显示布局 end
        autoScrollRunnable = Runnable {
            if (mIsRun) {
                showNextItem()
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(autoScrollRunnable, scrollInterval.toLong())
            }
        }
    }

    /**
     * 开始滚动
     */
    fun startAutoScroll() {
        mIsRun = true
        // Clearing first means repeated start calls do not stack extra runs and speed up the
        // cycle.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(autoScrollRunnable, scrollInterval.toLong())

    }

    /**
     * 停止滚动
     */
    fun stopAutoScroll() {
        mIsRun = false
        handler.removeCallbacksAndMessages(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height used as the slide distance in both animations.
        viewHeight = measuredHeight
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //读取自定义属性：0 动画时间，1 方向，2 是否单行，3 滚动间隔，4 字体颜色，5 字体尺寸
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalScrollTextView)
        scrollInterval = typedArray.getInt(R.styleable.VerticalScrollTextView_interval, DEFAULT_INTERVAL)
        animDuration = typedArray.getInt(R.styleable.VerticalScrollTextView_animDuration, DEFAULT_ANIM_DURATION)
        scrollOrientation = typedArray.getInt(R.styleable.VerticalScrollTextView_scrollOrientation, 0)

        // The 12sp default is converted to pixels with the display metrics; at a scaled density of
        // 3 it becomes 36 px.
        textSize = typedArray.getDimensionPixelSize(
            R.styleable.VerticalScrollTextView_scrollTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics).toInt()
        )
        // Defaults to opaque black, and single-line text defaults to true.
        textColor = typedArray.getColor(R.styleable.VerticalScrollTextView_scrollTextColor, 0xff000000.toInt())
        singleLine =typedArray.getBoolean(R.styleable.VerticalScrollTextView_scrollSingleLine,true)
        // Recycled before initViews, since the values are already copied into fields.
        typedArray.recycle()
        initViews(context)
    }

    companion object {
        /**默认滚动间隔三秒 */
        private const val DEFAULT_INTERVAL = 3000

        /**默认动画时间一秒 */
        private const val DEFAULT_ANIM_DURATION = 1000
    }
}
