/*
 * A StandardGSYVideoPlayer that only swaps in the goods_main_video_player layout. Each constructor
 * passes its arguments, fullFlag included, straight to the base class.
 */
package com.ixvirex.hotshopping.ui.view

import android.content.Context
import android.util.AttributeSet
import com.ixvirex.hotshopping.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class GoodsMainVideoPlayer : StandardGSYVideoPlayer {
    
    constructor(context: Context) : super(context)
    
    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag) {}
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    
    override fun getLayoutId(): Int = R.layout.goods_main_video_player
}
