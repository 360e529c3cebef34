/*
 * Models the inspection-detail reply as an envelope of code, message and one DataBean, where the
 * DataBean holds the inspection header and its check rows. The rows are BeanBaseIqcItem, the same
 * row type returned by BeanIqcReceiveItemALS, so both replies can feed the same row handling.
 * Fields are set and read through plain accessors that neither check nor copy anything.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 来料检验单详情应答（URL_M4.WHS_IQC_IncomingMateriaItemList_URL）
 */
public class BeanIQCInfoALS {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive long: an unset id reads as 0, which callers cannot tell apart from a real 0 by
         * this field alone.
         */
        private long iqcId;
        private String iqcNo;
        /**
         * Kept as a raw string; nothing in this class parses it or fixes its format.
         */
        private String iqcDate;
        private String iqcUserName;
        private String summary;
        /**
         * Returned by reference, so edits through the getter change this bean's list, and a
         * missing list stays null.
         */
        private List<BeanBaseIqcItem> iqcCheckList;
        private List<String> files;

        public long getIqcId() {
            return iqcId;
        }

        public void setIqcId(long iqcId) {
            this.iqcId = iqcId;
        }

        public String getIqcNo() {
            return iqcNo;
        }

        public void setIqcNo(String iqcNo) {
            this.iqcNo = iqcNo;
        }

        public String getIqcDate() {
            return iqcDate;
        }

        public void setIqcDate(String iqcDate) {
            this.iqcDate = iqcDate;
        }

        public String getIqcUserName() {
            return iqcUserName;
        }

        public void setIqcUserName(String iqcUserName) {
            this.iqcUserName = iqcUserName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<BeanBaseIqcItem> getIqcCheckList() {
            return iqcCheckList;
        }

        public void setIqcCheckList(List<BeanBaseIqcItem> iqcCheckList) {
            this.iqcCheckList = iqcCheckList;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }
    }
}
