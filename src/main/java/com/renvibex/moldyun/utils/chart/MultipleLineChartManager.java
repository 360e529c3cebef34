/*
 * Sets up an MPAndroidChart LineChart to draw several lines, one per inner list of Y values, over
 * shared X axis labels. The chainable setters store point, line, fill, axis and scaling options in
 * fields that showLineChart reads, so they must be set before it runs. showLineChart calls
 * initChart, setXAxis and getLineData in that order, then applies the visible range and redraws.
 * On repeated calls, getLineData reuses existing data sets by position and creates new ones only
 * for extra lines.
 */
package com.renvibex.moldyun.utils.chart;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：MultipleLineChart 工具类
 */

public class MultipleLineChartManager {

    private LineChart mChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    /**
     * Stays false until setScaleEnabled is called; initChart passes it to the chart on every
     * showLineChart call.
     */
    private boolean isScaleEnabled;//是否启用缩放
    private boolean isDrawYAxisLine = true;//是否绘制轴线
    /**
     * lineWidth, circleRadius and isDrawCircleHole are applied only when a data set is first
     * created, never to a reused one.
     */
    private float lineWidth = 1f;//线的厚度 默认1f
    private float circleRadius = 3f;//点的大小 默认3f
    private boolean isDrawCircleHole = true;//点中间的是否穿洞
    private LineDataSet.Mode lineMode = LineDataSet.Mode.LINEAR;//模式
    private boolean isAnimate = true;//是否启用动画
    /**
     * Used only when it has exactly two elements: the smallest and largest number of X units
     * visible at once.
     */
    private int[] visibleXRange;//显示范围
    private String lYAxisUnit;
    private boolean isDrawFilled;//是否线下填充 默认false
    private Drawable fillDrawable;//样式
    /**
     * Zero counts as unset, and it is consulted only below SDK 18.
     */
    private int fillColor;//填充色

    public MultipleLineChartManager(LineChart barChart) {
        mChart = barChart;
        leftAxis = barChart.getAxisLeft();
        rightAxis = mChart.getAxisRight();
        xAxis = mChart.getXAxis();
    }

