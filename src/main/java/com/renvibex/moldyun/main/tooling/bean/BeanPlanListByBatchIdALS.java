/*
 * Models a response made of an integer code, a message string and a list of DataBean rows. Each
 * row is a flat record of ids, flags, names, times and counts. Almost every field is a plain
 * getter and setter pair that stores and returns the value unchanged. The plan time accessors are
 * different: getPlanStartTime and getPlanEndTime pass the stored strings through
 * StringUtil.dateFormattingCorrection with the DateUtils.timeformatYMdHm pattern, and getPlanTime
 * joins those two results into one range string. Nothing is computed on set, so setters can run in
 * any order, and fields never set keep Java defaults: zero or false for primitives, null for
 * strings, lists and the Integer cmmAdjust.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * Outer envelope: code and message sit beside the payload, and data stays null until setData is
 * called, so code iterating getData() has to allow for null.
 */
public class BeanPlanListByBatchIdALS {

    private int code;
    private String message;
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

    /**
     * Stores the given list by reference, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the payload. Ids are long and most flags are int, so an absent flag reads as 0
     * and cannot be told apart from an explicit 0. cmmAdjust is the one boxed numeric field and
     * reads null when unset.
     */
    public static class DataBean {

        private long batchId;
        private int dispatchFlag;
        private String deliveryTime;
        private int mdFlag;
        private long partId;
        private int fistSetupProcess;
        private int preReq;
        private int showSetup;
        private long phaseId;
        private long setupId;
        private long processId;
        private int adjustOnMachine;
        private int adjustOutMachine;
        private int needCam;
        private int needSetup;
        private int manufactureMode;
        private long schPlanId;
        private long parallelSchPlanId;
        private Integer cmmAdjust;
        private int qcFlag;
        private int forceOutingFlag;
        private int inoutStatus;
        private int sourceFlag;
        private int outsource;
        /**
         * quantity is held as text while sumFinish is a double, so any arithmetic between them
         * needs a conversion that this class does not perform.
         */
        private String quantity;
        private double sumFinish;
        /**
         * These two fields are public, unlike the rest. Reading planStartTime or planEndTime
         * directly gives the raw stored string, while getPlanStartTime and getPlanEndTime return
         * the corrected form.
         */
        public String planStartTime;
        public String planEndTime;
        private String taskName;
        private int machineClass;
        private String groupName;
        private long sectionId;
        private int asmFlag;
        private int camStatus;
        private int adjustStatus;
        private String outNote;
        private int status;
        private String processName;
        private long workOrderId;
        private String workOrderNo;
        private String processTime;
        private int firstSchScheduleQcFlag;
        /**
         * haveQzCam and outsourceAble are primitive booleans that read false when never set, and
         * they are read through is-prefixed getters rather than get.
         */
        private boolean haveQzCam;
        private int cmmCheck;
        private double sortOrder;
        private String schNotes;
        private long mainId;
        /**
         * Defaults to null, and like data above it is kept and returned as the same List reference
         * the setter received.
         */
        private List<Long> workpieceList;
        private int sectionIdType;
        private int needQcFlagUpadte;
        private int operationStart;
        private int needQcFlagSetVal;
        private boolean outsourceAble;

        public List<Long> getWorkpieceList() {
            return workpieceList;
        }

        public void setWorkpieceList(List<Long> workpieceList) {
            this.workpieceList = workpieceList;
        }

        public long getSetupId() {
            return setupId;
        }

        public void setSetupId(long setupId) {
            this.setupId = setupId;
        }

        public int getFistSetupProcess() {
            return fistSetupProcess;
        }

        public void setFistSetupProcess(int fistSetupProcess) {
            this.fistSetupProcess = fistSetupProcess;
        }

        public int getShowSetup() {
            return showSetup;
        }

        public void setShowSetup(int showSetup) {
            this.showSetup = showSetup;
        }

