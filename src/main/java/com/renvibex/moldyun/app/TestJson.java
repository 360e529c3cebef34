/*
 * Holds a record shaped like a service reply: an integer code, a message string and a list of
 * nested DataBean rows, each row a flat set of ids, text, quantities, dates and flags. Every
 * member is a private field with a matching get/set pair in JavaBean naming, so a binder that
 * works by bean properties can fill or read it. Nothing here validates, converts or derives
 * values, and no call order is required.
 */
package com.renvibex.moldyun.app;

import java.util.List;

public class TestJson {

    /**
     * Primitive fields start at 0 and object fields at null until a setter runs, so a key missing
     * from bound input leaves code at 0, which cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Stored as given, null included; nothing trims or checks it.
     */
    private String message;
    /**
     * Holds the list reference as given, so changes made through the caller's list and through
     * getData affect the same object; it stays null if never set.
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
     * Returns the stored reference, not a copy, so callers must check for null before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested so instances can be created without an outer TestJson, which reflection-based
     * binders need when building list elements.
     */
    public static class DataBean {

        /**
         * Identifiers are long, so values beyond the int range fit; an id never set reads as 0.
         */
        private long buyPrId;
        private String buyPrNo;
        /**
         * Dates and times are kept as raw strings with no parsing or format check, so ordering
         * them depends entirely on the text format the source supplies.
         */
        private String requirementDate;
        /**
         * Type, status and flag values are bare ints with no enumeration or range check; any
         * integer is stored unchanged.
         */
        private int dataType;
        private String remark;
        private long costAcceptDeptId;
        private long buyPrItemId;
        private long commPartNumberId;
        /**
         * Part number, names and descriptions are free text; two rows with equal ids may still
         * carry different text, since nothing ties them together.
         */
        private String partNumber;
        /**
         * sortOrder is a float, so fractional positions such as 1.5 can sit between 1 and 2.
         */
        private float sortOrder;
        private String partName;
        private String partNumberDesc;
        private long receiveFactoryId;
        private String receiveFactoryName;
        private String buyUnitName;
        /**
         * Quantities are float with about seven significant digits; for example 16777217 is stored
         * as 16777216, so large or many-decimal amounts lose precision.
         */
        private float requestQuantity;
        private float bookQuantity;
        private float prQuantityInTransit;
        private String unitName;
        private int buyStatus;
        private long createUserId;
        private String createTime;
        private long updateUserId;
        private String updateTime;
        private int validFlag;
        private int cancelFlag;
        private int speciallyUseFlag;
        private int requestItemStatus;

        /**
         * Each accessor reads or writes its field directly with no side effects; the pairs below
         * all follow this shape.
         */
        public float getBookQuantity() {
            return bookQuantity;
        }

        public void setBookQuantity(float bookQuantity) {
            this.bookQuantity = bookQuantity;
        }

        public long getBuyPrId() {
            return buyPrId;
        }

        public void setBuyPrId(long buyPrId) {
            this.buyPrId = buyPrId;
        }

        public String getBuyPrNo() {
            return buyPrNo;
        }

        public void setBuyPrNo(String buyPrNo) {
            this.buyPrNo = buyPrNo;
        }

        public String getRequirementDate() {
            return requirementDate;
        }

        public void setRequirementDate(String requirementDate) {
            this.requirementDate = requirementDate;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getCostAcceptDeptId() {
            return costAcceptDeptId;
        }

        public void setCostAcceptDeptId(long costAcceptDeptId) {
            this.costAcceptDeptId = costAcceptDeptId;
        }

        public long getBuyPrItemId() {
            return buyPrItemId;
        }

        public void setBuyPrItemId(long buyPrItemId) {
            this.buyPrItemId = buyPrItemId;
        }

        public long getCommPartNumberId() {
            return commPartNumberId;
        }

        public void setCommPartNumberId(long commPartNumberId) {
            this.commPartNumberId = commPartNumberId;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public float getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(float sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartNumberDesc() {
            return partNumberDesc;
        }

        public void setPartNumberDesc(String partNumberDesc) {
            this.partNumberDesc = partNumberDesc;
        }

        public long getReceiveFactoryId() {
            return receiveFactoryId;
        }

        public void setReceiveFactoryId(long receiveFactoryId) {
            this.receiveFactoryId = receiveFactoryId;
        }

        public String getReceiveFactoryName() {
            return receiveFactoryName;
        }

        public void setReceiveFactoryName(String receiveFactoryName) {
            this.receiveFactoryName = receiveFactoryName;
        }

        public String getBuyUnitName() {
            return buyUnitName;
        }

        public void setBuyUnitName(String buyUnitName) {
            this.buyUnitName = buyUnitName;
        }

        public float getRequestQuantity() {
            return requestQuantity;
        }

        public void setRequestQuantity(float requestQuantity) {
            this.requestQuantity = requestQuantity;
        }

        public float getPrQuantityInTransit() {
            return prQuantityInTransit;
        }

        public void setPrQuantityInTransit(float prQuantityInTransit) {
            this.prQuantityInTransit = prQuantityInTransit;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public int getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(int buyStatus) {
            this.buyStatus = buyStatus;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public int getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(int cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public int getSpeciallyUseFlag() {
            return speciallyUseFlag;
        }

        public void setSpeciallyUseFlag(int speciallyUseFlag) {
            this.speciallyUseFlag = speciallyUseFlag;
        }

        public int getRequestItemStatus() {
            return requestItemStatus;
        }

        public void setRequestItemStatus(int requestItemStatus) {
            this.requestItemStatus = requestItemStatus;
        }
    }
}
