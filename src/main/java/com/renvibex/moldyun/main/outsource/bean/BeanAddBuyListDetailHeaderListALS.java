/*
 * Holds one header row of an outsource purchase detail form for the shared BaseHeaderData
 * rendering. itemCode, taken by its absolute value, picks the label from string resources. Code 8
 * also sends the value through StringUtil.removeStrNullToZero whenever it is read. The row keeps
 * the EditText it was bound to through setView, and edits come back through setBaseEditValue.
 * isDetails is true by default and keeps the field disabled until setDetails(false) is called.
 * Hint, tail mark, required star and input format are fixed at empty or 0.
 */
package com.renvibex.moldyun.main.outsource.bean;

import android.view.View;
import android.widget.EditText;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

/*
 * 外采
 **/
public class BeanAddBuyListDetailHeaderListALS extends BaseHeaderData {
    private int viewType;

    private int itemCode;

    private EditText editText;
    private String value;
    private int editStatus;
    private String valueId;
    private String valueIdKey;
    private String valueKey;
    private String valueColor;
    private String valueColorKey;

    /**
     * Starts in details mode, so getEdEnabled returns false until setDetails(false) is called.
     */
    private boolean isDetails = true;

    public void setDetails(boolean details) {
        isDetails = details;
    }


    @Override
    public void setView(View view) {
        // The cast is unchecked, so the view passed in must be an EditText.
        editText = (EditText) view;
    }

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

    public String getValue() {
        // Because of Math.abs, both 8 and -8 get the conversion. The converted string is also
        // written back into the field, so later reads see it too.
        if (Math.abs(itemCode) == 8) {
            value = StringUtil.removeStrNullToZero(value);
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

        String title = "";
        // abs(itemCode) means -3 and 3 both give the processing-object label, while codes outside
        // 0 to 10 get an empty title. Codes 0 and 10 append a full-width colon to their string,
        // and the other codes use their resource as it is.
        switch (Math.abs(itemCode)) {
            case 0:
                title = AppUtil.getRessString(R.string.ots_outNo) + "：";
                break;
            case 1:
                title = AppUtil.getRessString(R.string.ots_moldNoMark);
                break;
            case 2:
                title = AppUtil.getRessString(R.string.ots_partNoMark);
                break;
            case 3:
                title = AppUtil.getRessString(R.string.ots_processObjectMark);
                break;
            case 4:
                title = AppUtil.getRessString(R.string.ots_batchMark);
                break;
            case 5:
                title = AppUtil.getRessString(R.string.ots_workOrderMark);
                break;
            case 6:
                title = AppUtil.getRessString(R.string.ots_moldTypeMark);
                break;
            case 7:
                title = AppUtil.getRessString(R.string.PartNameMark);
                break;
            case 8:
                title = AppUtil.getRessString(R.string.QuantityMark);
                break;
            case 9:
                title = AppUtil.getRessString(R.string.TextureMark);
                break;
            case 10:
                title = AppUtil.getRessString(R.string.ots_process) + "：";
                break;
            default:
                title = "";
                break;
        }
        return title;
    }

    @Override
    public String getBaseVaule() {
        // Goes through getValue, so the code-8 conversion also applies when the form reads the
        // value.
        return getValue();
    }

    @Override
    public void setBaseEditValue(String text) {
        // Writes the field directly without any conversion. The conversion happens on the next
        // getValue call.
        this.value = text;
    }

    @Override
    public String getBaseHint() {
        return "";
    }

    @Override
    public boolean getEdEnabled() {
        return !isDetails;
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


    /**
     * This row type never shows a tail mark, a required star or a special input format.
     */
    @Override
    public int getBaseTailMarkRes() {
        return 0;
    }

    @Override
    public int getBaseXinghaoRes() {
        return 0;
    }

    @Override
    public int getBaseInputFormat() {
        return 0;
    }
}
