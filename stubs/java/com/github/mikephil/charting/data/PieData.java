// Stand-in for MPAndroidChart's PieData (library not served by any registry).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet set) {
        addDataSet(set);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
