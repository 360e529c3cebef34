/*
 * Holds one field of a query-detail screen as a BaseHeaderData item whose title is the
 * caller-supplied zh_name rather than a label chosen by code. getValue normalises value according
 * to itemCode before returning it, and getBaseVaule goes through getValue, so every display read
 * applies that step. The row keeps the EditText given to setView, and setBaseEditValue writes
 * typed text back into value.
 */
package com.renvibex.moldyun.main.outsource.bean;

import android.view.View;
import android.widget.EditText;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanSHQueryDALS extends BaseHeaderData {

    private int viewType;
    /**
     * 显示值key
     */
    private String valueKey;
    /**
     * 显示值ID key
     */
    private String valueIdKey;

    /**
     * Null until setView runs.
     */
    private EditText editText;

    @Override
    public void setView(View view) {
        // The cast throws ClassCastException if the view is not an EditText.
        editText = (EditText) view;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * 内容name
     */
    private String zh_name;
    /**
     * 显示值ID
     */
    private String valueId;
    /**
     * 内容value
     */
    private String value;
    /**
     * 显示值颜色
     */
    private String valueColorKey;

    private String valueColor;
    /**
     * 是否可编辑
     */
    private int editStatus;

    private int itemCode;

    public String getZh_name() {
        return zh_name;
    }

    public void setZh_name(String zh_name) {
        this.zh_name = zh_name;
    }

    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }

    public String getValueColorKey() {
        return valueColorKey;
    }

    public void setValueColorKey(String valueColorKey) {
        this.valueColorKey = valueColorKey;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    /**
     * Normalisation is chosen by exact itemCode with no Math.abs. Codes 7, 10, 12 and 14 reformat
     * dates, 8, 9 and 13 default to "0", and 15 maps to a yes or no label; other codes return
     * value untouched. For the first two groups the result is written back into the field, so a
     * read also changes what is stored.
     */
    public String getValue() {
        switch (itemCode) {
            case 7:
            case 10:
            case 12:
            case 14:
                // The reformatted text replaces value, so a later call formats text that has
                // already been formatted.
                value = StringUtil.dateFormattingCorrection(value, DateUtils.timeformat);
                break;
            case 8:
            case 9:
            case 13:
                // Worked case: itemCode 9 with value null or empty stores "0" and returns "0"; a
                // value of "12" is kept.
                value = StringUtil.isNotNUllEmpty(value) ? value : "0";
                break;
            case 15:
                // This branch returns a label without touching value. equals is case-sensitive, so
                // "true" gives common_yes while "TRUE", "false", null or empty give common_no.
                return AppUtil.getRessString(StringUtil.isNotNUllEmpty(value) && value.equals("true") ? R.string.common_yes : R.string.common_no);
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int getBaseVievType() {
        return getViewType();
    }

    /**
     * 标题
     */
    @Override
    public String getBaseTitle() {
        return getZh_name();
    }

    /**
     * 内容值
     */
    @Override
    public String getBaseVaule() {
        // Goes through getValue, so showing the row also runs its normalisation and may rewrite
        // value.
        return getValue();
    }

    /**
     * 内容颜色
     */
    @Override
    public String getBaseValueColor() {
        return valueColor;
    }

    /**
     * 是否可编辑
     */
    @Override
    public boolean getEdEnabled() {
        return true;
    }

    /**
     * 是否必填
     */
    @Override
    public int getBaseXinghaoRes() {
        return 0;
    }

    @Override
    public void setBaseEditValue(String meditValue) {
        // Stores the raw typed text; normalisation applies only on the next getValue.
        this.value = meditValue;
    }

    @Override
    public String getBaseHint() {
        return "";
    }

    @Override
    public int getBaseInputFormat() {
        return 0;
    }

    @Override
    public int getBaseTailMarkRes() {
        return 0;
    }

    public int getItemCode() {
        return itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    public String getValueIdKey() {
        return valueIdKey;
    }

    public void setValueIdKey(String valueIdKey) {
        this.valueIdKey = valueIdKey;
    }

    public String getValueKey() {
        return valueKey;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
