/*
 * Models the response of a receive-detail query: a code, a message and a list of DataBean rows
 * given directly, with no wrapper level. Each row carries receive, purchase and delivery details
 * for one receive item, with dates as long values and quantities as Strings. It also holds full
 * workpiece records in workpieceList and bare ids in workpieceIdList. getTaskName derives a
 * display name from four of the row's fields.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * Code and message pass through untouched; nothing in this class reacts to any code value.
 */
public class BeanReceivDetailALS {

    private int code;
    private String message;
    /**
     * Rows sit directly under data, so getData needs no unwrapping, unlike BeanOTSReportWorkALS;
     * it is null when never set.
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
     * One receive item row; unlike the DataBean in BeanOTSReportWorkALS it does not extend
     * BeanEquals and has no getEqualsId key.
     */
    public static class DataBean {

        /**
         * receiveDate, purchaseDate and deliverDate are longs that read as 0 when never set,
         * whereas BeanOTSReportWorkALS keeps dates as Strings.
         */
        private long receiveDate;
        private String receiveNo;
        private String deliverNo;
        private String purchaseNo;
        private String moldNo;
        private String partNo;
        private String partName;
        private String processObject;
        private String batchName;
        private String processName;

        /**
         * sendStatus is a String here, while BeanOTSReportWorkALS holds it as an int.
         */
        public String getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(String sendStatus) {
            this.sendStatus = sendStatus;
        }

        /**
         * Fields declared between methods behave the same as those at the top; their placement has
         * no effect.
         */
        private String sendStatus;
        private String sendQuantity;

        public String getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public void setPurchaseQuantity(String purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        private String purchaseQuantity;

        private String receiveQuantity;
        /**
         * totalReceiveQuantity is a String here but an int in BeanOTSReportWorkALS, so a value
         * that was never set is null here rather than 0.
         */
        private String totalReceiveQuantity;

        public String getTotalReceiveQuantity() {
            return totalReceiveQuantity;
        }

        public void setTotalReceiveQuantity(String totalReceiveQuantity) {
            this.totalReceiveQuantity = totalReceiveQuantity;
        }

        private String startWorkingQuantity;
        private String endWorkingQuantity;
        /**
         * Primitive long, 0 when never set.
         */
        private long receiveItemId;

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

        public long getPurchaseDate() {
            return purchaseDate;
        }

        public void setPurchaseDate(long purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public long getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(long deliverDate) {
            this.deliverDate = deliverDate;
        }

        private long customerId;
        private String customerName;
        private long purchaseDate;
        private long deliverDate;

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

        private long materialId;
        private String materialName;

        /**
         * Full workpiece records; workpieceIdList below holds only ids, and nothing here keeps the
         * two lists in step or checks that they match.
         */
        private List<WorkpieceListBean> workpieceList;

        /**
         * Same composition as getCustomName in BeanOTSReportWorkALS: moldNo, partNo, processObject
         * and batchName are passed in that order to StringUtil.strAddMark with "_" as the mark.
         * Both beans therefore build the same name from equal field values.
         */
        public String getTaskName() {
            return StringUtil.strAddMark(new String[]{moldNo, partNo, processObject, batchName}, "_");
        }

        public long getReceiveItemId() {
            return receiveItemId;
        }

        public void setReceiveItemId(long receiveItemId) {
            this.receiveItemId = receiveItemId;
        }

        public String getReceiveQuantity() {
            return receiveQuantity;
        }

        public void setReceiveQuantity(String receiveQuantity) {
            this.receiveQuantity = receiveQuantity;
        }

        public String getStartWorkingQuantity() {
            return startWorkingQuantity;
        }

        public void setStartWorkingQuantity(String startWorkingQuantity) {
            this.startWorkingQuantity = startWorkingQuantity;
        }

        public String getEndWorkingQuantity() {
            return endWorkingQuantity;
        }

        public void setEndWorkingQuantity(String endWorkingQuantity) {
            this.endWorkingQuantity = endWorkingQuantity;
        }

        public String getSendQuantity() {
            return sendQuantity;
        }

        public void setSendQuantity(String sendQuantity) {
            this.sendQuantity = sendQuantity;
        }

        public long getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(long receiveDate) {
            this.receiveDate = receiveDate;
        }

        public String getReceiveNo() {
            return receiveNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
        }

        public String getDeliverNo() {
            return deliverNo;
        }

        public void setDeliverNo(String deliverNo) {
            this.deliverNo = deliverNo;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public void setPurchaseNo(String purchaseNo) {
            this.purchaseNo = purchaseNo;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public List<WorkpieceListBean> getWorkpieceList() {
            return workpieceList;
        }

        public void setWorkpieceList(List<WorkpieceListBean> workpieceList) {
            this.workpieceList = workpieceList;
        }

        /**
         * Bare workpiece ids; null until set and independent of workpieceList.
         */
        public List<Long> getWorkpieceIdList() {
            return workpieceIdList;
        }

        public void setWorkpieceIdList(List<Long> workpieceIdList) {
            this.workpieceIdList = workpieceIdList;
        }

        private List<Long> workpieceIdList;

        /**
         * Per-workpiece record. Unlike DeliverWorkpieceListBean it is not Serializable and stores
         * times as longs. It also keeps linknodeStatus as a String and syncStatus as an int, and
         * has no sendItemId or sendTime.
         */
        public static class WorkpieceListBean {

            private long workpieceId;
            private String workpieceName;
            private long schPlanId;
            private long schScheduleId;
            private long requestItemId;
            private long purchaseItemId;
            private long receiveItemId;
            /**
             * Held as text; BeanOtsRWUpdateStatus.linknodeStatus is an int, so a value taken from
             * here needs converting before it is set there.
             */
            private String linknodeStatus;
            private int syncReceiveFlag;
            /**
             * acceptTime, createTime and updateTime are longs, 0 when never set.
             */
            private long acceptTime;
            private int syncStatus;
            /**
             * sortOrder is a double, so a position between two whole numbers is kept as it is.
             */
            private double sortOrder;
            private int validFlag;
            private String createUserId;
            private long createTime;
            private String updateUserId;
            private long updateTime;
            /**
             * tenantId, createUserId and updateUserId are Strings; the other ids in this class are
             * longs.
             */
            private String tenantId;

            public long getWorkpieceStatusId() {
                return workpieceStatusId;
            }

            public void setWorkpieceStatusId(long workpieceStatusId) {
                this.workpieceStatusId = workpieceStatusId;
            }

            /**
             * Primitive long declared after its accessors, 0 when never set.
             */
            private long workpieceStatusId;

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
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

            public long getRequestItemId() {
                return requestItemId;
            }

            public void setRequestItemId(long requestItemId) {
                this.requestItemId = requestItemId;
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

            public String getLinknodeStatus() {
                return linknodeStatus;
            }

            public void setLinknodeStatus(String linknodeStatus) {
                this.linknodeStatus = linknodeStatus;
            }

            public int getSyncReceiveFlag() {
                return syncReceiveFlag;
            }

            public void setSyncReceiveFlag(int syncReceiveFlag) {
                this.syncReceiveFlag = syncReceiveFlag;
            }

            public long getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(long acceptTime) {
                this.acceptTime = acceptTime;
            }

            public int getSyncStatus() {
                return syncStatus;
            }

            public void setSyncStatus(int syncStatus) {
                this.syncStatus = syncStatus;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public int getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(int validFlag) {
                this.validFlag = validFlag;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }


        }
    }
}
