// A stand-in for the chart library's number formatting helper (MPAndroidChart Utils); not the
// real library.
package com.github.mikephil.charting.utils;

import java.text.NumberFormat;

public class Utils {

    // The number with the given count of decimals, grouped by thousands when asked
    public static String formatNumber(float number, int digits, boolean separateThousands) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(separateThousands);
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format.format(number);
    }
}
