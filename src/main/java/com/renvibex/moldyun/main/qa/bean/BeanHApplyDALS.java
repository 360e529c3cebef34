/*
 * Describes one display row of a header list. Its title comes straight from title_zh, and its view
 * type is the fixed value 1004 for every instance. itemCode selects a few special cases: date
 * reformatting for items 8, 10 and 19, a value color for item 4, a tail mark color for item 5, and
 * a workflow image plus enabled state for item 21 when its valueId is long enough. weight passes
 * through getBaseWeight unchanged, and no row ever shows a marker image.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanHApplyDALS extends BaseHeaderData {

    private int itemCode;
    private String title_zh;

    private String valueId;
    private String value;
    private String valueColor;
    private String valueKey;

    private String valueIdKey;
    private String valueColorKey;
    private float weight;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getValueColor() {
        return valueColor;
    }

    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }

    public String getValue() {
        // For items 8, 10 and 19 the value is corrected with StringUtil.dateFormattingCorrection
        // and DateUtils.timeformatYMdHm and written back into value, so each read replaces the
        // stored text; getBaseVaule goes through this method and gets the same result.
        if (itemCode == 8 || itemCode == 10 || itemCode == 19) {
            value = StringUtil.dateFormattingCorrection(value, DateUtils.timeformatYMdHm);
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public int getItemCode() {
        return itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    public String getTitle_zh() {
        return title_zh;
    }

    public void setTitle_zh(String title_zh) {
        this.title_zh = title_zh;
    }

    public String getValueKey() {
        return valueKey;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public String getValueIdKey() {
        return valueIdKey;
    }

    public void setValueIdKey(String valueIdKey) {
        this.valueIdKey = valueIdKey;
    }

    public String getValueColorKey() {
        return valueColorKey;
    }

    public void setValueColorKey(String valueColorKey) {
        this.valueColorKey = valueColorKey;
    }

    @Override
    public int getBaseVievType() {
        return 1004;
    }

    @Override
    public int getBaseXinghaoRes() {
        return 0;
    }

    @Override
    public String getBaseTitle() {
        return getTitle_zh();
    }

    @Override
    public String getBaseVaule() {
        return getValue();
    }

    /**
     * Item 21 shows the workflow image only when valueId passes StringUtil.isNotNUllEmpty and is
     * longer than 2 characters; the length check runs only after that call passes. Example:
     * valueId 123 gives the image, 12 gives 0.
     */
    @Override
    public int getBaseTailMarkRes() {
        if ((itemCode == 21) && (StringUtil.isNotNUllEmpty(valueId)) && (valueId.length() > 2))
            return R.mipmap.qa_list_ic_workflow;
        return 0;
    }

    /**
     * Uses the same item 21 and valueId condition as getBaseTailMarkRes, so the row is enabled
     * exactly when the workflow image shows.
     */
    @Override
    public boolean getEdEnabled() {
        if ((itemCode == 21) && (StringUtil.isNotNUllEmpty(valueId)) && (valueId.length() > 2))
            return true;
        else return false;
    }

    @Override
    public void setBaseEditValue(String value) {

    }

    @Override
    public String getBaseHint() {
        return null;
    }

    /**
     * Only item 5 returns valueColor here; every other item returns an empty string.
     */
    @Override
    public String getBaseTailMarkColorL() {
        if (itemCode == 5) return getValueColor();
        else return "";
    }

    @Override
    public float getBaseWeight() {
        return getWeight();
    }


    /**
     * Only item 4 returns valueColor as its value color; item 5's color goes to
     * getBaseTailMarkColorL instead.
     */
    @Override
    public String getBaseValueColor() {
        if (itemCode == 4) return getValueColor();
        else return "";
    }

    @Override
    public int getBaseInputFormat() {
        return 0;
    }
}
