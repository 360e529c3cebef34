/*
 * Sets up an MPAndroidChart BarChart with one series of bars, one per list position, and a text
 * label under each bar. Chained setters store options in fields, and showBarChart applies them in
 * a fixed order. That order is: chart and axis styling, then the label formatter, then the bar
 * data with its x and y ranges, and last the visible window. The axis objects are fetched once in
 * the constructor and shared by these steps, so options must be set before showBarChart to take
 * effect.
 */
package com.renvibex.moldyun.utils.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：柱状图统计管理类
 */
public class BarChartManager {

    private BarChart mChart;
    private XAxis xAxis; // 自定义x轴
    private YAxis leftAxis; // 自定义左侧Y轴
    private YAxis rightAxis; // 自定义右侧Y轴

    /**
     * These flags are read by initChart and getBarData only while showBarChart runs, so a change
     * made afterwards needs another showBarChart call.
     */
    private boolean isScaleEnabled;//是否能缩放图表
    private boolean isDrawValues;//是否显示lable值
    private int valueTextColor = Color.parseColor("#333333");//值的字体颜色
    /**
     * This is the widest x span shown at once: with the default 6 and 10 bars, six are in view and
     * the rest lie outside it.
     */
    private int XLabelCount = 6;//默认X轴一页显示6条记录
    private boolean isAnimate = true;


    /**
     * 构造器
     *
     * @param mChart
     */
    public BarChartManager(BarChart mChart) {
        this.mChart = mChart;
        leftAxis = mChart.getAxisLeft();
        rightAxis = mChart.getAxisRight();
        xAxis = mChart.getXAxis();
    }

    public BarChartManager setAnimate(boolean animate) {
        isAnimate = animate;
        return this;
    }

    public int getXLabelCount() {
        return XLabelCount;
    }

    public BarChartManager setXLabelCount(int XLabelCount) {
        this.XLabelCount = XLabelCount;
        return this;
    }

    public BarChartManager setScaleEnabled(boolean scaleEnabled) {
        isScaleEnabled = scaleEnabled;
        return this;
    }

    public BarChartManager setDrawValues(boolean drawValues) {
        isDrawValues = drawValues;
        return this;
    }

    public BarChartManager setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
        return this;
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setScaleEnabled(isScaleEnabled);
        mChart.setDrawBorders(false);
        // 设置图表的一些描述性文字
        Legend mLegend = mChart.getLegend();
        mLegend.setWordWrapEnabled(false);
        // 设置显示的位置
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 是否绘制在图表里面
        mLegend.setDrawInside(false);
        mLegend.setForm(Legend.LegendForm.NONE);
        rightAxis.setDrawAxisLine(false);
        // 不显示网格
        rightAxis.setDrawGridLines(false);
        // The right axis is hidden entirely; getBarData binds the bars to the left axis.
        rightAxis.setEnabled(false);
        // Only the left axis draws grid lines. Its range starts at 0 and is split into exactly 6
        // evenly spaced labels, so a maximum of 100 reads 0, 20, 40, 60, 80, 100.
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));
        // 设置Y轴最小值是“0”
        leftAxis.setAxisMinimum(0f);
        // 参数一：最多数量等分 参数二是否等分
        leftAxis.setLabelCount(6, true);
        // 设置Y轴字体
        leftAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextSize(11);
        leftAxis.setAxisLineColor(Color.parseColor("#333333"));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        if (isAnimate) mChart.animateX(Global.CHART_ANIMATE_TIME); // 立即执行的动画,x轴
    }

    /**
     * X轴
     *
     * @param xAxisValues 当前页的列表记录
     */
    public void setXAxis(final List<String> xAxisValues) {
        // This is the same chart axis object that the xAxis field holds.
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 字体颜色
        xAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        xAxis.setDrawGridLines(false);// 不显示网格
        xAxis.setTextSize(11);// 字体大小
        // Granularity 1 keeps labels on whole-number positions, which are the bar indices the
        // formatter turns into names.
        xAxis.setGranularity(1f);// 设置间隔 防止缩放重复相同坐标数值
        xAxis.setAxisLineColor(Color.parseColor("#333333"));
        xAxis.setAxisLineWidth(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The position is truncated to an index, so 2.0 shows xAxisValues.get(2). A
                // negative index, an index past the list end, or an empty list gives a blank
                // label.
                int idx = (int) v;
                if (idx >= 0 && StringUtil.isNotNUllEmpty(xAxisValues) && idx < xAxisValues.size()) {
                    return xAxisValues.get(idx);
                } else {
                    return "";
                }
            }
        });
        mChart.invalidate();// 调用该方法刷新属性。
    }

    /**
     * Bar i sits at x = i with height barChartY.get(i), and barChartY must be non-null. The x axis
     * is padded half a unit on each side so the edge bars are not cut: 3 values give a range of
     * -0.5 to 2.5.
     */
    private BarData getBarData(List<Float> barChartY, float barMax, int barColor) {
        BarData barData = new BarData();
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        for (int i = 0; i < barChartY.size(); i++) {
            yValues.add(new BarEntry(i, barChartY.get(i)));// Y轴的数据
        }
        // y轴的数据集合
        BarDataSet barDataSet = new BarDataSet(yValues, "");// 显示在比例图上
        barDataSet.setColor(barColor);// 设置该条形图的颜色
        barDataSet.setValueTextSize(10f);// 设置数值的字体大小
        barDataSet.setValueTextColor(valueTextColor);// 数值颜色
        barDataSet.setDrawValues(isDrawValues);// 是否显示柱形的数值
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Width is measured in x-axis units, so each bar fills a quarter of its one-unit slot.
        barData.setBarWidth(0.25f); // 设置条形宽度
        // 开始设置数据
        barData.addDataSet(barDataSet);
        // 设置x轴的最小值
        xAxis.setAxisMinimum(-0.5f);
        // 设置x轴的最大值
        xAxis.setAxisMaximum((float) (barChartY.size() - 0.5));
        // A barMax of 0 or less leaves the left axis maximum unchanged.
        if (barMax > 0) {
            leftAxis.setAxisMaximum(barMax);
        }
        return barData;
    }

    /**
     * 显示柱状图
     *
     * @param xAxisValues 当前页的列表记录
     * @param barChartY   Y轴的数据集合
     * @param barMax      如果大于0柱形最大值边界等于此值
     * @param barColor    柱形颜色
     */
    public void showBarChart(List<String> xAxisValues, List<Float> barChartY, float barMax, int barColor) {
        // 初始化 图表
        initChart();
        // 设置X轴坐标值
        setXAxis(xAxisValues);
        // 为 图表设置数据
        mChart.setData(getBarData(barChartY, barMax, barColor));

        //X轴滚动显示条数范围
        mChart.setVisibleXRange(0f, XLabelCount);
        // Redraws with everything set above. The visible range was applied after setData because
        // it is measured against the x range that the data sets up.
        mChart.invalidate();// 调用该方法刷新属性。
    }


}
