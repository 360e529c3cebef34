/*
 * Holds one order-detail reply: a status code, a message and a list of order rows. Each row
 * carries the ids and names of a mold, part, process, material, batch, purchase and request, along
 * with quantities, prices, dates and sort keys. It also holds the workpieces attached to it, both
 * as bare ids and as full records. The class has no logic except getTaskName, which builds a label
 * from four of the row's fields; everything else is plain get/set access with no checks.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * 订单信息
 */
public class BeanBuyOrderDetailALS {

    /**
     * Status code that comes with the reply; nothing in this class reads or interprets it, so
     * callers decide what counts as success.
     */
    private int code;
    /**
     * Text that accompanies the code; it stays null unless setMessage is called.
     */
    private String message;
    /**
     * Order rows of the reply; null until setData is called, so check for null before iterating.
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
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row, tying a mold, part and process to purchase, request and schedule-plan ids,
     * with quantities, prices and the workpieces made under it.
     */
    public static class DataBean {

        /**
         * Kept as text, while requiredDate is a long; the two dates are in different forms and
         * cannot be compared without converting one of them.
         */
        private String applyDate;
        /**
         * Numeric id of the batch; batchName, not this id, is what getTaskName uses.
         */
        private long batchId;
        /**
         * Last segment passed to getTaskName.
         */
        private String batchName;
        /**
         * Stored as an int with no meaning assigned in this class; callers interpret its values.
         */
        private int cancelFlag;
        private long deliveryAddressId;
        /**
         * Int code stored as given; nothing here maps it to a name.
         */
        private int manufactureMode;
        private long materialId;
        private String materialName;
        /**
         * Quantity held as text; turning it into a number is left to callers, and that parse fails
         * on null or non-numeric text.
         */
        private String meteringQuantity;
        private String mfNote;
        private long moldId;
        /**
         * First segment passed to getTaskName.
         */
        private String moldNo;
        /**
         * Held as a String, unlike most other ids in this row, which are longs.
         */
        private String moldTypeId;
        private String moldTypeName;
        private long partId;
        private String partName;
        /**
         * Second segment passed to getTaskName.
         */
        private String partNo;
        /**
         * Numeric rule code; pricingRuleName holds its display text, and nothing here keeps the
         * two in step.
         */
        private int pricingRule;
        private String pricingRuleName;
        private long processId;
        private String processName;
        /**
         * Third segment passed to getTaskName.
         */
        private String processObject;
        private long purchaseId;
        private long purchaseItemId;
        private String purchaseNo;
        /**
         * Separate from purchaseItemId; each is set and read on its own, with no link between
         * them.
         */
        private long purchasePoItemId;
        /**
         * Held as text, like requestQuantity, while the four total* counts below are ints; mixing
         * them in arithmetic needs a parse first.
         */
        private String purchaseQuantity;
        private String purchasedDate;
        private long requestId;
        private long requestItemId;
        private String requestQuantity;
        /**
         * Long value, unlike applyDate and purchasedDate, which are Strings.
         */
        private long requiredDate;
        private long schPlanId;
        /**
         * Sort key of the schedule plan; a double, so keys that fall between whole numbers are
         * kept exactly as received.
         */
        private double schPlanSortOrder;
        private long sectionId;
        /**
         * Sort key of this row, separate from schPlanSortOrder.
         */
        private double sortOrder;
        /**
         * Ints default to 0 when unset, so a missing total reads the same as a total of zero.
         */
        private int totalDeliverQuantity;
        private int totalOutputQuantity;
        /**
         * Price held as text, like unitPrice; any sum or product needs both parsed first.
         */
        private String totalPrice;
        private int totalReceiveQuantity;
        private int totalReturnQuantity;
        private String unitPrice;
        /**
         * Bare workpiece ids; nothing here keeps them in step with workpieceList, so the two lists
         * can differ in length or content.
         */
        private List<Long> workpieceIdList;
        /**
         * Full workpiece records; null until set.
         */
        private List<WorkpieceListBean> workpieceList;

