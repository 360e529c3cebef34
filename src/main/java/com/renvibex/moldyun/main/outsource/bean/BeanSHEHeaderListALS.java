/*
 * Holds one header field of a receipt form as a BaseHeaderData item. The caller fills in itemCode,
 * viewType and value, and the overridden getBase* methods turn them into the title, value, colour,
 * required-star image and hint the base type asks for. itemCode decides the label, star and hint.
 * Text typed into the field comes back through setBaseEditValue into value, so getBaseVaule and
 * getValue both return the edited text afterwards.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;

public class BeanSHEHeaderListALS extends BaseHeaderData {

    /**
     * Returned unchanged by getBaseVievType, so it is the only source of the row's view type.
     */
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
     * Picks the title, star and hint; its sign is ignored for the title but not for the star or
     * hint.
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
        // Math.abs makes a negative code title like its positive one: -1 and 1 both give the
        // ots_SHNo label with a full-width colon appended. Any code whose absolute value is not 1,
        // 2 or 5 falls through to an empty title.
        switch (Math.abs(itemCode)) {
            case 1:
            case 5:
                return AppUtil.getRessString(R.string.ots_SHNo) + "：";
            case 2:
                return AppUtil.getRessString(R.string.ots_summary) + "：";
        }
        return "";
    }

    /**
     * 内容值
     */
    @Override
    public String getBaseVaule() {
        return value;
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
        // Every item reports itself editable, whatever editStatus holds.
        return true;
    }

    /**
     * 是否必填
     */
    @Override
    public int getBaseXinghaoRes() {
        // Unlike getBaseTitle there is no Math.abs here, so only exactly 1 or 2 get the star
        // image; -1 or 5 get 0, which is not a valid resource id.
        switch (itemCode) {
            case 1:
            case 2:
                return R.mipmap.xinghao;
        }
        return 0;
    }

    @Override
    public void setBaseEditValue(String meditValue) {
        // Writes straight into value, so the edited text is what getBaseVaule returns next.
        this.value = meditValue;
    }

    @Override
    public String getBaseHint() {
        // Uses the same codes as the star: rows 1 and 2 get the auto-generate hint, while code 5
        // has a title but an empty hint.
        switch (itemCode) {
            case 1:
            case 2:
                return AppUtil.getRessString(R.string.hint_no_AutomaticallyGenerate);
        }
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
