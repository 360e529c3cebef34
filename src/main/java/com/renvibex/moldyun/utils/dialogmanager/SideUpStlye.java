/*
 * Holds display settings for one item: text, background and text colors as strings, a text size, a
 * visibility flag and an order number.
 */
package com.renvibex.moldyun.utils.dialogmanager;

public class SideUpStlye {
    private String text;
    private String bgColor;
    private String textColor;
    private int textSize;
    private boolean isShow;
    private int orderNumber;

    /**
     * Defaults are empty text and colors, text size -1, shown, and order number 0 from the int
     * default.
     */
    public SideUpStlye() {
        text = "";
        bgColor = "";
        textColor = "";
        textSize = -1;
        isShow = true;
    }

    /**
     * Only text and order vary; the other fields match the no-argument defaults.
     */
    public SideUpStlye(String text, int orderNumber) {
        this.text = text;
        bgColor = "";
        textColor = "";
        textSize = -1;
        isShow = true;
        this.orderNumber = orderNumber;
    }

    /**
     * Entries made by the first three constructors start shown; only the six-argument form sets
     * isShow.
     */
    public SideUpStlye(String text, String bgColor, String textColor, int textSize, int orderNumber) {
        this.text = text;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
        isShow = true;
        this.orderNumber = orderNumber;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public SideUpStlye(String text, String bgColor, String textColor, int textSize, boolean isShow, int orderNumber) {
        this.text = text;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.isShow = isShow;
        this.orderNumber = orderNumber;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getText() {
        return text;
    }

    /**
     * The text, color and size setters return this for chaining, while setShow and setOrderNumber
     * return nothing.
     */
    public SideUpStlye setText(String text) {
        this.text = text;
        return this;
    }

    public String getBgColor() {
        return bgColor;
    }

    public SideUpStlye setBgColor(String bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public String getTextColor() {
        return textColor;
    }

    public SideUpStlye setTextColor(String textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public SideUpStlye setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }
}
