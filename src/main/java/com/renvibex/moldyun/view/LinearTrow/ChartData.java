/*
 * Describes one chart item: an index, a numeric value and text labels, plus lists of Axis points
 * for its shapes and labels. The three constructors fill progressively more of the text fields and
 * leave the rest null. No constructor sets any point list, so each list stays null until its
 * setter runs. Getters return the stored list itself, so callers share it with this object.
 */
package com.renvibex.moldyun.view.LinearTrow;

import java.util.List;

public class ChartData {
    //柱状图位置
    private int index;
    //数值
    private float value;
    //标签
    private String lable;
    //横坐标
    private String xLable;
    //顶部标签
    private String topLable;


    /**
     * The point lists start null, so a caller must check or set them before iterating.
     */
    private List<Axis> trapezoidPos;
    //折线点
    private List<Axis> LinePos;
    //横坐标
    private List<Axis> xLablePos;
    //顶部标签
    private List<Axis> lablePos;

    private List<Axis> topLablePos;

    public List<Axis> getTopLablePos() {
        return topLablePos;
    }

    public void setTopLablePos(List<Axis> topLablePos) {
        this.topLablePos = topLablePos;
    }

    public List<Axis> getLinePos() {
        return LinePos;
    }

    /**
     * Assigns the capitalized field; the parameter differs in case, so no this prefix is needed.
     */
    public void setLinePos(List<Axis> linePos) {
        LinePos = linePos;
    }

    public List<Axis> getxLablePos() {
        return xLablePos;
    }

    public void setxLablePos(List<Axis> xLablePos) {
        this.xLablePos = xLablePos;
    }

    public List<Axis> getLablePos() {
        return lablePos;
    }

    public void setLablePos(List<Axis> lablePos) {
        this.lablePos = lablePos;
    }

    public List<Axis> getTrapezoidPos() {
        return trapezoidPos;
    }

    public void setTrapezoidPos(List<Axis> trapezoidPos) {
        this.trapezoidPos = trapezoidPos;
    }

    /**
     *
     * @param index   柱状图位置
     *               折线点的横坐标随柱状图 顺序变化
     * @param value   点的值
     * @param lable  标签  添加到顶部标签
     */
    public ChartData(int index, float value, String lable) {
        // Both xLable and topLable remain null with this constructor.
        this.index = index;
        this.value = value;
        this.lable = lable;
    }


    /**
     *
     * @param xLable  横坐标
     *
     */
    public ChartData(int index, float value, String lable,String xLable) {
        this.index = index;
        this.value = value;
        this.lable = lable;
        this.xLable = xLable;
    }

    /**
     * Only this constructor sets topLable; the other two leave it null.
     */
    public ChartData(int index, float value, String lable,String xLable,String topLable) {
        this.index = index;
        this.value = value;
        this.lable = lable;
        this.xLable = xLable;
        this.topLable = topLable;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The value is stored as given with no range check, so negatives or NaN pass through.
     */
    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getxLable() {
        return xLable;
    }

    public void setxLable(String xLable) {
        this.xLable = xLable;
    }

    public String getTopLable() {
        return topLable;
    }

    public void setTopLable(String topLable) {
        this.topLable = topLable;
    }
}
