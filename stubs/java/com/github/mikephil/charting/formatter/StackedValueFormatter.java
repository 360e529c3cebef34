// Stand-in for MPAndroidChart's StackedValueFormatter (library not served by any registry): the value with the given
// decimals and suffix; the first argument is kept as given.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class StackedValueFormatter extends ValueFormatter {
    private final int mode;
    private final String suffix;
    private final int decimals;

    public StackedValueFormatter(int mode, String suffix, int decimals) {
        this.mode = mode;
        this.suffix = suffix == null ? "" : suffix;
        this.decimals = Math.max(0, decimals);
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.ROOT, "%." + decimals + "f", value) + suffix;
    }
}
