/*
 * Transforms a TextureView's content so that a preview of the given size fills the view at its own
 * aspect ratio, centred, with any overflow cropped.
 */
package com.ixvirex.hotshopping.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView
import kotlin.math.max

class CenterCropTextureView : TextureView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun applyCenterCrop(previewWidth: Int, previewHeight: Int) {
        // Sizes of zero or below leave the current transform unchanged.
        if (previewWidth > 0 && previewHeight > 0) {
            val viewRatioX = 1f * width
            val videoRatioX = 1f * previewWidth
            val viewRatioY = 1f * height
            val videoRatioY = 1f * previewHeight
            val m = Matrix()
            var sx: Float
            var sy: Float
            var dx: Float
            var dy: Float
            // The scale is the larger of the two view-to-preview ratios. For a 1080x1920 view and
            // a 1920x1080 preview it is max(0.5625, 1.778) = 1.778, so the centred 1920x1080 image
            // grows to about 3413x1920: it fills the height and crops the sides.
            sx = max(viewRatioX / videoRatioX, viewRatioY / videoRatioY)
            sy = sx
            dx = (width - previewWidth) / 2.toFloat()
            dy = (height - previewHeight) / 2.toFloat()
            m.preTranslate(dx, dy)
            m.preScale(
                videoRatioX / width, videoRatioY / height
            )
            m.postScale(sx, sy, width / 2.toFloat(), height / 2.toFloat())
            setTransform(m)
            postInvalidate()
        }
    }
}
