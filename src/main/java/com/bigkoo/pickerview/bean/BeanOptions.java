/*
 * Plain data holder: BeanOptions wraps one nested DataBean that carries the picker's display
 * settings, such as title text, text size, colours, wheel labels, background and two boolean
 * switches. Values pass through exactly as stored. Nothing here parses colours, checks ranges or
 * supplies defaults, so unset strings stay null, the int stays 0 and the booleans stay false.
 */
package com.bigkoo.pickerview.bean;

/**
 * Outer wrapper whose only state is the data field; getData returns null until setData is called.
 */
public class BeanOptions {
    private BeanOptions.DataBean data;

    public BeanOptions.DataBean getData() {
        return this.data;
    }

    public void setData(BeanOptions.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be created without an outer BeanOptions.
     */
    public static class DataBean {
        /**
         * Several fields start with a capital letter while their accessors use camel case; setters
         * such as setTitleText assign without this because the parameter name differs in case.
         */
        private String TitleText;
        /**
         * Plain int with no unit conversion or bounds check; it stays 0 until set.
         */
        private int ContentTextSize;
        /**
         * Colour values are kept as raw strings; no format is enforced here.
         */
        private String dividerColor;//分割线的颜色
        /**
         * Stored as a String even though the other switches, RestoreItem and CenterLabel, are
         * booleans.
         */
        private String selectOptions;//是否选择选项
        private String bgColor;//选择器背景色
        private String titleBgColor;//标题栏背景色
        private String titleColor;//标题栏列表颜色
        private String cancelColor;//取消列表颜色
        private String SubmitColor;//确定列表颜色
        private String TextColorCenter;//中间文字的颜色
        private boolean RestoreItem;//滚轮是否回到默认位置
        private boolean CenterLabel;//是否显示对齐线的文字
        /**
         * Held as one string, not a list or array.
         */
        private String Labels;//滚轮单位
        private String BackgroundId;//选择器背景


        public String getTitleText() {
            return TitleText;
        }

        public void setTitleText(String titleText) {
            TitleText = titleText;
        }

        public int getContentTextSize() {
            return ContentTextSize;
        }

        public void setContentTextSize(int contentTextSize) {
            ContentTextSize = contentTextSize;
        }

        public String getDividerColor() {
            return dividerColor;
        }

        public void setDividerColor(String dividerColor) {
            this.dividerColor = dividerColor;
        }

        public String getSelectOptions() {
            return selectOptions;
        }

        public void setSelectOptions(String selectOptions) {
            this.selectOptions = selectOptions;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getTitleBgColor() {
            return titleBgColor;
        }

        public void setTitleBgColor(String titleBgColor) {
            this.titleBgColor = titleBgColor;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public String getCancelColor() {
            return cancelColor;
        }

        public void setCancelColor(String cancelColor) {
            this.cancelColor = cancelColor;
        }

        public String getSubmitColor() {
            return SubmitColor;
        }

        public void setSubmitColor(String submitColor) {
            SubmitColor = submitColor;
        }

        public String getTextColorCenter() {
            return TextColorCenter;
        }

        public void setTextColorCenter(String textColorCenter) {
            TextColorCenter = textColorCenter;
        }

        public boolean isRestoreItem() {
            return RestoreItem;
        }

        public void setRestoreItem(boolean restoreItem) {
            RestoreItem = restoreItem;
        }

        public boolean isCenterLabel() {
            return CenterLabel;
        }

        public void setCenterLabel(boolean centerLabel) {
            CenterLabel = centerLabel;
        }

        public String getLabels() {
            return Labels;
        }

        public void setLabels(String labels) {
            Labels = labels;
        }

        public String getBackgroundId() {
            return BackgroundId;
        }

        public void setBackgroundId(String backgroundId) {
            BackgroundId = backgroundId;
        }

    }
}
