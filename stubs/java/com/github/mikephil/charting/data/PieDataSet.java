// Stand-in for MPAndroidChart's PieDataSet (library not served by any registry): the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * selectionShift, the value-line lengths and the line colour flag are only stored here.
 */
public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private float selectionShift = 18f;
    private boolean sliceColorAsValueLineColor;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setXValuePosition(ValuePosition position) {
        xValuePosition = position;
    }

    public ValuePosition getXValuePosition() {
        return xValuePosition;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setUsingSliceColorAsValueLineColor(boolean use) {
        sliceColorAsValueLineColor = use;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }
}
