/*
 * Sets up hellocharts views for zoomable, touch-selectable charts and turns lists of
 * HelloChartData into chart models. initChart and initColumnChart attach a new empty data object
 * to a view and return it. The caller then fills that object with lines from initLineChart or
 * columns from initColumnLine, and with axes from setAxis, initLineCharData or initColumnCharData.
 * eachVaule picks a rounded axis maximum and the factor that maps it onto 100, and initViewPort
 * sets a view's maximum and current viewports. None of the methods read or write the class fields.
 */
package com.renvibex.moldyun.utils.hellochart;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.AbstractChartView;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;

public class ColumnLineUtils {
    private static String TAG="ColumnLineUtils";
    public List<AxisValue> columnAYL;
    public List<AxisValue> lineAYR;


    /**
     * 初始化图表数据	
     *
     * @param comboLineColumnChart
     * @return
     */
    public ComboLineColumnChartData initChart(ComboLineColumnChartView comboLineColumnChart) {
        comboLineColumnChart.setZoomEnabled(true);
        comboLineColumnChart.setInteractive(true);
        comboLineColumnChart.setZoomType(ZoomType.HORIZONTAL); //以横为缩放
        comboLineColumnChart.setMaxZoom((float) 4);// 缩放4次
        comboLineColumnChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL); //对水平支持
        comboLineColumnChart.setValueSelectionEnabled(true);
        // The same empty data object is attached to the view and returned to the caller.
        ComboLineColumnChartData comboLineColumnChartData = new ComboLineColumnChartData();
        comboLineColumnChart.setComboLineColumnChartData(comboLineColumnChartData);

