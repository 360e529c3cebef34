/*
 * Describes one row of the purchase-input header list as a BaseHeaderData item: itemCode chooses
 * the title, required mark, arrow, hint and keyboard type, and isDetails makes the row read-only.
 * Values come in through setValue or setBaseEditValue and go out through getValue. On each read,
 * getValue normalizes the numeric and date codes in place. setView keeps the row's editor so
 * callers can reach it later through getEditText.
 */
package com.renvibex.moldyun.main.outsource.bean;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanBuyInputHeaderListALS extends BaseHeaderData {

    private int viewType;
    private String valueId;
    private String value;
    private int itemCode;
    private String valueIdKey;
    private String valueKey;
    private String valueColorKey;
    private String valueColor;

    private boolean isDetails;

    private int editStatus;

    /**
     * Null until setView is called.
     */
    private EditText editText;

    public BeanBuyInputHeaderListALS() {
        isDetails = false;
    }

    public void setDetails(boolean details) {
        isDetails = details;
    }

    @Override
    public void setView(View view){
        // The cast requires the bound view to be an EditText; any other view type throws
        // ClassCastException.
        editText = (EditText) view;
    }

    public EditText getEditText() {
        return editText;
    }

    public void setValueColor(String s) {

        this.valueColor = s;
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
        // Matches the absolute code, so -9 is normalized like 9. The result replaces the stored
        // value, so later reads work on text that is already normalized.
        switch (Math.abs(itemCode)){
            case 8:
            case 9:
            case 12:
            case 13:
                // Codes 8, 9, 12 and 13 pass through StringUtil.removeStrNullToZero.
                value = StringUtil.removeStrNullToZero(value);
                break;
            case 10:
                // Code 10 is reformatted with DateUtils.timeformat as the target pattern.
                value = StringUtil.dateFormattingCorrection(value,DateUtils.timeformat);
                break;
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

    @Override
    public String getBaseTitle() {
        String s = "";
        // Codes 0 and 5 append a colon here; the other resource strings are used as they are. Code
        // 7 and codes above 13 give an empty title.
        switch (Math.abs(itemCode)) {
            case 0:  // title
                s = AppUtil.getRessString(R.string.ots_outNo) + "：";
                break;
            case 1:  // 模具编号
                s = AppUtil.getRessString(R.string.ots_moldNoMark);
                break;
            case 2:  // 零件编号
                s = AppUtil.getRessString(R.string.ots_partNoMark);
                break;
            case 3:  // 加工对象：
                s = AppUtil.getRessString(R.string.ots_processObjectMark);
                break;
            case 4:  //批次号：
                s = AppUtil.getRessString(R.string.ots_batchMark);
                break;
            case 5:  //加工工艺：
                s = AppUtil.getRessString(R.string.ots_process)+ "：";
                break;
            case 6:  //计价规则：
                s = AppUtil.getRessString(R.string.ots_pricingRuleMark);
                break;
            case 8://测量数量:
                s = AppUtil.getRessString(R.string.ots_measurementQuantityMark);
                break;
            case 9:// 外发加工数量：
                s = AppUtil.getRessString(R.string.ots_OutBuyQuantityMark);
                break;
            case 10:  //交付日期：
                s = AppUtil.getRessString(R.string.ots_buyBackDateMark);
                break;
            case 11: // 送货地址：
                s = AppUtil.getRessString(R.string.ots_ShAddressMark);
                break;
            case 12: // 加工单价（含税）：
                s = AppUtil.getRessString(R.string.ots_unitPriceMark);
                break;
            case 13: // 小计（含税）：
                s = AppUtil.getRessString(R.string.ots_subtotalMark);
                break;
        }
        return s;
    }

    @Override
    public boolean getEdEnabled() {
        return !isDetails;
    }

    @Override
    public String getBaseVaule() {
        // Delegates to getValue, so the list also sees the normalized text.
        return getValue();
    }

    @Override
    public int getBaseXinghaoRes() {
        // Only codes 9 and 10 are marked required, and only outside details mode.
        return isDetails ? 0 : (itemCode == 9 || itemCode == 10 ? R.mipmap.xinghao : 0);
    }

    @Override
    public int getBaseTailMarkRes() {
        // Codes 10 and 11 get the arrow, matching the select hint that getBaseHint gives them.
        return isDetails ? 0 : (itemCode == 10 || itemCode == 11 ? R.mipmap.list_ic_arrow : 0);
    }

    @Override
    public int getBaseInputFormat() {
        // In details mode every code returns 0, as does any code with no case below.
        if (!isDetails){
            switch (itemCode){
                case 8:
                    return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL; // 数字 小数
                case 9:
                    // 2 is the value of InputType.TYPE_CLASS_NUMBER, so code 9 accepts whole
                    // numbers only, without the decimal flag that codes 8, 12 and 13 get.
                    return 2;  // 数字
                case 12:
                case 13:
                    return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL; // 数字 小数
            }
        }
        return 0;
    }

    @Override
    public void setBaseEditValue(String s) {
        this.value = s;
    }

    @Override
    public String getBaseHint() {
        String s = "";
        switch (itemCode){
            case 10:  //交付日期：
            case 11: // 送货地址：
                s = AppUtil.getRessString(R.string.hint_ps_sele);
                break;
        }

        // Details mode blanks even the select hint of codes 10 and 11.
        return isDetails ? "":s;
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

    @Override
    public String getBaseValueColor() {
        return this.valueColor;
    }

}
