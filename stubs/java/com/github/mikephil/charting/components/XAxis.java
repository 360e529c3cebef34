// Stand-in for MPAndroidChart's XAxis (library not served by any registry); its labels are drawn under the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float labelRotationAngle;
    private boolean multiline;
    private int multilineCount = 1;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** Labels are broken into up to lines rows. */
    public void setMultilineLable(boolean multiline, int lines) {
        this.multiline = multiline;
        multilineCount = Math.max(1, lines);
    }

    public int getLabelLines() {
        return multiline ? multilineCount : 1;
    }
}
