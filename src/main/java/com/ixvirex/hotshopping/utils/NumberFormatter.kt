/*
 * Formats counts for display. parseDigits pulls the digits out of free text. formatCount either
 * caps values at "999+" or shortens large ones with the unit w after dividing by 10000, or 亿 after
 * dividing twice, keeping one decimal that is dropped when it is zero.
 */
package com.ixvirex.hotshopping.utils

import java.math.BigDecimal

object NumberFormatter {
    fun parseDigits(str: String): Int? {
        return try {
            // Keeps only the digits, e.g. "12 items, 3 left" → 123. Text with no digits, or too
            // many digits for an Int, gives 0.
            str.replace(Regex("[^0-9]+"), "").toInt()
        } catch (e: Exception) {
            0
        }
    }

    fun format(count: Long?): String {
        return formatCount(count, false)
    }

    fun formatCount(count: Long?, needFullNum: Boolean?): String {
        // A null count gives "0", and a null needFullNum acts as false.
        if (count == null) return "0"
        var _needFullNum = needFullNum ?: false
        var result: String
        var unit = ""
        val sba = StringBuffer()
        val ba999 = BigDecimal("1000")
        val ba1w = BigDecimal("10000")
        val bigDecimal = BigDecimal(count)
        // In full mode 999 stays "999" and 1000 or more becomes "999+".
        if (_needFullNum) {
            //最多显示999
            result = if (bigDecimal.compareTo(ba999) == 0 || bigDecimal.compareTo(ba999) == 1) {
                "999+"
            } else {
                count.toString()
            }
            return result
        } else {
            //如果数值小于万的，直接显示
            if (bigDecimal.compareTo(ba1w) == -1) {
                result = bigDecimal.toString()
            } else {
                //如果大于万的，先计算除以万的值
                var scale = bigDecimal.divide(ba1w).setScale(1, BigDecimal.ROUND_HALF_UP)
                unit = "w"

                //如果计算除以一万之后的值大于一万的，再继续除以一万，计算单位变为亿
                if (scale.compareTo(ba1w) == 0 || scale.compareTo(ba1w) == 1) {
                    // Example: 123456789 gives 12345.7 on the first pass, which is at least 10000,
                    // so it becomes 1.2 → "1.2亿".
                    scale = scale.divide(ba1w).setScale(1, BigDecimal.ROUND_HALF_UP)
                    unit = "亿"
                }
                result = scale.toString()
            }
            //如果超过一万，确保最大只显示到小数点后一位
            if (result != "") {
                val index = result.indexOf(".")
                if (index == -1) {
                    sba.append(result).append(unit)
                } else {
                    // Keeps one decimal digit and drops a ".0", e.g. "15.0" → "15". Values below
                    // 10000 have no point and no unit.
                    val decimal = result.substring(index + 1, index + 2)
                    if (decimal != "0") {
                        sba.append(result.substring(0, index + 2)).append(unit)
                    } else {
                        sba.append(result.substring(0, index)).append(unit)
                    }
                }
            }
            var displayCount = if (sba.length != 0) sba.toString() else "0"
            return displayCount
        }
    }
}
