package com.ixvirex.hotshopping.utils

import com.ixvirex.hotshopping.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class NumberFormatterTest {

    @Test
    fun countsUnderTenThousandShowAsTheyAre() {
        assertEquals("0", NumberFormatter.format(null))
        assertEquals("9999", NumberFormatter.format(9999))
    }

    @Test
    fun largeCountsShowOneDecimalWithUnit() {
        // Counts from 10,000 up show in units of 10,000 (w) or 100,000,000 (亿). For example,
        // 12,345 shows as 1.2w, and a whole value drops its .0.
        assertEquals("1w", NumberFormatter.format(10_000))
        assertEquals("1.2w", NumberFormatter.format(12_345))
        assertEquals("1.2亿", NumberFormatter.format(123_456_789))
    }

    @Test
    fun fullNumbersStopAt999Plus() {
        // With true, counts above 999 show as 999+.
        assertEquals("999", NumberFormatter.formatCount(999, true))
        assertEquals("999+", NumberFormatter.formatCount(1000, true))
    }
}
