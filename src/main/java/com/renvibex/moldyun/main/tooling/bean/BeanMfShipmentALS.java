/*
 * Models one response: an int code, a message and a single DataBean that groups a check-in id, a
 * schedule plan name and id, two workpiece counts and four lists of nested beans. Almost every
 * member is a plain accessor. The logic sits in getWorkPieceList, which sorts the stored list in
 * place on each read, and in WorkPieceListBean, which fills the BeanBaseWorkPiece hooks by turning
 * its own fields into an id, a display name, a comparison string, a selectable flag and Android
 * drawable and color resource ids.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.R;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Top-level wrapper that implements Serializable, so every object reachable from data must be
 * serializable as well or writing it fails with NotSerializableException; the fields start at 0
 * and null and change only through the setters.
 */
public class BeanMfShipmentALS implements Serializable {

    /**
     * Stored as a plain int with no check on its value; it is 0 until setCode is called.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData runs, so a chain such as getData().getWorkPieceList() needs a null
     * check on the first step too.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so instances can be built on their own and serializing one does not pull in
     * an outer BeanMfShipmentALS; every nested class here follows the same pattern.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive long ids default to 0 when never set, so a 0 here cannot be told apart from a
         * value that was never supplied.
         */
        private long checkInId;
        /**
         * A String that may be null; schPlanId below is a separate long, and no link between the
         * two is enforced here.
         */
        private String ownerSchedulePlanName;
        private long schPlanId;
        /**
         * Holds two separate int counts; nothing in this file computes them from workPieceList or
         * from isOptional, so they are only as consistent with that list as the data that filled
         * them.
         */
        private WorkpieceNumberBean workpieceNumber;
        /**
         * The list getters other than getWorkPieceList hand back the stored reference unchanged,
         * null included, so changes a caller makes to a returned list show up here too.
         */
        private List<MainListBean> mainList;
        private List<NextSchedulePlanListBean> nextSchedulePlanList;
        private List<OwnerProcessListBean> ownerProcessList;
        /**
         * The only list here that is reordered on read; see getWorkPieceList.
         */
        private List<WorkPieceListBean> workPieceList;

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

        public List<NextSchedulePlanListBean> getNextSchedulePlanList() {
            return nextSchedulePlanList;
        }

        public void setNextSchedulePlanList(List<NextSchedulePlanListBean> nextSchedulePlanList) {
            this.nextSchedulePlanList = nextSchedulePlanList;
        }

        public List<OwnerProcessListBean> getOwnerProcessList() {
            return ownerProcessList;
        }

        public void setOwnerProcessList(List<OwnerProcessListBean> ownerProcessList) {
            this.ownerProcessList = ownerProcessList;
        }

        /**
         * Sorts the stored list in place and then returns that same list, so the order is
         * reapplied on every read rather than when the list is set. Collections.sort requires
         * Comparable elements, which WorkPieceListBean can only be through BeanBaseWorkPiece, and
         * it is stable, so entries that compare equal keep their relative order. Because the sort
         * writes back into the list, whoever passed it to setWorkPieceList sees the new order, and
         * a list that rejects writes can make this getter throw UnsupportedOperationException.
         */
        public List<WorkPieceListBean> getWorkPieceList() {
            // Without this guard a never-set list would make Collections.sort throw
            // NullPointerException; with it the getter simply returns null.
            if (workPieceList != null) {
                Collections.sort(workPieceList);
            }
            return workPieceList;
        }

        /**
         * Stores the reference as given, without sorting or copying; ordering happens only when
         * getWorkPieceList is read.
         */
        public void setWorkPieceList(List<WorkPieceListBean> workPieceList) {
            this.workPieceList = workPieceList;
        }

        /**
         * Two int counts that default to 0; no method relates them to each other or to any list.
         */
        public static class WorkpieceNumberBean implements Serializable {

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
         * One row of the main list. Flags such as adjustOnMachine, cmmCheck, needSetup and qcFlag
         * are kept as ints and the time fields as Strings, all passed through exactly as set with
         * no parsing or range check here.
         */
        public static class MainListBean implements Serializable {

            private int adjustOnMachine;
            private int cmmAdjust;
            private int cmmCheck;
            private String deliveryTime;
            /**
             * estimateTime, processTime and quantity are doubles, so fractional values survive,
             * and nothing in this class derives one from another.
             */
            private double estimateTime;
            private boolean haveQzCam;
            private int machineClass;
            private int manufactureMode;
            private int needSetup;
            private int operationStart;
            /**
             * A long id that defaults to 0 when absent, like the other primitive ids in this bean.
             */
            private long partImgFileId;
            private String phaseName;
            private String planEndTime;
            private String planStartTime;
            private String processName;
            private double processTime;
            private int qcFlag;
            private double quantity;
            private String resourceGroupName;
            private String schNotes;
            /**
             * A schPlanId also sits on DataBean and on each WorkPieceListBean; no code here links
             * or checks these values against one another.
             */
            private long schPlanId;
            private int sectionIdType;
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

