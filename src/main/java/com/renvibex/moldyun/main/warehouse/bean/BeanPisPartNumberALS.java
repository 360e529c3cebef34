/*
 * Models the inbound-order detail reply: an envelope with code, message and one DataBean holding
 * the order header, its item rows and attached file ids. The rows are BeanBasePisItem, the same
 * type returned by the inbound material search, by the pending-item reply and inside a scan
 * result, so one row type runs through the whole inbound flow. Callers reach rows through
 * getData().getItemList(), so both levels must be non-null before that chain is read. Accessors
 * store and return references as given without checks.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 入库单详情应答（URL_M4.WHS_PIS_InputDownListData_URL）
 */
public class BeanPisPartNumberALS {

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

    /**
     * Unlike the list row in BeanPISMALS, this DataBean carries no inputId and is not
     * Serializable.
     */
    public static class DataBean {
        private String inputNo;
        private String inputDate;
        private String inputUserName;
        /**
         * Primitive long: an unset factory id reads 0, not null.
         */
        private long factoryId;
        private String factoryName;
        private int status;
        private String summary;
        /**
         * An int id, while the other ids in these beans are long; it defaults to 0 when unset.
         */
        private int warehouseTypeId;
        /**
         * Returned by reference, so changes through the getter alter this bean's rows.
         */
        private List<BeanBasePisItem> itemList;
        /**
         * A list of strings kept as given; this class attaches no format to them.
         */
        private List<String> files;

        public String getInputNo() {
            return inputNo;
        }

        public void setInputNo(String inputNo) {
            this.inputNo = inputNo;
        }

        public String getInputDate() {
            return inputDate;
        }

        public void setInputDate(String inputDate) {
            this.inputDate = inputDate;
        }

        public String getInputUserName() {
            return inputUserName;
        }

        public void setInputUserName(String inputUserName) {
            this.inputUserName = inputUserName;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getWarehouseTypeId() {
            return warehouseTypeId;
        }

        public void setWarehouseTypeId(int warehouseTypeId) {
            this.warehouseTypeId = warehouseTypeId;
        }

        public List<BeanBasePisItem> getItemList() {
            return itemList;
        }

        public void setItemList(List<BeanBasePisItem> itemList) {
            this.itemList = itemList;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }
    }
}
