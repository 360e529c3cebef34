/*
 * Collects every setting a dialog may need on top of BaseDialog's title, cancel flags and two
 * button texts. These include rows of DEditTypeData, list data as BaseData items, plain, spannable
 * or HTML-spanned content, grid layout numbers, per-column arrays, and a side list with its hint
 * and notice. The public static int codes name the row view types and the two grid styles, which
 * DEditTypeData and the grid field are compared against. Apart from the two setDialogDatasStrs
 * overloads, which turn strings into StrDialogData items, every method only stores or returns a
 * field.
 */
package com.renvibex.moldyun.utils.dialogmanager.param;

import android.text.Spannable;
import android.text.SpannableString;

import com.renvibex.moldyun.main.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class DialogParam extends BaseDialog {
    /**
     * Declared static but not final, so comparisons such as the one in the DEditTypeData
     * constructor read whatever value is current at that moment.
     */
    public static int DMiddleEditType_CheckBox = 1001;
    public static int DMiddleEditType_OneTime = 1002;
    public static int DMiddleEditType_Edit = 1003;
    public static int DMiddleEditType_Range = 1006;
    public static int DMiddleEditType_EditText = 1004;
    public static int DMiddleEditType_Text = 1005;
    /**
     * DTopEditType_Range uses 10061, which lies outside the 1001 to 1008 run of the middle-row
     * codes around it.
     */
    public static int DTopEditType_Range = 10061;
    public static int DMiddleEditType_OneLineCallBack = 1007;
    public static int DMiddleEditType_UpLoadFile = 1008;

    private List<DEditTypeData> middleEditDatas;
    /**
     * Both start true, while isShowTitleCancel below starts false.
     */
    private boolean isShowOPL = true;
    private boolean isShowOPR = true;
    private String hintColor;
    private boolean isHintCk;
    private String hintCkName;
    private List<String> sideUpList;
    private String sideUpListHint = "";
    private String getSideUpListNotice = "";

    public boolean isShowOPL() {
        return isShowOPL;
    }

    public void setShowOPL(boolean showOPL) {
        isShowOPL = showOPL;
    }

    public boolean isShowOPR() {
        return isShowOPR;
    }

    public void setShowOPR(boolean showOPR) {
        isShowOPR = showOPR;
    }

    public boolean isShowTitleCancel() {
        return isShowTitleCancel;
    }

    public void setShowTitleCancel(boolean showTitleCancel) {
        isShowTitleCancel = showTitleCancel;
    }

    private boolean isShowTitleCancel = false;

    /**
     * GridType_Border shares the value 1001 with DMiddleEditType_CheckBox, so the int alone does
     * not tell which kind of code it is; read it only against the grid type field.
     */
    public static int GridType_Border = 1001;
    public static int GridType_NoBorder = 1002;


    private String cancel = "";
    private String positive = "";
    private String Neutral = "";

    /**
     * A wildcard list of BaseData subclasses. It can be read as BaseData, but nothing can be added
     * through this type, so callers replace the whole list through setDialogDatas.
     */
    private List<? extends BaseData> dialogDatas;

    private List<? extends BaseData> seleDialogDatas;
    private String hint;
    private SpannableString spContent;
    private Spannable htmlContent;
    /**
     * gridNum starts at 3 and maxSeleValue at 1 when not set.
     */
    private int gridNum = 3;
    private int maxSeleValue = 1;
    /**
     * Starts at 1, which equals neither GridType_Border (1001) nor GridType_NoBorder (1002) until
     * setGridType stores one of them.
     */
    private int GridType = 1;

    private String content;
    private int DialogRes;
    private String[] hints;


    /**
     * The arrays below are kept and returned as the same references they were given, and nothing
     * checks that their lengths match.
     */
    private int[] inPutFormat;
    private boolean[] isRequired;
    private String[] columnTitles;
    private String[] contents;
    private String[] colors;

    public String getHintColor() {
        return hintColor;
    }

    public void setHintColor(String hintColor) {
        this.hintColor = hintColor;
    }

    public List<DEditTypeData> getMiddleEditDatas() {
        return middleEditDatas;
    }

    public void setMiddleEditDatas(List<DEditTypeData> dEditTypeDatas) {
        this.middleEditDatas = dEditTypeDatas;
    }

    public int getGridType() {
        return GridType;
    }

    public void setGridType(int gridType) {
        GridType = gridType;
    }

    public int getMaxSeleValue() {
        return maxSeleValue;
    }

    public void setMaxSeleValue(int maxSeleValue) {
        this.maxSeleValue = maxSeleValue;
    }

    public int getGridNum() {
        return gridNum;
    }

    public void setGridNum(int gridNum) {
        this.gridNum = gridNum;
    }


    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public List<? extends BaseData> getDialogDatas() {
        return dialogDatas;
    }

    public void setDialogDatas(List<? extends BaseData> dialogDatas) {
        this.dialogDatas = dialogDatas;
    }

    public void setSeleDialogDatas(List<? extends BaseData> dialogDatas) {
        this.seleDialogDatas = dialogDatas;
    }

    public List<? extends BaseData> getSeleDialogDatas() {
        return seleDialogDatas;
    }

    /**
     * Builds a fresh list, wraps each string in a StrDialogData in order, and replaces dialogDatas
     * with that list. A null array gives an empty list rather than null; e.g. {"A","B"} yields two
     * items and null yields zero.
     */
    public void setDialogDatasStrs(String[] contents) {
        List<BaseData> list = new ArrayList<>();
        if (contents != null) {
            for (String content : contents) {
                list.add(new StrDialogData(content));
            }
        }
        setDialogDatas(list);
    }

    /**
     * Works like the array overload but takes a List: null becomes an empty list, and null entries
     * inside are still wrapped one by one.
     */
    public void setDialogDatasStrs(List<String> contents) {
        List<BaseData> list = new ArrayList<>();
        if (contents != null) {
            for (String content : contents) {
                list.add(new StrDialogData(content));
            }
        }
        setDialogDatas(list);
    }

    public String[] getColors() {
        return colors;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    public String[] getContents() {
        return contents;
    }

    public void setContents(String[] contents) {
        this.contents = contents;
    }

    public String[] getColumnTitles() {
        return columnTitles;
    }

    public void setColumnTitles(String[] columnTitles) {
        this.columnTitles = columnTitles;
    }

    public boolean[] getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(boolean[] isRequired) {
        this.isRequired = isRequired;
    }

    public int[] getInPutFormat() {
        return inPutFormat;
    }

    public void setInPutFormat(int[] inPutFormat) {
        this.inPutFormat = inPutFormat;
    }

    public String[] getHints() {
        return hints;
    }

    public void setHints(String[] hints) {
        this.hints = hints;
    }


    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getPositive() {
        return positive;
    }

    public void setPositive(String positive) {
        this.positive = positive;
    }

    public String getNeutral() {
        return Neutral;
    }

    public void setNeutral(String neutral) {
        Neutral = neutral;
    }

    public String getContent() {
        return content;
    }

    public SpannableString getSpContent() {
        return spContent;
    }

    public void setSpContent(SpannableString spContent) {
        this.spContent = spContent;
    }

    public Spannable getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(Spannable htmlContent) {
        this.htmlContent = htmlContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDialogRes() {
        return DialogRes;
    }

    public void setDialogRes(int dialogRes) {
        DialogRes = dialogRes;
    }

    public List<String> getSideUpList() {
        return sideUpList;
    }

    public void setSideUpList(List<String> sideUpList) {
        this.sideUpList = sideUpList;
    }

    public String getSideUpListHint() {
        return sideUpListHint;
    }

    /**
     * Writes the same field as setSideUpListHint, so the two setters are interchangeable.
     */
    public void setSideUpInputHint(String hint) {
        this.sideUpListHint = hint;
    }

    public void setSideUpListHint(String sideUpListHint) {
        this.sideUpListHint = sideUpListHint;
    }

    /**
     * The getter and setter keep the field's get prefix, which gives the doubled getGet name.
     */
    public String getGetSideUpListNotice() {
        return getSideUpListNotice;
    }

    public void setGetSideUpListNotice(String getSideUpListNotice) {
        this.getSideUpListNotice = getSideUpListNotice;
    }

    public boolean isHintCk() {
        return isHintCk;
    }

    public void setHintCk(boolean hintCk) {
        isHintCk = hintCk;
    }

    public String getHintCkName() {
        return hintCkName;
    }

    public void setHintCkName(String hintCkName) {
        this.hintCkName = hintCkName;
    }
}
