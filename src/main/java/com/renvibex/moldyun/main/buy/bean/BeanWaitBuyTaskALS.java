/*
 * Holds a response with a code, a message and a list of records that sits one level down, inside a
 * DataBeanX wrapper. The outer getData unwraps that level so callers read the DataBean list
 * directly, while setData still takes the wrapper. Each DataBean is a plain field holder. It
 * overrides getEqualsId from BeanEquals so that its key comes from buyPrItemId alone.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.List;

public class BeanWaitBuyTaskALS {

    private int code;
    /**
     * Holds the wrapper, not the list itself; the records are reached only through
     * DataBeanX.getData.
     */
    private DataBeanX data;
    private String message;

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
     * Two null cases reach the caller. It gets null when no wrapper was set, and otherwise
     * whatever list the wrapper holds, which can itself be null or empty. Check both before
     * iterating.
     */
    public List<DataBeanX.DataBean> getData() {
        if (data == null) {
            return null;
        }
        return data.getData();
    }

    /**
     * The parameter is the wrapper type while getData returns the unwrapped list, so the wrapper
     * set here cannot be read back through this class.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }



    /**
     * Mirrors the extra nesting level of the payload, so that data.data holds the record list.
     */
    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Because getEqualsId is overridden below, the BeanEquals key depends only on buyPrItemId.
         * Two records with the same buyPrItemId give the same key however their other fields
         * differ.
         */
        public static class DataBean extends BeanEquals{
            private String approvedDate;
            private long approvedUserId;
            /**
             * Primitive long ids default to 0 when never set, so a real id of 0 cannot be told
             * apart from a missing one.
             */
            private long buyPrId;
            private long buyPrItemId;
            private String buyPrNo;
            private long commPartNumberId;
            private String createTime;
            private long createUserId;
            private String createUserName;
            /**
             * Status and level codes are stored as given, with no range check or mapping in this
             * class.
             */
            private int emergentLevel;
            private int inputStatus;
            private String inputStatusName;
            /**
             * Kept as text here, whereas BeanWaitBuyTaskItemListALS types purchaseUserId as long,
             * so moving a value between the two needs parsing.
             */
            private String purchaseUserId;
            private String purchaseUserName;
            private String requestDate;
            private long requestDeptId;
            private int requestStatus;
            private long requestUserId;
            private String requestUserName;
            /**
             * A double here, though the item-list header holds sortOrder as int and its line items
             * hold it as String.
             */
            private double sortOrder;
            private String updateTime;
            private long updateUserId;
            private String summary;
            private String requestDeptName;
            /**
             * Spelled cancleFlag, unlike cancelFlag in the item-list line record, so a mapping
             * that matches fields by name treats them as different fields.
             */
            private int cancleFlag;
            private int validFlag;

            public String getPurchaseUserId() {
                return purchaseUserId;
            }

            public void setPurchaseUserId(String purchaseUserId) {
                this.purchaseUserId = purchaseUserId;
            }

            public String getPurchaseUserName() {
                return purchaseUserName;
            }

            public void setPurchaseUserName(String purchaseUserName) {
                this.purchaseUserName = purchaseUserName;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getInputStatusName() {
                return inputStatusName;
            }

            public void setInputStatusName(String inputStatusName) {
                this.inputStatusName = inputStatusName;
            }

            public long getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(long createUserId) {
                this.createUserId = createUserId;
            }

            public int getCancleFlag() {
                return cancleFlag;
            }

            public void setCancleFlag(int cancleFlag) {
                this.cancleFlag = cancleFlag;
            }

            public int getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(int validFlag) {
                this.validFlag = validFlag;
            }

            public long getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(long updateUserId) {
                this.updateUserId = updateUserId;
            }

            public int getInputStatus() {
                return inputStatus;
            }

            public void setInputStatus(int inputStatus) {
                this.inputStatus = inputStatus;
            }

            public long getRequestUserId() {
                return requestUserId;
            }

            public void setRequestUserId(long requestUserId) {
                this.requestUserId = requestUserId;
            }

            public String getRequestUserName() {
                return requestUserName;
            }

            public void setRequestUserName(String requestUserName) {
                this.requestUserName = requestUserName;
            }

            public int getEmergentLevel() {
                return emergentLevel;
            }

            public void setEmergentLevel(int emergentLevel) {
                this.emergentLevel = emergentLevel;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public long getBuyPrItemId() {
                return buyPrItemId;
            }

            public void setBuyPrItemId(long buyPrItemId) {
                this.buyPrItemId = buyPrItemId;
            }

            public String getApprovedDate() {
                return approvedDate;
            }

            public void setApprovedDate(String approvedDate) {
                this.approvedDate = approvedDate;
            }

            public String getBuyPrNo() {
                return buyPrNo;
            }

            public void setBuyPrNo(String buyPrNo) {
                this.buyPrNo = buyPrNo;
            }

            public long getCommPartNumberId() {
                return commPartNumberId;
            }

            public void setCommPartNumberId(long commPartNumberId) {
                this.commPartNumberId = commPartNumberId;
            }

            public long getRequestDeptId() {
                return requestDeptId;
            }

            public void setRequestDeptId(long requestDeptId) {
                this.requestDeptId = requestDeptId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getRequestDate() {
                return requestDate;
            }

            public void setRequestDate(String requestDate) {
                this.requestDate = requestDate;
            }

            public long getApprovedUserId() {
                return approvedUserId;
            }

            public void setApprovedUserId(long approvedUserId) {
                this.approvedUserId = approvedUserId;
            }

            public long getBuyPrId() {
                return buyPrId;
            }

            public void setBuyPrId(long buyPrId) {
                this.buyPrId = buyPrId;
            }

            public String getRequestDeptName() {
                return requestDeptName;
            }

            public void setRequestDeptName(String requestDeptName) {
                this.requestDeptName = requestDeptName;
            }

            public int getRequestStatus() {
                return requestStatus;
            }

            public void setRequestStatus(int requestStatus) {
                this.requestStatus = requestStatus;
            }

            @Override
            public String getEqualsId() {
                // String concatenation writes the long in decimal, so 1024 becomes "1024". Every
                // record whose id was never set gives "0" and so shares one key.
                return buyPrItemId + "";
            }
        }
    }
}
