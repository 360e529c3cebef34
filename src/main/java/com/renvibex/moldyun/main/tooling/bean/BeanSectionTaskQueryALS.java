/*
 * Holds a parsed section task query result as plain mutable objects with no logic of their own.
 * BeanSectionTaskQueryALS wraps a numeric code, a message and one DataBean. DataBean carries a
 * total process time plus a list of DataListBean rows, and each row is a flat record of ids,
 * names, counts, flags and time Strings for one task. Every setter stores its argument as given
 * and every getter returns the stored value, so callers reach rows through getData().getDataList()
 * and must check both steps for null.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Outer wrapper with no checks linking code, message and data, so a caller decides success from
 * code itself and cannot assume data is present for any particular code value.
 */
public class BeanSectionTaskQueryALS {

    /**
     * Primitive int, so a response that never sets it reads back as 0, which cannot be told apart
     * from an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called; getData returns that same instance, so edits made through the
     * getter change this wrapper's state.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
     * Holds one summary number and the row list; unlike DataListBean it does not implement
     * Serializable, so only single rows can go through Java serialization, not this holder or the
     * wrapper.
     */
    public static class DataBean {

        /**
         * Double with no unit or range enforced here; it is stored on its own and is not computed
         * from the rows' estimateTime values.
         */
        private double totalProcessTime;
        /**
         * Null until setDataList is called, and an empty list stays empty, so code iterating rows
         * has to handle both the null and the empty case.
         */
        private List<DataListBean> dataList;

        public double getTotalProcessTime() {
            return totalProcessTime;
        }

