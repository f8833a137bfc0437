package com.ixvirex.hotshopping.ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws tag as a rounded label (bgColor, corner radiusPx) with its text in fgColor at textScale of
 * the line's text size, in place of the spanned characters.
 */
class TagSpan(
    private val bgColor: Int,
    private val fgColor: Int,
    private val tag: String,
    private val radiusPx: Int,
    private val textScale: Float
) : ReplacementSpan() {

    /**
     * A copy, so changing its size and color never touches the paint of the surrounding text.
     */
    private fun tagPaint(paint: Paint) = Paint(paint).apply { textSize = paint.textSize * textScale }

    /**
     * The tag text plus one radius of padding on each side. fm is left untouched, so the span does
     * not change the line height.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (tagPaint(paint).measureText(tag) + radiusPx * 2).roundToInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val tagPaint = tagPaint(paint)
        val width = tagPaint.measureText(tag) + radiusPx * 2
        val metrics = tagPaint.fontMetrics
        // The label runs from the tag paint's ascent to its descent around the baseline y, not
        // from top to bottom of the line.
        val rect = RectF(x, y + metrics.ascent, x + width, y + metrics.descent)
        tagPaint.color = bgColor
        canvas.drawRoundRect(rect, radiusPx.toFloat(), radiusPx.toFloat(), tagPaint)
        tagPaint.color = fgColor
        // Text starts one radius in, matching the padding counted in getSize.
        canvas.drawText(tag, x + radiusPx, y.toFloat(), tagPaint)
    }
}
