/*
 * Builds hellocharts model objects from lists of HelloChartData and applies fixed styling to
 * column, line and pie chart views. The column and axis helpers are static and fill lists supplied
 * by the caller. The pie and line helpers are instance methods, reached through the shared
 * instance from getHelloChartUtils. Pie setup is stateful: setPieStyle, setPietextParameter and
 * setPieViewParameter store options in fields that setPieChartData reads later, so they must run
 * before it. Those options then stay in effect for every later call on the shared instance. A line
 * chart is assembled by passing the output of getLineChartAxisXLables, getLineChartAxisPoints and
 * setAxisX or setAxisY into setLineChartStyle.
 */
package com.renvibex.moldyun.utils.hellochart;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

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
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

/*
    图像绘制辅助类
 */

public class HellochartUtils {
    /*   图像辅助类默认参数  声明    */
    private boolean hasLabels = true; //显示标签
    private boolean hasLabelsOutside = true;//标签是否显示在圆外
    private boolean hasCenterCircle = true;//中心是否画一个圆
    private boolean hasCenterText1 = true;//中心是否显示文本
    private boolean hasCenterText2 = true;//中心是否显示第二行文本
    private boolean isExploded = false;//饼图各部分是否分开
    private boolean hasLabelForSelected = false;//只有选择了的饼图部分有标签
    private int slicesSpacing = 0;//饼图切出部分相隔的距离（以百分比为单位）
    private int rotation = 45;//饼图开始部分的位置角度度
    private boolean rotationisAnimated = false;//开始部分是否带有动画
    private float fillRatio = 0.9f;//饼图大小（以百分比为单位）
    private int fontSize = 14;//中心第一行文本字体大小
    private int fontSize2 = 28;//中心第二行文本字体大小
    private String texttitle1;/*中心文字第一行*/
    private String texttitle2;/*中心文字第二行*/
    /**
     * Stays 0 until setPietextParameter runs, and setPieChartData applies it whenever
     * hasCenterCircle is true.
     */
    private float centerCircleScale;/*饼图中心剪切半径的百分比（1 - 根本不剪，0 - 剪完（即甜甜圈）），当图表有标签时经常是值（0.6-0.8*/
    private int text1Color;//文本颜色
    private int text2Color;
    /**
     * Created on the first getHelloChartUtils call and returned unchanged afterwards, so pie
     * settings stored by one caller carry over to the next.
     */
    private static  HellochartUtils hellochartUtils;
    public static HellochartUtils getHelloChartUtils(){
        if(hellochartUtils==null){
            hellochartUtils=new HellochartUtils();
        }
        return hellochartUtils;
    }
    /**
     * @param labe  需要显示标签的子柱下标，null时仅在选中时显示
     * @param column  柱体绘制容器,长度与数据长度一致
     * @param columndata  柱体数据，外层为子柱，内层为各个柱体
     */
    public static void getSubcolumnValue(final int[] labe, final List<Column> column, final List<List<HelloChartData>> columndata) {
        // Clearing first makes the result replace, rather than extend, whatever the caller's list
        // already held.
        if (column!=null){column.clear();}
        if(columndata!=null&&columndata.size()>0) {
            // The column count comes from the first inner list only, so every other inner list
            // needs at least that many entries.
            for (int i = 0; i < columndata.get(0).size(); i++) {
                List<SubcolumnValue> mSubcolumnValues = new ArrayList<>();
                for (int i1 = 0; i1 < columndata.size(); i1++) {
                    SubcolumnValue value = new SubcolumnValue(columndata.get(i1).get(i).getValue(), columndata.get(i1).get(i).getColor());
                    // A subcolumn gets a label only when its series index appears in labe;
                    // repeated indexes just set the same label again.
                    if (labe != null) {
                        for (int i2 = 0; i2 < labe.length; i2++) {
                            if (i1 == labe[i2]) {
                                value.setLabel(columndata.get(i1).get(i).getLabe());
                            }
                        }
                    }
                    mSubcolumnValues.add(value);
                }
                Column colum = new Column();
                colum.setValues(mSubcolumnValues);
                colum.setHasLabels(true);
                // Labels are switched on for every column. With a null labe they appear only on
                // the touched column, and otherwise they show permanently on the chosen series.
                if (labe == null) {
                    colum.setHasLabelsOnlyForSelected(true);
                } else {
                    colum.setHasLabelsOnlyForSelected(false);
                }
                column.add(colum);
            }
        }
    }
    //设置样式
    private static void setColumnstye(Column columnstye){
        // Same settings as the non-null labe branch of getSubcolumnValue: labels always shown
        // rather than only on selection.
        columnstye.setHasLabels(true);
        columnstye.setHasLabelsOnlyForSelected(false);
    }

