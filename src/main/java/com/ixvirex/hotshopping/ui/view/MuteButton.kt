/*
 * An image button that shows the mute-on or mute-off icon and starts in the muted look;
 * setMuteState changes only the icon.
 */
package com.ixvirex.hotshopping.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.ixvirex.hotshopping.R

/**
 * 静音按钮
 */
class MuteButton(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs) {
    
    init {
        setMuteState(true)
    }
    
    fun setMuteState(muted: Boolean) {
        setImageResource(if (muted) R.mipmap.ic_mute_on else R.mipmap.ic_mute_off)
    }
}
