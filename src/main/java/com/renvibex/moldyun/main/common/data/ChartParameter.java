/*
 * Carries the settings for one chart: title, legend entries, x-axis labels, line series, bar
 * values, the maximum for each, label visibility and the MPAndroidChart line drawing mode. Each
 * setter returns this, so settings can be chained in one expression.
 */
package com.renvibex.moldyun.main.common.data;

import com.github.mikephil.charting.data.LineDataSet;

import java.io.Serializable;
import java.util.List;

public class ChartParameter implements Serializable {
    /**
     * Chart type codes; nothing in this class reads them.
     */
    public static final int brokenLine = 0;
    public static final int bar = 1;
    private String title;

    private List<CHLable> chartLables;
    /**
     * One inner list of Float values per line series.
     */
    private List<List<Float>> yLines;
    private List<String> xLables;
    /**
     * Bar data, with one float array per element.
     */
    private List<float[]> ybars;

    /**
     * LINEAR unless setLineMode changes it.
     */
    private LineDataSet.Mode lineMode = LineDataSet.Mode.LINEAR;

    public LineDataSet.Mode getLineMode() {
        return lineMode;
    }

    public ChartParameter setLineMode(LineDataSet.Mode lineMode) {
        this.lineMode = lineMode;
        return this;
    }

    public List<float[]> getYbars() {
        return ybars;
    }

    public ChartParameter setYbars(List<float[]> ybars) {
        this.ybars = ybars;
        return this;
    }

    /**
     * False until setShowLable is called.
     */
    private boolean isShowLable;

    public boolean isShowLable() {
        return isShowLable;
    }

    /**
     * Both maxima stay 0 until set.
     */
    private float lineMax;

    public float getLineMax() {
        return lineMax;
    }

    public ChartParameter setLineMax(float lineMax) {
        this.lineMax = lineMax;
        return this;
    }

    private float barMax;

    public float getBarMax() {
        return barMax;
    }

    public ChartParameter setBarMax(float barMax) {
        this.barMax = barMax;
        return this;
    }

    public ChartParameter setShowLable(boolean showLable) {
        isShowLable = showLable;
        return this;
    }

    public List<List<Float>> getyLines() {
        return yLines;
    }

    public ChartParameter setyLines(List<List<Float>> yLines) {
        this.yLines = yLines;
        return this;
    }

    public List<String> getxLables() {
        return xLables;
    }

    public ChartParameter setxLables(List<String> xLables) {
        this.xLables = xLables;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ChartParameter setTitle(String title) {
        this.title = title;
        return this;
    }

    public List<CHLable> getChartLables() {
        return chartLables;
    }

    public ChartParameter setChartLables(List<CHLable> chartLables) {
        this.chartLables = chartLables;
        return this;
    }
}
