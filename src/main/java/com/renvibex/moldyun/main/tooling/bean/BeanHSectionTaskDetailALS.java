/*
 * Adapts one row of a task-detail header to the BaseHeaderData contract. The base title comes from
 * title_zh, the value is formatted according to itemCode, and the weight feeds the base weight.
 * The row is read-only, with an empty hint and a fixed view type. Colors are passed through only
 * for certain item codes, and setBaseEditValue does nothing, so edited text never reaches this
 * bean.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;

public class BeanHSectionTaskDetailALS extends BaseHeaderData {

    @Override
    public String getBaseTitle() {
        return getTitle_zh();
    }

    @Override
    public String getBaseVaule() {
        return getValue();
    }

    @Override
    public String getBaseHint() {
        return "";
    }

    @Override
    public float getBaseWeight() {
        // The int weight is widened to float for the base class.
        return getWeight();
    }

    @Override
    public int getBaseInputFormat() {
        return 0;
    }

    @Override
    public int getBaseVievType() {
        return 1004;
    }

    @Override
    public boolean getEdEnabled() {
        return false;
    }

    @Override
    public void setBaseEditValue(String editValue) {

    }

    /**
     * title_zh : 项目名
     * value :
     * valueId :
     */
    private String title_zh;
    private String valueColor;
    private String value;
    private String valueKey;
    private String valueColorKey;
    private String valueId;
    private String valueIdKey;
    private int weight;
    private int itemCode;


    /**
     * Formats the value by item code: status text, dates, or a suffixed text.
     */
    public String getValue() {
        // Codes 4, 6, 7 and 9 are formatted only when value is all digits; otherwise the raw value
        // is returned. Code 4 maps the number to a MfSectionTaskQueryStatus status text, and codes
        // 6, 7 and 9 format it as a date with DateUtils.timeformat or timeformatYMdHm. Code 18
        // appends the common_after string to value after removeStrNull cleans a null, whether or
        // not the value is numeric.
        if (itemCode == 4 && StringUtil.isNumber(value))
            return MfEnum.MfSectionTaskQueryStatus.getMfSectionTaskQueryStatus(StringUtil.stringToInt(value)).getStatus();
        else if (itemCode == 6 && StringUtil.isNumber(value))
            return DateUtils.getDate(StringUtil.stringToLong(value), DateUtils.timeformat);
        else if ((itemCode == 7 || itemCode == 9) && StringUtil.isNumber(value))
            return DateUtils.getDate(StringUtil.stringToLong(value), DateUtils.timeformatYMdHm);
        else if (itemCode == 18)
            return StringUtil.removeStrNull(value) + AppUtil.getRessString(R.string.common_after);
        return value;
    }

    @Override
    public String getBaseValueColor() {
        // Only rows 6, 7 and 9 get a value color. The literal "red" is rewritten as "#ff0000" in
        // the stored field, so later getValueColor calls also return the hex form; other values
        // pass through unchanged.
        if (itemCode == 7 || itemCode == 9 || itemCode == 6) {
            if (StringUtil.isNotNUllEmpty(valueColor) && valueColor.equals("red")) valueColor = "#ff0000";
            return getValueColor();
        }
        return "";
    }

    @Override
    public String getBaseTailMarkColorL() {
        // Only code 12 gets a tail-mark color, taken raw from valueColor with no "red" rewrite.
        if (itemCode == 12) return getValueColor();
        return "";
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

    public String getValueColor() {
        return valueColor;
    }

    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }

    public int getItemCode() {
        return itemCode;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    @Override
    public int getBaseXinghaoRes() {
        return 0;
    }

    @Override
    public int getBaseTailMarkRes() {
        return 0;
    }

    public String getTitle_zh() {
        return title_zh;
    }

    public void setTitle_zh(String title_zh) {
        this.title_zh = title_zh;
    }

    public String getValueColorKey() {
        return valueColorKey;
    }

    public void setValueColorKey(String valueColorKey) {
        this.valueColorKey = valueColorKey;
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

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
