/*
 * Describes one row of the purchase header list as a BaseHeaderData item: an integer itemCode
 * picks the row's title, required mark, trailing icon and hint, and isDetails switches the row to
 * read-only display. The list reads each row through the overridden getBase* methods. setValue,
 * setBaseEditValue and the other setters write the fields that those methods read back. For codes
 * 8 and 10, getBaseVaule recomputes value from valueId before returning it. A negative itemCode
 * keeps the title of its absolute value but loses the required mark, and the listed negatives also
 * lose the trailing icon.
 */
package com.renvibex.moldyun.main.outsource.bean;

import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

import java.util.List;

public class BeanBuyEHeaderListALS extends BaseHeaderData {

    private int viewType;
    private int itemCode;
    private String valueId;
    private String value;
    /**
     * Returned by getBaseCheckValue as the same array reference, so later changes to the array
     * made by a caller show up here.
     */
    private boolean[] checkValue;
    private String valueIdKey;
    private String valueKey;
    private String valueColorKey;
    private String valueColor;

    /**
     * Only read for itemCode 14, where it decides between the settings icon and no icon.
     */
    private boolean showSetKdbitsTools;

    /**
     * False by default. When true the row has no trailing icon and no hint, and getEdEnabled
     * returns false, whatever the itemCode.
     */
    private boolean isDetails;

    private int editStatus;

    private List<String> multiSelectKey;

    public BeanBuyEHeaderListALS() {
        isDetails = false;
    }

    public void setShowSetKdbitsTools(boolean showSetKdbitsTools) {
        this.showSetKdbitsTools = showSetKdbitsTools;
    }

    @Override
    public boolean[] getBaseCheckValue() {
        return checkValue;
    }

    public void setCheckValue(boolean[] checkValue) {
        this.checkValue = checkValue;
    }

    @Override
    public String[] getBaseCheckText() {
        // Two labels, read from string resources on every call rather than cached.
        return new String[]{AppUtil.getRessString(R.string.common_program),AppUtil.getRessString(R.string.common_electrode)};
    }

    public List<String> getMultiSelectKey() {
        return multiSelectKey;
    }

    public void setMultiSelectKey(List<String> multiSelectKey) {
        this.multiSelectKey = multiSelectKey;
    }

    public void setDetails(boolean details) {
        isDetails = details;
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

    /**
     * Goes through getBaseVaule, so reading the value for itemCode 8 or 10 also overwrites the
     * stored field from valueId.
     */
    public String getValue() {
        return getBaseVaule();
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
        // Switches on the absolute code, so -5 gets the same supplier title as 5. Codes above 14
        // give an empty string.
        switch (Math.abs(itemCode)) {
            case 0:  // title
                s = AppUtil.getRessString(R.string.ots_buyE_ApplyInfo);
                break;
            case 1:  // 购货单号
                s = AppUtil.getRessString(R.string.ots_buyNo) + "：";
                break;
            case 2:  // 紧急度
                s = AppUtil.getRessString(R.string.ots_emergentLevel) + "：";
                break;
            case 3:  // 采购员
                s = AppUtil.getRessString(R.string.ots_buyUser) + "：";
                break;
            case 4:  //采购部门
                s = AppUtil.getRessString(R.string.ots_buyDept) + "：";
                break;
            case 5:  //供应商
                s = AppUtil.getRessString(R.string.ots_supplier) + "：";
                break;
            case 6:  //联系人
                s = AppUtil.getRessString(R.string.ots_contactPerson) + "：";
                break;
            case 7://币别
                s = AppUtil.getRessString(R.string.ots_currency) + "：";
                break;
            case 8://发票类型
                s = AppUtil.getRessString(R.string.ots_invoiceType) + "：";
                break;
            case 9:// 税率
                // The tax-rate title puts a percent unit before the colon.
                s = AppUtil.getRessString(R.string.ots_taxRate)+"( % )"+ "：";
                break;
            case 10:  //是否含税
                s = AppUtil.getRessString(R.string.ots_includeTaxFlag) + "：";
                break;
            case 11: // 合计本位币未税金额
                s = AppUtil.getRessString(R.string.ots_totalUntaxedPrice) + "：";
                break;
            case 12: // 合计本位币含税金额
                s = AppUtil.getRessString(R.string.ots_totalTaxIncludedPrice) + "：";
                break;
            case 13: // 发票金额 （外币）
                s = AppUtil.getRessString(R.string.ots_invoicePrice) + "：";
                break;
            case 14:
                s = AppUtil.getRessString(R.string.ots_KDBitsTool) + "：";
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
        // Matches the signed code, unlike getBaseTitle, so only positive 8 and 10 derive the
        // value. For 8, valueId is parsed to an int and mapped to an invoice type name. For 10,
        // valueId is shown as it is. Any other code returns whatever was last set.
        switch (itemCode){
            case 8: // 发票类型
                value = PublicEnum.INVOICE_TYPE.getInvoice(StringUtil.stringToInt(valueId)).getName();
                break;
            case 10:
                value = valueId;
                break;
        }
        return value;
    }

    @Override
    public int getBaseXinghaoRes() {
        // Codes 2 to 13, and every code above 14, get the mark. Codes 0, 1 and 14 and every
        // negative code get none. Example: -5 fails the >= 2 test, so the method returns 0.
        return itemCode >= 2 && itemCode != 14 ? R.mipmap.xinghao : 0;
    }

    @Override
    public int getBaseTailMarkRes() {
        int res = 0;
        // The codes listed below show no icon. Code 14 shows the settings icon only when
        // showSetKdbitsTools is set. Every other code, including 0 and -1, shows the arrow.
        switch (itemCode){
            case -8:
            case -7:
            case -5:
            case -4:
            case -3:
            case -2:
            case 1:
            case 6:
            case 9: //税率没有右箭头，特殊处理
            case 10:
            case 11:
            case 12:
            case 13:
                res = 0;
                break;
            case 14:
                res = showSetKdbitsTools ?  R.mipmap.list_ic_set : 0;
                break;
            default:
                res = R.mipmap.list_ic_arrow;
                break;
        }
        // Details mode hides the icon after the per-code choice has been made.
        return isDetails ? 0 : res;
    }

    @Override
    public int getBaseInputFormat() {
        return 0;
    }

    @Override
    public void setBaseEditValue(String s) {
        this.value = s;
    }

    @Override
    public String getBaseHint() {
        // The select hint is the default, so codes not named below, negatives included, get it.
        String s = AppUtil.getRessString(R.string.hint_ps_sele);
        switch (itemCode){
            case 1:
                s = AppUtil.getRessString(R.string.hint_no_AutomaticallyGenerate);
                break;
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                s = "";
                break;
        }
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

    @Override
    public int[] getAuxiliaryIconVisibility() {
        // The title row hides the first three auxiliary icons and shows the fourth. Every other
        // row returns null.
        if (itemCode == 0) { //title
            return new int[]{View.GONE, View.GONE, View.GONE, View.VISIBLE};
        }
        return null;
    }
}