    /**
     * Places label i at x = i, matching the column positions produced by getSubcolumnValue;
     * ["Mon","Tue"] gives axis values at 0 and 1. The same list it filled is returned.
     */
    public static List<AxisValue> getSubcolumnAxisXLables(final List<AxisValue> mAxisXValues,final List<String> xdate){
        if (mAxisXValues!=null){mAxisXValues.clear();}
        for (int i = 0; i < xdate.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setValue(i).setLabel(xdate.get(i)));
        }
        return mAxisXValues;
    }
    /**
     * hidline is passed straight to setHasLines, so true draws grid lines from the axis values.
     */
    public static Axis setAxisX(final String name, final int textsize, boolean hidline,
                             final List<AxisValue> mAxisXValues){//设置x轴的样式
        Axis axisX = new Axis();
        axisX.setName(name);
        axisX.setValues(mAxisXValues);
        axisX.setMaxLabelChars(7);
        axisX.setLineColor(Color.parseColor("#dddddd"));
        axisX.setTextColor(Color.parseColor("#333333"));
        axisX.setTextSize(textsize);
        axisX.setTypeface(Typeface.DEFAULT);
        axisX.setHasTiltedLabels(false);
        axisX.setHasLines(hidline);
        axisX.setHasSeparationLine(true);
        axisX.setInside(false);
        return axisX;
    }
    /**
     * A supplied value list takes precedence and then max and gap are unused. Otherwise values run
     * from 0 to max in steps of gap, e.g. max 100 and gap 20 give labels at 0, 20, 40, 60, 80 and
     * 100.
     */
    public static Axis setAxisY(final String name, final int textsize, boolean hidline, List<AxisValue> mAxisYValues,float max,float gap){//设置y轴的样式
        Axis axisY =null;
        if (mAxisYValues!=null){
            axisY = new Axis(mAxisYValues);
        }else {
             axisY = Axis.generateAxisFromRange(0, max, gap);//设置y轴
        }
        axisY.setName(name);
        axisY.setTypeface(Typeface.DEFAULT);
        axisY.setLineColor(Color.parseColor("#dddddd"));
        axisY.setTextColor(Color.parseColor("#333333"));
        axisY.setHasLines(hidline);
        axisY.setMaxLabelChars(6);
        axisY.setTextSize(textsize);
        return axisY;
    }
    //设置柱状图
    public static void setColumnChartStyle(ColumnChartView columnChart, ColumnChartData columnChartData, boolean issuper, int Scrennnum, int lablesize, boolean islabeshow,float maxZoom) {
        columnChartData.setStacked(issuper);
        columnChartData.setValueLabelBackgroundAuto(islabeshow);
        columnChartData.setValueLabelBackgroundEnabled(islabeshow);
        columnChartData.setValueLabelTextSize(lablesize);
        columnChartData.setValueLabelsTextColor(Color.parseColor("#000000"));
        columnChart.setZoomEnabled(true);//是否支持缩放
        columnChart.setZoomType(ZoomType.HORIZONTAL);//缩放类型，水平
        columnChart.setMaxZoom(maxZoom);//缩放比例
        columnChart.setInteractive(true);
        columnChart.setValueSelectionEnabled(islabeshow);//选中某个柱体会呈现柱体上面的数值
        columnChart.setColumnChartData(columnChartData);
        columnChart.setVisibility(View.VISIBLE);
        columnChart.setKeepScreenOn(true);
        // Set after setColumnChartData so it overrides the viewport computed for the new data.
        // Columns sit at x = 0, 1, 2 and so on, so left = -1 and right = Scrennnum show positions
        // up to Scrennnum at first. The rest are reached by scrolling, while the vertical range is
        // fixed at 0 to 100 whatever the data.
        Viewport v = new Viewport(columnChart.getMaximumViewport());//定义画布
        v.bottom = 0;//画布的上下左右的四个距离单位
        v.top = 100;
        v.left = -1;
        v.right = Scrennnum;
        columnChart.setCurrentViewport(v);//设置图表在当前viewport(视角)中所展现的可视区域t的位置或缩放级别。


    }

    /*饼状图公用调用*/
    //默认样式-----------
    public void setPieStyle(boolean hasLabels, boolean hasLabelsOutside, boolean hasCenterCircle,
                            boolean hasCenterText1, boolean hasCenterText2, boolean isExploded,boolean hasLabelForSelected){
        this.hasLabels=hasLabels;
        this.hasLabelsOutside=hasLabelsOutside;
        this.hasCenterCircle=hasCenterCircle;
        this.hasCenterText1=hasCenterText1;
        this.hasCenterText2=hasCenterText2;
        this.isExploded=isExploded;
        this.hasLabelForSelected=hasLabelForSelected;
    }
    /* 设置图像中心文本颜色
              String title 无为空   有则针对[] [1, 0]数组中的下标为参数
              int textcolor：文本颜色
              int fontSize :文本字体大小
     */
    public void setPietextParameter(final String[] title, final int[] textcolor, final int[] fontSize, final float centerCircleScale){
        if (title!=null&&title.length>0){
            this.texttitle1 =title[0];
        }
        if (title!=null&&title.length>1){
            this.texttitle2=title[1];
        }
        if (textcolor!=null&&textcolor.length>0){
            this.text1Color =textcolor[0];
        }
        if (textcolor!=null&&textcolor.length>1){
            this.text2Color =textcolor[1];
        }
        if (fontSize!=null&&fontSize.length>0){
            this.fontSize =fontSize[0];
        }
        if (fontSize!=null&&fontSize.length>1){
            this.fontSize2 =fontSize[1];
        }
        this.centerCircleScale =centerCircleScale;

    }
    /* 设置图像view参数
             int slicesSpacing;饼图切出部分相隔的距离（以百分比为单位）
              int rotation;初始角度
              boolean rotationisAnimated;带有动画
              float fillRatio;占比例
     */

    public void setPieViewParameter(final int slicesSpacing, final int rotation, final boolean rotationisAnimated, final float fillRatio){
        this.slicesSpacing = slicesSpacing;
        this.rotation = rotation;
        this.rotationisAnimated = rotationisAnimated;
        this.fillRatio = fillRatio;
    }

    /*传入装有数据（getValue()为数据 getColor()为颜色）的list和自定义View 得出饼状图 并设置相应的参数*/
    public void setPieChartData(final List<HelloChartData> data, final PieChartView pieChartView){
        if (data==null){return;}
        List<SliceValue> sliceValues = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                HelloChartData chartsdate = data.get(i);
                SliceValue piechardata = new SliceValue(chartsdate.getValue(), chartsdate.getColor());
                piechardata.setLabel(chartsdate.getLabe());
                sliceValues.add(piechardata);
            }
        PieChartData data1 = new PieChartData(sliceValues);
        data1.setHasLabels(hasLabels);//显示标签
        data1.setValueLabelBackgroundEnabled(false);
        data1.setValueLabelsTextColor(Color.parseColor("#333333"));
        data1.setHasLabelsOnlyForSelected(hasLabelForSelected);//选择性点击时才显示标签
        data1.setHasLabelsOutside(hasLabelsOutside);//标签是否显示在圆外
        data1.setHasCenterCircle(hasCenterCircle);//圆区域
        if (hasCenterCircle){
            data1.setCenterCircleScale(centerCircleScale);//圆区域显示大小
        }
        if (isExploded){
            data1.setSlicesSpacing(this.slicesSpacing);//饼图切出部分相隔的距离（以百分比为单位）
        }
        // Both center text flags start true, so the text fields are applied even if
        // setPietextParameter never ran.
        if (hasCenterText2){
            data1.setCenterText2(texttitle2);//中心文字第二行
            data1.setCenterText2Color(text2Color);
            data1.setCenterText2FontSize(fontSize2);
        }
        if (hasCenterText1){
            data1.setCenterText1(texttitle1);//中心文字第一行
            data1.setCenterText1Color(text1Color);
            data1.setCenterText1FontSize(fontSize);
        }

        // Rotation and fill ratio belong to the view, not to PieChartData, so they are applied to
        // pieChartView directly.
        pieChartView.setChartRotation(rotation, rotationisAnimated);//默认开始的位置和是否具有动画效果
        pieChartView.setCircleFillRatio(fillRatio);//饼图大小
        pieChartView.setPieChartData(data1);
    }

    //添加X轴
    public List<AxisValue> getLineChartAxisXLables(List<String> xdate){
        List<AxisValue> mAxisXValues = new ArrayList<>();
        if (xdate==null){return null;}
        for (int i = 0; i <xdate.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(xdate.get(i)));
        }
        return mAxisXValues;
    }
    /*传入list<y轴的数据>，画折线图的点*/
    public List<Line> getLineChartAxisPoints(List<List<HelloChartData>> ydata){
        List<Line> mPoint =new ArrayList<>();
        if (ydata==null){return null;}
        for (int i = 0; i <ydata.size(); i++) {
            List<PointValue> mPointValues = new ArrayList<>();
            if (ydata.get(i)!=null){
                List<HelloChartData> hellochathdata = ydata.get(i);
                for (int j = 0; j <hellochathdata.size(); j++) {
                    mPointValues.add(new PointValue(j, hellochathdata.get(j).getValue()));
                }
                Line line = new Line(mPointValues).setColor(ydata.get(i).get(0).getColor());
                setlinestye(line);
                mPoint.add(line);
            }
        }
        return mPoint;
    }
    /*设置折线样式
     */
    public void setlinestye(Line line){
        line.setCubic(true);//曲线是否平滑
        line.setFilled(true);//是否填充曲线
        line.setHasLabels(true);//曲线的点上是否显示数字
        line.setHasLines(true);//是否画线
        line.setHasPoints(true);//是否显示圆点
        line.setStrokeWidth(1);//设置线的粗细
        line.setPointRadius(2);//设置点的大小
    }
    /*定义并设置线图的样式属性，x,y轴，背景等，
    *最后返回最后的LineChartView
    */
    public LineChartView setLineChartStyle(LineChartView lineChart,List<Line> lines, Axis axisX, Axis axisY){
        LineChartData data = new LineChartData();
        data.setLines(lines);
        data.setValueLabelTypeface(Typeface.MONOSPACE);
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);

        data.setValueLabelBackgroundAuto(false);
        // The label background color is fully transparent, with automatic background coloring
        // turned off just before.
        data.setValueLabelBackgroundColor(Color.parseColor("#00000000"));
        data.setValueLabelsTextColor(Color.parseColor("#333333"));
        data.setValueLabelTextSize(10);
        data.setValueLabelTypeface(Typeface.DEFAULT);
        lineChart.setInteractive(true);
        lineChart.setZoomEnabled(true);//是否支持缩放
        lineChart.setZoomType(ZoomType.HORIZONTAL);//横向缩放
        lineChart.setMaxZoom(3f);//最大放大比例
        lineChart.setValueSelectionEnabled(true);//设置选择个点的时候显示点上面的顶点
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);
        lineChart.setKeepScreenOn(true);
        return lineChart;
    }
    /*按给定的上下左右范围生成视口*/
    public Viewport getViewport(float top,float bottom,float left,float right){
        Viewport v = new Viewport();
        v.bottom=bottom;
        v.top=top;
        v.left=left;
        v.right=right;
        return v;
    }


    /**
     * Works on any AbstractChartData, line or column, by replacing its bottom and left axes in
     * place. The white lines and text assume a dark background, and the axis names are fixed.
     */
    public void setAxisXY(AbstractChartData data, List<AxisValue> mAxisXValues){//设置x，y轴的样式
         Axis axisX = new Axis().setHasLines(true);
         Axis axisY = new Axis();
        axisY.setName("Y轴");
        axisX.setName("X轴");
        axisX.setValues(mAxisXValues);
       data.setValueLabelTypeface(Typeface.MONOSPACE);
       axisX.setMaxLabelChars(10);
        axisX.setLineColor(Color.WHITE);
        axisY.setLineColor(Color.WHITE);
        axisX.setTextColor(Color.WHITE);
        axisY.setTextColor(Color.WHITE);
        axisX.setTextSize(8);
        axisY.setTextSize(10);
        axisX.setTypeface(Typeface.DEFAULT);
        axisX.setHasTiltedLabels(false);
        axisX.setHasLines(true);
        axisY.setHasLines(true);
        axisX.setHasSeparationLine(true);
        axisX.setHasLines(true);
        axisX.setInside(false);

        data.setAxisXBottom(axisX);//设置横坐标显示在图表的底部
        data.setAxisYLeft(axisY);//设置纵坐标显示在图表的左边
    }

}
