/*
 * Describes one row of a part information list built on BaseHeaderData, with itemCode from 0 to 8
 * choosing the title, tail image, input type and hint. editStatus controls whether the row can be
 * edited and, for items 0 to 6, also whether the tail image and hint are hidden, so a read-only
 * part row shows only its title and value. Callers set itemCode, viewType, editStatus and value
 * through setters; edits come back through setBaseEditValue into the same value field that
 * getValue and getBaseVaule return. No row gets a marker image, because getBaseXinghaoRes always
 * returns 0.
 */
package com.renvibex.moldyun.main.qa.bean;

import android.text.InputType;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;

public class BeanBPartInfoALS extends BaseHeaderData {

    private int itemCode;
    private int viewType;
    /**
     * Read by getBaseTailMarkRes and getBaseHint, which blank out items 0 to 6 when it is 1, and
     * by getEdEnabled, which enables the row only when it is 0.
     */
    private int editStatus;  //0:可编辑，1：不可编辑
    private String valueId;  //值ID
    private String valueIdKey;

    private String value;  //值
    private String valueKey;

    private String valueColorKey;
    private String valueColor;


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

    @Override
    public String getBaseTitle() {
        String title = "";

        switch (itemCode) {
            case 0:
                // Item 0 uses literal ID text, not a resource, with a space before the full-width
                // colon.
                title = "ID" + " ：";//ID：
                break;
            case 1:
                title = AppUtil.getRessString(R.string.qam_partInfo_folder) + "：";//文件夹：
                break;
            case 2:
                title = AppUtil.getRessString(R.string.qam_partInfo_moldNo) + "：";//模具No：
                break;
            case 3:
                title = AppUtil.getRessString(R.string.qam_partInfo_partNo) + "：";//产品No：
                break;
            case 4:
                title = AppUtil.getRessString(R.string.qam_partInfo_processObject) + "：";//加工对象：
                break;
            case 5:
                title = AppUtil.getRessString(R.string.qam_partInfo_bomBatch) + "：";//批次：
                break;
            case 6:
                title = AppUtil.getRessString(R.string.Quantity) + "：";
                break;
            case 7:
                // Item 7 gets no colon appended, unlike the other items.
                title = AppUtil.getRessString(R.string.qam_applyE_lossCost);//损失成本
                break;
            case 8:
                title = AppUtil.getRessString(R.string.qam_applyE_handling) + "：";//处理方：
                break;
        }
        return title;
    }

    @Override
    public String getBaseVaule() {
        return value;
    }

    @Override
    public int getBaseXinghaoRes() {
        return 0;
    }

    /**
     * After the read-only check, item 0 gets the scan image, item 6 none, and items 1 to 5, 7, 8
     * and any other code the arrow. Items 7 and 8 keep the arrow even when editStatus is 1.
     */
    @Override
    public int getBaseTailMarkRes() {
        // read-only items up to 6 show no tail mark
        if (itemCode <= 6 && editStatus == 1) return 0;
        switch (itemCode) {
            case 0:
                return R.mipmap.list_ic_scan;
            case 6:
                return 0;
        }
        return R.mipmap.list_ic_arrow;
    }

    /**
     * Only item 6 takes whole numbers; every other item returns 0.
     */
    @Override
    public int getBaseInputFormat() {
        if (itemCode == 6) return (InputType.TYPE_CLASS_NUMBER);
        return 0;
    }

    @Override
    public void setBaseEditValue(String value) {
        this.value = value;
    }

    /**
     * Item 0 gets the scan hint, items 6 and 7 the input hint, and the rest the select hint. With
     * editStatus 1, the hint is then emptied for items 0 to 6. Example: item 6 with editStatus 1
     * shows no hint, while item 7 with editStatus 1 still shows the input hint.
     */
    @Override
    public String getBaseHint() {
        String title = AppUtil.getRessString(R.string.hint_ps_sele);//请选择

        switch (itemCode) {
            case 0:
                title = AppUtil.getRessString(R.string.qam_hint_ScanBarCodesOrRFID);
                break;
            case 7:
                title = AppUtil.getRessString(R.string.hint_pls_inPut);
                break;
            case 6:
                title = AppUtil.getRessString(R.string.hint_pls_inPut);
                break;
        }
        if (editStatus == 1 && itemCode <= 6) title = "";
        return title;
    }

    /**
     * Enabled only when editStatus is exactly 0; 1 or any other value disables the row for every
     * item code.
     */
    @Override
    public boolean getEdEnabled() {
        if (editStatus == 0) return true;
        else return false;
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
