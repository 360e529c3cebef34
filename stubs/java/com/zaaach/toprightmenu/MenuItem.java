// Stand-in for TopRightMenu's MenuItem (library not served by any registry): one row of the popup menu.
package com.zaaach.toprightmenu;

public class MenuItem {
    private int icon;
    private int rightIcon;
    private String text;
    private int checkedColor;
    private int textColor;
    private long itemId;
    private boolean showIcon;
    private boolean check;

    public MenuItem(int icon, String text, int textColor, boolean showIcon) {
        this(icon, 0, text, textColor, textColor, 0, showIcon, false);
    }

    public MenuItem(int icon, int rightIcon, String text, int checkedColor, int textColor, boolean showIcon, boolean check) {
        this(icon, rightIcon, text, checkedColor, textColor, 0, showIcon, check);
    }

    public MenuItem(int icon, int rightIcon, String text, int checkedColor, int textColor, long itemId, boolean showIcon, boolean check) {
        this.icon = icon;
        this.rightIcon = rightIcon;
        this.text = text;
        this.checkedColor = checkedColor;
        this.textColor = textColor;
        this.itemId = itemId;
        this.showIcon = showIcon;
        this.check = check;
    }

    public int getIcon() {
        return icon;
    }

    public int getRightIcon() {
        return rightIcon;
    }

    public String getText() {
        return text;
    }

    public int getCheckedColor() {
        return checkedColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public long getItemId() {
        return itemId;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
