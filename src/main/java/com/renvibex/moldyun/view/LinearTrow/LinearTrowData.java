/*
 * Holds the entries and every style setting LinearTrowChart reads while drawing: colours, text and
 * line sizes in pixels, the value that maps to a full bar, and the width split. Defaults are set
 * at construction, with dp sizes converted through UIUtils' context, so that context must be
 * available whenever an instance is created. Setters only store values; the chart reads them on
 * its next draw.
 */
package com.renvibex.moldyun.view.LinearTrow;

import android.graphics.Color;

import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;

import java.util.List;

public class LinearTrowData {
    private int LineColor=  Color.parseColor("#00c800");
    /**
     * Gradient colours for the trapezoids are the line green with ColorEnum alpha levels applied.
     * startColor is at the upper row and endColor at the lower one.
     */
    private int startColor= Color.parseColor(ColorEnum.Alpha.A10.getAlpha16("#00c800"));
    private int endColor= Color.parseColor(ColorEnum.Alpha.A4.getAlpha16("#00c800"));
    /**
     * Null means no data, and the chart then draws only its placeholder text.
     */
    private List<ChartData> chartDatas;
    /**
     * The value drawn as a bar spanning the whole weights[1] share of the width; larger values
     * extend past that share.
     */
    private int maxVale=100;
    /**
     * Fractions of the view width. The chart reads index 0 as the left title column and index 1 as
     * the bar area, so any replacement array needs at least two entries.
     */
    private float[] weights = {0.15f,0.7f,0.15f};
    private int lineSize= UIUtils.dip2px(UIUtils.getContext(),3f);
    private int XlableSize= UIUtils.dip2px(UIUtils.getContext(),11f);
    private int topLableSize= UIUtils.dip2px(UIUtils.getContext(),13f);
    private int lableSize= UIUtils.dip2px(UIUtils.getContext(),10f);
    private int XlableColor=  Color.parseColor("#333333");
    private int topLableColor=  Color.parseColor("#00c800");
    private int lableColor=  Color.parseColor("#333333");

    public int getTopLableSize() {
        return topLableSize;
    }

    public void setTopLableSize(int topLableSize) {
        this.topLableSize = topLableSize;
    }

    public int getLableSize() {
        return lableSize;
    }

    public void setLableSize(int lableSize) {
        this.lableSize = lableSize;
    }

    public int getXlableColor() {
        return XlableColor;
    }

    public void setXlableColor(int xlableColor) {
        XlableColor = xlableColor;
    }

    public int getTopLableColor() {
        return topLableColor;
    }

    public void setTopLableColor(int topLableColor) {
        this.topLableColor = topLableColor;
    }

    public int getLableColor() {
        return lableColor;
    }

    public void setLableColor(int lableColor) {
        this.lableColor = lableColor;
    }

    public int getXlableSize() {
        return XlableSize;
    }

    /**
     * Used as vertical padding: the chart offsets rows by half of it and subtracts it from the
     * height before spacing rows.
     */
    public int getMaxLableSize() {
        return Math.max(getXlableSize(),getTopLableSize());
    }

    public void setXlableSize(int xlableSize) {
        XlableSize = xlableSize;
    }

    public int getLineSize() {
        return lineSize;
    }

    public float[] getWeights() {
        return weights;
    }

    public void setWeights(float[] weights) {
        this.weights = weights;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }

    public int getMaxVale() {
        return maxVale;
    }

    public void setMaxVale(int maxVale) {
        this.maxVale = maxVale;
    }

    public List<ChartData> getChartDatas() {
        return chartDatas;
    }

    public void setChartDatas(List<ChartData> chartDatas) {
        this.chartDatas = chartDatas;
    }

    public int getLineColor() {
        return LineColor;
    }

    public void setLineColor(int lineColor) {
        LineColor = lineColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }



}
