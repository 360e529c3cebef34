/*
 * Models the response of the OTS report-work list: a code, a message and a wrapper object whose
 * inner list holds one DataBean per receive item. setData stores the wrapper, while getData skips
 * it and hands back the wrapper's list, so the rows are always one level below what the setter
 * takes. Each DataBean carries receive, purchase and delivery details and a list of
 * DeliverWorkpieceListBean records for its workpieces. It also builds a display name from four of
 * its fields and gives an equality key taken from receiveItemId.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level response holder; code and message are stored as given and nothing in this class checks
 * them.
 */
public class BeanOTSReportWorkALS {
    private int code;
    /**
     * Holds the extra wrapper level; the rows themselves sit one level down, in DataBeanX.data.
     */
    private DataBeanX data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Unwraps for the caller: returns the wrapper's list, or null when no wrapper was set. Callers
     * must handle null in both cases, whether the wrapper is missing or its own list was never
     * filled.
     */
    public List<DataBean> getData() {
        if (data != null) {
            return data.getData();
        }
        return null;
    }

    /**
     * Takes the wrapper rather than a list, so the getter and setter types differ; to replace the
     * rows, build a DataBeanX, set its list and pass that in.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Wrapper with a single list field, matching the nested data level of the response; getData
     * returns the list as stored, or null if it was never set.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }

    /**
     * One receive item row; extends BeanEquals and supplies its key through getEqualsId, so two
     * rows with the same receiveItemId give the same key.
     */
    public static class DataBean extends BeanEquals {

        /**
         * Dates are kept as the Strings received, with no parsing; BeanReceivDetailALS holds the
         * same kinds of dates as long values instead.
         */
        private String receiveDate;
        private String receiveNo;
        private String deliverNo;
        private String purchaseNo;
        private String purchaseDate;
        private String deliverDate;
        private String moldNo;
        private String partNo;
        private String partName;
        private String processObject;
        private String batchName;
        private String processName;
        /**
         * Quantities are Strings, so any arithmetic needs parsing first, and a value that was
         * never set stays null.
         */
        private String purchaseQuantity;
        private String sendQuantity;
        private String receiveQuantity;
        /**
         * Unlike the other quantities this one is an int, so a value that was never set reads as 0
         * rather than null.
         */
        private int totalReceiveQuantity;//累计收货量
        private String startWorkingQuantity;
        private String endWorkingQuantity;
        /**
         * Primitive id: when never set it is 0, and getEqualsId then yields "0", so unset rows all
         * share one key.
         */
        private long receiveItemId;
        private long customerId;
        private String customerName;
        private long materialId;
        private String materialName;
        /**
         * Status codes are raw ints and read as 0 when never set.
         */
        private int workingStatus;
        private int sendStatus;//收货状态