        /**
         * Puts moldNo, partNo, processObject and batchName into an array in that fixed order and
         * hands it to StringUtil.strAddMark with "_" as the mark. How null or empty entries are
         * handled, and the exact string returned, are decided by that utility, not here. The
         * fields are read at call time, so the name reflects any setter calls made before it.
         * Reordering the array changes which value each segment carries.
         */
        public String getTaskName(){
            return  StringUtil.strAddMark(new String[]{moldNo, partNo,processObject,batchName},"_");
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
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

        public int getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(int cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public long getDeliveryAddressId() {
            return deliveryAddressId;
        }

        public void setDeliveryAddressId(long deliveryAddressId) {
            this.deliveryAddressId = deliveryAddressId;
        }

        public int getManufactureMode() {
            return manufactureMode;
        }

        public void setManufactureMode(int manufactureMode) {
            this.manufactureMode = manufactureMode;
        }

        public long getMaterialId() {
            return materialId;
        }

        public void setMaterialId(long materialId) {
            this.materialId = materialId;
        }

        public String getMeteringQuantity() {
            return meteringQuantity;
        }

        public void setMeteringQuantity(String meteringQuantity) {
            this.meteringQuantity = meteringQuantity;
        }

        public String getMfNote() {
            return mfNote;
        }

        public void setMfNote(String mfNote) {
            this.mfNote = mfNote;
        }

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

        public String getMoldTypeId() {
            return moldTypeId;
        }

        public void setMoldTypeId(String moldTypeId) {
            this.moldTypeId = moldTypeId;
        }

        public String getMoldTypeName() {
            return moldTypeName;
        }

        public void setMoldTypeName(String moldTypeName) {
            this.moldTypeName = moldTypeName;
        }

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

        public int getPricingRule() {
            return pricingRule;
        }

        public void setPricingRule(int pricingRule) {
            this.pricingRule = pricingRule;
        }

        public String getPricingRuleName() {
            return pricingRuleName;
        }

        public void setPricingRuleName(String pricingRuleName) {
            this.pricingRuleName = pricingRuleName;
        }

        public long getProcessId() {
            return processId;
        }

        public void setProcessId(long processId) {
            this.processId = processId;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public long getPurchaseId() {
            return purchaseId;
        }

        public void setPurchaseId(long purchaseId) {
            this.purchaseId = purchaseId;
        }

        public long getPurchaseItemId() {
            return purchaseItemId;
        }

        public void setPurchaseItemId(long purchaseItemId) {
            this.purchaseItemId = purchaseItemId;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public void setPurchaseNo(String purchaseNo) {
            this.purchaseNo = purchaseNo;
        }

        public long getPurchasePoItemId() {
            return purchasePoItemId;
        }

        public void setPurchasePoItemId(long purchasePoItemId) {
            this.purchasePoItemId = purchasePoItemId;
        }

        public String getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public void setPurchaseQuantity(String purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        public String getPurchasedDate() {
            return purchasedDate;
        }

        public void setPurchasedDate(String purchasedDate) {
            this.purchasedDate = purchasedDate;
        }

        public long getRequestId() {
            return requestId;
        }

        public void setRequestId(long requestId) {
            this.requestId = requestId;
        }

        public long getRequestItemId() {
            return requestItemId;
        }

        public void setRequestItemId(long requestItemId) {
            this.requestItemId = requestItemId;
        }

        public String getRequestQuantity() {
            return requestQuantity;
        }

        public void setRequestQuantity(String requestQuantity) {
            this.requestQuantity = requestQuantity;
        }

        public long getRequiredDate() {
            return requiredDate;
        }

        public void setRequiredDate(long requiredDate) {
            this.requiredDate = requiredDate;
        }

        public long getSchPlanId() {
            return schPlanId;
        }

        public void setSchPlanId(long schPlanId) {
            this.schPlanId = schPlanId;
        }

        public double getSchPlanSortOrder() {
            return schPlanSortOrder;
        }

        public void setSchPlanSortOrder(double schPlanSortOrder) {
            this.schPlanSortOrder = schPlanSortOrder;
        }

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getTotalDeliverQuantity() {
            return totalDeliverQuantity;
        }

        public void setTotalDeliverQuantity(int totalDeliverQuantity) {
            this.totalDeliverQuantity = totalDeliverQuantity;
        }

        public int getTotalOutputQuantity() {
            return totalOutputQuantity;
        }

        public void setTotalOutputQuantity(int totalOutputQuantity) {
            this.totalOutputQuantity = totalOutputQuantity;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getTotalReceiveQuantity() {
            return totalReceiveQuantity;
        }

        public void setTotalReceiveQuantity(int totalReceiveQuantity) {
            this.totalReceiveQuantity = totalReceiveQuantity;
        }

        public int getTotalReturnQuantity() {
            return totalReturnQuantity;
        }

        public void setTotalReturnQuantity(int totalReturnQuantity) {
            this.totalReturnQuantity = totalReturnQuantity;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<Long> getWorkpieceIdList() {
            return workpieceIdList;
        }

        public void setWorkpieceIdList(List<Long> workpieceIdList) {
            this.workpieceIdList = workpieceIdList;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<WorkpieceListBean> getWorkpieceList() {
            return workpieceList;
        }

        public void setWorkpieceList(List<WorkpieceListBean> workpieceList) {
            this.workpieceList = workpieceList;
        }

        /**
         * One workpiece under an order row. It repeats the row's purchaseItemId, requestItemId and
         * schPlanId, which lets a record be matched back to its row. It also carries its own
         * schedule id and status id.
         */
        public static class WorkpieceListBean {

            /**
             * Long value, unlike the String dates in the parent row and the String createTime in
             * BeanMoldLinkALS.
             */
            private long createTime;
            /**
             * String here, while BeanMoldLinkALS stores createUserId as a long, so values from the
             * two cannot be compared directly.
             */
            private String createUserId;
            private int linknodeStatus;
            /**
             * Same name as the parent row's field; equal values tie this workpiece to that row.
             */
            private long purchaseItemId;
            private long requestItemId;
            private long schPlanId;
            private long schScheduleId;
            private double sortOrder;
            /**
             * Int flag with no meaning assigned in this class.
             */
            private int syncReceiveFlag;
            private String tenantId;
            private long updateTime;
            private String updateUserId;
            /**
             * Int flag with no meaning assigned in this class.
             */
            private int validFlag;
            /**
             * Matches an entry in the parent row's workpieceIdList when the two lists agree.
             */
            private long workpieceId;
            private String workpieceName;
            /**
             * BeanFileInfoList declares a field of the same name as a String, so this long needs
             * converting before it is placed there.
             */
            private long workpieceStatusId;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public int getLinknodeStatus() {
                return linknodeStatus;
            }

            public void setLinknodeStatus(int linknodeStatus) {
                this.linknodeStatus = linknodeStatus;
            }

            public long getPurchaseItemId() {
                return purchaseItemId;
            }

            public void setPurchaseItemId(long purchaseItemId) {
                this.purchaseItemId = purchaseItemId;
            }

            public long getRequestItemId() {
                return requestItemId;
            }

            public void setRequestItemId(long requestItemId) {
                this.requestItemId = requestItemId;
            }

            public long getSchPlanId() {
                return schPlanId;
            }

            public void setSchPlanId(long schPlanId) {
                this.schPlanId = schPlanId;
            }

            public long getSchScheduleId() {
                return schScheduleId;
            }

            public void setSchScheduleId(long schScheduleId) {
                this.schScheduleId = schScheduleId;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public int getSyncReceiveFlag() {
                return syncReceiveFlag;
            }

            public void setSyncReceiveFlag(int syncReceiveFlag) {
                this.syncReceiveFlag = syncReceiveFlag;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            public int getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(int validFlag) {
                this.validFlag = validFlag;
            }

            public long getWorkpieceId() {
                return workpieceId;
            }

            public void setWorkpieceId(long workpieceId) {
                this.workpieceId = workpieceId;
            }

            public String getWorkpieceName() {
                return workpieceName;
            }

            public void setWorkpieceName(String workpieceName) {
                this.workpieceName = workpieceName;
            }

            public long getWorkpieceStatusId() {
                return workpieceStatusId;
            }

            public void setWorkpieceStatusId(long workpieceStatusId) {
                this.workpieceStatusId = workpieceStatusId;
            }
        }
    }
}
