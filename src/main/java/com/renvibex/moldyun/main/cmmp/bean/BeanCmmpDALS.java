/*
 * Describes one labelled row of a form. It feeds the BaseHeaderData overrides: zh_name is the
 * title, value is the shown and edited text, viewType picks the layout and valueColor gives the
 * color. setView stores the bound view as an EditText, and setBaseEditValue writes typed text back
 * into value.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import android.view.View;
import android.widget.EditText;

import com.renvibex.moldyun.main.common.data.BaseHeaderData;

public class BeanCmmpDALS extends BaseHeaderData{



    /**
     * Returned by getBaseTitle as the row's label.
     */
    private String zh_name;

    // 页面字段显示时 viewType 与布局类型对应
    private int viewType;
    private String valueKey;//	string	当前value的值实际传值时要的key
    private String valueKeyII;//	string	第二个字段的值value再选择后要赋值的key
    /**
     * Id that goes with the shown value; none of the overrides in this class read it.
     */
    private String valueId;
    /**
     * Stored only; getEdEnabled does not consult it.
     */
    private int editStatus;
    private String value;//	string	当前的value该值是显示值
    /**
     * Plain int tag for the row; nothing here reads it.
     */
    private int itemCode;
    private String valueColor;/*color*/
    private String valueIdKey;
    private String valueColorKey;/*colorkey*/
    /**
     * Null until setView is called.
     */
    private EditText editText;

    public String getZh_name() {
        return zh_name;
    }

    public void setZh_name(String zh_name) {
        this.zh_name = zh_name;
    }




    @Override
    public void setView(View view) {
        // Casts without checking, so a view that is not an EditText throws ClassCastException.
        editText = (EditText) view;
    }

    @Override
    public boolean getEdEnabled() {
        // Always reports the field as editable, whatever editStatus holds.
        return true;
    }

    public EditText getEditText() {
        return editText;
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
    public int getBaseInputFormat() {
        // Returns 0 for input format, as do the two resource getters below.
        return 0;
    }

    @Override
    public int getBaseXinghaoRes() {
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

    public String getValueKeyII() {
        return valueKeyII;
    }

    public void setValueKeyII(String valueKeyII) {
        this.valueKeyII = valueKeyII;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }

    @Override
    public int getBaseVievType() {
        return getViewType();
    }


    @Override
    public String getBaseTitle() {
        return getZh_name();
    }

    @Override
    public String getBaseHint() {
        // Empty string, so the row shows no hint.
        return "";
    }

    @Override
    public String getBaseVaule() {
        return getValue();
    }

    @Override
    public void setBaseEditValue(String value) {
        // Writes the same field as setValue, so getBaseVaule returns whatever was last set either
        // way.
        this.value = value;
    }

    @Override
    public String getBaseValueColor() {
        return valueColor;
    }
}