        return comboLineColumnChartData;
    }

    /**
     * 初始化图表数据
     *
     * @param lineChart
     * @return
     */
    public ColumnChartData initColumnChart(ColumnChartView lineChart) {
        // Unlike initChart, this leaves the zoom type, maximum zoom and container scrolling at the
        // view's defaults.
        lineChart.setZoomEnabled(true);
        lineChart.setInteractive(true);
        lineChart.setValueSelectionEnabled(true);
        ColumnChartData columnChartData = new ColumnChartData();
        lineChart.setColumnChartData(columnChartData);
        return columnChartData;
    }

    /**
     * Builds exactly one line from the list, even for empty input: each item's position is the x
     * value, its value the y value, and its label is attached. For example, values 3, 7, 5 give
     * points (0,3), (1,7), (2,5).
     */
    public List<Line> initLineChart(List<HelloChartData> mData) {

        List<Line> line = new ArrayList<>();

        // 线
        List<PointValue> mPointValues = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            String labe = mData.get(i).getLabe();
            mPointValues.add(new PointValue(i, mData.get(i).getValue()).setLabel(labe));
        }

		/*颜色,点形,文字格式*/
        Line mLine = new Line(mPointValues);
        // The whole line takes the first item's color; an empty list keeps the Line's default
        // color.
        if (mData.size() > 0) {
            mLine.setColor(mData.get(0).getColor());
        }
        mLine.setShape(ValueShape.CIRCLE);

        mLine.setStrokeWidth(1);
        mLine.setPointRadius(2);
        mLine.setCubic(true);
        mLine.setHasLabelsOnlyForSelected(true);
        mLine.setHasLabels(true);
        line.add(mLine);
        return line;
    }


    /**
     * Both axes get grid lines but no explicit values, and the Y axis sits on the right.
     */
    public LineChartData initLineCharData(List<Line> line) {

        LineChartData data = new LineChartData(line);
        Axis axisX = new Axis().setHasLines(true);
        Axis axisY = new Axis().setHasLines(true);
        data.setAxisYRight(axisY);
        data.setAxisXBottom(axisX);
        return data;
    }

    /**
     * Returns {scale, M}, where M is the axis maximum and scale = 100 / M.
     */
    public float[] eachVaule(int maximum) {
        int M;
        // Below 5 the maximum is 5, from 5 to 9 it is 10, and from 10 up it is the input plus 10
        // percent, truncated to an int.
        if (maximum < 5) {
            M = 5;
        } else if (maximum >= 5) {
            M = 10;
            if (maximum >= 10) {
                M = (int) (maximum * 1.1f);
            }
        } else {
            M = (int) (maximum * 1.1f);
        }

        // 小于100时向上取整到5的倍数
        if (M < 100 && M % 5 != 0) {
            M = (M / 5 + 1) * 5;
        }
        float scale = 100f / M;
        float[] data = new float[]{scale, M};
        return data;
    }

    /**
     * yDatas holds one list per series, and column j gets one subcolumn from each series at index
     * j. For example, 2 series of 3 points give 3 columns of 2 subcolumns.
     */
    public List<Column> initColumnLine(List<List<HelloChartData>> yDatas) {

        List<Column> line = new ArrayList<>();
        // The column count comes from the first series, so an empty yDatas makes get(0) throw, and
        // a series shorter than the first throws inside the loop.
        int Xvaules = yDatas.get(0).size();
        int YValues = yDatas.size();

        for (int j = 0; j < Xvaules; j++) {
            List<SubcolumnValue> values = new ArrayList<>();
            for (int i = 0; i < YValues; i++) {
                HelloChartData data = yDatas.get(i).get(j);
                SubcolumnValue subcolumnValue = new SubcolumnValue(data.getValue(), data.getColor());
                subcolumnValue.setLabel(data.getLabe());
                values.add(subcolumnValue);
            }
            Column column = new Column(values).setHasLabelsOnlyForSelected(true).setHasLabels(true);
            line.add(column);
        }
        return line;
    }

    /**
     * Besides building the data, this enables value selection and horizontal zoom on the passed
     * view.
     */
    public ColumnChartData initColumnCharData(List<AxisValue> axisXBottom, List<Column> line, AbstractChartView mLineColumnChart) {

        ColumnChartData data = new ColumnChartData(line);
        Axis mAxisXBottom = new Axis(axisXBottom).setHasLines(true).setTextColor(Color.BLACK);
        data.setAxisXBottom(mAxisXBottom);
        mLineColumnChart.setValueSelectionEnabled(true);
        mLineColumnChart.setZoomType(ZoomType.HORIZONTAL);
        return data;
    }

    /**
     * 初始化坐标
     *
     * @param isHasLine 是否有横线
     * @param axisYRs   右边y
     * @param axisYLs   左边y
     * @param axisXs    x
     * @param color     颜色
     * @param size      大小
     * @param data      数据
     */
    public void setAxis(boolean isHasLine, List<AxisValue> axisYRs, List<AxisValue> axisYLs, List<AxisValue> axisXs, int color, int size, ComboLineColumnChartData data) {
        // All three axes share one grid-line flag, text size and color; only their value lists
        // differ.
        Axis mAxisXBottom = new Axis().setHasLines(isHasLine);
        Axis mAxisYLeft = new Axis().setHasLines(isHasLine);
        Axis mAxisYRight = new Axis().setHasLines(isHasLine);
        mAxisYRight.setValues(axisYRs);
        mAxisYRight.setTextSize(size);

        mAxisXBottom.setValues(axisXs);
        mAxisXBottom.setTextSize(size);

        mAxisYLeft.setValues(axisYLs);
        mAxisYLeft.setTextSize(size);

        mAxisYLeft.setTextColor(color);
        mAxisYRight.setTextColor(color);
        mAxisXBottom.setTextColor(color);

        // Value labels always use size 10 and a monospace face; the size argument applies only to
        // axis text.
        data.setValueLabelTextSize(10);
        data.setValueLabelTypeface(Typeface.MONOSPACE);
        data.setAxisYLeft(mAxisYLeft);
        data.setAxisXBottom(mAxisXBottom);
        data.setAxisYRight(mAxisYRight);
    }

    /**
     * 初始化图表位置	
     *
     * @param mLineColumnChart
     * @param top              最大值便宜量
     * @param left             最小值偏移量
     * @param right            右边空白量
     * @param bottom           y最小值
     * @return
     */
    public Viewport initViewPort(AbstractChartView mLineColumnChart, float top, float left, float right, float bottom) {

        // When setMaximumViewport runs, the object holds the new top and left with the right and
        // bottom taken from the view's maximum viewport. Right and bottom are overwritten on the
        // same object only afterwards, before it is passed as the current viewport.
        Viewport mPort = new Viewport(mLineColumnChart.getMaximumViewport());
        mPort.top = top;
        mPort.left = left;
        mLineColumnChart.setMaximumViewport(mPort);
        mPort.right = right;
        mPort.bottom = bottom;
        mLineColumnChart.setCurrentViewport(mPort);
        return mPort;
    }
}
