package com.ixvirex.hotshopping.base

import android.os.Looper
import android.view.View
import com.ixvirex.hotshopping.extension.DEBOUNCE_WINDOW_MILLIS
import com.ixvirex.hotshopping.extension.debounceClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DebounceClickTest {

    @Test
    fun secondClickInsideTheWindowIsDroppedAndALaterOneRuns() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.debounceClick { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DEBOUNCE_WINDOW_MILLIS))
        view.performClick()
        assertEquals(2, clicks)
    }
}
