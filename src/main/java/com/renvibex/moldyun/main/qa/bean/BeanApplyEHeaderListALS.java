/*
 * Describes one row of an editable header list built on BaseHeaderData, where itemCode (0 to 17)
 * picks the row's localized title, marker and tail images, keyboard type, hint and whether it can
 * be edited. The caller fills the row through setters (itemCode, viewType, value, editStatus,
 * timeUnit, valueColor), and the list then reads it back through the getBase* overrides. Edits
 * come back through setBaseEditValue into the same value field that setValue and getBaseVaule use.
 * Codes outside 0 to 17 fall to the defaults: an empty title, the select hint, the marker and
 * arrow images, input type 0, and always enabled.
 */
package com.renvibex.moldyun.main.qa.bean;

import android.text.InputType;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanApplyEHeaderListALS extends BaseHeaderData {


    /**
     * Returned unchanged by getBaseVievType, so the row layout is whatever the caller stored here.
     */
    private int viewType;
    /**
     * Only items 11 to 15 consult this in getEdEnabled; every other item stays enabled whatever it
     * holds.
     */
    private int editStatus;  //0:可编辑，1：不可编辑
    /**
     * Put into item 10's title in place of the MDB_HintMark text, so set it before getBaseTitle
     * runs for that item; String.replace throws a NullPointerException on a null replacement.
     */
    private String timeUnit;
    private String valueId;  //值ID
    private String valueIdKey;

    private String value;  //值
    private String valueKey;

    /**
     * Drives every switch below; one instance represents exactly one form item.
     */
    private int itemCode;
    private String valueColorKey;
    /**
     * Written by setValueColor and read back only through getBaseValueColor, with no item code
     * filter.
     */
    private String valueColor;


    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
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

        // Each case appends a full-width colon to the resource text; unmatched codes keep the
        // empty string.
        switch (itemCode) {
            case 0:
                title = AppUtil.getRessString(R.string.qam_applyE_QaNO) + "：";//QaNO：
                break;
            case 1:
                title = AppUtil.getRessString(R.string.qam_applyE_responsibilitySection) + "：";//责任部门：
                break;
            case 2:
                title = AppUtil.getRessString(R.string.qam_applyE_responsibilityUser) + "：";//责任人：
                break;
            case 3:
                title = AppUtil.getRessString(R.string.qam_applyE_ApplySection) + "：";//申请部门：
                break;
            case 4:
                title = AppUtil.getRessString(R.string.qam_applyE_AnalysisUser) + "：";
                break;
            case 5:
                title = AppUtil.getRessString(R.string.qam_applyE_QAType) + "：";//事故分类：
                break;
            case 6:
                title = AppUtil.getRessString(R.string.qam_applyE_QaCause) + "：";//原因分类：
                break;
            case 7:
                title = AppUtil.getRessString(R.string.qam_applyE_priority) + "：";//优先级：
                break;
            case 8:
                title = AppUtil.getRessString(R.string.qam_applyE_ScheduledDeliveryDate) + "：";//预定交货日期：
                break;
            case 9:
                title = AppUtil.getRessString(R.string.qam_applyE_ExpectedDeliveryDate) + "：";//预期交货日期：
                break;
            case 10:
                // The resource text for item 10 is expected to contain MDB_HintMark, which is
                // swapped for timeUnit after the colon is appended.
                title = AppUtil.getRessString(R.string.qam_applyE_EstimateWorkHours) +"：";
                title=title.replace("MDB_HintMark",timeUnit);//预期完成工时：
                break;
            case 11:
                title = AppUtil.getRessString(R.string.TotalQuantity) + "：";
                break;
            case 12:
                title = AppUtil.getRessString(R.string.qam_applyE_allQcQuantity) + "：";
                break;
            case 13:
                title = AppUtil.getRessString(R.string.qam_applyE_qcQuantity) + "：";
                break;
            case 14:
                title = AppUtil.getRessString(R.string.qam_applyE_ngQuantity) + "：";//NG：
                break;
            case 15:
                title = AppUtil.getRessString(R.string.qam_applyE_lossCost) + "：";//损失：
                break;
            case 16:
                title = AppUtil.getRessString(R.string.qam_applyE_PONO) + "：";//P/O NO：
                break;
            case 17:
                title = AppUtil.getRessString(R.string.qam_applyE_handling) + "：";//处理方：
                break;
        }
        return title;
    }

    /**
     * For items 8 and 9 the value goes through StringUtil.dateFormattingCorrection with
     * DateUtils.timeformatYMdHm, and the result is stored back into value, so each read overwrites
     * the field and getValue afterwards returns the corrected text; other items return value as it
     * is.
     */
    @Override
    public String getBaseVaule() {
        if (itemCode == 8 || itemCode == 9) {
            value = StringUtil.dateFormattingCorrection(value, DateUtils.timeformatYMdHm);
        }
        return value;
    }

    /**
     * Returns 0, meaning no image, for items 2, 4, 15, 16 and 17, and the R.mipmap.xinghao image
     * for every other code, including codes outside 0 to 17.
     */
    @Override
    public int getBaseXinghaoRes() {
        //其他都是必填
        switch (itemCode) {
            case 2:
            case 4:
            case 15:
            case 16:
            case 17:
                return 0;
        }
        return R.mipmap.xinghao;
    }

    /**
     * Items 0 and 10 to 16 get no tail image (0); items 1 to 9, 17 and any other code get the list
     * arrow.
     */
    @Override
    public int getBaseTailMarkRes() {
        switch (itemCode) {
            case 0:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return 0;
        }
        return R.mipmap.list_ic_arrow;
    }

    /**
     * Items 11 to 14 accept whole numbers; items 10 and 15 also allow a decimal point by OR-ing
     * TYPE_NUMBER_FLAG_DECIMAL into TYPE_CLASS_NUMBER. Every other item returns 0, including item
     * 16, which still shows the input hint.
     */
    @Override
    public int getBaseInputFormat() {
        switch (itemCode) {
            case 11:
            case 12:
            case 13:
            case 14:
                return InputType.TYPE_CLASS_NUMBER;
            case 10:
            case 15:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
        return 0;
    }

    /**
     * Stores edited text straight into value, the same field that getValue and getBaseVaule read.
     */
    @Override
    public void setBaseEditValue(String value) {
        this.value = value;
    }

    @Override
    public String getBaseHint() {
        String title = AppUtil.getRessString(R.string.hint_ps_sele);//请选择
        switch (itemCode) {
            case 0:
                title = AppUtil.getRessString(R.string.qam_hint_apply_AutomaticallyGenerateQANO);//系统自动生成QA NO
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                title = AppUtil.getRessString(R.string.hint_pls_inPut);//请输入
                break;
            case 16:
                title = AppUtil.getRessString(R.string.hint_pls_inPut);//请输入
                break;
        }
        return title;
    }

    /**
     * Items 11 to 15 are enabled only while editStatus is 0, so editStatus 1 locks them; all other
     * items return true regardless. Example: item 12 with editStatus 1 gives false, item 10 with
     * editStatus 1 gives true.
     */
    @Override
    public boolean getEdEnabled() {
        switch (itemCode) {
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return editStatus == 0;
        }
        return true;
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
        return valueColor;
    }
}
