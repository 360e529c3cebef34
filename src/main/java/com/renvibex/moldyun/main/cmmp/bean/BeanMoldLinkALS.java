/*
 * Holds a reply of code, message and a list of link rows. Each row pairs a customer mold (its id
 * and number) with a linked mold number, and adds a reference id, sort key and audit fields. There
 * is only get/set access, with no checks.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import java.util.List;

/**
 * 订单关联的制程模具
 */
public class BeanMoldLinkALS {

    private int code;
    private String message;
    /**
     * Null until setData is called; the getter returns this same list, not a copy.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One link between a customer mold and a linked mold number.
     */
    public static class DataBean {

        /**
         * Dates are Strings here, unlike the long times in
         * BeanBuyOrderDetailALS.WorkpieceListBean.
         */
        private String createTime;
        /**
         * Long here but String in WorkpieceListBean; the two are not comparable without
         * conversion.
         */
        private long createUserId;
        private long customerMoldId;
        private String customerMoldNo;
        /**
         * Only the number of the linked mold is kept, with no id beside it, unlike the customer
         * side.
         */
        private String linkMoldNo;
        private long linknodeMoldLinkId;
        /**
         * Reference id stored as given; this class does not say what it points to.
         */
        private long refId;
        private double sortOrder;
        private String tenantId;
        /**
         * Int flag with no meaning assigned in this class, as with validFlag.
         */
        private int updateFlag;
        private String updateTime;
        private long updateUserId;
        private int validFlag;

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

        public long getCustomerMoldId() {
            return customerMoldId;
        }

        public void setCustomerMoldId(long customerMoldId) {
            this.customerMoldId = customerMoldId;
        }

        public String getCustomerMoldNo() {
            return customerMoldNo;
        }

        public void setCustomerMoldNo(String customerMoldNo) {
            this.customerMoldNo = customerMoldNo;
        }

        public String getLinkMoldNo() {
            return linkMoldNo;
        }

        public void setLinkMoldNo(String linkMoldNo) {
            this.linkMoldNo = linkMoldNo;
        }

        public long getLinknodeMoldLinkId() {
            return linknodeMoldLinkId;
        }

        public void setLinknodeMoldLinkId(long linknodeMoldLinkId) {
            this.linknodeMoldLinkId = linknodeMoldLinkId;
        }

        public long getRefId() {
            return refId;
        }

        public void setRefId(long refId) {
            this.refId = refId;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public int getUpdateFlag() {
            return updateFlag;
        }

        public void setUpdateFlag(int updateFlag) {
            this.updateFlag = updateFlag;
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
    }
}
