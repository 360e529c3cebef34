/*
 * Holds a nested result: a top-level code and message plus one DataBean. The DataBean carries a
 * check-in id, a plan name and id, a pair of workpiece counts, and three lists of main entries,
 * plan entries and workpieces. Every nested class is a mutable holder with a getter and setter for
 * each field, with two exceptions. DataBean.getWorkPieceList sorts its list in place before
 * returning it. WorkPieceListBean overrides BeanBaseWorkPiece methods to supply an id, a label, a
 * selectable flag and resource ids. Nothing is validated, so unset primitives read as 0 or false
 * and unset references read as null.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.R;

import java.util.Collections;
import java.util.List;

/**
 * Top-level wrapper whose code and message are kept exactly as set; data stays null until setData
 * is called.
 */
public class BeanMfBackIncomeALS {

    /**
     * Status code as a plain int that no method here interprets; an unset code reads as 0.
     */
    private int code;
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
     * Payload object whose three lists can each be null on their own; only the workpiece list is
     * handled specially when read.
     */
    public static class DataBean {

        /**
         * An unset checkInId reads as 0, which cannot be told apart from a real id of 0.
         */
        private long checkInId;
        private String ownerSchedulePlanName;
        /**
         * This plan id is a separate field from the schPlanId held by each MainListBean,
         * OwnerSchedulePlanListBean and WorkPieceListBean; no code here keeps them in sync.
         */
        private long schPlanId;
        private List<MainListBean> mainList;
        private List<OwnerSchedulePlanListBean> ownerSchedulePlanList;
        /**
         * Kept in whatever order it was set and only put into sorted order when getWorkPieceList
         * is called.
         */
        private List<WorkPieceListBean> workPieceList;

        /**
         * Null until set, so callers must check it before reading either count.
         */
        private WorkpieceNumberBean workpieceNumber;

        public long getCheckInId() {
            return checkInId;
        }

        public void setCheckInId(long checkInId) {
            this.checkInId = checkInId;
        }

        public String getOwnerSchedulePlanName() {
            return ownerSchedulePlanName;
        }

        public void setOwnerSchedulePlanName(String ownerSchedulePlanName) {
            this.ownerSchedulePlanName = ownerSchedulePlanName;
        }

        public long getSchPlanId() {
            return schPlanId;
        }

        public void setSchPlanId(long schPlanId) {
            this.schPlanId = schPlanId;
        }

        public WorkpieceNumberBean getWorkpieceNumber() {
            return workpieceNumber;
        }

        public void setWorkpieceNumber(WorkpieceNumberBean workpieceNumber) {
            this.workpieceNumber = workpieceNumber;
        }

        public List<MainListBean> getMainList() {
            return mainList;
        }

        public void setMainList(List<MainListBean> mainList) {
            this.mainList = mainList;
        }

        public List<OwnerSchedulePlanListBean> getOwnerSchedulePlanList() {
            return ownerSchedulePlanList;
        }

        public void setOwnerSchedulePlanList(List<OwnerSchedulePlanListBean> ownerSchedulePlanList) {
            this.ownerSchedulePlanList = ownerSchedulePlanList;
        }

        /**
         * Sorts the stored list in place on every call, so the caller gets the same list object in
         * the natural order its elements inherit through BeanBaseWorkPiece. Collections.sort is
         * stable, so elements that compare equal keep the order they were received in. An
         * unmodifiable list would make the sort throw UnsupportedOperationException.
         */
        public List<WorkPieceListBean> getWorkPieceList() {
            // Without this check Collections.sort would throw NullPointerException when no
            // workpiece list was set; a null list is returned as null.
            if (workPieceList != null)
                Collections.sort(workPieceList);
            return workPieceList;
        }
        /**
         * Stores the list reference as given, unsorted; it is reordered only on a later call to
         * getWorkPieceList.
         */
        public void setWorkPieceList(List<WorkPieceListBean> workPieceList) {
            this.workPieceList = workPieceList;
        }

        /**
         * Two independent int counts; nothing here checks that they add up to any total or stay
         * non-negative.
         */
        public static class WorkpieceNumberBean {

            private int canOperateNumber;
            private int noOperateNumber;

            public int getCanOperateNumber() {
                return canOperateNumber;
            }

            public void setCanOperateNumber(int canOperateNumber) {
                this.canOperateNumber = canOperateNumber;
            }

            public int getNoOperateNumber() {
                return noOperateNumber;
            }

            public void setNoOperateNumber(int noOperateNumber) {
                this.noOperateNumber = noOperateNumber;
            }
        }
        /**
         * Flat record of one main entry; its flags are ints whose values are not interpreted here,
         * while quantity and the times are doubles.
         */
        public static class MainListBean {

