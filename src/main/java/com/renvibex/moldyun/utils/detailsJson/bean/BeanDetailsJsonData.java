/*
 * Holds the data for one detail entry as a mutable bean: a view type, background, text color,
 * title variants, a key and value with secondary ("subsidiary") counterparts, key level, status
 * code and a click flag. The fields are independent, and no call order is needed. Some getters
 * return an empty string instead of null.
 */
package com.renvibex.moldyun.utils.detailsJson.bean;

public class BeanDetailsJsonData {
    /**
     * Defaults to 1000 until setViewType is called, while the other int fields start at 0.
     */
    private int viewType=1000; // view 的类型
    private int backgroud; //背景

    public int getBackgroud() {
        return backgroud;
    }

    public void setBackgroud(int backgroud) {
        this.backgroud = backgroud;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    private String textColor; //文字颜色

    public String getTextColor() {
        // This getter changes the stored field: every "null" substring is removed in place, so
        // "#FFnull" becomes "#FF" and stays that way. A null field is left unchanged and reads as
        // "".
        if (textColor!=null&&textColor.contains("null")){
            textColor=textColor.replace("null","");
        }
        return textColor!=null?textColor:"";
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    //附属的value
    private String subsidiaryValue;

    public String getSubsidiaryValue() {
        // Unlike getTitle and getDetailsValue, this returns null when unset, as do the language
        // titles and the two keys.
        return subsidiaryValue;
    }

    public void setSubsidiaryValue(String subsidiaryValue) {
        this.subsidiaryValue = subsidiaryValue;
    }

    private String title;

    public String getTitle() {
        // An unset title reads as "", so callers need no null check here.
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private int keyLevel;//key的等级

    public int getKeyLevel() {
        return keyLevel;
    }

    public void setKeyLevel(int keyLevel) {
        this.keyLevel = keyLevel;
    }

    //标题
    private String title_zh; // 中文标题
    private String title_en; // 英文标题

    public String getTitle_zh() {
        return title_zh;
    }

    public void setTitle_zh(String title_zh) {
        this.title_zh = title_zh;
    }

    public String getTitle_en() {
        return title_en;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    private String detailsKey;//key

    public String getDetailsKey() {
        return detailsKey;
    }

    public void setDetailsKey(String detailsKey) {
        this.detailsKey = detailsKey;
    }

    //value
    private String detailsValue;

    public String getDetailsValue() {
        return detailsValue==null?"":detailsValue;
    }

    public void setDetailsValue(String detailsValue) {
        this.detailsValue = detailsValue;
    }

    /**
     * False unless setHasOnclick(true) is called.
     */
    private  boolean  hasOnclick;

    public boolean isHasOnclick() {
        return hasOnclick;
    }

    public void setHasOnclick(boolean hasOnclick) {
        this.hasOnclick = hasOnclick;
    }

    //状态码
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    private String detailsSubsidiaryKey; //附属key
    public String getDetailsSubsidiaryKey() {
        return detailsSubsidiaryKey;
    }

    public void setDetailsSubsidiaryKey(String detailsSubsidiaryKey) {
        this.detailsSubsidiaryKey = detailsSubsidiaryKey;
    }
}
