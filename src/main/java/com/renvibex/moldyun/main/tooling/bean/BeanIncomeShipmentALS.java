/*
 * Maps the response for incoming-material assembly: a code, a message and a single DataBean.
 * DataBean holds a list of schedule in/out records and a list of flow-process ids marked
 * inconsistent. It can turn those ids into GenericComparisonData items, one per id, for code that
 * works with comparison data. Each record carries plan, process, part, phase, section, user,
 * timing and flag values plus four workpiece id lists, and gives its schedule plan id as its
 * equality id. Apart from that conversion and the equality id, every accessor just reads or writes
 * one field.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.base.ServerFileInfo;
import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.main.common.data.GenericComparisonData;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 来料装配
 */

public class BeanIncomeShipmentALS {

    private int code;
    /**
     * A single object here rather than a list; it is null until setData runs, so callers should
     * check it before reading the records.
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
     * The record list and the id list are independent; neither is filled from the other in this
     * class.
     */
    public static class DataBean {
        private List<SchInOutDataVOListBean> schInOutDataVOList;
        /**
         * The elements are boxed Longs, so an entry can be null; the _gcds conversion passes each
         * entry through StringUtil.removeLongNull before using it.
         */
        private List<Long> inconsistentFlowProcess;

        /**
         * Returns the stored list itself, which may be null; edits made through it change this
         * object.
         */
        public List<SchInOutDataVOListBean> getSchInOutDataVOList() {
            return schInOutDataVOList;
        }

        public void setSchInOutDataVOList(List<SchInOutDataVOListBean> schInOutDataVOList) {
            this.schInOutDataVOList = schInOutDataVOList;
        }

        public List<Long> getInconsistentFlowProcess() {
            return inconsistentFlowProcess;
        }

        public List<GenericComparisonData> getInconsistentFlowProcess_gcds() {
            // A fresh list is built on each call; a null id list gives an empty result instead of
            // null, and the items keep the source order.
            List<GenericComparisonData> list = new ArrayList<>();
            if (inconsistentFlowProcess != null)
                for (Long sd : inconsistentFlowProcess) {
                    // Each id becomes text by joining "" with the result of
                    // StringUtil.removeLongNull, and that text builds one GenericComparisonData,
                    // so n ids always give n items.
                    list.add(new GenericComparisonData("" + StringUtil.removeLongNull(sd)));
                }
            return list;
        }

        public void setInconsistentFlowProcess(List<Long> inconsistentFlowProcess) {
            this.inconsistentFlowProcess = inconsistentFlowProcess;
        }

        /**
         * One schedule in/out record; getEqualsId makes the plan id its identity, so process, part
         * and workpiece fields play no part in that key.
         */
        public static class SchInOutDataVOListBean extends BeanEquals {

