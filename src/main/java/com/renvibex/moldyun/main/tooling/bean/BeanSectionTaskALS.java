/*
 * Holds a list result made of an int code and a list of DataBean rows, with no message field,
 * unlike BeanScheduledTaskALS. Each row is a section task record covering part, mold, batch,
 * process, quantities, plan and actual times, display colours, operation flags and the workpieces
 * going in and out. Values pass only through plain getters and setters; nothing is computed,
 * checked or converted, so times and colours stay as the strings given and numeric fields read 0
 * until set. DataBean extends BeanEquals and reports checkId as its identity, and its workpiece
 * list reuses the row type nested in BeanIncomeMaterialInfoALS.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.List;

public class BeanSectionTaskALS {

    /**
     * Status code exactly as set; nothing here checks it, so callers decide which values mean
     * success, and it reads 0 until set.
     */
    private int code;
    /**
     * Rows of the result; null until setData runs, and getData returns the same reference, so
     * callers must check for null and share any edits they make.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One section task row; there is no constructor logic, so every field starts at its Java
     * default (0, false or null) until a setter runs.
     */
    public static class DataBean extends BeanEquals {

        /**
         * Identity for BeanEquals, built by string concatenation of checkId, e.g. 1024 gives
         * "1024"; rows with equal checkId share an identity whatever their other fields hold, and
         * a row whose checkId was never set gives "0".
         */
        @Override
        public String getEqualsId() {
            return getCheckId() + "";
        }

        /**
         * Kept as an int rather than a boolean, like the other flag and status fields below, so
         * any integer is accepted with no range check.
         */
        private int asmFlag;
        private long batchId;
        private String batchName;
        /**
         * A second batch name stored apart from batchName; neither is derived from the other here,
         * so both must be set on their own.
         */
        private String batchName2;
        /**
         * The only field that feeds getEqualsId; all other fields can differ between rows that
         * still count as the same.
         */
        private long checkId;
        private int checkType;
        private String createTime;
        private long createUserId;
        private int cappStatus;
        private String dwgNo;
        private int machineClass;
        private long mainId;
        private int manufactureMode;
        private int mfStatus;
        private long moldId;
        private String moldNo2;
        private long partId;
        private String partName;
        private String partNo;
        private String partNo2;
        private long phaseId;
        private String phaseName;
        /**
         * The colour for the planned start sits here, but planStartTime itself is declared further
         * down; the two are set on their own and never kept in step by this class.
         */
        private String planStartTimeColor;
        /**
         * Held as a raw string with no parsing; comparing it with planStartTime or endTime needs
         * the caller to parse both first.
         */
        private String planEndTime;
        private String planEndTimeColor;
        private int preStatus;
        private String priorityLevelColor;
        private long priorityLevelId;
        private String priorityLevelName;
        private String processName;
        private String processObject;
        /**
         * Two process times kept side by side; processTimeCam is not computed from processTime
         * here, so a caller that needs both must set both.
         */
        private double processTime;
        private double processTimeCam;
        /**
         * A quantity and a ratio stored apart; the ratio is not worked out from quantity or
         * totalQuantity here, so updating quantity does not refresh it.
         */
        private double quantity;
        private double quantityRatio;
        private long resourceGroupId;
        private String resourceGroupName;
        private long sectionId;
        private String taskName;
        /**
         * Quantities here are doubles, so fractional amounts are kept, e.g. 2.5; returnQuantity
         * further down is the only quantity held as an int.
         */
        private double totalQuantity;
        private int validFlag;
        private long workOrderId;
        private String workOrderNo;
        /**
         * The only boolean field, so its getter is named isFinishFlag rather than getFinishFlag;
         * it is stored apart from mfStatus and never tied to it here.
         */
        private boolean finishFlag;
        private double ableQuantity;
        private int sourceType;
        private String mainRemark;//备注
        /**
         * Declared apart from its colour field planStartTimeColor; the pairing exists only in the
         * names, and this class keeps no link between them.
         */
        private String planStartTime;
        private int arrangeStatus;
        private String evaluateFinishTime;
        private String evaluateFinishTimeColor;
        /**
         * Held as an int while every other quantity is a double, so a fractional return amount
         * cannot be kept here.
         */
        private int returnQuantity;

        /**
         * Section id type kept as an int next to the long sectionId; nothing here ties the two
         * together.
         */
        private int sectionIdType;
        private String schNotes;
        /**
         * Version is kept as text, so any comparison between versions is string-based unless the
         * caller parses it.
         */
        private String version;


        /**
         * Delivery and actual end times are raw strings, and deliveryTimeColor is stored on its
         * own rather than worked out from deliveryTime.
         */
        private String deliveryTime;
        private String endTime;
        private String deliveryTimeColor;
        /**
         * Estimate and its ratio are set on their own; the ratio is not computed from estimateTime
         * or from processTime here.
         */
        private double estimateTime;
        private double estimateTimeRatio;
        private double finishQuantity;//已经报工的数量
        /**
         * In and out quantities are independent doubles; nothing here checks that out stays at or
         * below in, so callers that rely on that must check it.
         */
        private double inQuantity;
        private String incomingMaterial;
        private String incomingTime;
        private String incomingUserName;
        private String nextProcessName;
        private double outQuantity;
        private int outStatus;
        /**
         * Residence time is held as a string, not a number, so arithmetic on it needs parsing; its
         * colour is the separate residenceTimeColor field.
         */
        private String residenceTime;
        private String startTime;
        /**
         * Start and end users are primitive longs, so a user who was never set reads as 0, which
         * callers must tell apart from a real id.
         */
        private long startUserId;
        private long endUserId;
        /**
         * Five operation values, each kept as an int with no range check; this class does not tie
         * them to one another or to any status field.
         */
        private int operationEnd;
        private int operationIn;
        private int operationOut;
        private int operationPause;
        private int operationStart;
        /**
         * A long here, while the BeanSectionTask and BeanScheduledTask requests send processId as
         * a String, so callers convert between the two forms.
         */
        private long processId;
        /**
         * Several ids held in one plain string; nothing here splits or checks it, so callers parse
         * it themselves.
         */
        private String multiSetupIds;//合并工序ID集合

        /**
         * Another primitive long id; like the others it reads 0 until set, and it plays no part in
         * getEqualsId.
         */
        private long schPlanId;
        private int worklogStatus;
        private String workpieceNames;
        private String residenceTimeColor;
        private long partImgFileId;
        /**
         * Reuses the row type nested in BeanIncomeMaterialInfoALS.DataBean, so a change to that
         * type changes what this list can hold; it stays null until set.
         */
        private List<BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean> inoutWorkpieceList;// 进出工位工件

        /**
         * Boolean getter named in the "is" form, unlike the other getters; any code that reads
         * this field by getter name must use isFinishFlag.
         */
        public boolean isFinishFlag() {
            return finishFlag;
        }

        public void setFinishFlag(boolean finishFlag) {
            this.finishFlag = finishFlag;
        }

        public double getAbleQuantity() {
            return ableQuantity;
        }

        public void setAbleQuantity(double ableQuantity) {
            this.ableQuantity = ableQuantity;
        }

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public double getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(double totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public String getMainRemark() {
            return mainRemark;
        }

        public void setMainRemark(String mainRemark) {
            this.mainRemark = mainRemark;
        }


        public String getPlanStartTime() {
            return planStartTime;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        public int getArrangeStatus() {
            return arrangeStatus;
        }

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

        /**
         * Read by getEqualsId, so this value is the row's identity string after decimal
         * conversion.
         */
        public long getCheckId() {
            return checkId;
        }

        /**
         * Changing checkId changes getEqualsId, so set it before the row is placed in any
         * collection that relies on that identity.
         */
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

        public String getDwgNo() {
            return dwgNo;
        }

        public void setDwgNo(String dwgNo) {
            this.dwgNo = dwgNo;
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

        public String getPlanStartTimeColor() {
            return planStartTimeColor;
        }

        public void setPlanStartTimeColor(String planStartTimeColor) {
            this.planStartTimeColor = planStartTimeColor;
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

        public double getProcessTimeCam() {
            return processTimeCam;
        }

        public void setProcessTimeCam(double processTimeCam) {
            this.processTimeCam = processTimeCam;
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

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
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

        public long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(long workOrderId) {
            this.workOrderId = workOrderId;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }


        /**
         * Returns the int as stored; a caller that adds this to the double quantities gets
         * ordinary widening to double.
         */
        public int getReturnQuantity() {
            return returnQuantity;
        }

        public void setReturnQuantity(int returnQuantity) {
            this.returnQuantity = returnQuantity;
        }

        public int getSectionIdType() {
            return sectionIdType;
        }

        public void setSectionIdType(int sectionIdType) {
            this.sectionIdType = sectionIdType;
        }

        public String getSchNotes() {
            return schNotes;
        }

        public void setSchNotes(String schNotes) {
            this.schNotes = schNotes;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDeliveryTimeColor() {
            return deliveryTimeColor;
        }

        public void setDeliveryTimeColor(String deliveryTimeColor) {
            this.deliveryTimeColor = deliveryTimeColor;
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

        public String getNextProcessName() {
            return nextProcessName;
        }

        public void setNextProcessName(String nextProcessName) {
            this.nextProcessName = nextProcessName;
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

        public String getResidenceTime() {
            return residenceTime;
        }

        public void setResidenceTime(String residenceTime) {
            this.residenceTime = residenceTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public long getStartUserId() {
            return startUserId;
        }

        public void setStartUserId(long startUserId) {
            this.startUserId = startUserId;
        }

        public long getEndUserId() {
            return endUserId;
        }

        public void setEndUserId(long endUserId) {
            this.endUserId = endUserId;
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

        public long getProcessId() {
            return processId;
        }

        public void setProcessId(long processId) {
            this.processId = processId;
        }

        public long getSchPlanId() {
            return schPlanId;
        }

        public void setSchPlanId(long schPlanId) {
            this.schPlanId = schPlanId;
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
         * Returns the raw string as set; nothing here parses it or links it to
         * evaluateFinishTimeColor.
         */
        public String getEvaluateFinishTime() {
            return evaluateFinishTime;
        }

        public void setEvaluateFinishTime(String evaluateFinishTime) {
            this.evaluateFinishTime = evaluateFinishTime;
        }

        public String getEvaluateFinishTimeColor() {
            return evaluateFinishTimeColor;
        }

        public void setEvaluateFinishTimeColor(String evaluateFinishTimeColor) {
            this.evaluateFinishTimeColor = evaluateFinishTimeColor;
        }

        /**
         * Returns the stored colour text; it is not worked out from residenceTime here, so both
         * must be set on their own.
         */
        public String getResidenceTimeColor() {
            return residenceTimeColor;
        }

        public void setResidenceTimeColor(String residenceTimeColor) {
            this.residenceTimeColor = residenceTimeColor;
        }

        /**
         * Primitive long, so a row with no image id reads 0 rather than null.
         */
        public long getPartImgFileId() {
            return partImgFileId;
        }

        public void setPartImgFileId(long partImgFileId) {
            this.partImgFileId = partImgFileId;
        }

        /**
         * Returns the stored list reference itself, possibly null, so callers must check for null
         * and changes made through it show up in this row.
         */
        public List<BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean> getInoutWorkpieceList() {
            return inoutWorkpieceList;
        }

        public void setInoutWorkpieceList(List<BeanIncomeMaterialInfoALS.DataBean.SchInoutWorkpieceVOListBean> inoutWorkpieceList) {
            this.inoutWorkpieceList = inoutWorkpieceList;
        }

        /**
         * Returns the unsplit string as set, or null if never set; any splitting into ids is left
         * to the caller.
         */
        public String getMultiSetupIds() {
            return multiSetupIds;
        }

        public void setMultiSetupIds(String multiSetupIds) {
            this.multiSetupIds = multiSetupIds;
        }
    }
}
