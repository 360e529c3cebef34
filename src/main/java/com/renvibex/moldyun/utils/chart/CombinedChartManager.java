/*
 * Draws bars on the left Y axis and one or more lines on a right Y axis labelled as percentages,
 * all over one shared category X axis, using MPAndroidChart's CombinedChart. Styling options live
 * in fields set by chained setters. Each show method runs initChart, then setXAxis, then builds
 * bar and line data through the private builders, which also fix the x and y axis ranges, and
 * finally attaches the data. The four show variants cover a single bar series, stacked bars with
 * one or several lines, and grouped bars with several lines. The axis objects are read once in the
 * constructor and shared by all of these steps.
 */
package com.renvibex.moldyun.utils.chart;

import android.graphics.Color;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：折线和柱状图统计管理类
 */
public class CombinedChartManager {

    private CombinedChart mCombinedChart;
    private XAxis xAxis; // 自定义x轴
    private YAxis leftAxis; // 自定义左侧Y轴
    private YAxis rightAxis; // 自定义右侧Y轴
    private boolean isScaleEnabled;//是否能缩放图表
    /**
     * When this is on, labels longer than feedLineNum * 2 characters are cut to that length plus
     * "...", and the axis is asked for two-line labels. feedLineNum also sizes the extra bottom
     * offset in the single-series show method.
     */
    private boolean islineFeed;//是否需要x轴换行显示（2行）
    private int feedLineNum = 5;//述x轴换行显示每行最多显示文字个数
    private float axisTextSize = 12;
    private float barWidth = 0.25f;
    /**
     * Colours are kept as hex strings and passed to Color.parseColor only when the chart is
     * styled, so a string it cannot parse fails at that point.
     */
    private String xLineColor = "#333333";
    private String yLLineColor = "#333333";
    private String yRlineColor = "#eeeeee";
    private LineDataSet.Mode lineMode = LineDataSet.Mode.LINEAR;
    private boolean drawValues = false;
    /**
     * Passed to setVisibleXRange as the minimum and maximum x span, and ignored unless it holds
     * exactly two values. Only the single-series and stacked show methods apply it; the default
     * lets at most 5 categories show at once.
     */
    private int[] visibleXRange = {0, 5};
    private boolean isAnimate = true;


    /**
     * 构造器
     *
     * @param mCombinedChart
     */
    public CombinedChartManager(CombinedChart mCombinedChart) {
        this.mCombinedChart = mCombinedChart;
        leftAxis = mCombinedChart.getAxisLeft();
        rightAxis = mCombinedChart.getAxisRight();
        xAxis = mCombinedChart.getXAxis();
    }

    public CombinedChartManager setAnimate(boolean animate) {
        isAnimate = animate;
        return this;
    }

    public CombinedChartManager setVisibleXRange(int[] visibleXRange) {
        this.visibleXRange = visibleXRange;
        return this;
    }