            /**
             * The int fields from here on are raw server codes; no method here checks their range
             * or maps them to booleans.
             */
            private int adjustOnMachine;
            /**
             * Kept apart from adjustOnMachine with its own accessors; the save request uses the
             * same name, but nothing here copies it across.
             */
            private int adjustOnMachineFlag;
            private int asmFlag;
            private String batchName;
            private int cappStatus;
            private int cmmAdjust;
            /**
             * Like cmmAdjust and cmmCheck, a separate int; the save request has a field with this
             * name that the caller must fill itself.
             */
            private int cmmAdjustFlag;
            private int cmmCheck;
            /**
             * Time values are stored as strings; nothing here parses or compares them, so any
             * ordering is left to the caller.
             */
            private String endTime;
            private long endUserId;
            private String endUserName;
            private int forceOutingFlag;
            /**
             * A boolean, so its getter follows the isX bean form, as isHaveQzCam, rather than
             * getX.
             */
            private boolean haveQzCam;
            /**
             * Read through isHaveRole; it is false until the setter or the data mapping sets it.
             */
            private boolean haveRole;
            private int inoutStatus;
            private int machineClass;
            private String moldNo;
            /**
             * The same name as a save request field; the caller must move it across if both are
             * needed.
             */
            private int needSetupFlag;
            private int operationStart;
            private int outsource;
            private long partId;
            private String partNo;
            private long phaseId;
            private String phaseName;
            private String planEndTime;
            private String planStartTime;
            /**
             * Another flag that has a field of the same name in the save request; no method in
             * either class links the two.
             */
            private int preparationFlag;
            private long processId;
            private String processName;
            /**
             * The only fractional value in the record; its unit is not fixed by this code.
             */
            private double processTime;
            private String schNotes;
            /**
             * Drives getEqualsId, so two records with the same plan id share one equality key.
             */
            private long schPlanId;
            private long sectionId;
            private long sectionTypeId;
            private String startTime;
            private long startUserId;
            private String startUserName;
            private int status;
            /**
             * sumIn and sumOut are strings, not numbers, so any sum or comparison needs parsing by
             * the caller.
             */
            private String sumIn;
            private String sumOut;
            private long workOrderId;
            private String workOrderNo;
            /**
             * This and the three lists below are separate id lists, each null until set; their
             * getters return the stored list, not a copy.
             */
            private List<Long> arrangeInoutWorkpieceIds;
            private List<Long> notFinishWorkpieceIds;
            private List<Long> outInoutWorkpieceIds;
            private List<Long> inInoutWorkpieceIds;
            /**
             * Held as text, while the other ids in this record are longs; the shipment requests
             * also send moldId as a string.
             */
            private String moldId;
            private int uploadImg;// 1：出货需上传图片
            /**
             * File entries tied to the uploadImg rule above; the list is null until set and is
             * returned as is.
             */
            private List<ServerFileInfo> imgFileList;

            public String getPlanStartTime() {
                return planStartTime;
            }

            public void setPlanStartTime(String planStartTime) {
                this.planStartTime = planStartTime;
            }

            public String getPlanEndTime() {
                return planEndTime;
            }

            public void setPlanEndTime(String planEndTime) {
                this.planEndTime = planEndTime;
            }

            public int getInoutStatus() {
                return inoutStatus;
            }

            public void setInoutStatus(int inoutStatus) {
                this.inoutStatus = inoutStatus;
            }

            public int getAdjustOnMachine() {
                return adjustOnMachine;
            }

            public void setAdjustOnMachine(int adjustOnMachine) {
                this.adjustOnMachine = adjustOnMachine;
            }

            public int getAdjustOnMachineFlag() {
                return adjustOnMachineFlag;
            }

            public void setAdjustOnMachineFlag(int adjustOnMachineFlag) {
                this.adjustOnMachineFlag = adjustOnMachineFlag;
            }

            public int getAsmFlag() {
                return asmFlag;
            }

            public void setAsmFlag(int asmFlag) {
                this.asmFlag = asmFlag;
            }

