/*
 * Holds a response whose data is a single header object carrying its own line items in
 * prItemVOList, with no list wrapper in between. The header DataBean and each PrItemVOListBean are
 * plain field holders. The only derived value is getMoldPart, which joins moldNo, partNo and
 * version into one label. Several line-item quantities are stored as double but set through int or
 * float parameters, so values that come in through those setters are widened.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class BeanWaitBuyTaskItemListALS {

    private int code;
    /**
     * A single header object rather than a wrapped list as in BeanWaitBuyTaskALS, so there is no
     * unwrapping step.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the field unchanged, so it is null whenever setData was never called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Header record: request, approval and audit fields, plus its lines in prItemVOList.
     */
    public static class DataBean {

        private String approvedDate;
        /**
         * Text here while the other user ids in this record are long, so an empty or non-numeric
         * value is kept as it arrives.
         */
        private String approvedUserId;
        private long buyPrId;
        private String buyPrNo;
        private String createTime;
        private long createUserId;
        private int emergentLevel;
        /**
         * A long here, though BeanWaitBuyTaskALS holds purchaseUserId as String; copying between
         * them requires parsing or formatting.
         */
        private long purchaseUserId;
        private String requestDate;
        private long requestDeptId;
        private String requestDeptName;
        private int requestStatus;
        private long requestUserId;
        private String requestUserName;
        private String snTypeCode;
        /**
         * An int here, while the line items hold sortOrder as String and BeanWaitBuyTaskALS holds
         * it as double.
         */
        private int sortOrder;
        private String summary;
        private String tenantId;
        private String updateTime;
        private long updateUserId;
        private int validFlag;
        /**
         * Stays null until set, so callers must check for null before iterating.
         */
        private List<PrItemVOListBean> prItemVOList;

        public String getApprovedDate() {
            return approvedDate;
        }

        public void setApprovedDate(String approvedDate) {
            this.approvedDate = approvedDate;
        }

        public String getApprovedUserId() {
            return approvedUserId;
        }

        public void setApprovedUserId(String approvedUserId) {
            this.approvedUserId = approvedUserId;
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

        public int getEmergentLevel() {
            return emergentLevel;
        }

        public void setEmergentLevel(int emergentLevel) {
            this.emergentLevel = emergentLevel;
        }

        public long getPurchaseUserId() {
            return purchaseUserId;
        }

        public void setPurchaseUserId(long purchaseUserId) {
            this.purchaseUserId = purchaseUserId;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public long getRequestDeptId() {
            return requestDeptId;
        }

        public void setRequestDeptId(long requestDeptId) {
            this.requestDeptId = requestDeptId;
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

        public String getSnTypeCode() {
            return snTypeCode;
        }

        public void setSnTypeCode(String snTypeCode) {
            this.snTypeCode = snTypeCode;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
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

        /**
         * Returns the stored list reference itself, so changes a caller makes to it show up in
         * this header.
         */
        public List<PrItemVOListBean> getPrItemVOList() {
            return prItemVOList;
        }

        public void setPrItemVOList(List<PrItemVOListBean> prItemVOList) {
            this.prItemVOList = prItemVOList;
        }

        /**
         * Line record that combines quantities, units and status codes with mold, part, work-order
         * and supplier references.
         */
        public static class PrItemVOListBean {

            /**
             * The only quantity held as int; the other quantities are double, so this one cannot
             * carry a fractional amount.
             */
            private int bookQuantity;
            private long buyObjectRefId;
            private long buyPrId;
            private long buyPrItemId;
            private String buyPrNo;
            private int buyStatus;
            private String buyUnitCode;
            private String buyUnitName;
            /**
             * Spelled cancelFlag here but cancleFlag in BeanWaitBuyTaskALS.DataBean, so code that
             * copies between the two must map the names by hand.
             */
            private int cancelFlag;
            private long commPartNumberId;
            /**
             * Text, while the related commPartNumberId is a long.
             */
            private String commPartNumberTypeId;
            private String createTime;
            private long createUserId;
            private String dataType;
            private int emergentLevel;
            /**
             * The quantities that follow are doubles. The setters of prQuantityInTransit and
             * quantity take int and requestQuantity's setter takes float, so only inputQuantity's
             * setter passes a double through unchanged.
             */
            private double inputQuantity;
            private String modelSpec;
            private String partName;
            private String partNumber;
            private String partNumberDesc;
            private long partNumberImgFileId;
            private String partNumberTypeName;
            private double prQuantityInTransit;
            private double quantity;
            /**
             * Factory id kept as text, unlike the long ids around it.
             */
            private String receiveFactoryId;
            private String receiveFactoryName;
            private String remark;
            private long requestDeptId;
            private int requestItemStatus;
            private double requestQuantity;
            private int requestStatus;
            private long requestUserId;
            private String requirementDate;
            /**
             * Held as text, so a plain string comparison puts "10" before "9". Parse it before
             * ordering by number.
             */
            private String sortOrder;
            private int speciallyUseFlag;
            private String unitName;
            private String updateTime;
            private long updateUserId;
            private int validFlag;
            /**
             * Last segment of getMoldPart, appended only after an accepted partNo.
             */
            private String version;
            private long workOrderId;
            //计划号

            private String workOrderNo;
            private long moldId;
            /**
             * First segment of getMoldPart. If it fails the check there, the label is empty
             * whatever partNo and version hold.
             */
            private String moldNo;
            private long partId;
            /**
             * Middle segment of getMoldPart, used only after an accepted moldNo.
             */
            private String partNo;
            private String processObject;
            private String supplierCode;
            private String supplierName;

            // moldNo, then "-partNo" and "_version" only when each preceding part is present
            public String getMoldPart(){
                // Starting from "" means the method never returns null. With no accepted moldNo it
                // returns "" even when partNo and version are set.
                String str = "";
                if(StringUtil.isNotNUllEmpty(moldNo)){
                    str = moldNo;
                    // partNo is tested only inside the moldNo branch. With moldNo "M1" and no
                    // accepted partNo, the result is "M1" and version is ignored.
                    if(StringUtil.isNotNUllEmpty(partNo)){
                        str += "-"+partNo;
                        // With moldNo "M1", partNo "P2" and version "3" all accepted, the steps
                        // give "M1", then "M1-P2", then "M1-P2_3".
                        if(StringUtil.isNotNUllEmpty(version)){
                            str += "_"+version;
                        }
                    }
                }

                return str;
            }

            public String getWorkOrderNo() {
                return workOrderNo;
            }

            public void setWorkOrderNo(String workOrderNo) {
                this.workOrderNo = workOrderNo;
            }

            public int getBookQuantity() {
                return bookQuantity;
            }

            public void setBookQuantity(int bookQuantity) {
                this.bookQuantity = bookQuantity;
            }

            public long getBuyObjectRefId() {
                return buyObjectRefId;
            }

            public void setBuyObjectRefId(long buyObjectRefId) {
                this.buyObjectRefId = buyObjectRefId;
            }

            public long getBuyPrId() {
                return buyPrId;
            }

            public void setBuyPrId(long buyPrId) {
                this.buyPrId = buyPrId;
            }

            public long getBuyPrItemId() {
                return buyPrItemId;
            }

            public void setBuyPrItemId(long buyPrItemId) {
                this.buyPrItemId = buyPrItemId;
            }

            public String getBuyPrNo() {
                return buyPrNo;
            }

            public void setBuyPrNo(String buyPrNo) {
                this.buyPrNo = buyPrNo;
            }

            public int getBuyStatus() {
                return buyStatus;
            }

            public void setBuyStatus(int buyStatus) {
                this.buyStatus = buyStatus;
            }

            public String getBuyUnitCode() {
                return buyUnitCode;
            }

            public void setBuyUnitCode(String buyUnitCode) {
                this.buyUnitCode = buyUnitCode;
            }

            public String getBuyUnitName() {
                return buyUnitName;
            }

            public void setBuyUnitName(String buyUnitName) {
                this.buyUnitName = buyUnitName;
            }

            public int getCancelFlag() {
                return cancelFlag;
            }

            public void setCancelFlag(int cancelFlag) {
                this.cancelFlag = cancelFlag;
            }

            public long getCommPartNumberId() {
                return commPartNumberId;
            }

            public void setCommPartNumberId(long commPartNumberId) {
                this.commPartNumberId = commPartNumberId;
            }

            public String getCommPartNumberTypeId() {
                return commPartNumberTypeId;
            }

            public void setCommPartNumberTypeId(String commPartNumberTypeId) {
                this.commPartNumberTypeId = commPartNumberTypeId;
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

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public int getEmergentLevel() {
                return emergentLevel;
            }

            public void setEmergentLevel(int emergentLevel) {
                this.emergentLevel = emergentLevel;
            }

            public double getInputQuantity() {
                return inputQuantity;
            }

            public void setInputQuantity(double inputQuantity) {
                this.inputQuantity = inputQuantity;
            }

            public String getModelSpec() {
                return modelSpec;
            }

            public void setModelSpec(String modelSpec) {
                this.modelSpec = modelSpec;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getPartNumber() {
                return partNumber;
            }

            public void setPartNumber(String partNumber) {
                this.partNumber = partNumber;
            }

            public String getPartNumberDesc() {
                return partNumberDesc;
            }

            public void setPartNumberDesc(String partNumberDesc) {
                this.partNumberDesc = partNumberDesc;
            }

            public long getPartNumberImgFileId() {
                return partNumberImgFileId;
            }

            public void setPartNumberImgFileId(long partNumberImgFileId) {
                this.partNumberImgFileId = partNumberImgFileId;
            }

            public String getPartNumberTypeName() {
                return partNumberTypeName;
            }

            public void setPartNumberTypeName(String partNumberTypeName) {
                this.partNumberTypeName = partNumberTypeName;
            }

            /**
             * Returns a double, but the setter below can only store whole numbers.
             */
            public double getPrQuantityInTransit() {
                return prQuantityInTransit;
            }

            /**
             * The int argument is widened into the double field, so 2 is stored as 2.0 and an
             * amount like 2.5 cannot be passed through this setter.
             */
            public void setPrQuantityInTransit(int prQuantityInTransit) {
                this.prQuantityInTransit = prQuantityInTransit;
            }

            public double getQuantity() {
                return quantity;
            }

            /**
             * Same widening as setPrQuantityInTransit: the int argument becomes a double, so 7 is
             * stored as 7.0 and fractions cannot come in here.
             */
            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getReceiveFactoryId() {
                return receiveFactoryId;
            }

            public void setReceiveFactoryId(String receiveFactoryId) {
                this.receiveFactoryId = receiveFactoryId;
            }

            public String getReceiveFactoryName() {
                return receiveFactoryName;
            }

            public void setReceiveFactoryName(String receiveFactoryName) {
                this.receiveFactoryName = receiveFactoryName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public long getRequestDeptId() {
                return requestDeptId;
            }

            public void setRequestDeptId(long requestDeptId) {
                this.requestDeptId = requestDeptId;
            }

            public int getRequestItemStatus() {
                return requestItemStatus;
            }

            public void setRequestItemStatus(int requestItemStatus) {
                this.requestItemStatus = requestItemStatus;
            }

            /**
             * Returns the double produced by widening the float that setRequestQuantity received.
             */
            public double getRequestQuantity() {
                return requestQuantity;
            }

            /**
             * Widening float to double keeps float rounding. 0.1f is stored as 0.10000000149011612
             * rather than 0.1, so compare with a tolerance, not with ==.
             */
            public void setRequestQuantity(float requestQuantity) {
                this.requestQuantity = requestQuantity;
            }

            public int getRequestStatus() {
                return requestStatus;
            }

            public void setRequestStatus(int requestStatus) {
                this.requestStatus = requestStatus;
            }

            public long getRequestUserId() {
                return requestUserId;
            }

            public void setRequestUserId(long requestUserId) {
                this.requestUserId = requestUserId;
            }

            public String getRequirementDate() {
                return requirementDate;
            }

            public void setRequirementDate(String requirementDate) {
                this.requirementDate = requirementDate;
            }

            public String getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(String sortOrder) {
                this.sortOrder = sortOrder;
            }

            public int getSpeciallyUseFlag() {
                return speciallyUseFlag;
            }

            public void setSpeciallyUseFlag(int speciallyUseFlag) {
                this.speciallyUseFlag = speciallyUseFlag;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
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

            /**
             * Numeric mold id, kept apart from the text moldNo that getMoldPart uses. It is 0 when
             * unset.
             */
            public long getMoldId() {
                return moldId;
            }

            public void setMoldId(long moldId) {
                this.moldId = moldId;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            /**
             * Numeric part id, kept apart from partNo. It is 0 when unset.
             */
            public long getPartId() {
                return partId;
            }

            public void setPartId(long partId) {
                this.partId = partId;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public String getProcessObject() {
                return processObject;
            }

            public void setProcessObject(String processObject) {
                this.processObject = processObject;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            /**
             * Numeric counterpart of the text workOrderNo. It is 0 when never set, so 0 cannot
             * mark a real work order.
             */
            public long getWorkOrderId() {
                return workOrderId;
            }

            public void setWorkOrderId(long workOrderId) {
                this.workOrderId = workOrderId;
            }
        }
    }
}