    /**
     * 设置线的厚度
     */
    public MultipleLineChartManager setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    /**
     * 设置点的大小
     */
    public MultipleLineChartManager setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
        return this;
    }

    /**
     * 设置点中间是否穿洞
     */
    public MultipleLineChartManager setDrawCircleHole(boolean drawCircleHole) {
        isDrawCircleHole = drawCircleHole;
        return this;
    }

    /**
     * 设置Y轴的轴是否可见
     */
    public MultipleLineChartManager setDrawYAxisLine(boolean drawAxisLine) {
        isDrawYAxisLine = drawAxisLine;
        return this;
    }

    /**
     * 设置是否启用动画
     */
    public MultipleLineChartManager setAnimate(boolean animate) {
        isAnimate = animate;
        return this;
    }

    /**
     * 设置模式
     */
    public MultipleLineChartManager setLineMode(LineDataSet.Mode lineMode) {
        this.lineMode = lineMode;
        return this;
    }

    /**
     * 设置是否支持缩放
     */
    public MultipleLineChartManager setScaleEnabled(boolean scaleEnabled) {
        isScaleEnabled = scaleEnabled;
        return this;
    }

    /**
     * 设置显示范围
     */
    public MultipleLineChartManager setVisibleXRange(int[] visibleXRange) {
        this.visibleXRange = visibleXRange;
        return this;
    }

    /**
     * 设置Y轴单位
     */
    public MultipleLineChartManager setlYAxisUnit(String lYAxisUnit) {
        this.lYAxisUnit = lYAxisUnit;
        return this;
    }

    /**
     * 设置是否填充
     */
    public MultipleLineChartManager setDrawFilled(boolean drawFilled) {
        isDrawFilled = drawFilled;
        return this;
    }

    /**
     * 设置drawable填充样式
     */
    public MultipleLineChartManager setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
        return this;
    }

    /**
     * 设置填充色
     */
    public MultipleLineChartManager setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    /**
     * Runs first in showLineChart, so style and scaling changes made through the setters take
     * effect on each call. The X animation also starts here when isAnimate is true.
     */
    private void initChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);//是否绘制带网格的背景
        mChart.setScaleEnabled(isScaleEnabled);//是否支持缩放
        mChart.setDrawBorders(false);

        Legend legend = mChart.getLegend();
        legend.setWordWrapEnabled(false);//是否支持自动换行 目前只支持BelowChartLeft, BelowChartRight, BelowChartCenter
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//垂直位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//水平位置
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//图例水平排列
        legend.setDrawInside(false);//true-里面 false-外面
        legend.setForm(Legend.LegendForm.NONE);//无标志（L形为空）

        // 隐藏右侧轴，设置左侧轴
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        leftAxis.setDrawGridLines(true);//是否设置网格线
        leftAxis.setGridColor(Color.parseColor("#EEEEEE"));//网格线颜色
        leftAxis.setAxisMinimum(0f);//y轴最小值
        // With a minimum of 0 and six forced labels, a maximum of 50 gives the labels 0, 10, 20,
        // 30, 40 and 50.
        leftAxis.setLabelCount(6, true);//Y轴绘制的个数
        leftAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//Y轴数字的位置，是横线内部，还是外部
        leftAxis.setTextSize(11f);
        leftAxis.setAxisLineColor(Color.parseColor("#333333"));//设置轴颜色
        leftAxis.setAxisLineWidth(1f);//设置轴的厚度
        // Hides or shows only the left axis line; the grid lines and labels stay either way.
        leftAxis.setDrawAxisLine(isDrawYAxisLine);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The float prints in Java form, for example "10.0", followed by what
                // StringUtil.removeStrNull returns for lYAxisUnit at formatting time.
                return value + StringUtil.removeStrNull(lYAxisUnit);
            }
        });

        //设置动画
        if (isAnimate)
            mChart.animateX(Global.CHART_ANIMATE_TIME);

    }

    /**
     * 设置X轴
     */
    public void setXAxis(final List<String> xAxisValues) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//位置
        xAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        xAxis.setDrawGridLines(false);//是否设置网格线
        xAxis.setTextSize(11.0f);//字体大小
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1f);//设置轴线的粗细
        xAxis.setDrawAxisLine(true);//是否绘制轴线
        xAxis.setAxisLineColor(Color.parseColor("#333333"));//设置轴颜色
        // This later call overrides the 1f width set above, so the X axis line is drawn 1.5f wide.
        xAxis.setAxisLineWidth(1.5f);//设置轴的厚度
        //设置x轴值格式化
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The isNotNUllEmpty check runs before size(), so a label is looked up only when
                // that check passes. Otherwise, and for any index outside the list, the label is
                // empty.
                if (StringUtil.isNotNUllEmpty(xAxisValues) && (int) value < xAxisValues.size() && (int) value >= 0)
                    return xAxisValues.get((int) value);
                else
                    return "";
            }
        });
    }

    /**
     * Fixes the X axis bounds. showLineChart never resets them, so they hold for every later draw;
     * minimum 0 and maximum 6 keep seven index positions in view even if a line has fewer points.
     */
    public void setAxisImum(float minimum, float maximum) {
        if (xAxis != null) {
            xAxis.setAxisMinimum(minimum);//设置X轴最小值
            xAxis.setAxisMaximum(maximum);//设置X轴最大值
        }
    }

    /**
     * 设置线的数据
     *
     * @param chartY   每条线的Y轴坐标
     * @param valueMax Y轴的最大值
     * @param colors   线的颜色
     */
    private LineData getLineData(List<List<Float>> chartY, float valueMax, int[] colors) {


        List<ILineDataSet> sets = new ArrayList<>();

        // Each inner list becomes one data set with x = 0 to n-1, so all lines start at the same
        // position and a shorter line simply ends earlier.
        for (int i = 0; i < chartY.size(); i++) {
            List<Float> y = chartY.get(i);
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0; j < y.size(); j++) {
                values.add(new Entry(j, y.get(j)));
            }

            LineDataSet set1;
            // Data sets are reused by index. With two existing sets and three lists, sets 0 and 1
            // get new values but keep their old style, and set 2 is created. Existing sets beyond
            // the number of lists are left out of the new LineData.
            if (mChart.getData() != null && mChart.getData().getDataSetCount() > i) {
                set1 = (LineDataSet) mChart.getData().getDataSetByIndex(i);
                set1.setValues(values);
                set1.notifyDataSetChanged();
            } else {
                //一个LineDataSet就是一条线
                set1 = new LineDataSet(values, "");
                set1.setDrawIcons(false);//是否绘制图标
                set1.setDrawCircles(true);//折线图上是否有点
                set1.setDrawValues(false);//是否显示坐标点代表的值

                // Colors cycle by index: with three colors, the fourth line (i = 3) gets colors[0]
                // and the fifth gets colors[1]. A null or empty array leaves the library's default
                // color.
                if (colors != null && colors.length > 0) {
                    set1.setColor(colors[i % colors.length]);
                    set1.setCircleColor(colors[i % colors.length]);
                }

                set1.setLineWidth(lineWidth);
                set1.setCircleRadius(circleRadius);
                set1.setDrawCircleHole(isDrawCircleHole);
                set1.setValueTextSize(9f);
                set1.setMode(lineMode);
                set1.setDrawFilled(isDrawFilled);
                // Drawable fills are used on SDK 18 and above, the plain fill color below that.
                if (Utils.getSDKInt() >= 18) {
                    if (fillDrawable != null)
                        set1.setFillDrawable(fillDrawable);
                } else {
                    if (fillColor != 0)
                        set1.setFillColor(fillColor);
                }
            }
            sets.add(set1);
        }

        // A new LineData is always built, even when every set was reused, so setData gets exactly
        // the current list of sets in order.
        LineData data = new LineData(sets);

        // A valueMax of zero or below keeps whatever Y maximum the axis already has.
        if (valueMax > 0)
            leftAxis.setAxisMaximum(valueMax);


        return data;
    }

    /**
     * 展示图表数据
     *
     * @param xAxisValues :x轴坐标
     * @param chartY      :Y轴坐标
     * @param valueMax    :Y轴坐标最大值
     * @param lineColors  :线的颜色
     */
    public void showLineChart(List<String> xAxisValues, List<List<Float>> chartY, float valueMax, int[] lineColors) {
        //初始化折线图
        initChart();
        // 设置x轴
        setXAxis(xAxisValues);
        //显示线的数据
        mChart.setData(getLineData(chartY, valueMax, lineColors));
        //显示范围
        if (visibleXRange != null && visibleXRange.length == 2)
            mChart.setVisibleXRange(visibleXRange[0], visibleXRange[1]);
        // Redraws once the data and the optional visible range are in place.
        mChart.invalidate();
    }
}