            public String getBatchName() {
                return batchName;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public int getCappStatus() {
                return cappStatus;
            }

            public void setCappStatus(int cappStatus) {
                this.cappStatus = cappStatus;
            }

            public int getCmmAdjust() {
                return cmmAdjust;
            }

            public void setCmmAdjust(int cmmAdjust) {
                this.cmmAdjust = cmmAdjust;
            }

            public int getCmmAdjustFlag() {
                return cmmAdjustFlag;
            }

            public void setCmmAdjustFlag(int cmmAdjustFlag) {
                this.cmmAdjustFlag = cmmAdjustFlag;
            }

            public int getCmmCheck() {
                return cmmCheck;
            }

            public void setCmmCheck(int cmmCheck) {
                this.cmmCheck = cmmCheck;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public long getEndUserId() {
                return endUserId;
            }

            public void setEndUserId(long endUserId) {
                this.endUserId = endUserId;
            }

            public String getEndUserName() {
                return endUserName;
            }

            public void setEndUserName(String endUserName) {
                this.endUserName = endUserName;
            }

            public int getForceOutingFlag() {
                return forceOutingFlag;
            }

            public void setForceOutingFlag(int forceOutingFlag) {
                this.forceOutingFlag = forceOutingFlag;
            }

            /**
             * Boolean getter in the isX form; it returns the stored value unchanged.
             */
            public boolean isHaveQzCam() {
                return haveQzCam;
            }

            public void setHaveQzCam(boolean haveQzCam) {
                this.haveQzCam = haveQzCam;
            }

            public boolean isHaveRole() {
                return haveRole;
            }

            public void setHaveRole(boolean haveRole) {
                this.haveRole = haveRole;
            }

            public int getMachineClass() {
                return machineClass;
            }

            public void setMachineClass(int machineClass) {
                this.machineClass = machineClass;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public int getNeedSetupFlag() {
                return needSetupFlag;
            }

            public void setNeedSetupFlag(int needSetupFlag) {
                this.needSetupFlag = needSetupFlag;
            }

            public int getOperationStart() {
                return operationStart;
            }

            public void setOperationStart(int operationStart) {
                this.operationStart = operationStart;
            }

            public int getOutsource() {
                return outsource;
            }

            public void setOutsource(int outsource) {
                this.outsource = outsource;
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

            public int getPreparationFlag() {
                return preparationFlag;
            }

            public void setPreparationFlag(int preparationFlag) {
                this.preparationFlag = preparationFlag;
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

            public double getProcessTime() {
                return processTime;
            }

            public void setProcessTime(double processTime) {
                this.processTime = processTime;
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

            public long getSectionTypeId() {
                return sectionTypeId;
            }

            public void setSectionTypeId(long sectionTypeId) {
                this.sectionTypeId = sectionTypeId;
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

            public String getStartUserName() {
                return startUserName;
            }

            public void setStartUserName(String startUserName) {
                this.startUserName = startUserName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSumIn() {
                return sumIn;
            }

            public void setSumIn(String sumIn) {
                this.sumIn = sumIn;
            }

            public String getSumOut() {
                return sumOut;
            }

            public void setSumOut(String sumOut) {
                this.sumOut = sumOut;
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
             * Returns the stored list, which may be null; callers that change it change this
             * record.
             */
            public List<Long> getArrangeInoutWorkpieceIds() {
                return arrangeInoutWorkpieceIds;
            }

            public void setArrangeInoutWorkpieceIds(List<Long> arrangeInoutWorkpieceIds) {
                this.arrangeInoutWorkpieceIds = arrangeInoutWorkpieceIds;
            }

            public List<Long> getNotFinishWorkpieceIds() {
                return notFinishWorkpieceIds;
            }

            public void setNotFinishWorkpieceIds(List<Long> notFinishWorkpieceIds) {
                this.notFinishWorkpieceIds = notFinishWorkpieceIds;
            }

            public List<Long> getOutInoutWorkpieceIds() {
                return outInoutWorkpieceIds;
            }

            public void setOutInoutWorkpieceIds(List<Long> outInoutWorkpieceIds) {
                this.outInoutWorkpieceIds = outInoutWorkpieceIds;
            }

            public String getMoldId() {
                return moldId;
            }

            public void setMoldId(String moldId) {
                this.moldId = moldId;
            }

            public int getUploadImg() {
                return uploadImg;
            }

            public void setUploadImg(int uploadImg) {
                this.uploadImg = uploadImg;
            }

            public List<ServerFileInfo> getImgFileList() {
                return imgFileList;
            }

            public void setImgFileList(List<ServerFileInfo> imgFileList) {
                this.imgFileList = imgFileList;
            }

            /**
             * Same pattern as the other id lists: the stored list, possibly null, is returned
             * directly.
             */
            public List<Long> getInInoutWorkpieceIds() {
                return inInoutWorkpieceIds;
            }

            public void setInInoutWorkpieceIds(List<Long> inInoutWorkpieceIds) {
                this.inInoutWorkpieceIds = inInoutWorkpieceIds;
            }

            @Override
            public String getEqualsId() {
                // Plan id as text, e.g. 5001 gives "5001"; every other field is ignored by this
                // key.
                return getSchPlanId() + "";
            }
        }
    }
}
