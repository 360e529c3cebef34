/*
 * Holds a result of code, message and a list of DataBean rows. Each row is a flat record of ids,
 * names, quantities, int status flags and time strings. Every member is a getter or setter over a
 * private field, so values come back exactly as set, with nothing checked, converted or derived.
 * Unlike the workpiece list in BeanMfBackIncomeALS, this list is returned as stored and is never
 * sorted.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * code and message are independent of data; a null data list and an empty one are both possible
 * and mean different things to a caller.
 */
public class BeanMfBomBatchALS {

    /**
     * Plain int code; an unset value reads as 0.
     */
    private int code;
    private String message;
    /**
     * Held by reference; it is never copied, sorted or filtered here.
     */
    private List<DataBean> data;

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

    /**
     * Returns the same list object that was set, so a caller that edits it changes this bean as
     * well; returns null if nothing was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the data list; its long ids default to 0 and its strings default to null when not
     * set.
     */
    public static class DataBean {

        private String barcode;
        private long batchId;
        private String batchName;
        /**
         * A separate field from batchName with no fallback between them, so either can be null
         * while the other is set.
         */
        private String batchName2;
        /**
         * The spelling cancle is part of the field and accessor names and must match wherever this
         * value is mapped.
         */
        private int cancleQuantity;
        private String cappEndTime;
        private String cappStartTime;
        /**
         * cappStatus, checkStatus, mfStatus, status and worklogStatus are raw ints; no method here
         * maps them to meanings.
         */
        private int cappStatus;
        private long cappUserId;
        private int checkStatus;
        private String createTime;
        private long createUserId;
        private String deliveryTime;
        /**
         * An int, unlike finishQuantity and sumIn, which are doubles.
         */
        private int dispatchQuantity;
        private int ecnFlag;
        /**
         * A double, so arithmetic with the int quantities is done in double: a quantity of 5 minus
         * a finishQuantity of 2.5 gives 2.5.
         */
        private double finishQuantity;
        private int inoutStatus;
        private int isEnd;
        private int mergeFlag;
        private int mfStatus;
        private long moldId;
        /**
         * 0 when unset, which cannot be told apart from a real parent id of 0.
         */
        private long parentBatchId;
        private long partId;
        private long priorityLevelId;
        /**
         * Whole-number quantity; fractions cannot be stored here.
         */
        private int quantity;
        /**
         * A double with no effect on the order of the data list, since nothing here sorts it.
         */
        private double sortOrder;
        private long sourceWorkOrderId;
        private int status;
        /**
         * A double total kept as given; it is not computed from the other quantities.
         */
        private double sumIn;
        private long tenantId;
        private String updateTime;
        private long updateUserId;
        /**
         * An int flag rather than a boolean, so values other than 0 and 1 are stored unchanged.
         */
        private int validFlag;
        private long workOrderId;
        /**
         * The text number is held apart from the long workOrderId; nothing keeps the two
         * consistent.
         */
        private String workOrderNo;
        private int worklogStatus;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public long getBatchId() {
            return batchId;
        }

        public void setBatchId(long batchId) {
            this.batchId = batchId;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getBatchName2() {
            return batchName2;
        }

        public void setBatchName2(String batchName2) {
            this.batchName2 = batchName2;
        }

        /**
         * Returns the int as stored, 0 if never set.
         */
        public int getCancleQuantity() {
            return cancleQuantity;
        }

        public void setCancleQuantity(int cancleQuantity) {
            this.cancleQuantity = cancleQuantity;
        }

        public String getCappEndTime() {
            return cappEndTime;
        }

        public void setCappEndTime(String cappEndTime) {
            this.cappEndTime = cappEndTime;
        }

        public String getCappStartTime() {
            return cappStartTime;
        }

        public void setCappStartTime(String cappStartTime) {
            this.cappStartTime = cappStartTime;
        }

        public int getCappStatus() {
            return cappStatus;
        }

        public void setCappStatus(int cappStatus) {
            this.cappStatus = cappStatus;
        }

        public long getCappUserId() {
            return cappUserId;
        }

        public void setCappUserId(long cappUserId) {
            this.cappUserId = cappUserId;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public int getDispatchQuantity() {
            return dispatchQuantity;
        }

        public void setDispatchQuantity(int dispatchQuantity) {
            this.dispatchQuantity = dispatchQuantity;
        }

        public int getEcnFlag() {
            return ecnFlag;
        }

        public void setEcnFlag(int ecnFlag) {
            this.ecnFlag = ecnFlag;
        }

        /**
         * Returns a double that can be fractional, so a comparison with the int quantity should
         * allow for values such as 2.5.
         */
        public double getFinishQuantity() {
            return finishQuantity;
        }

        public void setFinishQuantity(double finishQuantity) {
            this.finishQuantity = finishQuantity;
        }

        public int getInoutStatus() {
            return inoutStatus;
        }

        public void setInoutStatus(int inoutStatus) {
            this.inoutStatus = inoutStatus;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(int isEnd) {
            this.isEnd = isEnd;
        }

        public int getMergeFlag() {
            return mergeFlag;
        }

        public void setMergeFlag(int mergeFlag) {
            this.mergeFlag = mergeFlag;
        }

        public int getMfStatus() {
            return mfStatus;
        }

        public void setMfStatus(int mfStatus) {
            this.mfStatus = mfStatus;
        }

        public long getMoldId() {
            return moldId;
        }

        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }

        public long getParentBatchId() {
            return parentBatchId;
        }

        public void setParentBatchId(long parentBatchId) {
            this.parentBatchId = parentBatchId;
        }

        public long getPartId() {
            return partId;
        }

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }

        /**
         * Returns the int quantity; when subtracting finishQuantity, the result is a double.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public long getSourceWorkOrderId() {
            return sourceWorkOrderId;
        }

        public void setSourceWorkOrderId(long sourceWorkOrderId) {
            this.sourceWorkOrderId = sourceWorkOrderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getSumIn() {
            return sumIn;
        }

        public void setSumIn(double sumIn) {
            this.sumIn = sumIn;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(long workOrderId) {
            this.workOrderId = workOrderId;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public int getWorklogStatus() {
            return worklogStatus;
        }

        /**
         * Stores the value with no range check, as every setter in this class does.
         */
        public void setWorklogStatus(int worklogStatus) {
            this.worklogStatus = worklogStatus;
        }
    }
}
