/*
 * Holds one page of results as a mutable object: an int code, a String message, page counters
 * (pageNum, pageSize, dataRowCount, totalRowCount) and a List of nested DataBean rows. Each row is
 * a flat record of ids, names, int status flags, double quantities and times kept as Strings.
 * Every method is a plain getter or setter that reads or replaces one field, with no validation,
 * conversion or derived value. No call order is needed, and any field never set keeps its Java
 * default: 0 for numbers and null for Strings and the list.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

public class MFTest {

    /**
     * Stored as given; the class attaches no meaning to any value, so deciding whether a code
     * means success or failure is left to the caller.
     */
    private int code;
    /**
     * dataRowCount is independent of data.size() and nothing keeps them equal; setting
     * dataRowCount to 20 and data to a 5-element list leaves both exactly as set.
     */
    private int dataRowCount;
    private String message;
    /**
     * pageNum and pageSize are not checked against totalRowCount, so zero, negative or
     * out-of-range page numbers are held unchanged.
     */
    private int pageNum;
    private int pageSize;
    private int totalRowCount;
    /**
     * Null until setData is called, so callers iterating the rows must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getDataRowCount() {
        return dataRowCount;
    }

    public void setDataRowCount(int dataRowCount) {
        this.dataRowCount = dataRowCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRowCount() {
        return totalRowCount;
    }

    public void setTotalRowCount(int totalRowCount) {
        this.totalRowCount = totalRowCount;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object's rows.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference rather than building a new list, so later changes to that list
     * show through getData; passing null leaves no rows.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be built with new MFTest.DataBean() without an enclosing
     * MFTest instance; a row holds no reference back to the page object that lists it.
     */
    public static class DataBean {

        private int arrangeStatus;
        private int asmFlag;
        /**
         * Ids declared long here accept values above 2147483647, the int limit that workOrderId
         * further down is bound by.
         */
        private long batchId;
        private String batchName;
        private String batchName2;
        private int cappStatus;
        private long checkId;
        private int checkType;
        /**
         * All time fields such as createTime, deliveryTime and planEndTime are plain Strings; no
         * parsing or format check takes place, so comparing or sorting them by time needs
         * conversion by the caller.
         */
        private String createTime;
        private long createUserId;
        private String deliveryTime;
        /**
         * Each ...Color field is a separate String beside its time or level field; the two are set
         * independently, so a color can be present with a null time or the other way round.
         */
        private String deliveryTimeColor;
        private String dwgNo;
        /**
         * Ratio fields are not computed from other fields: with quantity 10.0 and finishQuantity
         * 4.0 set, quantityRatio still reads 0.0 until setQuantityRatio is called, and likewise
         * estimateTimeRatio is not derived from estimateTime.
         */
        private double estimateTime;
        private double estimateTimeRatio;
        private double finishQuantity;
        private double inQuantity;
        private String incomingMaterial;
        private String incomingTime;
        private String incomingUserName;
        private int machineClass;
        private long mainId;
        private int manufactureMode;
        private int mfStatus;
        private long moldId;
        private String moldNo2;
        private String nextProcessName;
        /**
         * The five operation flags are separate ints with no link between them; setting
         * operationStart does not change operationEnd, operationPause or any other flag.
         */
        private int operationEnd;
        private int operationIn;
        private int operationOut;
        private int operationPause;
        private int operationStart;
        private double outQuantity;
        private int outStatus;
        /**
         * partNo and partNo2 are two separate Strings; neither is filled from the other, so one
         * can be null while the other is set.
         */
        private long partId;
        private String partName;
        private String partNo;
        private String partNo2;
        /**
         * Ids and their names are set separately; changing phaseId leaves phaseName as it was, so
         * keeping them matched is up to whoever fills the row.
         */
        private long phaseId;
        private String phaseName;
        private String planEndTime;
        private String planEndTimeColor;
        private String planStartTimeColor;
        private int preStatus;
        private String priorityLevelColor;
        /**
         * priorityLevelId, priorityLevelName and priorityLevelColor are three independent fields;
         * none is looked up or derived from another.
         */
        private long priorityLevelId;
        private String priorityLevelName;
        private long processId;
        private String processName;
        private String processObject;
        /**
         * processTime and processTimeCam are separate doubles, and neither is derived from
         * estimateTime.
         */
        private double processTime;
        private double processTimeCam;
        private double quantity;
        private double quantityRatio;
        private String residenceTime;
        private long resourceGroupId;
        private String resourceGroupName;
        /**
         * returnQuantity is an int while the other quantities are doubles, so a fractional amount
         * such as 2.5 must be turned into 2 or 3 by the caller before it can be set.
         */
        private int returnQuantity;
        private String schNotes;
        /**
         * Long ids default to 0L and the class has no separate unset marker, so callers that treat
         * 0 as missing rely on that default.
         */
        private long schPlanId;
        private long sectionId;
        private int sectionIdType;
        private String startTime;//计划开始时间
        private long startUserId;//开工id
        private String taskName;
        /**
         * validFlag is an int, not a boolean, so values other than 0 and 1 are held as given.
         */
        private int validFlag;
        /**
         * version is a String on each row that this class never compares or increments.
         */
        private String version;
        /**
         * Declared int, unlike the long ids in this class, so its range ends at 2147483647.
         */
        private int workOrderId;
        private String workOrderNo;
        private int worklogStatus;
        /**
         * Held as one String; no splitting into separate entries is done here.
         */
        private String workpieceNames;

        /**
         * Int status and mode fields such as arrangeStatus, cappStatus, mfStatus, outStatus and
         * machineClass take any int; no set of allowed values is enforced here.
         */
        public int getArrangeStatus() {
            return arrangeStatus;
        }

        /**
         * Overwrites the previous value without a check; calling twice keeps only the last value.
         */
        public void setArrangeStatus(int arrangeStatus) {
            this.arrangeStatus = arrangeStatus;
        }

        public int getAsmFlag() {
            return asmFlag;
        }

        public void setAsmFlag(int asmFlag) {
            this.asmFlag = asmFlag;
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

        public int getCappStatus() {
            return cappStatus;
        }

        public void setCappStatus(int cappStatus) {
            this.cappStatus = cappStatus;
        }

        public long getCheckId() {
            return checkId;
        }

        public void setCheckId(long checkId) {
            this.checkId = checkId;
        }

        public int getCheckType() {
            return checkType;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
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

        public String getDeliveryTimeColor() {
            return deliveryTimeColor;
        }

        public void setDeliveryTimeColor(String deliveryTimeColor) {
            this.deliveryTimeColor = deliveryTimeColor;
        }

        public String getDwgNo() {
            return dwgNo;
        }

        public void setDwgNo(String dwgNo) {
            this.dwgNo = dwgNo;
        }

        public double getEstimateTime() {
            return estimateTime;
        }

        public void setEstimateTime(double estimateTime) {
            this.estimateTime = estimateTime;
        }

        public double getEstimateTimeRatio() {
            return estimateTimeRatio;
        }

        public void setEstimateTimeRatio(double estimateTimeRatio) {
            this.estimateTimeRatio = estimateTimeRatio;
        }

        public double getFinishQuantity() {
            return finishQuantity;
        }

        public void setFinishQuantity(double finishQuantity) {
            this.finishQuantity = finishQuantity;
        }

        public double getInQuantity() {
            return inQuantity;
        }

        public void setInQuantity(double inQuantity) {
            this.inQuantity = inQuantity;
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

        public String getMoldNo2() {
            return moldNo2;
        }

        public void setMoldNo2(String moldNo2) {
            this.moldNo2 = moldNo2;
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

        public double getOutQuantity() {
            return outQuantity;
        }

        public void setOutQuantity(double outQuantity) {
            this.outQuantity = outQuantity;
        }

        public int getOutStatus() {
            return outStatus;
        }

        public void setOutStatus(int outStatus) {
            this.outStatus = outStatus;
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

        public String getPartNo2() {
            return partNo2;
        }

        public void setPartNo2(String partNo2) {
            this.partNo2 = partNo2;
        }

        public long getPhaseId() {
            return phaseId;
        }

        public void setPhaseId(long phaseId) {
            this.phaseId = phaseId;
        }

        public String getPhaseName() {
            return phaseName;
        }

        public void setPhaseName(String phaseName) {
            this.phaseName = phaseName;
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

        public int getPreStatus() {
            return preStatus;
        }

        public void setPreStatus(int preStatus) {
            this.preStatus = preStatus;
        }

        public String getPriorityLevelColor() {
            return priorityLevelColor;
        }

        public void setPriorityLevelColor(String priorityLevelColor) {
            this.priorityLevelColor = priorityLevelColor;
        }

        public long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }

        public String getPriorityLevelName() {
            return priorityLevelName;
        }

        public void setPriorityLevelName(String priorityLevelName) {
            this.priorityLevelName = priorityLevelName;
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

        public double getProcessTime() {
            return processTime;
        }

        public void setProcessTime(double processTime) {
            this.processTime = processTime;
        }

        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public double getQuantityRatio() {
            return quantityRatio;
        }

        public void setQuantityRatio(double quantityRatio) {
            this.quantityRatio = quantityRatio;
        }

        public String getResidenceTime() {
            return residenceTime;
        }

        public void setResidenceTime(String residenceTime) {
            this.residenceTime = residenceTime;
        }

        public long getResourceGroupId() {
            return resourceGroupId;
        }

        public void setResourceGroupId(long resourceGroupId) {
            this.resourceGroupId = resourceGroupId;
        }

        public String getResourceGroupName() {
            return resourceGroupName;
        }

        public void setResourceGroupName(String resourceGroupName) {
            this.resourceGroupName = resourceGroupName;
        }

        public int getReturnQuantity() {
            return returnQuantity;
        }

        public void setReturnQuantity(int returnQuantity) {
            this.returnQuantity = returnQuantity;
        }

        public String getSchNotes() {
            return schNotes;
        }

        public void setSchNotes(String schNotes) {
            this.schNotes = schNotes;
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

        public int getSectionIdType() {
            return sectionIdType;
        }

        public void setSectionIdType(int sectionIdType) {
            this.sectionIdType = sectionIdType;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(int workOrderId) {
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

        public void setWorklogStatus(int worklogStatus) {
            this.worklogStatus = worklogStatus;
        }

        public String getWorkpieceNames() {
            return workpieceNames;
        }

        public void setWorkpieceNames(String workpieceNames) {
            this.workpieceNames = workpieceNames;
        }

        /**
         * Accessors for processTimeCam sit apart from those of processTime, but both read and
         * write independent double fields.
         */
        public double getProcessTimeCam() {
            return processTimeCam;
        }

        public void setProcessTimeCam(double processTimeCam) {
            this.processTimeCam = processTimeCam;
        }

        /**
         * The evaluateFinishTime field is declared below its accessors; Java lets methods use a
         * field declared later in the class, so moving the declaration changes nothing.
         */
        public String getEvaluateFinishTime() {
            return evaluateFinishTime;
        }

        public void setEvaluateFinishTime(String evaluateFinishTime) {
            this.evaluateFinishTime = evaluateFinishTime;
        }

        /**
         * Has no initializer, so it is null until setEvaluateFinishTime is called.
         */
        private String evaluateFinishTime;

        public String getEvaluateFinishTimeColor() {
            return evaluateFinishTimeColor;
        }

        public void setEvaluateFinishTimeColor(String evaluateFinishTimeColor) {
            this.evaluateFinishTimeColor = evaluateFinishTimeColor;
        }

        /**
         * Matches evaluateFinishTime only by name; each field is set on its own.
         */
        private String evaluateFinishTimeColor;

        public String getPlanStartTimeColor() {
            return planStartTimeColor;
        }

        public void setPlanStartTimeColor(String planStartTimeColor) {
            this.planStartTimeColor = planStartTimeColor;
        }

        /**
         * Returns the String exactly as set, or null if never set.
         */
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * startUserId is not tied to startTime, so either may be set without the other.
         */
        public long getStartUserId() {
            return startUserId;
        }

        public void setStartUserId(long startUserId) {
            this.startUserId = startUserId;
        }
    }
}
