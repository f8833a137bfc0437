package com.ixvirex.hotshopping.utils

import org.robolectric.RuntimeEnvironment
import com.ixvirex.hotshopping.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberFormatterTest {

    @Test
    fun countsUnderTenThousandShowAsTheyAre() {
        assertEquals("0", NumberFormatter.format(null))
        assertEquals("9999", NumberFormatter.format(9999))
    }

    @Test
    fun largeCountsShowOneDecimalWithUnit() {
        assertEquals("1w", NumberFormatter.format(10_000))
        assertEquals("1.2w", NumberFormatter.format(12_345))
        assertEquals("1.2亿", NumberFormatter.format(123_456_789))
    }

    @Test
    fun fullNumbersStopAt999Plus() {
        assertEquals("999", NumberFormatter.formatCount(999, true))
        assertEquals("999+", NumberFormatter.formatCount(1000, true))
    }

    @Test
    fun appStringsResolveThroughR() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("热购", app.getString(R.string.app_name))
    }
}