            public int getCmmCheck() {
                return cmmCheck;
            }

            public void setCmmCheck(int cmmCheck) {
                this.cmmCheck = cmmCheck;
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

            /**
             * The boolean getter uses the is prefix, so JavaBeans-style introspection reports the
             * property as haveQzCam.
             */
            public boolean isHaveQzCam() {
                return haveQzCam;
            }

            public void setHaveQzCam(boolean haveQzCam) {
                this.haveQzCam = haveQzCam;
            }

            public int getMachineClass() {
                return machineClass;
            }

            public void setMachineClass(int machineClass) {
                this.machineClass = machineClass;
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

            public String getPlanEndTime() {
                return planEndTime;
            }

            public void setPlanEndTime(String planEndTime) {
                this.planEndTime = planEndTime;
            }

            public String getPlanStartTime() {
                return planStartTime;
            }

            public void setPlanStartTime(String planStartTime) {
                this.planStartTime = planStartTime;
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

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }
        }

        /**
         * Each entry carries its own schPlanId plus a previousSchPlanId; nothing in this class
         * checks that the previous id matches DataBean's schPlanId or any other entry.
         */
        public static class NextSchedulePlanListBean implements Serializable {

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
         * Quantities and timeRatio are doubles stored as given; timeRatio is not computed from
         * assignQuantity, finishQuantity or the time strings anywhere in this file, and
         * realStartTime, realEndTime and workTime stay unparsed Strings.
         */
        public static class OwnerProcessListBean implements Serializable {

            private double assignQuantity;
            private double finishQuantity;
            private String machineName;
            private String operator;
            private String partNos;
            private String realEndTime;
            private String realStartTime;
            private double shipmentQuantity;
            private double timeRatio;
            private double workQuantity;
            private String workTime;
            private String worklog;

            public double getAssignQuantity() {
                return assignQuantity;
            }

            public void setAssignQuantity(double assignQuantity) {
                this.assignQuantity = assignQuantity;
            }

            public double getFinishQuantity() {
                return finishQuantity;
            }

            public void setFinishQuantity(double finishQuantity) {
                this.finishQuantity = finishQuantity;
            }

            public String getMachineName() {
                return machineName;
            }

            public void setMachineName(String machineName) {
                this.machineName = machineName;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public String getPartNos() {
                return partNos;
            }

            public void setPartNos(String partNos) {
                this.partNos = partNos;
            }

            public String getRealEndTime() {
                return realEndTime;
            }

            public void setRealEndTime(String realEndTime) {
                this.realEndTime = realEndTime;
            }

            public String getRealStartTime() {
                return realStartTime;
            }

            public void setRealStartTime(String realStartTime) {
                this.realStartTime = realStartTime;
            }

            public double getShipmentQuantity() {
                return shipmentQuantity;
            }

            public void setShipmentQuantity(double shipmentQuantity) {
                this.shipmentQuantity = shipmentQuantity;
            }

            public double getTimeRatio() {
                return timeRatio;
            }

            public void setTimeRatio(double timeRatio) {
                this.timeRatio = timeRatio;
            }

            public double getWorkQuantity() {
                return workQuantity;
            }

            public void setWorkQuantity(double workQuantity) {
                this.workQuantity = workQuantity;
            }

            public String getWorkTime() {
                return workTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }

            public String getWorklog() {
                return worklog;
            }

            public void setWorklog(String worklog) {
                this.worklog = worklog;
            }
        }

        /**
         * List entry that maps its fields onto the BeanBaseWorkPiece hooks: schInoutWorkpieceId
         * becomes the id and the equality key, workpieceId the comparison string, workpieceName
         * the display name, inoutStatus the selectable flag and mfStatus the background drawable.
         * It does not itself declare Serializable, so writing a DataBean with a non-empty
         * workPieceList needs BeanBaseWorkPiece to be serializable.
         */
        public static class WorkPieceListBean extends BeanBaseWorkPiece {

            private int arrangeFlag;
            /**
             * batchId, processId, partId and the other long ids default to 0 when unset; only
             * schInoutWorkpieceId and workpieceId feed any overridden method.
             */
            private long batchId;
            private String createTime;
            private long createUserId;
            private int deliveryStatus;
            /**
             * Read directly by isOptional, so changing it through setInoutStatus changes whether
             * the entry can be selected.
             */
            private int inoutStatus;
            private long mainId;
            /**
             * Read through getMfStatus by getDrawableRes, so it picks the background drawable.
             */
            private int mfStatus;
            private int outsource;
            private long partId;
            private int preparationFlag;
            private long processId;
            private long schCheckinAbleId;
            private long schCheckinId;
            private long schId;
            /**
             * Turned into text by getId, which getEqualsId also returns, so two entries with the
             * same value here share one id and one equality key.
             */
            private long schInoutWorkpieceId;
            private long schPlanId;
            private long sectionId;
            private double sortOrder;
            private int sourceType;
            private String updateTime;
            private long updateUserId;
            /**
             * Kept as a long here and turned into text by getCompare.
             */
            private long workpieceId;
            private String workpieceName;

            public int getArrangeFlag() {
                return arrangeFlag;
            }

            public void setArrangeFlag(int arrangeFlag) {
                this.arrangeFlag = arrangeFlag;
            }

            public long getBatchId() {
                return batchId;
            }

            public void setBatchId(long batchId) {
                this.batchId = batchId;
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

            public int getDeliveryStatus() {
                return deliveryStatus;
            }

            public void setDeliveryStatus(int deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            public int getInoutStatus() {
                return inoutStatus;
            }

            public void setInoutStatus(int inoutStatus) {
                this.inoutStatus = inoutStatus;
            }

            public long getMainId() {
                return mainId;
            }

            public void setMainId(long mainId) {
                this.mainId = mainId;
            }

            public int getMfStatus() {
                return mfStatus;
            }

            public void setMfStatus(int mfStatus) {
                this.mfStatus = mfStatus;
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

            public long getSchCheckinAbleId() {
                return schCheckinAbleId;
            }

            public void setSchCheckinAbleId(long schCheckinAbleId) {
                this.schCheckinAbleId = schCheckinAbleId;
            }

            public long getSchCheckinId() {
                return schCheckinId;
            }

            public void setSchCheckinId(long schCheckinId) {
                this.schCheckinId = schCheckinId;
            }

            public long getSchId() {
                return schId;
            }

            public void setSchId(long schId) {
                this.schId = schId;
            }

            public long getSchInoutWorkpieceId() {
                return schInoutWorkpieceId;
            }

            public void setSchInoutWorkpieceId(long schInoutWorkpieceId) {
                this.schInoutWorkpieceId = schInoutWorkpieceId;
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

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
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
             * Declared apart from the other fields but an ordinary field like them; its default is
             * 0 when unset.
             */
            private long schCheckoutId;


            public long getSchCheckoutId() {
                return schCheckoutId;
            }

            public void setSchCheckoutId(long schCheckoutId) {
                this.schCheckoutId = schCheckoutId;
            }

            @Override
            public String getId() {
                // String concatenation turns the long into decimal text, so a value of 905 gives
                // "905" and an unset field gives "0"; the result is never null.
                return "" + getSchInoutWorkpieceId();
            }

            @Override
            public String getShowName() {
                // Returns the raw workpieceName, which is null when never set, unlike getId and
                // getCompare which always return text.
                return getWorkpieceName();
            }

            @Override
            public String getCompare() {
                // Built the same way as getId, e.g. 42 becomes "42". Being a String, any
                // comparison of this value by String.compareTo goes character by character, so
                // "100" orders before "42".
                return "" + getWorkpieceId();
            }

            @Override
            public String getEqualsId() {
                // Delegates to getId so the equality key and the id cannot drift apart; a change
                // to getId changes both.
                return getId();
            }

            // Inout status 50 cannot be selected
            @Override
            public boolean isOptional() {
                // Compares the field directly; every value other than 50, including the default 0
                // of a never-set field, makes the entry selectable.
                return inoutStatus != 50;
            }

            @Override
            public int getDrawableRes() {
                // Only an mfStatus of exactly 400 picks sele_bg_green_line_blue_r5; any other
                // value, such as 0 or 300, falls to sele_line_gray_blue_r5_enable. Both are
                // resource ids from the app's generated R class.
                if (getMfStatus() == 400) {
                    return R.drawable.sele_bg_green_line_blue_r5;
                } else {
                    return R.drawable.sele_line_gray_blue_r5_enable;
                }
            }

            @Override
            public int getTextColorRes() {
                // Returns one color selector for every entry, whatever its statuses, so only the
                // drawable varies per entry.
                return R.color.sele_tv_ck_gray_blue;
            }
        }
    }
}
