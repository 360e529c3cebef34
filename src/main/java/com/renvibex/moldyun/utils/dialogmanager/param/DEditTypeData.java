/*
 * Describes one editable row of a dialog as a plain bean. It holds an int view type from the
 * DialogParam.DMiddleEditType codes, a title, and the settings each row style reads, such as
 * checkbox lists, numeric or text ranges, time field flags and files. The public constructor needs
 * the view type and the title, and creates an empty selected-checkbox list only for the checkbox
 * type. Every other field is set through its setter and read back unchanged. Lists and arrays are
 * stored and returned by reference, so the caller and this bean share them.
 */
package com.renvibex.moldyun.utils.dialogmanager.param;

import com.renvibex.moldyun.utils.DICM.DcFileData;

import java.util.ArrayList;
import java.util.List;

//dialog的各种样式数据bean
public class DEditTypeData {
    private int leftMark;
    /**
     * Boxed, so it stays null until set; code that reads it must handle null before unboxing.
     */
    private Integer decimalDigits;//使用双数字的控制小数点最大位数
    private String callBackKey;

    public String getCallBackKey() {
        return callBackKey;
    }

    public void setCallBackKey(String callBackKey) {
        this.callBackKey = callBackKey;
    }

    public Object[] getBackParameters() {
        return backParameters;
    }

    public void setBackParameters(Object[] backParameters) {
        this.backParameters = backParameters;
    }

    private Object[] backParameters;

    //时间选择器使用，控制显示的时间字段
    private boolean[] timeFormat = {true, true, true, false, false, false};
    //单行编辑框样式使用
    private int editInputType;

    public int getLeftMark() {
        return leftMark;
    }

    public void setLeftMark(int leftMark) {
        this.leftMark = leftMark;
    }
    private String [] hintValue;

    public String[] getHintValue() {
        return hintValue;
    }

    public void setHintValue(String[] hintValue) {
        this.hintValue = hintValue;
    }

    public Integer getDecimalDigits() {
        return decimalDigits;
    }
    public void setDecimalDigits(Integer decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    //复选框数据存放
    private List<CheckBoxData> seleCkBoxDatas;
    //各样式通用参数
    private int viewType;
    private String title;
    //单选框需要得参数
    private String seleValueId;
    private int maxSeleNum;
    /**
     * Defaults to 3 when not set.
     */
    private int lineShowNum = 3;
    /**
     * A separate list from seleCkBoxDatas, and unlike that one the constructor never creates it,
     * so it is null until setCheckBoxDatas is called.
     */
    private List<CheckBoxData> checkBoxDatas;
    //双数字选择框需要的参数
    private Integer minValue;
    //文字区间选择框需要得最小参数
    private String rangeStartValue;
    //文字区间选择框需要得最大参数
    private String rangeEndValue;
    //双数字最大值选择框最大参数
    private Integer maxValue;
    private String seleValue;
    private List<DcFileData> dcFiles;
    private boolean isShowLoad;

    /**
     * Private, so every instance is built through the two-argument constructor with a view type
     * and a title.
     */
    private DEditTypeData() {
    }

    /**
     * Compares against DialogParam.DMiddleEditType_CheckBox as it stands at construction time. For
     * 1001 the list starts empty; for any other type, e.g. 1003, seleCkBoxDatas stays null until
     * setSeleCkBoxDatas is called.
     */
    public DEditTypeData(int viewType, String title) {
        this.viewType = viewType;
        this.title = title;
        if (viewType == DialogParam.DMiddleEditType_CheckBox) {
            seleCkBoxDatas = new ArrayList<>();
        }
    }

    public boolean[] getTimeFormat() {
        return timeFormat;
    }

    /**
     * Replaces the six-flag default array, and the new array is kept as given, so its length is
     * whatever the caller passes.
     */
    public void setTimeFormat(boolean[] timeFormat) {
        this.timeFormat = timeFormat;
    }

    public int getEditInputType() {
        return editInputType;
    }

    public void setEditInputType(int editInputType) {
        this.editInputType = editInputType;
    }

    public List<CheckBoxData> getSeleCkBoxDatas() {
        return seleCkBoxDatas;
    }

    public void setSeleCkBoxDatas(List<CheckBoxData> seleCkBoxDatas) {
        this.seleCkBoxDatas = seleCkBoxDatas;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Changing the type here neither creates nor drops seleCkBoxDatas, so switching to the
     * checkbox type after construction leaves that list null unless it is set separately.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSeleValueId() {
        return seleValueId;
    }

    public void setSeleValueId(String seleValueId) {
        this.seleValueId = seleValueId;
    }

    public String getSeleValue() {
        return seleValue;
    }

    public void setSeleValue(String seleValue) {
        this.seleValue = seleValue;
    }

    public int getMaxSeleNum() {
        return maxSeleNum;
    }

    public void setMaxSeleNum(int maxSeleNum) {
        this.maxSeleNum = maxSeleNum;
    }

    public int getLineShowNum() {
        return lineShowNum;
    }

    public void setLineShowNum(int lineShowNum) {
        this.lineShowNum = lineShowNum;
    }

    public List<CheckBoxData> getCheckBoxDatas() {
        return checkBoxDatas;
    }

    public void setCheckBoxDatas(List<CheckBoxData> checkBoxDatas) {
        this.checkBoxDatas = checkBoxDatas;
    }

    public Integer getMinValue() {
        return minValue;
    }

    public void setMinValue(Integer minValue) {
        this.minValue = minValue;
    }

    public String getRangeStartValue() {
        return rangeStartValue;
    }

    public void setRangeStartValue(String rangeStartValue) {
        this.rangeStartValue = rangeStartValue;
    }

    public String getRangeEndValue() {
        return rangeEndValue;
    }

    public void setRangeEndValue(String rangeEndValue) {
        this.rangeEndValue = rangeEndValue;
    }

    public Integer getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Integer maxValue) {
        this.maxValue = maxValue;
    }

    public List<DcFileData> getDcFiles() {
        return dcFiles;
    }

    public void setDcFiles(List<DcFileData> dcFiles) {
        this.dcFiles = dcFiles;
    }

    public boolean isShowLoad() {
        return isShowLoad;
    }

    public void setShowLoad(boolean showLoad) {
        isShowLoad = showLoad;
    }
}
