/*
 * Holds one labelled row of a delivery-input header form and answers the BaseHeaderData queries
 * for it. The absolute value of itemCode picks the row's title in getBaseTitle. Code 10 also sends
 * the value through StringUtil.dateFormattingCorrection whenever it is read. The value is written
 * by setValue or setBaseEditValue, and read through getValue, which getBaseVaule delegates to.
 * setView keeps the bound view as an EditText, and most other base queries return fixed values.
 */
package com.renvibex.moldyun.main.outsource.bean;

import android.view.View;
import android.widget.EditText;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanDeliverInputHeaderListALS extends BaseHeaderData {
    /**
     * The sign is ignored: both getBaseTitle and getValue use Math.abs, so -10 and 10 behave the
     * same, and codes outside 0 to 11 get an empty title.
     */
    private int itemCode;
    private String valueKey;
    private String valueIdKey;
    private String value;
    private String valueId;
    private String valueColor;
    private String valueColorKey;
    /**
     * Only stored and returned here; getEdEnabled does not read it and returns true whatever it
     * holds.
     */
    private int editStatus;
    private int viewType;
    /**
     * Null until setView is called, so getEditText returns null before the row is bound to a view.
     */
    private EditText editText;


    public EditText getEditText() {
        return editText;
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
     * For item code 10 the corrected text is written back into the field, so it stays in place and
     * is corrected again on every later read.
     */
    public String getValue() {
        if (Math.abs(this.getItemCode())==10){
            value= StringUtil.dateFormattingCorrection(value);
        }
        return value;
    }


    /**
     * setBaseEditValue writes this same field, so a value typed in the view and a value set in
     * code overwrite each other.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the value from setViewType, which is 0 until it is set.
     */
    @Override
    public int getBaseVievType() {
        return getViewType();
    }

    @Override
    public int getBaseInputFormat() {
        return 0;
    }

    @Override
    public boolean getEdEnabled() {
        return true;//编辑按钮
    }

    @Override
    public int getBaseXinghaoRes() {
        return 0;
    }

    /**
     * Unknown codes keep the empty starting title, and cases 0 and 5 add a full-width colon after
     * the resource text while the other cases use the resource text as it is.
     */
    @Override
    public String getBaseTitle() {
        String title = "";
        switch (Math.abs(this.getItemCode())){
            case 0://采购单号
                title = AppUtil.getRessString(R.string.ots_buyNo)+"：";
                break;
            case 1://模具号
                title = AppUtil.getRessString(R.string.ots_moldNoMark);
                break;
            case 2://零件号
                title = AppUtil.getRessString(R.string.ots_partNoMark);
                break;
            case 3://加工对象
                title = AppUtil.getRessString(R.string.ots_processObjectMark);
                break;
            case 4://批次
                title = AppUtil.getRessString(R.string.ots_batchMark);
                break;
            case 5://工序
                title=AppUtil.getRessString(R.string.ots_process)+"：";
                break;
            case 6://计价规则
                title=AppUtil.getRessString(R.string.ots_pricingRuleMark);
                break;
            case 7://工序计量
                title=AppUtil.getRessString(R.string.ots_measurementQuantityMark);
                break;
            case 8://送货量
                title=AppUtil.getRessString(R.string.ots_deliverQuantityMark);
                break;
            case 9://累计送货
                title=AppUtil.getRessString(R.string.ots_totalDeliveryQuantityMark);
                break;
            case 10://拟回厂日期
                title=AppUtil.getRessString(R.string.ots_buyBackDateMark);
                break;
            case 11://供应商
            title=AppUtil.getRessString(R.string.ots_supplierMark);
            break;
        }
        return title;
    }

    @Override
    public String getBaseVaule() {
        return getValue();
    }

    /**
     * valueColor has no plain getter and is read only here; valueColorKey is stored separately and
     * has no effect on this result.
     */
    @Override
    public String getBaseValueColor() {
        return valueColor;
    }

    @Override
    public String getBaseHint() {
        return "";
    }

    @Override
    public int getBaseTailMarkRes() {
        return 0;
    }

    @Override
    public void setBaseEditValue(String value) {
        this.value = value;
    }

    /**
     * The cast is unchecked, so a view that is not an EditText throws ClassCastException, while a
     * null view is stored as null.
     */
    @Override
    public void setView(View view) {
        this.editText = (EditText) view;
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
