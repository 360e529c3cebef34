/*
 * Holds one chart point: a float value, the color used to draw it, and an optional label that the
 * chart helpers read when they build points and subcolumns.
 */
package com.renvibex.moldyun.utils.hellochart;

public class HelloChartData {
    private float value;
    private int Color;
    private String labe;

    /**
     * The int value is widened to float, and both two-argument constructors leave the label null.
     */
    public HelloChartData(int value, int color) {
        this.value = value;
        Color = color;
    }

    public HelloChartData(float value, int color) {
        this.value = value;
        Color = color;
    }

    public HelloChartData(float value, int color, String labe) {
        this.value = value;
        Color = color;
        this.labe = labe;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getColor() {
        return Color;
    }

    public void setColor(int color) {
        Color = color;
    }

    public String getLabe() {
        return labe;
    }

    public void setLabe(String labe) {
        this.labe = labe;
    }
}
