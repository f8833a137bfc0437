/*
 * Countdown view that keeps its own copy of the remaining time, decremented by a background Timer.
 * Re-attaching to a window restarts the countdown from the value reached.
 */
package com.ixvirex.hotshopping.utils.view

import android.content.Context
import android.util.AttributeSet
import cn.iwgang.countdownview.CountdownView
import java.util.Timer
import java.util.TimerTask

class ZkCountdownView : CountdownView {
    private val timer = Timer()
    private var remainingMillis: Long=0
    private var timerStarted = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun start(second: Long) {
        super.start(second)
        // Example: with start(5000) the tick runs at once because its delay is 0, so
        // remainingMillis is 4000 right away and 3000 one second later.
        remainingMillis = second
        // The flag is needed because scheduling the same TimerTask a second time throws
        // IllegalStateException.
        if (!timerStarted) {
            timer.scheduleAtFixedRate(tickTask, 0, 1000)
            timerStarted = true
        }
    }

    override fun updateShow(second: Long) {
        super.updateShow(second)
        // Values pushed through updateShow overwrite the count kept by the timer.
        remainingMillis = second
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start(remainingMillis)
    }

    private val tickTask: TimerTask = object : TimerTask() {
        override fun run() {
            // Runs on the Timer's own thread, not the UI thread.
            remainingMillis -= 1000
        }
    }

    //销毁时记得清除数据
    fun stopTimer() {
        // A cancelled Timer cannot be scheduled again, so a later start call on this view would throw.
        timer.cancel()
    }


}