        public void setTotalProcessTime(double totalProcessTime) {
            this.totalProcessTime = totalProcessTime;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * up through getDataList.
         */
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Serializable with no declared serialVersionUID, so the JVM derives one from the class
         * shape; adding, removing or retyping any field changes that value, and rows serialized
         * before the change then fail to read back. Every field is a primitive or a String, so the
         * default serialized form covers all of them.
         */
        public static class DataListBean implements Serializable{

            /**
             * Ids are long primitives, so an id that was never set reads as 0 rather than null.
             */
            private long batchId;
            private String batchName;
            /**
             * Times are kept as raw Strings; nothing in this class parses or checks a format, so
             * comparing or calculating with them needs parsing by the caller.
             */
            private String deliveryTime;
            /**
             * Each ...Color String is a separate field set on its own; nothing here ties it to
             * deliveryTime or updates it when the time changes.
             */
            private String deliveryTimeColor;
            private String dwgNo;
            private String estimateTime;
            /**
             * Float ratio stored as given; it is not derived from estimateTime, and no range such
             * as 0 to 1 is enforced.
             */
            private float estimateTimeRatio;
            private String evaluateFinishTime;
            private String evaluateFinishTimeColor;
            /**
             * finishQuantity, quantity and quantityRatio are independent fields: setting
             * finishQuantity to 3 and quantity to 4 leaves quantityRatio at whatever was last set,
             * not 0.75.
             */
            private int finishQuantity;
            private String incomingMaterial;
            private String incomingTime;
            private String incomingUserName;
            /**
             * Int code stored without validation; any integer passes through unchanged.
             */
            private int machineClass;
            private long mainId;
            private String mainRemark;
            private int manufactureMode;
            /**
             * mfStatus and manufactureMode are plain ints with no allowed-value check here; an
             * unset row reads 0 for both.
             */
            private int mfStatus;
            private long moldId;
            private String moldName;
            private String moldNo;
            /**
             * moldNo2 is a separate field from moldNo with its own accessors; setting one never
             * touches the other, and the same holds for partNo2 and partNo.
             */
            private String moldNo2;
            private String nextProcessName;
            /**
             * The five operation ints are stored one by one with no check that they agree with
             * each other or with mfStatus; an unset row reads 0 for all five.
             */
            private int operationEnd;
            private int operationIn;
            private int operationOut;
            private int operationPause;
            private int operationStart;
            private long partId;
            /**
             * Kept as a String rather than a number, so leading zeros or non-digit characters
             * survive unchanged.
             */
            private String partImgFileId;
            private String partName;
            private String partNo;
            private String partNo2;
            private String planEndTime;
            private String planEndTimeColor;
            private String planStartTime;
            private String planStartTimeColor;
            /**
             * Priority arrives as a display name and a color String; no numeric priority is
             * stored, so ordering rows by priority needs a rule outside this class.
             */
            private String priorityLevelColor;
            private String priorityLevelName;
            private String processName;
            private String processObject;
            private int quantity;
            private float quantityRatio;
            /**
             * A String, not a number, like the other time fields; no unit is attached here.
             */
            private String residenceTime;
            private String resourceGroupName;
            private long schPlanId;
            private long sectionId;
            /**
             * sectionIdType is a String beside the long sectionId and is not checked against it.
             */
            private String sectionIdType;
            private String sectionRemark;
            private String taskName;
            /**
             * Int with no allowed-value check; it stays 0 when never set.
             */
            private int taskType;
            /**
             * Stored as given; nothing here compares or increments it.
             */
            private String version;
            private String workOrderNo;
            /**
             * A single String, not a list; if it holds several names, splitting them is left to
             * the caller.
             */
            private String workpieceNames;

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

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public String getDwgNo() {
                return dwgNo;
            }

            public void setDwgNo(String dwgNo) {
                this.dwgNo = dwgNo;
            }

            public String getEstimateTime() {
                return estimateTime;
            }

            public void setEstimateTime(String estimateTime) {
                this.estimateTime = estimateTime;
            }

            public float getEstimateTimeRatio() {
                return estimateTimeRatio;
            }

            public void setEstimateTimeRatio(float estimateTimeRatio) {
                this.estimateTimeRatio = estimateTimeRatio;
            }

            public String getEvaluateFinishTime() {
                return evaluateFinishTime;
            }

            public void setEvaluateFinishTime(String evaluateFinishTime) {
                this.evaluateFinishTime = evaluateFinishTime;
            }

            public int getFinishQuantity() {
                return finishQuantity;
            }

            public void setFinishQuantity(int finishQuantity) {
                this.finishQuantity = finishQuantity;
            }

            public String getIncomingMaterial() {
                return incomingMaterial;
            }

            public void setIncomingMaterial(String incomingMaterial) {
                this.incomingMaterial = incomingMaterial;
            }

            public String getIncomingTime() {
                return incomingTime;
            }

            public void setIncomingTime(String incomingTime) {
                this.incomingTime = incomingTime;
            }

            public String getIncomingUserName() {
                return incomingUserName;
            }

            public void setIncomingUserName(String incomingUserName) {
                this.incomingUserName = incomingUserName;
            }

            public int getMachineClass() {
                return machineClass;
            }

            public void setMachineClass(int machineClass) {
                this.machineClass = machineClass;
            }

            public long getMainId() {
                return mainId;
            }

            public void setMainId(long mainId) {
                this.mainId = mainId;
            }

            public int getManufactureMode() {
                return manufactureMode;
            }

            public void setManufactureMode(int manufactureMode) {
                this.manufactureMode = manufactureMode;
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

            public String getMoldName() {
                return moldName;
            }

            public void setMoldName(String moldName) {
                this.moldName = moldName;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public String getNextProcessName() {
                return nextProcessName;
            }

            public void setNextProcessName(String nextProcessName) {
                this.nextProcessName = nextProcessName;
            }

            public int getOperationEnd() {
                return operationEnd;
            }

            public void setOperationEnd(int operationEnd) {
                this.operationEnd = operationEnd;
            }

            public int getOperationIn() {
                return operationIn;
            }

            public void setOperationIn(int operationIn) {
                this.operationIn = operationIn;
            }

            public int getOperationOut() {
                return operationOut;
            }

            public void setOperationOut(int operationOut) {
                this.operationOut = operationOut;
            }

            public int getOperationPause() {
                return operationPause;
            }

            public void setOperationPause(int operationPause) {
                this.operationPause = operationPause;
            }

            public int getOperationStart() {
                return operationStart;
            }

            public void setOperationStart(int operationStart) {
                this.operationStart = operationStart;
            }

            public long getPartId() {
                return partId;
            }

            public void setPartId(long partId) {
                this.partId = partId;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public String getPlanEndTime() {
                return planEndTime;
            }

            public void setPlanEndTime(String planEndTime) {
                this.planEndTime = planEndTime;
            }

            public String getPlanEndTimeColor() {
                return planEndTimeColor;
            }

            public void setPlanEndTimeColor(String planEndTimeColor) {
                this.planEndTimeColor = planEndTimeColor;
            }

            public String getPlanStartTime() {
                return planStartTime;
            }

            public void setPlanStartTime(String planStartTime) {
                this.planStartTime = planStartTime;
            }

            public String getPlanStartTimeColor() {
                return planStartTimeColor;
            }

            public void setPlanStartTimeColor(String planStartTimeColor) {
                this.planStartTimeColor = planStartTimeColor;
            }

            public String getPriorityLevelColor() {
                return priorityLevelColor;
            }

            public void setPriorityLevelColor(String priorityLevelColor) {
                this.priorityLevelColor = priorityLevelColor;
            }

            public String getPriorityLevelName() {
                return priorityLevelName;
            }

            public void setPriorityLevelName(String priorityLevelName) {
                this.priorityLevelName = priorityLevelName;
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

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public float getQuantityRatio() {
                return quantityRatio;
            }

            public void setQuantityRatio(float quantityRatio) {
                this.quantityRatio = quantityRatio;
            }

            public String getResidenceTime() {
                return residenceTime;
            }

            public void setResidenceTime(String residenceTime) {
                this.residenceTime = residenceTime;
            }

            public String getResourceGroupName() {
                return resourceGroupName;
            }

            public void setResourceGroupName(String resourceGroupName) {
                this.resourceGroupName = resourceGroupName;
            }

            public long getSchPlanId() {
                return schPlanId;
            }

            public void setSchPlanId(long schPlanId) {
                this.schPlanId = schPlanId;
            }

            public long getSectionId() {
                return sectionId;
            }

            public void setSectionId(long sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionIdType() {
                return sectionIdType;
            }

            public void setSectionIdType(String sectionIdType) {
                this.sectionIdType = sectionIdType;
            }

            public String getSectionRemark() {
                return sectionRemark;
            }

            public void setSectionRemark(String sectionRemark) {
                this.sectionRemark = sectionRemark;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getWorkOrderNo() {
                return workOrderNo;
            }

            public void setWorkOrderNo(String workOrderNo) {
                this.workOrderNo = workOrderNo;
            }

            public String getWorkpieceNames() {
                return workpieceNames;
            }

            public void setWorkpieceNames(String workpieceNames) {
                this.workpieceNames = workpieceNames;
            }

            /**
             * partImgFileId, mainRemark, deliveryTimeColor, moldNo2, partNo2 and
             * evaluateFinishTimeColor have their accessors grouped here after the rest; accessor
             * order has no effect on behavior.
             */
            public String getPartImgFileId() {
                return partImgFileId;
            }

            public void setPartImgFileId(String partImgFileId) {
                this.partImgFileId = partImgFileId;
            }

            public String getMainRemark() {
                return mainRemark;
            }

            public void setMainRemark(String mainRemark) {
                this.mainRemark = mainRemark;
            }

            public String getDeliveryTimeColor() {
                return deliveryTimeColor;
            }

            public void setDeliveryTimeColor(String deliveryTimeColor) {
                this.deliveryTimeColor = deliveryTimeColor;
            }

            public String getMoldNo2() {
                return moldNo2;
            }

            public void setMoldNo2(String moldNo2) {
                this.moldNo2 = moldNo2;
            }

            public String getPartNo2() {
                return partNo2;
            }

            public void setPartNo2(String partNo2) {
                this.partNo2 = partNo2;
            }

            /**
             * Returns null when setEvaluateFinishTimeColor was never called, like every String
             * field in this row.
             */
            public String getEvaluateFinishTimeColor() {
                return evaluateFinishTimeColor;
            }

            public void setEvaluateFinishTimeColor(String evaluateFinishTimeColor) {
                this.evaluateFinishTimeColor = evaluateFinishTimeColor;
            }
        }
    }
}
