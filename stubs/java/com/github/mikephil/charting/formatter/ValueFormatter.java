// Stand-in for MPAndroidChart's ValueFormatter (library not served by any registry): turns axis and data values into
// the texts drawn on the chart.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.math.BigDecimal;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return plain(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The value with at most two decimals and no trailing zeros. */
    public static String plain(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
