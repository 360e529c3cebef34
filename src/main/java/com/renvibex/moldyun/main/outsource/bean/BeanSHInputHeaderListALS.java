/*
 * Holds one header field of a purchase or receipt input form as a BaseHeaderData item and keeps
 * the EditText handed to it. The caller sets itemCode, and getBaseTitle maps its absolute value 0
 * to 11 onto twelve label strings. Values flow in through setValue or setBaseEditValue and out
 * through getBaseVaule, which reads the same field. There is no star, hint, input format or tail
 * mark: those hooks return 0 or an empty string.
 */
package com.renvibex.moldyun.main.outsource.bean;

import android.view.View;
import android.widget.EditText;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;

public class BeanSHInputHeaderListALS extends BaseHeaderData {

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
     * Null until setView runs, so getEditText returns null before the row's view is bound.
     */
    private EditText editText;

    @Override
    public void setView(View view) {
        // The cast throws ClassCastException if the view is not an EditText; a null view is stored
        // as null.
        editText = (EditText) view;
    }

    public EditText getEditText() {
        return editText;
    }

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

    /**
     * Chooses the title; only its absolute value is used.
     */
    private int itemCode;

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

    public String getValue() {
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
        // Negative codes title like their positive ones, so -3 and 3 both give the processObject
        // label. Cases 0, 5, 6 and 11 append a full-width colon to their string; the other cases
        // return their resource string as is. Codes beyond 11 give an empty title.
        switch (Math.abs(itemCode)) {
            case 0:
                return AppUtil.getRessString(R.string.ots_buyNo) + "：";
            case 1:
                return AppUtil.getRessString(R.string.ots_moldNoMark);
            case 2:
                return AppUtil.getRessString(R.string.ots_partNoMark);
            case 3:
                return AppUtil.getRessString(R.string.ots_processObjectMark);
            case 4:
                return AppUtil.getRessString(R.string.ots_batchMark);
            case 5:
                return AppUtil.getRessString(R.string.ots_process) + "：";
            case 6:
                return AppUtil.getRessString(R.string.ots_productType) + "：";
            case 7:
                return AppUtil.getRessString(R.string.PartNameMark);
            case 8:
                return AppUtil.getRessString(R.string.ots_OutBuyQuantityMark);
            case 9:
                return AppUtil.getRessString(R.string.ots_SHQuantityMark);
            case 10:
                return AppUtil.getRessString(R.string.ots_supplierMark);
            case 11:
                return AppUtil.getRessString(R.string.ots_factoryQc) + "：";
        }
        return "";
    }

    /**
     * 内容值
     */
    @Override
    public String getBaseVaule() {
        // Reads the same field that setBaseEditValue writes, so the displayed value follows the
        // last edit.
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
        // Every row reports editable, whatever editStatus holds.
        return true;
    }

    /**
     * 是否必填
     */
    @Override
    public int getBaseXinghaoRes() {
        // 0 is not a valid resource id, so no row here carries a required star.
        return 0;
    }

    @Override
    public void setBaseEditValue(String meditValue) {
        // The edit replaces value outright; valueId is left as it was.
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
