/*
 * Sets up an MPAndroidChart PieChart from a list of slice values, optional labels and slice
 * colors. The chainable setters store hole, center text, value and animation options, which
 * initChart applies when showPieChart runs, so they must be set first. getPieData turns the values
 * into entries. When the values sum to zero or less, it swaps them for one gray placeholder slice.
 */
package com.renvibex.moldyun.utils.chart;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：饼状图工具类
 */

public class PieChartManager {

    private PieChart mChart;
    private boolean isDrawHoleEnabled = true;//是否中间扎洞
    private int holeColor = Color.WHITE;//空洞区域颜色
    private int transparentCircleColor = Color.WHITE;//空洞区域阴影覆盖的颜色
    private int transparentCircleAlpha = 110;//空洞区域的透明度
    /**
     * Both radii are percentages of the pie's radius.
     */
    private float holeRadius = 75;//空洞半径 占饼状图半径的百分比
    private float transparentCircleRadius = 65;//空洞 半径+透明的边
    private String centerText = "";//中间文字
    private float centerTextSize = 16;//中间文字大小
    private boolean isDrawCenterText;//是否绘制中间文字
    /**
     * No setter changes this, so the center text always uses this color in bold.
     */
    private int centerTextColor = Color.parseColor("#333333");//中间文字颜色
    private boolean isDrawValues = false;//是否绘制值
    private boolean isAnimate = true;//是否启用动画


    public PieChartManager(PieChart barChart) {
        mChart = barChart;
    }

    /**
     * 设置是否启用动画
     */
    public PieChartManager setAnimate(boolean animate) {
        isAnimate = animate;
        return this;
    }

    /**
     * 设置中间是否扎洞
     */
    public PieChartManager setDrawHoleEnabled(boolean drawHoleEnabled) {
        isDrawHoleEnabled = drawHoleEnabled;
        return this;
    }

    /**
     * 设置空洞区域颜色
     */
    public PieChartManager setHoleColor(int holeColor) {
        this.holeColor = holeColor;
        return this;
    }

    /**
     * 设置空洞区域阴影覆盖色
     */
    public PieChartManager setTransparentCircleColor(int transparentCircleColor) {
        this.transparentCircleColor = transparentCircleColor;
        return this;
    }

    /**
     * 设置空洞区域的透明度
     */
    public PieChartManager setTransparentCircleAlpha(int transparentCircleAlpha) {
        this.transparentCircleAlpha = transparentCircleAlpha;
        return this;
    }

    /**
     * 设置空洞区域半径 占饼状图半径的百分比
     */
    public PieChartManager setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
        return this;
    }

    /**
     * 设置空洞 半径+透明的边
     */
    public PieChartManager setTransparentCircleRadius(float transparentCircleRadius) {
        this.transparentCircleRadius = transparentCircleRadius;
        return this;
    }

    /**
     * 设置中间文字
     */
    public PieChartManager setCenterText(String centerText) {
        this.centerText = centerText;
        return this;
    }

    /**
     * 设置是否绘制中间文字
     */
    public PieChartManager setDrawCenterText(boolean drawCenterText) {
        isDrawCenterText = drawCenterText;
        return this;
    }

    /**
     * 设置文字大小
     */
    public PieChartManager setCenterTextSize(float centerTextSize) {
        this.centerTextSize = centerTextSize;
        return this;
    }

    /**
     * 设置是否绘制值
     */
    public PieChartManager setDrawValues(boolean drawValues) {
        isDrawValues = drawValues;
        return this;
    }


    /**
     * Hides the legend, blanks the description by giving it empty text, and copies the hole and
     * center text fields onto the chart. The animation starts here when isAnimate is true.
     */
    private void initChart() {
        mChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        mChart.setDrawHoleEnabled(isDrawHoleEnabled);
        mChart.setHoleColor(holeColor);
        mChart.setTransparentCircleColor(transparentCircleColor);
        mChart.setTransparentCircleAlpha(transparentCircleAlpha);
        mChart.setHoleRadius(holeRadius);
        mChart.setTransparentCircleRadius(transparentCircleRadius);
        mChart.setDrawCenterText(isDrawCenterText);
        mChart.setCenterText(centerText);
        mChart.setCenterTextSize(centerTextSize);
        mChart.setCenterTextColor(centerTextColor);
        mChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        //设置动画
        if (isAnimate)
            mChart.animateX(Global.CHART_ANIMATE_TIME);
    }

    /**
     * 设置数据
     *
     * @param lables 饼状图lable
     * @param chartY 饼状图数据比例
     * @param colors 饼状图颜色
     */
    private PieData getPieData(List<String> lables, List<Float> chartY, List<Integer> colors) {
        mChart.removeAllViews();
        List<PieEntry> entries = new ArrayList<>();
        // Labels cycle over the values: four values with two labels get labels 0, 1, 0, 1. Null or
        // empty labels give blank labels, and null or empty values give no entries at all.
        if (StringUtil.isNotNUllEmpty(chartY)) {
            for (int i = 0; i < chartY.size(); i++) {
                if (StringUtil.isNotNUllEmpty(lables))
                    entries.add(new PieEntry(chartY.get(i), lables.get(i % lables.size())));
                else
                    entries.add(new PieEntry(chartY.get(i), ""));
            }
        }
        // Sums the entry values to find out whether there is anything to draw. Values 2 and -2 sum
        // to 0, so they also get the placeholder.
        float total = 0;
        for (int i = 0; i < entries.size(); i++) {
            total += entries.get(i).getValue();
        }
        // 无数据时显示一个占位的灰色整圆
        if (total <= 0) {
            // This clears the caller's colors list and refills it with the placeholder color. The
            // list passed to showPieChart must therefore be modifiable, and afterwards it holds
            // only that color.
            entries.clear();
            colors.clear();
            entries.add(new PieEntry(1f, ""));
            colors.clear();
            colors.add(Color.parseColor(AppUtil.getRessString(R.color.bar_no_data)));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        // The colors go to the slices in order, and the library cycles them when there are fewer
        // colors than slices.
        dataSet.setColors(colors);

        //是否绘制值
        dataSet.setDrawValues(isDrawValues);
        // A highlighted slice is pushed outward by 5f.
        dataSet.setSelectionShift(5f);
        PieData data = new PieData(dataSet);
        return data;
    }

    /**
     * xAxisValues are used as slice labels here, not as axis values.
     */
    public void showPieChart(List<String> xAxisValues, List<Float> chartY, List<Integer> colors) {
        //初始化饼状图
        initChart();
        //显示饼状图数据
        mChart.setData(getPieData(xAxisValues, chartY, colors));
        mChart.invalidate();
    }


}
