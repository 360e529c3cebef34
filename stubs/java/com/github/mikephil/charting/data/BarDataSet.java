// Stand-in for MPAndroidChart's BarDataSet (library not served by any registry): one bar series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int[] gradient;
    private String[] stackLabels = new String[0];

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Bars are filled from startColor at the top to endColor at the bottom. */
    public void setGradientColor(int startColor, int endColor) {
        gradient = new int[]{startColor, endColor};
    }

    public int[] getGradientColor() {
        return gradient;
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }
}
