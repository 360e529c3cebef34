/*
 * Describes one side-menu section: its title and titleId, which the rows pass to SideConstant as
 * the key for stored values, and the viewType that picks which row SideMenuApdater builds. It also
 * holds options those rows read, such as the selection limit, the callback flag, future-date
 * clicks and hiding the quick-select bar. Nested MenuItemData holds the choosable items, each with
 * optional children. Setters store and getters return the given references without copying or
 * checking them.
 */
package com.renvibex.moldyun.utils.sideslip;

import java.util.List;

public class SideMenuData {

    private String title;
    private String titleId;
    private List<MenuItemData> itemDataList;
    private int mMaxSeleNum;
    private boolean isListener;
    /**
     * 1000 is the default grid row. SideMenuApdater also handles 1001, 1002 and 1003, and builds
     * no new row for other values.
     */
    private int viewType = 1000;
    private String[] hint;
    /**
     * Both flags are false by default: pickers get false for future-date clicks, and the
     * quick-select bar shows unless it is hidden through the setter.
     */
    private boolean futureDatesClickable = false;
    private boolean hideQuickSelectBar = false;
    private boolean isRequired;
    private int[] rangeValue;
    private int[] weights;
    private String endTime;

    public SideMenuData() {
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    /**
     * Returns the stored array itself, so a caller's changes to it show here too; weights behaves
     * the same way.
     */
    public int[] getRangeValue() {
        return rangeValue;
    }

    public void setRangeValue(int[] rangeValue) {
        this.rangeValue = rangeValue;
    }

    public int[] getWeights() {
        return weights;
    }

    public void setWeights(int[] weights) {
        this.weights = weights;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isHideQuickSelectBar() {
        return hideQuickSelectBar;
    }

    public void setHideQuickSelectBar(boolean hideQuickSelectBar) {
        this.hideQuickSelectBar = hideQuickSelectBar;
    }

    public void setFutureDatesClickable(boolean hasFutureDatesClickable){
        futureDatesClickable = hasFutureDatesClickable;
    }

    public boolean hasFutureDatesClickable(){
        return futureDatesClickable;
    }

    /**
     * Leaves isListener false and viewType at 1000, so the grid row built from it gets no
     * listener.
     */
    public SideMenuData(String title, String titleId, int maxSeleNum, List<MenuItemData> itemDataList) {
        this.title = title;
        this.titleId = titleId;
        this.itemDataList = itemDataList;
        mMaxSeleNum = maxSeleNum;
    }

    /**
     * 自定义选择参数
     * @param title UI 标题
     * @param titleId 标题id
     * @param maxSeleNum 最大选择条数
     * @param isListener 是否回调事件
     * @param itemDataList 数据
     */
    public SideMenuData(String title, String titleId, int maxSeleNum,boolean isListener, List<MenuItemData> itemDataList) {
        this.title = title;
        this.titleId = titleId;
        this.mMaxSeleNum = maxSeleNum;
        this.isListener = isListener;
        this.itemDataList = itemDataList;
    }

    /**
     * Meant for date rows: it sets no item list and leaves the maximum selection count at 0.
     */
    public SideMenuData(String title, String titleId, int viewType) {
        this.title = title;
        this.titleId = titleId;
        this.viewType = viewType;
    }

    /**
     * Leaves titleId null, and that null is what the rows then pass to SideConstant as the key.
     */
    public SideMenuData(String title, int maxSeleNum, List<MenuItemData> itemDataList) {
        this.title = title;
        this.itemDataList = itemDataList;
        mMaxSeleNum = maxSeleNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleId() {
        return titleId;
    }

    public int getmMaxSeleNum() {
        return mMaxSeleNum;
    }

    public void setmMaxSeleNum(int mMaxSeleNum) {
        this.mMaxSeleNum = mMaxSeleNum;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public List<MenuItemData> getItemDataList() {
        return itemDataList;

    }

    public void setItemDataList(List<MenuItemData> itemDataList) {
        this.itemDataList = itemDataList;
    }

    public boolean isListener() {
        return isListener;
    }

    public void setIsListener(boolean listener) {
        isListener = listener;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String[] getHint() {
        return hint;
    }

    public void setHint(String[] hint) {
        this.hint = hint;
    }

    public static class MenuItemData {
        private String itemId;
        private String itemName;
        private String itemVa;
        /**
         * Sub-items for nested choices; null unless set, because no constructor fills it.
         */
        private List<MenuItemData> children;

        public List<SideMenuData.MenuItemData> getChildren() {
            return this.children;
        }

        public void setChildren(List<SideMenuData.MenuItemData> children) {
            this.children = children;
        }

        public MenuItemData(String itemId, String itemName,String itemVa) {
            this.itemId = itemId;
            this.itemName = itemName;
            this.itemVa = itemVa;
        }

        /**
         * Leaves itemVa null.
         */
        public MenuItemData(String itemId, String itemName) {
            this.itemId = itemId;
            this.itemName = itemName;
        }

        public String getItemVa() {
            return itemVa;
        }

        public void setItemVa(String itemVa) {
            this.itemVa = itemVa;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