            private int cmmCheck;
            private int machineClass;
            private int operationStart;
            private String phaseName;
            private String processName;
            /**
             * A double, so fractional values such as 1.5 are kept as given.
             */
            private double processTime;
            private int qcFlag;
            /**
             * Unlike the int quantity in BeanMfBomBatchALS, this quantity is a double and can hold
             * fractions.
             */
            private double quantity;
            private String resourceGroupName;
            private String schNotes;
            private long schPlanId;
            private int sectionIdType;

            private long partImgFileId;
            private int adjustOnMachine;
            private int cmmAdjust;
            /**
             * Kept as the raw string that was set; it is never parsed or checked as a date.
             */
            private String deliveryTime;
            private double estimateTime;
            /**
             * Defaults to false when never set; its getter is isHaveQzCam, following the bean
             * naming rule for booleans.
             */
            private boolean haveQzCam;
            private int manufactureMode;
            private int needSetup;
            private String taskName;

            public long getPartImgFileId() {
                return partImgFileId;
            }

            public void setPartImgFileId(long partImgFileId) {
                this.partImgFileId = partImgFileId;
            }

            public int getAdjustOnMachine() {
                return adjustOnMachine;
            }

            public void setAdjustOnMachine(int adjustOnMachine) {
                this.adjustOnMachine = adjustOnMachine;
            }

            public int getCmmAdjust() {
                return cmmAdjust;
            }