        /**
         * Workpiece records for this row; null until set, so check for null before iterating.
         */
        private List<DeliverWorkpieceListBean> deliverWorkpieceList;

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public void setPurchaseDate(String purchaseDate) {
            this.purchaseDate = purchaseDate;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(String deliverDate) {
            this.deliverDate = deliverDate;
        }

        public String getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public void setPurchaseQuantity(String purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        public int getTotalReceiveQuantity() {
            return totalReceiveQuantity;
        }

        public void setTotalReceiveQuantity(int totalReceiveQuantity) {
            this.totalReceiveQuantity = totalReceiveQuantity;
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

        public int getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(int sendStatus) {
            this.sendStatus = sendStatus;
        }

        public int getWorkingStatus() {
            return workingStatus;
        }

        public void setWorkingStatus(int workingStatus) {
            this.workingStatus = workingStatus;
        }

        /**
         * Builds a display name by passing moldNo, partNo, processObject and batchName, in that
         * order, to StringUtil.strAddMark with "_" as the mark. Changing the order changes every
         * name built here. BeanReceivDetailALS.DataBean.getTaskName uses the same four fields in
         * the same order.
         */
        public String getCustomName() {
            return StringUtil.strAddMark(new String[]{moldNo, partNo, processObject, batchName}, "_");
        }


        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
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

        public String getSendQuantity() {
            return sendQuantity;
        }

        public void setSendQuantity(String sendQuantity) {
            this.sendQuantity = sendQuantity;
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

        public long getReceiveItemId() {
            return receiveItemId;
        }

        public void setReceiveItemId(long receiveItemId) {
            this.receiveItemId = receiveItemId;
        }

        public List<DeliverWorkpieceListBean> getDeliverWorkpieceList() {
            return deliverWorkpieceList;
        }

        public void setDeliverWorkpieceList(List<DeliverWorkpieceListBean> deliverWorkpieceList) {
            this.deliverWorkpieceList = deliverWorkpieceList;
        }

        /**
         * Turns receiveItemId into the String key BeanEquals asks for by concatenating it onto "":
         * an id of 42 becomes "42", and an unset id becomes "0".
         */
        @Override
        public String getEqualsId() {
            return "" + getReceiveItemId();
        }

        /**
         * Per-workpiece record. It implements Serializable, and every field is a primitive or a
         * String, so the whole object can be written with Java serialization.
         */
        public static class DeliverWorkpieceListBean implements Serializable {
            /**
             * createTime : 2020-06-17 15:03:19
             * createUserId : 100045
             * tenantId : 100000
             * updateTime : 2020-06-17 15:03:19
             * updateUserId : 100045
             * validFlag : 1
             * workpieceId : 315545114615744
             * workpieceName : 测试公状态
             * schPlanId : 315526659080192
             * schScheduleId : 315544994127296
             * requestItemId : 315527632298112
             * purchaseItemId : 312791936851904
             * receiveItemId : 315837067347520
             * comboId : 303136282612800
             * workpieceStatusId : 322528279995904
             * linknodeStatus : 1
             * syncReceiveFlag : 1
             * syncStatus : 1
             * sortOrder : 1
             */

            private String createTime;
            /**
             * User and tenant ids are Strings here, while the workpiece, plan, schedule, item,
             * combo and status ids below are longs that read as 0 when never set.
             */
            private String createUserId;
            private String tenantId;
            private String updateTime;
            private String updateUserId;
            private int validFlag;
            private long workpieceId;
            private String workpieceName;
            private long schPlanId;
            private long schScheduleId;
            private long requestItemId;
            private long purchaseItemId;
            private long receiveItemId;
            /**
             * sendItemId, acceptTime and sendTime do not appear in the sample above. Like every
             * field, they keep their default when never set: 0 for numbers and null for Strings.
             */
            private long sendItemId;
            private long comboId;
            private long workpieceStatusId;
            private int linknodeStatus;
            private int syncReceiveFlag;
            /**
             * Unlike its int neighbours, syncStatus is held as a String, so compare it as text,
             * not as a number.
             */
            private String syncStatus;
            /**
             * sortOrder is a double, so a position between two whole numbers is kept as it is.
             */
            private double sortOrder;
            private String acceptTime;
            private String sendTime;

            /**
             * acceptTime and sendTime are Strings here, whereas
             * BeanReceivDetailALS.DataBean.WorkpieceListBean stores acceptTime as a long.
             */
            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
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

            public long getSendItemId() {
                return sendItemId;
            }

            public void setSendItemId(long sendItemId) {
                this.sendItemId = sendItemId;
            }

            public long getComboId() {
                return comboId;
            }

            public void setComboId(long comboId) {
                this.comboId = comboId;
            }

            public long getWorkpieceStatusId() {
                return workpieceStatusId;
            }

            public void setWorkpieceStatusId(long workpieceStatusId) {
                this.workpieceStatusId = workpieceStatusId;
            }

            public int getLinknodeStatus() {
                return linknodeStatus;
            }

            public void setLinknodeStatus(int linknodeStatus) {
                this.linknodeStatus = linknodeStatus;
            }

            public int getSyncReceiveFlag() {
                return syncReceiveFlag;
            }

            public void setSyncReceiveFlag(int syncReceiveFlag) {
                this.syncReceiveFlag = syncReceiveFlag;
            }

            public String getSyncStatus() {
                return syncStatus;
            }

            public void setSyncStatus(String syncStatus) {
                this.syncStatus = syncStatus;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

        }
    }
}
