/*
 * Models the receipt-detail reply as two levels: an outer envelope with code, message and one
 * nested DataBean, and that DataBean carrying the receipt header fields plus its item rows and
 * attached file ids. Callers reach the rows through getData().getItemList(), so both the
 * envelope's data and the nested list have to be non-null before that chain is followed. Every
 * accessor stores or returns the reference exactly as given, with no validation.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 收货单详情应答（URL_M4.WHS_SH_Generally_URL）
 */
public class BeanGeneralSHInfoALS {

    private int code;
    private String message;
    /**
     * Null until setData is called, and every receipt field is reached only through it.
     */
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
        private String receiveNo;
        private String receiveUserName;
        /**
         * Primitive long, so a bean whose setter was never called reports 0 here rather than null.
         */
        private long factoryId;
        private String factoryName;
        private String summary;
        /**
         * The getter hands back this same list object, so rows added or removed through it change
         * the bean itself.
         */
        private List<BeanBaseSHItem> itemList;
        private List<String> fileIdList;

        public String getReceiveNo() {
            return receiveNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        public void setReceiveUserName(String receiveUserName) {
            this.receiveUserName = receiveUserName;
        }

        public long getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(long factoryId) {
            this.factoryId = factoryId;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<BeanBaseSHItem> getItemList() {
            return itemList;
        }

        public void setItemList(List<BeanBaseSHItem> itemList) {
            this.itemList = itemList;
        }

        public List<String> getFileIdList() {
            return fileIdList;
        }

        public void setFileIdList(List<String> fileIdList) {
            this.fileIdList = fileIdList;
        }
    }
}