    public CombinedChartManager setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
        return this;
    }

    public CombinedChartManager setLineMode(LineDataSet.Mode lineMode) {
        this.lineMode = lineMode;
        return this;
    }

    public CombinedChartManager setxLineColor(String xLineColor) {
        this.xLineColor = xLineColor;
        return this;
    }

    public CombinedChartManager setyLLineColor(String yLLineColor) {
        this.yLLineColor = yLLineColor;
        return this;
    }

    public CombinedChartManager setyRlineColor(String yRlineColor) {
        this.yRlineColor = yRlineColor;
        return this;
    }

    public CombinedChartManager setbarWidth(float barWidth) {
        this.barWidth = barWidth;
        return this;
    }

    public CombinedChartManager setScaleEnabled(boolean scaleEnabled) {
        isScaleEnabled = scaleEnabled;
        return this;
    }

    public CombinedChartManager setAxisTextSize(float axisTextSize) {
        this.axisTextSize = axisTextSize;
        return this;
    }

    public CombinedChartManager setFeedLineNum(int feedLineNum) {
        this.feedLineNum = feedLineNum;
        return this;
    }

    public CombinedChartManager setIslineFeed(boolean islineFeed) {
        this.islineFeed = islineFeed;
        return this;
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        mCombinedChart.getDescription().setEnabled(false);
        // The draw order set next paints bars first and lines after, so the lines stay visible on
        // top of the bars.
        mCombinedChart.setScaleEnabled(isScaleEnabled);
        // 设置图表的显示顺序
        mCombinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE
        });
        mCombinedChart.setBackgroundColor(Color.WHITE);
        mCombinedChart.setDrawGridBackground(false);
        mCombinedChart.setDrawBarShadow(false);
        mCombinedChart.setHighlightFullBarEnabled(false);
        mCombinedChart.setDrawBorders(false);
        // 设置图表的一些描述性文字
        Legend mLegend = mCombinedChart.getLegend();
        mLegend.setWordWrapEnabled(false);
        mLegend.setForm(Legend.LegendForm.NONE);
        // The right axis carries the line series and starts at 0 with no grid. The left axis
        // carries the bars, also starts at 0 and has exactly 6 evenly spaced labels, so a maximum
        // of 50 gives 0, 10, 20, 30, 40, 50.
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        rightAxis.setTextSize(axisTextSize);
        rightAxis.setAxisLineWidth(1f);
        rightAxis.setAxisLineColor(Color.parseColor(yRlineColor));
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(6, true);
        leftAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        // Left-axis text stays at a fixed size of 11, while the right and X axes follow
        // axisTextSize.
        leftAxis.setTextSize(11);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(Color.parseColor(yLLineColor));
        if (isAnimate) mCombinedChart.animateX(Global.CHART_ANIMATE_TIME);// 立即执行的动画,x轴

    }

    /**
     * X轴
     */
    public void setXAxis(final List<String> xAxisValues) {

        XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));// 字体颜色
        xAxis.setDrawGridLines(false);// 不显示网格
        xAxis.setTextSize(axisTextSize);// 字体大小
        xAxis.setAxisLineWidth(1f);// 宽度
        xAxis.setGranularity(1f);
        xAxis.setAxisLineColor(Color.parseColor(xLineColor));

        // Two-line labels are requested only when line feed is on; otherwise the formatter leaves
        // the text whole.
        if (islineFeed) {
            xAxis.setMultilineLable(true, 2);//设置两行显示
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The position is truncated to an index; an index at or past the list size, or an
                // empty list, gives a blank label.
                int idx = (int) v;
                if (StringUtil.isNotNUllEmpty(xAxisValues) && idx < xAxisValues.size()) {
                    String line = StringUtil.removeTrim(xAxisValues.get(idx));
                    Logger.v("MPAChartX轴文字长度：", line);
                    // With feedLineNum 5 the cut-off is 10 characters: a 12-character label keeps
                    // its first 10 and gains "...", while labels of 10 or fewer pass through.
                    if (line.length() > feedLineNum * 2 && islineFeed) {//如果超出两行
                        line = line.substring(0, feedLineNum * 2) + "...";//截取前两行文字
                        return line;
                    } else {
                        return StringUtil.removeStrNull(line);
                    }

                } else {
                    return "";
                }
            }
        });
        mCombinedChart.invalidate();// 调用该方法刷新属性。
    }

    /**
     * 数据集：数据及相关显示的设置
     *
     * @param lineChartY
     */
    private LineData getLineData(List<Float> lineChartY, float lineMax, int lineColor) {
        // Point i sits at x = i with value lineChartY.get(i), and a null list gives an empty data
        // set rather than an exception. The set is bound to the right axis, whose labels get a
        // percent sign, so 40.0 shows as "40.0%".
        LineData lineData = new LineData();
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        if (lineChartY != null) {
            for (int i = 0; i < lineChartY.size(); i++) {
                yValues.add(new Entry(i, lineChartY.get(i)));// Y轴的数据
            }
        }
        // y轴的数据集合
        LineDataSet lineDataSet = new LineDataSet(yValues, "");
        lineDataSet.setColor(lineColor);// 设置该曲线的颜色
        lineDataSet.setCircleColor(lineColor);// 设置该曲线的圆点颜色
        lineDataSet.setValueTextColor(lineColor);
        lineDataSet.setLineWidth(1f); // 设置线宽
        lineDataSet.setCircleRadius(3f); // 设置焦点圆心的大小
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setDrawValues(drawValues);
        lineDataSet.setValueTextSize(10f);   //显示的字体大小
        lineDataSet.setMode(lineMode);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // A lineMax of 0 or less leaves the right axis maximum unchanged.
        if (lineMax > 0f) {
            rightAxis.setAxisMaximum(lineMax);
        }
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return value + "%";
            }
        });
        // 开始设置数据
        lineData.addDataSet(lineDataSet);
        return lineData;
    }


    /**
     * 数据集：折线多个数据及相关显示的设置
     *
     * @param lineChartYs
     */
    private LineData getLineData(List<List<Float>> lineChartYs, float lineMax, List<Integer> lineColors) {
        // Builds one line set per inner list, with point j at x = j. lineColors needs an entry for
        // every list, or get(i) throws. Every set uses the right axis, so all the lines share one
        // percentage scale.
        LineData lineData = new LineData();
        for (int i = 0; i < lineChartYs.size(); i++) {
            ArrayList<Entry> yValues = new ArrayList<Entry>();
            for (int j = 0; j < lineChartYs.get(i).size(); j++) {
                yValues.add(new Entry(j, lineChartYs.get(i).get(j)));// Y轴的数据
            }
            // y轴的数据集合
            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            lineDataSet.setColor(lineColors.get(i));// 设置该曲线的颜色
            lineDataSet.setCircleColor(lineColors.get(i));// 设置该曲线的圆点颜色
            lineDataSet.setValueTextColor(lineColors.get(i));
            lineDataSet.setLineWidth(1f); // 设置线宽
            lineDataSet.setCircleRadius(3f); // 设置焦点圆心的大小
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setDrawValues(drawValues);
            lineDataSet.setValueTextSize(10f);   //显示的字体大小
            lineDataSet.setMode(lineMode);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            if (lineMax > 0f) {
                rightAxis.setAxisMaximum(lineMax);
            }
            rightAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    return value + "%";
                }
            });
            // 开始设置数据
            lineData.addDataSet(lineDataSet);
        }
        return lineData;
    }


    /**
     * 数据集：数据及相关显示的设置
     *
     * @param barChartY Y轴的数据集合
     */
    private BarData getBarData(List<Float> barChartY, float barMax, int barColor) {
        // Bar i sits at x = i, and a null list gives an empty set. This builder fixes the x range
        // at -0.5 to count - 0.5, which the line series then shares: 4 bars give -0.5 to 3.5,
        // centring each bar on its label index.
        BarData barData = new BarData();
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        if (barChartY != null) {
            for (int i = 0; i < barChartY.size(); i++) {
                yValues.add(new BarEntry(i, barChartY.get(i)));// Y轴的数据
            }
        }
        // y轴的数据集合
        BarDataSet barDataSet = new BarDataSet(yValues, "");
        barDataSet.setColor(barColor);// 设置该条形图的颜色
        barDataSet.setValueTextSize(10F);// 设置数值的字体大小
        barDataSet.setValueTextColor(barColor);// 数值颜色
        barDataSet.setDrawValues(drawValues);// 是否显示柱形的数值
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // Width is in x-axis units; the default 0.25 fills a quarter of each category slot.
        barData.setBarWidth(barWidth); // 设置条形宽度
        // 开始设置数据
        barData.addDataSet(barDataSet);
        // 设置x轴的最小值
        xAxis.setAxisMinimum(-0.5f);
        // 设置x轴的最大值
        xAxis.setAxisMaximum((float) (yValues.size() - 0.5));
        if (barMax > 0) {
            leftAxis.setAxisMaximum(barMax);
        }
        return barData;
    }

    /**
     * Each float[] becomes one stacked bar at x = i, with one segment per array element and
     * segments coloured from barColors. barChartYs must be non-null, and the x range is padded by
     * half a unit each side as in the single-series builder.
     */
    private BarData getBarDataStack(List<float[]> barChartYs, float barMax, List<Integer> barColors) {
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        for (int i = 0; i < barChartYs.size(); i++) {
            BarEntry barEntry = new BarEntry(i, barChartYs.get(i));
            yValues.add(barEntry);
        }
        BarDataSet barDataSet = new BarDataSet(yValues, "");
        barDataSet.setColors(barColors);
        // Value drawing is turned off on the set here, but barData.setDrawValues below applies the
        // drawValues field to every set it holds, so the field decides.
        barDataSet.setDrawValues(false);
        barDataSet.setStackLabels(new String[]{"", ""});
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        barData.setBarWidth(barWidth);
        barData.setDrawValues(drawValues);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum((float) (barChartYs.size() - 0.5));
        if (barMax > 0) {
            leftAxis.setAxisMaximum(barMax);
        }
        return barData;
    }


    /**
     * 数据集：柱状图多个数据及相关显示的设置
     *
     * @param barChartYs
     */
    private BarData getBarData(List<List<Float>> barChartYs, float barMax, List<Integer> barColors) {

        // Series k becomes data set k with entry j at x = j, and barColors needs an entry for
        // every series. groupBars then shifts the entries so the series stand side by side within
        // each category, and groupCount records the longest series for the x range.
        List<IBarDataSet> groupChartList = new ArrayList<>();
        int groupCount = 0;
        for (int k = 0; k < barChartYs.size(); k++) {
            groupCount = Math.max(groupCount, barChartYs.get(k).size());
            ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
            for (int j = 0; j < barChartYs.get(k).size(); j++) {
                yValues.add(new BarEntry(j, barChartYs.get(k).get(j)));// Y轴的数据
            }
            // y轴的数据集合
            BarDataSet barDataSet = new BarDataSet(yValues, "");
            barDataSet.setColor(barColors.get(k));// 设置该条形图的颜色
            barDataSet.setValueTextColor(barColors.get(k));// 数值颜色
            barDataSet.setValueTextSize(10F);// 设置数值的字体大小
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            // 开始设置数据
            groupChartList.add(barDataSet);
        }
        BarData barData = new BarData(groupChartList);
        float groupSpace = 0.12f;   //柱状图组之间的间距
        // The sizes make each group exactly one x unit wide: with bar space b = 0.088 / n and bar
        // width 9b, (9b + b) * n + 0.12 = 1. For 2 series, b = 0.044 and width = 0.396, and (0.396
        // + 0.044) * 2 + 0.12 = 1.0.
        double barWi = 0.88 / barChartYs.size() / 10f;   //柱间距，柱宽为其9倍
        barData.setBarWidth((float) (barWi * 9));
        // Groups start at x = -0.5, so group j covers j - 0.5 .. j + 0.5 and is centred on label
        // index j.
        barData.groupBars(-0.5f, groupSpace, (float) barWi);
        xAxis.setAxisMinimum(-0.5f);
        // The range ends at groupCount - 0.5 so that the last group, centred on index groupCount -
        // 1, fits: 3 categories give -0.5 to 2.5.
        xAxis.setAxisMaximum(groupCount - 0.5f);
        return barData;
    }

    /**
     * The order matters here. initChart and setXAxis style the axes, then the bar builder fixes
     * the x range and both builders may set y maxima before the data is attached. The visible
     * window is applied only after setData.
     */
    public void showCombinedChart(List<String> xAxisValues, List<Float> barChartY, List<Float> lineChartY, float barMax, float lineMax, int barColor, int lineColor) {
        initChart();
        setXAxis(xAxisValues);
        CombinedData mCombinedData = new CombinedData();
        mCombinedData.setData(getBarData(barChartY, barMax, barColor));
        mCombinedData.setData(getLineData(lineChartY, lineMax, lineColor));
        mCombinedChart.setData(mCombinedData);

        if (visibleXRange != null && visibleXRange.length == 2) {
            mCombinedChart.setVisibleXRange(visibleXRange[0], visibleXRange[1]);
        }
        // These lines only log the current content rectangle and chart size; nothing here changes
        // the layout.
        RectF rect = mCombinedChart.getViewPortHandler().getContentRect();
        float h = mCombinedChart.getViewPortHandler().getChartHeight();
        float w = mCombinedChart.getViewPortHandler().getChartWidth();
        Logger.v("MPAChart>LineCountYh showCombinedChart", rect.left + ">>" + rect.top + ">>" + rect.right + ">>" + rect.bottom
                + "chartH>>" + h + " w>>" + w);
        // The extra bottom space is axisTextSize * feedLineNum, added whether or not line feed is
        // on, so the defaults of 12 and 5 give 60.
        mCombinedChart.setExtraBottomOffset(axisTextSize * feedLineNum);//为X轴多行文字预留底部空间
        mCombinedChart.invalidate();
    }

    /**
     * Same flow as showCombinedChart, but with one stacked bar per category and a single line
     * series; no extra bottom offset is added here.
     */
    public void showCombinedChartStack(List<String> xAxisValues, List<float[]> barChartY, List<Float> lineChartY, float barMax, float lineMax, List<Integer> barColors, int lineColor) {
        initChart();
        setXAxis(xAxisValues);
        CombinedData mCombinedData = new CombinedData();
        mCombinedData.setData(getBarDataStack(barChartY, barMax, barColors));
        mCombinedData.setData(getLineData(lineChartY, lineMax, lineColor));
        mCombinedChart.setData(mCombinedData);

        if (visibleXRange != null && visibleXRange.length == 2) {
            mCombinedChart.setVisibleXRange(visibleXRange[0], visibleXRange[1]);
        }
        mCombinedChart.invalidate();
    }


    /**
     * Stacked bars with several line series, where line i takes lineColor.get(i).
     */
    public void showCombinedChartStack(List<String> xAxisValues, List<float[]> barChartY, List<List<Float>> lineChartY, float barMax, float lineMax, List<Integer> barColors, List<Integer> lineColor) {
        initChart();
        setXAxis(xAxisValues);
        CombinedData mCombinedData = new CombinedData();
        mCombinedData.setData(getBarDataStack(barChartY, barMax, barColors));
        mCombinedData.setData(getLineData(lineChartY, lineMax, lineColor));
        mCombinedChart.setData(mCombinedData);

        if (visibleXRange != null && visibleXRange.length == 2) {
            mCombinedChart.setVisibleXRange(visibleXRange[0], visibleXRange[1]);
        }
        mCombinedChart.invalidate();
    }

    /**
     * Grouped bars with several lines. This variant does not apply visibleXRange, and its x range
     * comes from the longest bar series.
     */
    public void showCombinedChart(List<String> xAxisValues, List<List<Float>> barChartYs, List<List<Float>> lineChartYs, float barMax, float lineMax, List<Integer> barColors, List<Integer> lineColors) {
        initChart();
        setXAxis(xAxisValues);
        CombinedData mCombinedData = new CombinedData();
        mCombinedData.setData(getBarData(barChartYs, barMax, barColors));
        mCombinedData.setData(getLineData(lineChartYs, lineMax, lineColors));
        mCombinedChart.setData(mCombinedData);

        mCombinedChart.invalidate();
    }


}