        /**
         * Builds the display range from the corrected times. It always includes the start, and
         * adds " ~ " plus the end only when StringUtil.isNotNUllEmpty accepts the corrected end.
         * With corrected start S and end E the result is "S ~ E"; if the end check fails, the
         * result is just S. The start is concatenated without any check, so a null start would
         * appear as the text null. getPlanEndTime runs twice per call.
         */
        public String getPlanTime(){
            return getPlanStartTime()+(StringUtil.isNotNUllEmpty(getPlanEndTime())?" ~ "+getPlanEndTime():"");
        }

        /**
         * Does not return the stored value as it is. It passes planStartTime and the
         * DateUtils.timeformatYMdHm pattern to StringUtil.dateFormattingCorrection and returns
         * that result, so what the setter stores and what the getter returns can differ.
         */
        public String getPlanStartTime() {
            return StringUtil.dateFormattingCorrection(planStartTime, DateUtils.timeformatYMdHm);
        }

        /**
         * Stores the string unchanged; the correction is applied only when a getter reads it.
         */
        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        /**
         * Applies the same correction as getPlanStartTime, to planEndTime. getPlanTime's emptiness
         * check depends on this result.
         */
        public String getPlanEndTime() {
            return StringUtil.dateFormattingCorrection(planEndTime, DateUtils.timeformatYMdHm);
        }

        /**
         * Stores the end unchanged. Whether getPlanTime shows a range depends on the corrected
         * value passing StringUtil.isNotNUllEmpty.
         */
        public void setPlanEndTime(String planEndTime) {
            this.planEndTime = planEndTime;
        }

        public long getBatchId() {
            return batchId;
        }

        public void setBatchId(long batchId) {
            this.batchId = batchId;
        }

        public int getMdFlag() {
            return mdFlag;
        }

