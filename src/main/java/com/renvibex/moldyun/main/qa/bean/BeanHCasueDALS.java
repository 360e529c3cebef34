/*
 * Wraps one row of a cause-analysis form as BaseHeaderData, so a list can read its title, value,
 * colour, weight, tail icon and edit state through the base-class hooks. The int itemCode drives
 * almost all of it. It picks which items get their date reformatted, which get a placeholder
 * filled into the title, which expose the colour, and which show a workflow icon and become
 * editable. Values come in through the setters. The overridden getters derive display data from
 * them on every call, and getBaseVaule goes through getValue.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

/** 原因分析实体类
 *  valueId 	原因ID
 *  itemCode 	项目编码
 *  value 	原因值
 *  valueColor 原因颜色
 *  valueIdKey 	原因ID  的英文
 *  valueColorKey 	原因颜色  的英文
 * weight 项目权重
 * timeUnit 小时数
 * currencyCode 货币单位
 * **/
public class BeanHCasueDALS extends BaseHeaderData {

    /**货币*/
    private String currencyCode ;

    /**工作时长*/
    private String timeUnit ;

    /**权重占比*/
    private float weight  ;

    /**原因字段值颜色 */
    private String valueColor ;

    /**
     * 原因字段值
     */
    private String value;

    /**
     * 原因值ID
     */
    private String valueId;

    /**
     * 项目编码
     */
    private int itemCode;

    /**
     * 标题name
     */
    private String title_zh;

    /**
     * 原因标题英文
     */
    private String valueKey;
    /**
     * 原因ID英文
     */
    private String valueIdKey;
    /**
     * 字段值颜色英文
     */
    private String valueColorKey;


    /**
     * Has no matching getter; the stored code is read only by getBaseTitle, for item 14.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
    /**
     * Has no matching getter; the stored unit is read only by getBaseTitle, for item 12.
     */
    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Returned as set here, while getBaseTailMarkColorL and getBaseValueColor hand it out only for
     * items 5 and 4.
     */
    public String getValueColor() { return valueColor; }
    public void setValueColor(String valueColor) {
        this.valueColor = valueColor;
    }
    /**
     * For items 8, 10, 19 and 21, the value is passed through StringUtil.dateFormattingCorrection
     * with DateUtils.timeformatYMdHm, and the result replaces the field. After the first read the
     * raw text is gone, and each later read formats the stored result again. Other items return
     * the field as set.
     */
    public String getValue() {
        // 时间类项目统一格式化为 年月日时分
        switch (itemCode) {
            case 8:
            case 10:
            case 19:
            case 21:
                value = StringUtil.dateFormattingCorrection( value, DateUtils.timeformatYMdHm);
                break;
        }

        return value;
    }
    /**
     * Stores the raw text; for the date items it is rewritten on the next getValue call.
     */
    public void setValue(String value) {
        this.value = value;
    }
    public String getValueId() {
        return valueId;
    }
    /**
     * Its length decides the tail icon and the edit state for items 23 and 25: it must be longer
     * than two characters.
     */
    public void setValueId(String valueId) {
        this.valueId = valueId;
    }
    public int getItemCode() {
        return itemCode;
    }
    /**
     * Set this before any display getter is read, because each of them branches on it; the int
     * default 0 matches none of the special cases.
     */
    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }
    public String getTitle_zh() {
        return title_zh;
    }
    /**
     * May contain the token MDB_HintMark, which getBaseTitle replaces for items 12 and 14.
     */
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
    public String getBaseHint() {
        return null;
    }
    @Override
    public String getBaseTitle() {
      // Works on a local copy, so title_zh itself is never rewritten, unlike value in getValue.
      String title =  getTitle_zh();

      switch (itemCode){

          // 对策实施
          case 12:
              // Both title and unit must pass StringUtil.isNotNUllEmpty, otherwise the token
              // stays. Example: "Hours (MDB_HintMark)" with timeUnit "h" becomes "Hours (h)";
              // String.replace swaps every occurrence.
              if(StringUtil.isNotNUllEmpty(title)&&StringUtil.isNotNUllEmpty(timeUnit))
                  title =  title.replace("MDB_HintMark",timeUnit);
              break;

          //非制造成本
          case 14:
              // Same substitution with currencyCode, e.g. "Cost MDB_HintMark" with "USD" gives
              // "Cost USD".
              if(StringUtil.isNotNUllEmpty(title)&&StringUtil.isNotNUllEmpty(currencyCode))
                  title =  title.replace("MDB_HintMark",currencyCode);
              break;
      }

      // Any other item returns title_zh as stored, null included.
      return title;

    }
    @Override
    public String getBaseVaule() {
        // Goes through getValue, so reading the base value also rewrites date items in place.
        return getValue();
    }
    @Override
    public int getBaseVievType() {
        // Fixed for every item, whatever itemCode is.
        return 1004;
    }

    @Override
    public int getBaseInputFormat() {
        return 0;
    }

    @Override
    public void setBaseEditValue(String value) {

    }
    @Override
    public int getBaseXinghaoRes() {
        return 0;
    }
    @Override
    public int getBaseTailMarkRes() {
       // Only items 23 and 25 can get R.mipmap.qa_list_ic_workflow, and only when valueId passes
       // StringUtil.isNotNUllEmpty and is longer than two characters. Example: "123" gives the
       // icon, "12" falls through to 0.
       switch (itemCode){

           // 责任部门
           case 23:
           case 25:
               if(StringUtil.isNotNUllEmpty(valueId)&&valueId.length()>2)
                   return R.mipmap.qa_list_ic_workflow;
               break;

       }
         return 0;
    }

    @Override
    public boolean getEdEnabled() {
        // Uses the same valueId rule as getBaseTailMarkRes, plus value must pass
        // StringUtil.isNotNUllEmpty. An item can therefore show the workflow icon yet stay
        // disabled when value fails that check.
        boolean edState_TE = itemCode== 23&&StringUtil.isNotNUllEmpty(value)&&valueId!=null&&valueId.length()>2;
        boolean edState_TF = itemCode== 25&&StringUtil.isNotNUllEmpty(value)&&valueId!=null&&valueId.length()>2;

        return edState_TE||edState_TF;
    }

    @Override
    public String getBaseTailMarkColorL() {

            // Only item 5 exposes valueColor here; every other item gets an empty string rather
            // than null.
            if(itemCode==5)//字段值颜色
                return getValueColor();
        return "";
    }

    @Override
    public float getBaseWeight() {
        // Passes the raw float weight, which is 0 when setWeight was never called.
        return getWeight();
    }

    @Override
    public String getBaseValueColor() {

          // Only item 4 returns valueColor, so one colour field serves two hooks split by item: 4
          // for the value, 5 for the tail mark.
          if(itemCode==4)//字段值颜色
              return getValueColor();
        return "";

    }
}