            public void setCmmAdjust(int cmmAdjust) {
                this.cmmAdjust = cmmAdjust;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public double getEstimateTime() {
                return estimateTime;
            }

            public void setEstimateTime(double estimateTime) {
                this.estimateTime = estimateTime;
            }

            public boolean isHaveQzCam() {
                return haveQzCam;
            }

            public void setHaveQzCam(boolean haveQzCam) {
                this.haveQzCam = haveQzCam;
            }

            public int getManufactureMode() {
                return manufactureMode;
            }

            public void setManufactureMode(int manufactureMode) {
                this.manufactureMode = manufactureMode;
            }

            public int getNeedSetup() {
                return needSetup;
            }

            public void setNeedSetup(int needSetup) {
                this.needSetup = needSetup;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public int getCmmCheck() {
                return cmmCheck;
            }

            public void setCmmCheck(int cmmCheck) {
                this.cmmCheck = cmmCheck;
            }

            public int getMachineClass() {
                return machineClass;
            }

            public void setMachineClass(int machineClass) {
                this.machineClass = machineClass;
            }

            public int getOperationStart() {
                return operationStart;
            }

            public void setOperationStart(int operationStart) {
                this.operationStart = operationStart;
            }

            public String getPhaseName() {
                return phaseName;
            }

            public void setPhaseName(String phaseName) {
                this.phaseName = phaseName;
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

            public int getQcFlag() {
                return qcFlag;
            }

            public void setQcFlag(int qcFlag) {
                this.qcFlag = qcFlag;
            }

            public double getQuantity() {
                return quantity;
            }

            public void setQuantity(double quantity) {
                this.quantity = quantity;
            }

            public String getResourceGroupName() {
                return resourceGroupName;
            }

            public void setResourceGroupName(String resourceGroupName) {
                this.resourceGroupName = resourceGroupName;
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

            public int getSectionIdType() {
                return sectionIdType;
            }

            public void setSectionIdType(int sectionIdType) {
                this.sectionIdType = sectionIdType;
            }
        }

        /**
         * Holds a plan id together with a previous plan id; nothing in this class links or checks
         * the two.
         */
        public static class OwnerSchedulePlanListBean {

            private long previousSchPlanId;
            private String processName;
            private long schPlanId;

            public long getPreviousSchPlanId() {
                return previousSchPlanId;
            }

            public void setPreviousSchPlanId(long previousSchPlanId) {
                this.previousSchPlanId = previousSchPlanId;
            }

            public String getProcessName() {
                return processName;
            }

            public void setProcessName(String processName) {
                this.processName = processName;
            }

            public long getSchPlanId() {
                return schPlanId;
            }

            public void setSchPlanId(long schPlanId) {
                this.schPlanId = schPlanId;
            }
        }

        /**
         * Workpiece row whose overrides decide how it is identified, labelled, enabled and drawn
         * when handled as a BeanBaseWorkPiece.
         */
        public static class WorkPieceListBean extends BeanBaseWorkPiece{

            private long workpieceId;
            private String workpieceName;
            private long schInoutWorkpieceId;
            private String updateTime;
            private long updateUserId;
            private long schId;
            private long batchId;
            private int arrangeFlag;
            private int preparationFlag;
            private int deliveryStatus;
            private long mainId;
            private long sectionId;
            private long partId;
            private long processId;
            private long schCheckinId;
            private int inoutStatus;
            private int mfStatus;
            private int sourceType;
            /**
             * A double, so fractional order values are kept; the list sort uses the inherited
             * natural ordering, not this field.
             */
            private double sortOrder;

            private int outsource;
            private long schCheckinAbleId;
            private long schPlanId;
            private long createUserId;
            private String createTime;

            /**
             * Turns schInoutWorkpieceId into its decimal text by string concatenation, so 1024
             * gives "1024". Every row whose id was never set gives "0" and therefore shares the
             * same id.
             */
            @Override
            public String getId() {
                return ""+getSchInoutWorkpieceId();
            }

            /**
             * Returns workpieceName unchanged, which is null if it was never set.
             */
            @Override
            public String getShowName() {
                return getWorkpieceName();
            }

            /**
             * Uses workpieceId, not schInoutWorkpieceId, so 77 gives "77". Any string comparison
             * of these values goes by character, where "100" comes before "99".
             */
            @Override
            public String getCompare() {
                return ""+getWorkpieceId();
            }

            /**
             * Delegates to getId, so two rows with the same workpieceId but different
             * schInoutWorkpieceId values are still distinct.
             */
            @Override
            public String getEqualsId() {
                return getId();
            }

            /**
             * True for every inoutStatus except exactly 50, so an unset status of 0 gives true and
             * 50 gives false.
             */
            @Override
            public boolean isOptional() {
                return inoutStatus!=50;
            }

            /**
             * An mfStatus of exactly 400 selects the green-line drawable; every other value,
             * including an unset 0, falls through to the gray one.
             */
            @Override
            public int getDrawableRes() {
                if (getMfStatus()==400) {
                    return R.drawable.sele_bg_green_line_blue_r5;
                }
                return R.drawable.sele_line_gray_blue_r5_enable;
            }

            /**
             * The same color selector is returned whatever the statuses are; only the drawable
             * varies.
             */
            @Override
            public int getTextColorRes() {
                return R.color.sele_tv_ck_gray_blue;
            }

            /**
             * Source value for getCompare.
             */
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

            /**
             * Source value for getId and, through it, getEqualsId.
             */
            public long getSchInoutWorkpieceId() {
                return schInoutWorkpieceId;
            }

            public void setSchInoutWorkpieceId(long schInoutWorkpieceId) {
                this.schInoutWorkpieceId = schInoutWorkpieceId;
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

            public long getSchId() {
                return schId;
            }

            public void setSchId(long schId) {
                this.schId = schId;
            }

            public long getBatchId() {
                return batchId;
            }

            public void setBatchId(long batchId) {
                this.batchId = batchId;
            }

            public int getArrangeFlag() {
                return arrangeFlag;
            }

            public void setArrangeFlag(int arrangeFlag) {
                this.arrangeFlag = arrangeFlag;
            }

            public int getPreparationFlag() {
                return preparationFlag;
            }

            public void setPreparationFlag(int preparationFlag) {
                this.preparationFlag = preparationFlag;
            }

            public int getDeliveryStatus() {
                return deliveryStatus;
            }

            public void setDeliveryStatus(int deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            public long getMainId() {
                return mainId;
            }

            public void setMainId(long mainId) {
                this.mainId = mainId;
            }

            public long getSectionId() {
                return sectionId;
            }

            public void setSectionId(long sectionId) {
                this.sectionId = sectionId;
            }

            public long getPartId() {
                return partId;
            }

            public void setPartId(long partId) {
                this.partId = partId;
            }

            public long getProcessId() {
                return processId;
            }

            public void setProcessId(long processId) {
                this.processId = processId;
            }

            public long getSchCheckinId() {
                return schCheckinId;
            }

            public void setSchCheckinId(long schCheckinId) {
                this.schCheckinId = schCheckinId;
            }

            /**
             * Read by isOptional, so changing it with the setter changes whether the row is
             * optional.
             */
            public int getInoutStatus() {
                return inoutStatus;
            }

            public void setInoutStatus(int inoutStatus) {
                this.inoutStatus = inoutStatus;
            }

            /**
             * Read by getDrawableRes, so setting it to or away from 400 switches the drawable
             * returned.
             */
            public int getMfStatus() {
                return mfStatus;
            }

            public void setMfStatus(int mfStatus) {
                this.mfStatus = mfStatus;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public int getOutsource() {
                return outsource;
            }

            public void setOutsource(int outsource) {
                this.outsource = outsource;
            }

            public long getSchCheckinAbleId() {
                return schCheckinAbleId;
            }

            public void setSchCheckinAbleId(long schCheckinAbleId) {
                this.schCheckinAbleId = schCheckinAbleId;
            }

            public long getSchPlanId() {
                return schPlanId;
            }

            public void setSchPlanId(long schPlanId) {
                this.schPlanId = schPlanId;
            }

            public long getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(long createUserId) {
                this.createUserId = createUserId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
