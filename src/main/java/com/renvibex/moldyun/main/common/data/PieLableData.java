package com.renvibex.moldyun.main.common.data;

/**
 * One legend row beside a pie chart: its colour, name and value text (used by PieLableAdapter
 * and its callers).
 */
public class PieLableData {
    private int lableBgColor;
    private String lableName;
    private String lableValue;

    public PieLableData(int lableBgColor, String lableName, String lableValue) {
        this.lableBgColor = lableBgColor;
        this.lableName = lableName;
        this.lableValue = lableValue;
    }

    public int getLableBgColor() {
        return lableBgColor;
    }

    public String getLableName() {
        return lableName;
    }

    public String getLableValue() {
        return lableValue;
    }
}
