/*
 * Holds a list response for send records: a status code, a message, and a DataBeanX wrapper that
 * carries a total count and the rows as DataBean objects. The outer getData reaches through the
 * wrapper and returns only the row list, so reading and writing work at different levels. Each
 * DataBean ties two count strings to list sizes: setting the delivered workpiece list sets
 * custDeliverQuantity, and setting the workpiece id list sets custSendQuantity. A row also builds
 * a display name from four of its fields and reports its receive item id through getEqualsId.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BeanAddSendListALS {

    /**
     * Status code of the response as a plain int, so it reads 0 when never set.
     */
    private int code;
    /**
     * Stores the payload wrapper rather than the row list itself; see getData for how it is
     * unwrapped.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the wrapper's inner list, not the wrapper that setData stores, so setData(x)
     * followed by getData() yields x.getData(). It yields null when no wrapper is set, and also
     * when the wrapper holds no list, so callers must handle null in either case.
     */
    public List<DataBean> getData() {
        if (data != null) {
            return data.getData();
        }
        return null;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Message text returned alongside code; null until set.
     */
    private String message;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }



    /**
     * Payload wrapper that pairs a total record count with the row list.
     */
    public static class DataBeanX {

        /**
         * Total count as given in the payload; nothing here ties it to the size of data. The outer
         * class has no getter for it, so it must be read from the DataBeanX itself.
         */
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Row list; this is the same list reference that the outer getData returns.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }


    }

    /**
     * One send row. It extends BeanEquals and supplies getEqualsId from receiveItemId. Most
     * quantities are held as Strings, while ids mix long and String types.
     */
    public static class DataBean extends BeanEquals {
        /**
         * Count of delivered workpieces as a decimal string, derived from deliverWorkpieceList
         * when that list is set; a later explicit setCustDeliverQuantity call overwrites it.
         */
        private String custDeliverQuantity;
        /**
         * Count of sent workpieces as a decimal string, derived in the same way from
         * workpieceIdList.
         */
        private String custSendQuantity;
        private List<WorkpieceListBean> deliverWorkpieceList;


        public String getCustDeliverQuantity() {
            return custDeliverQuantity;
        }

        public void setCustDeliverQuantity(String custDeliverQuantity) {
            this.custDeliverQuantity = custDeliverQuantity;
        }

        public String getCustSendQuantity() {
            return custSendQuantity;
        }

        public void setCustSendQuantity(String custSendQuantity) {
            this.custSendQuantity = custSendQuantity;
        }

        public List<WorkpieceListBean> getDeliverWorkpieceList() {
            return deliverWorkpieceList;
        }

        /**
         * Storing the list also refreshes the count, so the order of setter calls decides which
         * value stands: setting the list and then calling setCustDeliverQuantity("5") leaves "5",
         * while the reverse order leaves the list size.
         */
        public void setDeliverWorkpieceList(List<WorkpieceListBean> deliverWorkpieceList) {
            this.deliverWorkpieceList = deliverWorkpieceList;
            // the delivered quantity follows the size of the list
            if (deliverWorkpieceList!=null){
                // A null list skips the update, so the previous count stays rather than being
                // reset; an empty list gives "0" and a list of 3 entries gives "3".
                setCustDeliverQuantity(""+deliverWorkpieceList.size());
            }
        }

        // mold no, part no, process object and batch name joined with "_"
        public String getCustomName() {
            // Reads the four fields directly on each call, so the name reflects their current
            // values and is never cached.
            return StringUtil.strAddMark(new String[]{moldNo, partNo, processObject, batchName}, "_");
        }
        private String moldTypeName;
        private String partName;
        private String batchName;
        private String createTime;
        private String createUserId;
        /**
         * Ids held as long read 0 when they are absent, whereas the String ids such as
         * deliverItemId read null.
         */
        private long customerId;
        private String customerName;
        private String deliverDate;
        private long deliverId;
        private String deliverItemId;
        private String deliverNo;
        private String deliverQuantity;
        private long materialId;
        private String materialName;
        /**
         * Unlike the String quantities around it, this one is a double and reads 0.0 when not set.
         */
        private double meteringQuantity;
        private String moldNo;
        private long partId;
        private String partNo;
        /**
         * Numeric code passed through unchanged; nothing in this class interprets its values.
         */
        private int pricingRule;
        private String processName;
        private String processObject;
        private String purchaseDate;
        /**
         * Serves as the equality key through getEqualsId. WorkpieceListBean stores receiveItemId
         * as a long, so matching a row to its workpieces needs a conversion between the two types.
         */
        private String receiveItemId;
        private String receiveNo;
        private String receiveQuantity;
        private long purchaseId;
        private long purchaseItemId;
        private String purchaseNo;
        private String purchaseQuantity;
        private String purchasedDate;
        /**
         * Stored as a double here and in WorkpieceListBean, not as an int.
         */
        private double sortOrder;
        private String totalAcceptQuantity;
        private String updateTime;
        private String updateUserId;
        /**
         * Only the ids; its setter is what drives custSendQuantity.
         */
        private List<Long> workpieceIdList;
        /**
         * Unlike the other two lists, setting this one changes no count.
         */
        private List<WorkpieceListBean> workpieceList;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public long getCustomerId() {
            return customerId;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(String deliverDate) {
            this.deliverDate = deliverDate;
        }

        public long getDeliverId() {
            return deliverId;
        }

        public void setDeliverId(long deliverId) {
            this.deliverId = deliverId;
        }

        public String getDeliverItemId() {
            return deliverItemId;
        }

        public void setDeliverItemId(String deliverItemId) {
            this.deliverItemId = deliverItemId;
        }

        public String getDeliverNo() {
            return deliverNo;
        }

        public void setDeliverNo(String deliverNo) {
            this.deliverNo = deliverNo;
        }

        public String getDeliverQuantity() {
            return deliverQuantity;
        }

        public void setDeliverQuantity(String deliverQuantity) {
            this.deliverQuantity = deliverQuantity;
        }

        public long getMaterialId() {
            return materialId;
        }

        public void setMaterialId(long materialId) {
            this.materialId = materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public double getMeteringQuantity() {
            return meteringQuantity;
        }

        public void setMeteringQuantity(double meteringQuantity) {
            this.meteringQuantity = meteringQuantity;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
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

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getTotalAcceptQuantity() {
            return totalAcceptQuantity;
        }

        public void setTotalAcceptQuantity(String totalAcceptQuantity) {
            this.totalAcceptQuantity = totalAcceptQuantity;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public List<Long> getWorkpieceIdList() {
            return workpieceIdList;
        }

        /**
         * Follows the same pattern as setDeliverWorkpieceList: a list of 4 ids gives
         * custSendQuantity "4", and a null list keeps whatever count was there before.
         */
        public void setWorkpieceIdList(List<Long> workpieceIdList) {
            this.workpieceIdList = workpieceIdList;
            // the sent quantity follows the size of the list
            if (workpieceIdList!=null){
                setCustSendQuantity(""+workpieceIdList.size());
            }
        }

        public List<WorkpieceListBean> getWorkpieceList() {
            return workpieceList;
        }

        /**
         * Plain setter: workpieceList feeds neither custSendQuantity nor custDeliverQuantity.
         */
        public void setWorkpieceList(List<WorkpieceListBean> workpieceList) {
            this.workpieceList = workpieceList;
        }

        /**
         * Returns the receive item id string as this row's key for the BeanEquals hook. It is null
         * until setReceiveItemId is called, so rows without that id all report null.
         */
        @Override
        public String getEqualsId() {
            return   getReceiveItemId() ;
        }

        public String getMoldTypeName() {
            return moldTypeName;
        }

        public void setMoldTypeName(String moldTypeName) {
            this.moldTypeName = moldTypeName;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public String getReceiveItemId() {
            return receiveItemId;
        }

        public void setReceiveItemId(String receiveItemId) {
            this.receiveItemId = receiveItemId;
        }

        public String getReceiveNo() {
            return receiveNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
        }

        public String getReceiveQuantity() {
            return receiveQuantity;
        }

        public void setReceiveQuantity(String receiveQuantity) {
            this.receiveQuantity = receiveQuantity;
        }


        /**
         * Per-workpiece record nested in a row. It is Serializable and all its fields are
         * primitives or Strings, so an entry can go through Java serialization as it is.
         */
        public static class WorkpieceListBean implements Serializable {

            /**
             * Times are kept as the Strings received; no parsing happens here.
             */
            private String acceptTime;
            private String createTime;
            private String createUserId;
            private String endWorkingTime;
            /**
             * Integer status code stored as given; this class does not interpret it.
             */
            private int linknodeStatus;
            private long purchaseItemId;
            /**
             * A long here, while DataBean keeps receiveItemId as a String.
             */
            private long receiveItemId;
            private long requestItemId;
            private long schPlanId;
            private long schScheduleId;
            private long sendItemId;
            private String sendTime;
            private double sortOrder;
            private String startWorkingTime;
            private int syncReceiveFlag;
            private int syncStatus;
            private String tenantId;
            private String updateTime;
            /**
             * A long, while createUserId in this class is a String, so the two user ids cannot be
             * compared without conversion.
             */
            private long updateUserId;
            /**
             * Integer flag stored as given; it reads 0 when it was never set.
             */
            private int validFlag;
            /**
             * Stored as a double; no unit is applied or checked in this class.
             */
            private double workingDuration;
            /**
             * Long id of the same type as the entries in DataBean.workpieceIdList.
             */
            private long workpieceId;
            private String workpieceName;
            private long workpieceStatusId;

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getEndWorkingTime() {
                return endWorkingTime;
            }

            public void setEndWorkingTime(String endWorkingTime) {
                this.endWorkingTime = endWorkingTime;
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

            public long getReceiveItemId() {
                return receiveItemId;
            }

            public void setReceiveItemId(long receiveItemId) {
                this.receiveItemId = receiveItemId;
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

            public long getSendItemId() {
                return sendItemId;
            }

            public void setSendItemId(long sendItemId) {
                this.sendItemId = sendItemId;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getStartWorkingTime() {
                return startWorkingTime;
            }

            public void setStartWorkingTime(String startWorkingTime) {
                this.startWorkingTime = startWorkingTime;
            }

            public int getSyncReceiveFlag() {
                return syncReceiveFlag;
            }

            public void setSyncReceiveFlag(int syncReceiveFlag) {
                this.syncReceiveFlag = syncReceiveFlag;
            }

            public int getSyncStatus() {
                return syncStatus;
            }

            public void setSyncStatus(int syncStatus) {
                this.syncStatus = syncStatus;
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

            public double getWorkingDuration() {
                return workingDuration;
            }

            public void setWorkingDuration(double workingDuration) {
                this.workingDuration = workingDuration;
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
