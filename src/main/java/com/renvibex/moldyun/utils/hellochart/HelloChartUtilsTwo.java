/*
 * Static helpers that prepare hellocharts line and column views and turn nested lists of
 * HelloChartData into lines, grouped columns, axes and viewports. initLineChartView and
 * initColumnChartView attach an empty data object to a view and return it. initLineChart or
 * initColumnData then supply its lines or columns, and setAxis adds axes and label styling.
 * eachVaule computes a rounded maximum and its 100-based scale, and initViewPort sets the maximum
 * and current viewports. Nothing is stored between calls.
 */
package com.renvibex.moldyun.utils.hellochart;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.AbstractChartData;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.AbstractChartView;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 表格
 */
public class HelloChartUtilsTwo {

    /**
     * 初始化LineChartView　
     *
     * @param chartView
     * @return
     */
    public static LineChartData initLineChartView(LineChartView chartView) {
        chartView.setZoomEnabled(true);
        chartView.setInteractive(true);
        chartView.setValueSelectionEnabled(true);
        LineChartData data = new LineChartData();
        chartView.setLineChartData(data);
        return data;
    }

    /**
     * 生成线
     *
     * @param datalines
     * @return
     */
    public static List<Line> initLineChart(List<List<HelloChartData>> datalines) {

        // Each inner list becomes its own line, with points at x = index and y = value.
        List<Line> line = new ArrayList<>();
        for (int j = 0; j < datalines.size(); j++) {
            List<HelloChartData> mData = datalines.get(j);
            // 线
            List<PointValue> mPointValues = new ArrayList<>();

            for (int i = 0; i < mData.size(); i++) {
                String labe = mData.get(i).getLabe();
                mPointValues.add(new PointValue(i, mData.get(i).getValue()).setLabel(labe));
            }

		/*颜色,点形,文字格式*/
            Line mLine = new Line(mPointValues);
            // The color comes from the first point, so an empty inner list makes get(0) throw.
            mLine.setColor(mData.get(0).getColor());
            mLine.setShape(ValueShape.CIRCLE);
            mLine.setStrokeWidth(1);
            mLine.setPointRadius(2);
            mLine.setCubic(true);
            mLine.setHasLabelsOnlyForSelected(true);
            mLine.setHasLabels(true);
            line.add(mLine);
        }
        return line;
    }

    /**
     * 初始化ColumnChart　
     *
     * @param chartView
     * @return
     */
    public static ColumnChartData initColumnChartView(ColumnChartView chartView) {
        chartView.setZoomEnabled(true);
        chartView.setInteractive(true);
        chartView.setValueSelectionEnabled(true);
        ColumnChartData data = new ColumnChartData();
        // Unlike initLineChartView, zoom here is horizontal only.
        chartView.setZoomType(ZoomType.HORIZONTAL); //以横为缩放
        chartView.setColumnChartData(data);
        return data;
    }


    /**
     * 生成柱子数据
     *
     * @param yDatas
     * @return
     */
    public static List<Column> initColumnData(List<List<HelloChartData>> yDatas) {
        // Column j collects the value at index j from every series, so 3 series of 4 points give 4
        // columns of 3 subcolumns. The count comes from the first series, so an empty outer list
        // or a shorter series throws.
        List<Column> line = new ArrayList<>();
        int Xvaules = yDatas.get(0).size();
        int YValues = yDatas.size();

        for (int j = 0; j < Xvaules; j++) {
            List<SubcolumnValue> values = new ArrayList<>();
            for (int i = 0; i < YValues; i++) {
                HelloChartData data = yDatas.get(i).get(j);
                SubcolumnValue subcolumnValue = new SubcolumnValue(data.getValue(), data.getColor());
                // A null label is replaced by an empty string before it reaches the subcolumn.
                if (data.getLabe() != null) {
                    subcolumnValue.setLabel(data.getLabe());
                } else {
                    subcolumnValue.setLabel("");
                }
                values.add(subcolumnValue);
            }
            Column column = new Column(values).setHasLabelsOnlyForSelected(true).setHasLabels(true);
            line.add(column);
        }
        return line;
    }


    /**
     * The value-label styling is applied to data whichever axes are given. Each axis is attached
     * only when its value list is non-null, so a null list leaves that side of data as it was.
     */
    public static void setAxis(boolean isHasLine, List<AxisValue> axisYRs, List<AxisValue> axisYLs, List<AxisValue> axisXs, int color, int size, AbstractChartData data) {

        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(Color.parseColor("#333333"));
        data.setValueLabelTextSize(10);
        data.setValueLabelTypeface(Typeface.MONOSPACE);
        Axis mAxisXBottom = new Axis().setHasLines(isHasLine);
        Axis mAxisYLeft = new Axis().setHasLines(isHasLine);
        Axis mAxisYRight = new Axis().setHasLines(isHasLine);
        if (axisYRs != null) {
            mAxisYRight.setValues(axisYRs);
            mAxisYRight.setTextSize(size);
            mAxisYRight.setTextColor(color);
            data.setAxisYRight(mAxisYRight);
        }

        if (axisYLs != null) {
            mAxisYLeft.setValues(axisYLs);
            mAxisYLeft.setTextSize(size);
            mAxisYLeft.setTextColor(color);
            data.setAxisYLeft(mAxisYLeft);
        }
        if (axisXs != null) {
            mAxisXBottom.setValues(axisXs);
            mAxisXBottom.setTextSize(size);
            mAxisXBottom.setTextColor(color);
            data.setAxisXBottom(mAxisXBottom);
        }

    }

    /**
     * 初始化图表位置
     *
     * @param mLineColumnChart
     * @param top
     * @return
     */
    public static Viewport initViewPort(AbstractChartView mLineColumnChart, float top, float left, float right, float bottom) {
        // When setMaximumViewport runs, the object holds the new top and bottom with the left and
        // right taken from the view's maximum viewport. Left and right are overwritten on the same
        // object only afterwards, before it is passed as the current viewport.
        Viewport mPort = new Viewport(mLineColumnChart.getMaximumViewport());
        mPort.top = top;
        mPort.bottom = bottom;
        mLineColumnChart.setMaximumViewport(mPort);
        mPort.right = right;
        mPort.left = left;
        mLineColumnChart.setCurrentViewport(mPort);
        return mPort;
    }

    /**
     * 计算最大值显示比例
     *
     * @param isOnlyLine true  曲线
     * @param max
     * @return float[0]= 显示比例   float[1]=最大值
     */
    public static float[] eachVaule(boolean isOnlyLine, float max) {
        float M;
        // These are the same thresholds as in ColumnLineUtils: 5 below 5, 10 from 5 to under 10,
        // and from 10 up the input plus 10 percent truncated to a whole number.
        if (max < 5) {
            M = 5;
        } else if (max >= 5) {
            M = 10;
            if (max >= 10) {
                M = (int) (max * 1.1f);
            }
        } else {
            M = (int) (max * 1.1f);
        }
        // Maxima of any size are rounded up to a multiple of 5. For example, 93 gives 102,
        // remainder 2, so 105.
        float remainder = M % 5;
        if (remainder != 0) {
            M += 5 - remainder;
        }

        // For a line-only chart the maximum is capped at 100, so 105 becomes 100 with scale 1;
        // otherwise 150 stays at 165 with scale about 0.61.
        if (isOnlyLine) {
            if (M > 100) {
                M = 100;
            }
        }
        // The scale maps M onto 100; for example, M = 25 gives 4.
        float scale = 100 / M;

        float[] data = {scale, M};
        return data;
    }
}
