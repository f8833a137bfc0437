/*
 * Video player view based on StandardGSYVideoPlayer that uses its own layout, ignores double taps,
 * and maps a single tap to showing or hiding the controls for the current playback state. In each
 * handled state, a visible bottom container means the tap clears the controls, and a hidden one
 * means it shows them.
 */
package com.ixvirex.hotshopping.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ixvirex.hotshopping.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class RLVideoPlayer : StandardGSYVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean = false) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Layout inflated by the base player in place of its default.
     */
    override fun getLayoutId(): Int {
        return R.layout.rl_video_player
    }

    //触摸双击
    override fun touchDoubleUp(e: MotionEvent?) {
        //不需要双击暂停
    }

    //重载点击事件
    override fun onClickUiToggle(e: MotionEvent?) {
        // In locked fullscreen a tap only reveals the lock button and changes nothing else.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE)
            return
        }
        // In fullscreen, the error state without a surface error toggles between the playing-clear and
        // playing-show UIs, the same as the playing state.
        if (mIfCurrentIsFullscreen && (!mSurfaceErrorPlay) && mCurrentState == CURRENT_STATE_ERROR) {
            // A null bottom container makes the tap do nothing; states not listed in this chain,
            // including error outside this case, also leave the UI unchanged.
            mBottomContainer?.let {
                if (it.visibility == VISIBLE) {
                    changeUiToPlayingClear()
                } else {
                    changeUiToPlayingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mBottomContainer?.let {
                if (it.visibility == VISIBLE) {
                    changeUiToPrepareingClear()
                } else {
                    changeUiToPreparingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            mBottomContainer?.let {
                if (it.visibility == VISIBLE) {
                    changeUiToPlayingClear()
                } else {
                    changeUiToPlayingShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            mBottomContainer?.let {
                if (it.visibility == VISIBLE) {
                    changeUiToPauseClear()
                } else {
                    changeUiToPauseShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            mBottomContainer?.let {
                if (it.visibility == VISIBLE) {
                    changeUiToCompleteClear()
                } else {
                    changeUiToCompleteShow()
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mBottomContainer?.let {
                if (it.visibility == VISIBLE) {
                    changeUiToPlayingBufferingClear()
                } else {
                    changeUiToPlayingBufferingShow()
                }
            }
        }
    }
}
