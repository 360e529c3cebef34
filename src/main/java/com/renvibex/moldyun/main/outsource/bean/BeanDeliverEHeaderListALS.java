/*
 * Describes one row of the delivery header list as a BaseHeaderData item. itemCode alone picks the
 * title, required mark and hint. Every row is editable, has no trailing icon and uses input format
 * 0. Text entered through setBaseEditValue is returned unchanged by getValue and getBaseVaule.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;

public class BeanDeliverEHeaderListALS extends BaseHeaderData {

    private int viewType;
    private int itemCode;
    private String valueId;
    private String value;
    private String valueIdKey;
    private String valueKey;
    private String valueColorKey;
    private String valueColor;

    private int editStatus;

    public BeanDeliverEHeaderListALS() {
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
        // Switches on the absolute code, so -1 and -5 also get the delivery-number title. 1 and 5
        // share that title, 2 gets the summary title, and any other code gets a blank one.
        switch (Math.abs(itemCode)) {
            case 1:  // 交货单号
            case 5:
                s = AppUtil.getRessString(R.string.ots_deliverNo) + "：";
                break;
            case 2:  // 总结：
                s = AppUtil.getRessString(R.string.ots_summary) + "：";
                break;
        }
        return s;
    }

    @Override
    public String getBaseVaule() {
        return value;
    }

    @Override
    public int getBaseTailMarkRes() {
        return 0;
    }

    @Override
    public int getBaseXinghaoRes() {
        // Exact match, unlike getBaseTitle: only positive 1 and 2 get the required mark, so 5 and
        // -1 show the same title as 1 without it.
        return itemCode == 1 || itemCode == 2 ? R.mipmap.xinghao : 0;
    }

    @Override
    public int getBaseInputFormat() {
        return 0;
    }

    @Override
    public boolean getEdEnabled() {
        // Has no details flag, so rows are never locked.
        return true;
    }

    @Override
    public void setBaseEditValue(String s) {
        this.value = s;
    }

    @Override
    public String getBaseHint() {
        // The two codes that get the required mark also get the auto-generate hint; all other
        // codes get an empty hint.
        return itemCode == 1 || itemCode == 2 ? AppUtil.getRessString(R.string.hint_no_AutomaticallyGenerate) : "";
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
