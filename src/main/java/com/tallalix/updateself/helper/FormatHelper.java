/*
 * Static text helpers for display: trimming text, rendering a fraction as a whole-number
 * percentage, and cutting a string at its first underscore.
 */
package com.tallalix.updateself.helper;

import util.StringUtils;

import java.text.NumberFormat;

public class FormatHelper {
    private static final String EMPTY = "";
    private static final NumberFormat percentFormat = NumberFormat
            .getPercentInstance();

    static {
        // Rounds to a whole percent, so 0.456f formats as 46 percent, with the symbol placed as
        // the default locale dictates.
        percentFormat.setMaximumFractionDigits(0);
    }

    public static final String normalizeLines(String origin) {
        String lines = StringUtils.trim(origin);

        if (StringUtils.isEmpty(lines)) {
            return EMPTY;
        }

        lines = StringUtils.replace(lines, "\n", "\n");

        return EMPTY + lines;
    }


    public static final String formatPercent(float percent) {
        return percentFormat.format(percent);
    }

    /**
     * Returns an empty string for null or empty input, the whole string when it has no underscore,
     * and otherwise the part before the first one: abc_def_g gives abc.
     */
    public static final String stripAfterUnderscore(String str) {
        if (StringUtils.isEmpty(str))
            return "";

        int underIndex = str.indexOf("_");

        if (underIndex == -1)
            return str;

        return str.substring(0, str.indexOf("_"));
    }
}