        public void setMdFlag(int mdFlag) {
            this.mdFlag = mdFlag;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public long getPartId() {
            return partId;
        }

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public long getPhaseId() {
            return phaseId;
        }

        public void setPhaseId(long phaseId) {
            this.phaseId = phaseId;
        }

        public int getDispatchFlag() {
            return dispatchFlag;
        }

        public void setDispatchFlag(int dispatchFlag) {
            this.dispatchFlag = dispatchFlag;
        }

        public int getAdjustOutMachine() {
            return adjustOutMachine;
        }

        public void setAdjustOutMachine(int adjustOutMachine) {
            this.adjustOutMachine = adjustOutMachine;
        }

        public String getProcessTime() {
            return processTime;
        }

        public void setProcessTime(String processTime) {
            this.processTime = processTime;
        }

        /**
         * Returns the boxed value, so unboxing it into an int throws NullPointerException when it
         * was never set or was set to null.
         */
        public Integer getCmmAdjust() {
            return cmmAdjust;
        }

        public void setCmmAdjust(Integer cmmAdjust) {
            this.cmmAdjust = cmmAdjust;
        }

        public int getOutsource() {
            return outsource;
        }

        public void setOutsource(int outsource) {
            this.outsource = outsource;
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

        public int getOperationStart() {
            return operationStart;
        }

        public void setOperationStart(int operationStart) {
            this.operationStart = operationStart;
        }

        public int getFirstSchScheduleQcFlag() {
            return firstSchScheduleQcFlag;
        }

        public void setFirstSchScheduleQcFlag(int firstSchScheduleQcFlag) {
            this.firstSchScheduleQcFlag = firstSchScheduleQcFlag;
        }

        public boolean isHaveQzCam() {
            return haveQzCam;
        }

        public void setHaveQzCam(boolean haveQzCam) {
            this.haveQzCam = haveQzCam;
        }

        public int getAsmFlag() {
            return asmFlag;
        }

        public void setAsmFlag(int asmFlag) {
            this.asmFlag = asmFlag;
        }

        public int getSourceFlag() {
            return sourceFlag;
        }

        public void setSourceFlag(int sourceFlag) {
            this.sourceFlag = sourceFlag;
        }

        public int getNeedCam() {
            return needCam;
        }

        public void setNeedCam(int needCam) {
            this.needCam = needCam;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public int getAdjustOnMachine() {
            return adjustOnMachine;
        }

        public void setAdjustOnMachine(int adjustOnMachine) {
            this.adjustOnMachine = adjustOnMachine;
        }

        public int getManufactureMode() {
            return manufactureMode;
        }

        public void setManufactureMode(int manufactureMode) {
            this.manufactureMode = manufactureMode;
        }

        public int getAdjustStatus() {
            return adjustStatus;
        }

        public void setAdjustStatus(int adjustStatus) {
            this.adjustStatus = adjustStatus;
        }

        public long getSchPlanId() {
            return schPlanId;
        }

        public void setSchPlanId(long schPlanId) {
            this.schPlanId = schPlanId;
        }

        public String getOutNote() {
            return outNote;
        }

        public void setOutNote(String outNote) {
            this.outNote = outNote;
        }

        public int getCamStatus() {
            return camStatus;
        }

        public void setCamStatus(int camStatus) {
            this.camStatus = camStatus;
        }

        public double getSumFinish() {
            return sumFinish;
        }

        public void setSumFinish(double sumFinish) {
            this.sumFinish = sumFinish;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public long getParallelSchPlanId() {
            return parallelSchPlanId;
        }

        public void setParallelSchPlanId(long parallelSchPlanId) {
            this.parallelSchPlanId = parallelSchPlanId;
        }

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public int getInoutStatus() {
            return inoutStatus;
        }

        public void setInoutStatus(int inoutStatus) {
            this.inoutStatus = inoutStatus;
        }

        public int getForceOutingFlag() {
            return forceOutingFlag;
        }

        public void setForceOutingFlag(int forceOutingFlag) {
            this.forceOutingFlag = forceOutingFlag;
        }

        public String getSchNotes() {
            return schNotes;
        }

        public void setSchNotes(String schNotes) {
            this.schNotes = schNotes;
        }

        public int getPreReq() {
            return preReq;
        }

        public void setPreReq(int preReq) {
            this.preReq = preReq;
        }

        public int getNeedQcFlagSetVal() {
            return needQcFlagSetVal;
        }

        public void setNeedQcFlagSetVal(int needQcFlagSetVal) {
            this.needQcFlagSetVal = needQcFlagSetVal;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getMachineClass() {
            return machineClass;
        }

        public void setMachineClass(int machineClass) {
            this.machineClass = machineClass;
        }

        public int getQcFlag() {
            return qcFlag;
        }

        public void setQcFlag(int qcFlag) {
            this.qcFlag = qcFlag;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getCmmCheck() {
            return cmmCheck;
        }

        public void setCmmCheck(int cmmCheck) {
            this.cmmCheck = cmmCheck;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public boolean isOutsourceAble() {
            return outsourceAble;
        }

        public void setOutsourceAble(boolean outsourceAble) {
            this.outsourceAble = outsourceAble;
        }

        public long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(long workOrderId) {
            this.workOrderId = workOrderId;
        }

        public long getMainId() {
            return mainId;
        }

        public void setMainId(long mainId) {
            this.mainId = mainId;
        }

        public int getNeedQcFlagUpadte() {
            return needQcFlagUpadte;
        }

        public void setNeedQcFlagUpadte(int needQcFlagUpadte) {
            this.needQcFlagUpadte = needQcFlagUpadte;
        }

        public int getSectionIdType() {
            return sectionIdType;
        }

        public void setSectionIdType(int sectionIdType) {
            this.sectionIdType = sectionIdType;
        }

        public int getNeedSetup() {
            return needSetup;
        }

        public void setNeedSetup(int needSetup) {
            this.needSetup = needSetup;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
