/*
 * Sets up an MPAndroidChart LineChart to draw one line from a list of Y values, with a parallel
 * list of strings as the X axis labels. The chainable setters store style options in fields that
 * showLineChart reads, so they must be called before it. showLineChart calls initChart for the
 * chart, legend and axis look, then setXAxis to map indexes to labels, then getLineData to build
 * the data set. It then applies the visible range and redraws. A second showLineChart call reuses
 * the chart's existing data set instead of building a new one.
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
 * 描述：LineChart 工具类
 */

public class LineChartManager {

    /**
     * The axis references are taken once in the constructor, and every later call styles these
     * same chart objects.
     */
    private LineChart mChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    /**
     * No setter changes this here, so initChart always turns scaling off.
     */
    private boolean isScaleEnabled = false;//是否启用缩放
    private LineDataSet.Mode lineMode = LineDataSet.Mode.HORIZONTAL_BEZIER;//模式
    private boolean isAnimate = true;//是否启用动画
    /**
     * Read only when it has exactly two elements, which are passed as the smallest and largest
     * number of X units visible at once.
     */
    private int[] visibleXRange;//显示范围
    private String lYAxisUnit;//Y轴单位
    private boolean isDrawFilled;//是否线下填充
    /**
     * Used only on SDK 18 and above; below that, fillColor is used instead.
     */
    private Drawable fillDrawable;//填充样式
    /**
     * Zero counts as unset: getLineData then skips setFillColor and leaves the data set's own fill
     * color.
     */
    private int fillColor;//填充色

    public LineChartManager(LineChart barChart) {
        mChart = barChart;
        leftAxis = barChart.getAxisLeft();
        rightAxis = mChart.getAxisRight();
        xAxis = mChart.getXAxis();
    }

    /**
     * 设置是否启用动画
     */
    public LineChartManager setAnimate(boolean animate) {
        isAnimate = animate;
        return this;
    }

    /**
     * 设置模式
     */
    public LineChartManager setLineMode(LineDataSet.Mode lineMode) {
        this.lineMode = lineMode;
        return this;
    }

    /**
     * 设置显示范围
     */
    public LineChartManager setVisibleXRange(int[] visibleXRange) {
        this.visibleXRange = visibleXRange;
        return this;
    }

    /**
     * 设置Y轴单位
     */
    public LineChartManager setlYAxisUnit(String lYAxisUnit) {
        this.lYAxisUnit = lYAxisUnit;
        return this;
    }

    /**
     * 设置是否填充
     */
    public LineChartManager setDrawFilled(boolean drawFilled) {
        isDrawFilled = drawFilled;
        return this;
    }

    /**
     * 设置drawable填充样式
     */
    public LineChartManager setFillDrawable(Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
        return this;
    }

    /**
     * 设置填充色
     */
    public LineChartManager setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    /**
     * Applies the shared look before any data is set; the X animation also starts here when
     * isAnimate is true.
     */
    private void initChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);//是否绘制带网格的背景
        mChart.setDrawBorders(false);
        mChart.setClipToOutline(true);
        mChart.setScaleEnabled(isScaleEnabled);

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
        // With a minimum of 0 and six forced labels, the left axis splits into five equal steps,
        // so a maximum of 100 gives labels 0, 20, 40, 60, 80 and 100.
        leftAxis.setAxisMinimum(0f);//y轴最小值
        leftAxis.setLabelCount(6, true);//Y轴绘制的个数
        leftAxis.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextSize(11f);
        leftAxis.setAxisLineColor(Color.parseColor("#333333"));//设置轴颜色
        leftAxis.setAxisLineWidth(1f);//设置轴的厚度
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The float is concatenated as Java prints it, so 20 shows as "20.0" followed by
                // what StringUtil.removeStrNull returns for lYAxisUnit. The field is read each
                // time a label is formatted, so a later setlYAxisUnit call shows up on the next
                // redraw.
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
        // A granularity of 1 keeps the X labels on whole steps, so each label sits on one entry
        // index.
        xAxis.setGranularity(1f);
        xAxis.setDrawAxisLine(true);//是否绘制轴线
        xAxis.setAxisLineColor(Color.parseColor("#333333"));//设置轴颜色
        xAxis.setAxisLineWidth(1f);//设置轴的厚度
        //设置x轴值格式化
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Entries sit at x = 0, 1, 2 and so on, so the cast value is an index into
                // xAxisValues. 2.0 gives the third label, and any index outside the list gives an
                // empty label instead of an exception.
                if ((int) value < xAxisValues.size() && (int) value >= 0)
                    return xAxisValues.get((int) value);
                else
                    return "";
            }
        });
    }

    /**
     * 设置线的数据
     *
     * @param chartY   线的Y轴坐标
     * @param valueMax Y轴的最大值
     * @param color    线的颜色
     */
    private LineData getLineData(List<Float> chartY, float valueMax, int color) {
        // Each Y value becomes an entry at its list position, so [3, 5, 2] gives the points (0,3),
        // (1,5) and (2,2).
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < chartY.size(); i++) {
            values.add(new Entry(i, chartY.get(i)));
        }

        LineDataSet set1;

        LineData lineData = null;

        // Once the chart holds data, only the values of the first data set are swapped. Its color,
        // mode and fill stay as first built, so the color argument and any changed style fields
        // have no effect on later calls.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            // 复用已有数据，避免随后 setData(null) 清空图表
            lineData = mChart.getData();
        } else {
            //一个LineDataSet就是一条线
            set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);//是否绘制图标
            set1.setDrawCircles(false);//折线图上是否有点
            set1.setDrawValues(false);//是否显示坐标点代表的值
            set1.setColor(color);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);

            set1.setMode(lineMode);
            set1.setDrawFilled(isDrawFilled);
            // Drawable fills are used on SDK 18 and above; older versions use the plain fill
            // color.
            if (Utils.getSDKInt() >= 18) {
                if (fillDrawable != null)
                    set1.setFillDrawable(fillDrawable);
            } else {
                if (fillColor != 0)
                    set1.setFillColor(fillColor);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            lineData = new LineData(dataSets);
        }

        // A valueMax of zero or below leaves the axis maximum as it was: either the library's
        // automatic value or one set by an earlier call.
        if (valueMax > 0)
            leftAxis.setAxisMaximum(valueMax);
        return lineData;
    }

    /**
     * 展示图表数据
     *
     * @param xAxisValues x轴坐标
     * @param chartY      Y轴坐标
     * @param valueMax    Y轴坐标最大值
     * @param lineColor   线的颜色
     */
    public void showLineChart(List<String> xAxisValues, List<Float> chartY, float valueMax, int lineColor) {
        //初始化折线图
        initChart();
        // 设置x轴
        setXAxis(xAxisValues);
        //显示线的数据
        mChart.setData(getLineData(chartY, valueMax, lineColor));
        //显示范围
        if (visibleXRange != null && visibleXRange.length == 2)
            mChart.setVisibleXRange(visibleXRange[0], visibleXRange[1]);
        // The redraw comes after setData and the visible range, which is set after setData because
        // it acts on the loaded data.
        mChart.invalidate();
    }


}
