/*
 * Holds one response: an int code, a message and a list of DataBean entries. Each DataBean is
 * identified by sourceProcessId and has two nested lists: workpiece rows
 * (SchInoutWorkpieceVOListBean) and plan entries (SchPlanAbleInfoListBean), and each plan entry
 * carries its own workpiece rows. Most members are unchecked getter/setter pairs. The logic sits
 * in two places. One is the workpiece row type, which extends BeanBaseWorkPiece and derives its
 * ids, display name, comparison key, text colour and selectability from its fields. The other is
 * DataBean's workpiece-list getter, which rewrites and sorts the list on every read. The schedule
 * detail types and the plan-level rows carry data only.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.Collections;
import java.util.List;

/**
 * Declares no constructor, so a fresh instance has code 0, message null and data null until the
 * setters, or whatever fills the object, assign them. Code reading data must check it for null
 * before iterating.
 */
public class BeanFIMSourceProcessALS {

    /**
     * A primitive int, so a value that was never assigned reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int code;
    /**
     * Stored and returned without checks, so null is possible whenever nothing assigned it.
     */
    private String message;
    /**
     * The list reference is kept exactly as handed to setData, with no copy, so edits made through
     * the list returned by getData change this object's contents.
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

    /**
     * Returns the stored list itself, or null if none was set. The DataBean entries inside get no
     * processing here; only their own workpiece-list getter reorders anything.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * are visible here. Passing null clears the data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Extends BeanEquals and supplies its identity only through getEqualsId, built from
     * sourceProcessId. checkoutFlag, processName and both nested lists play no part in that
     * string. Two entries with the same sourceProcessId but different contents therefore yield
     * identical ids.
     */
    public static class DataBean extends BeanEquals{
        /**
         * A primitive boolean, so an entry that never had it set reads as false. The accessor
         * follows the JavaBeans is-prefix form for booleans.
         */
        private boolean checkoutFlag;
        /**
         * Plain text with no checks; null when never set.
         */
        private String processName;
        /**
         * A primitive long, so an unset id reads as 0. Two entries that both lack an id would
         * produce the same equality string "0".
         */
        private long sourceProcessId;
        /**
         * Read through getSchInoutWorkpieceVOList. Each non-null read may replace this reference
         * with the list ListUtil.replese returns, so the object held here can change even though
         * no setter was called.
         */
        private List<SchInoutWorkpieceVOListBean> schInoutWorkpieceVOList;
        /**
         * Unlike the workpiece list above, this list is stored and returned untouched, in whatever
         * order it was set.
         */
        private List<SchPlanAbleInfoListBean> schPlanAbleInfoList;

        public boolean isCheckoutFlag() {
            return checkoutFlag;
        }

        public void setCheckoutFlag(boolean checkoutFlag) {
            this.checkoutFlag = checkoutFlag;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public long getSourceProcessId() {
            return sourceProcessId;
        }

        public void setSourceProcessId(long sourceProcessId) {
            this.sourceProcessId = sourceProcessId;
        }

        /**
         * Not a plain accessor. When the list is non-null, it passes the method name
         * "getWorkpieceId" and the current list to ListUtil.replese, stores the result back into
         * the field, then sorts that stored list in place. A null list is returned as null with no
         * work done. Because the result overwrites the field, every later read repeats both steps
         * on the already-processed list, and callers receive the live field rather than a copy.
         */
        public List<SchInoutWorkpieceVOListBean> getSchInoutWorkpieceVOList() {
            if (schInoutWorkpieceVOList!=null){
                // The returned list replaces the field before the sort, so the sort below acts on
                // whatever replese hands back, not necessarily on the list given to the setter.
                // The string "getWorkpieceId" must stay identical to the getter name in the row
                // type.
                schInoutWorkpieceVOList= ListUtil.replese("getWorkpieceId",schInoutWorkpieceVOList);
                // Collections.sort compiles here only because the row type is Comparable through
                // BeanBaseWorkPiece or one of its ancestors, so the order comes from that
                // compareTo. The library sort is stable, so rows that compare equal keep their
                // relative order from the step above.
                Collections.sort(schInoutWorkpieceVOList);
            }
            return schInoutWorkpieceVOList;
        }

        /**
         * Stores the list as given, unprocessed. Replacement and sorting happen only on the next
         * call to the getter, so reading the field directly would see the unsorted list.
         */
        public void setSchInoutWorkpieceVOList(List<SchInoutWorkpieceVOListBean> schInoutWorkpieceVOList) {
            this.schInoutWorkpieceVOList = schInoutWorkpieceVOList;
        }

        /**
         * Returned exactly as stored, with no replacement or sorting, unlike the workpiece-list
         * getter above.
         */
        public List<SchPlanAbleInfoListBean> getSchPlanAbleInfoList() {
            return schPlanAbleInfoList;
        }

        /**
         * Keeps the caller's list itself; null clears it.
         */
        public void setSchPlanAbleInfoList(List<SchPlanAbleInfoListBean> schPlanAbleInfoList) {
            this.schPlanAbleInfoList = schPlanAbleInfoList;
        }

        /**
         * Turns sourceProcessId into decimal text by string concatenation. For example,
         * sourceProcessId 1024 gives "1024", and an entry whose id was never set gives "0".
         */
        @Override
        public String getEqualsId() {
            return sourceProcessId+"";
        }

        /**
         * Identity and comparison use different ids. getEqualsId and getId come from
         * schInoutWorkpieceId, while getCompare comes from workpieceId. So two rows for the same
         * workpiece count as different items yet share a comparison key.
         */
        public static class SchInoutWorkpieceVOListBean extends BeanBaseWorkPiece {

            /**
             * Long ids in this type are primitives, so every id that was never set reads as 0
             * rather than null.
             */
            private long partId;
            private int preparationFlag;
            private int arrangeFlag;
            private long schPlanId;
            private long sectionId;
            private int deliveryStatus;
            /**
             * Read by getCompare and isOptional, and its getter's name appears as a string literal
             * in DataBean's list getter. Renaming or retyping it therefore affects all three
             * places.
             */
            private long workpieceId;
            private long schCheckinAbleId;
            private long mainId;
            /**
             * isOptional returns false outright when this equals 1, before the list it receives is
             * examined. Any other value, including the default 0, goes on to the list check.
             */
            private int sourceType;
            /**
             * A double, so values between whole positions, such as 1.5, can be held. Nothing in
             * this type reads it.
             */
            private double sortOrder;
            private long schId;
            private long processId;
            private int mfStatus;
            /**
             * Kept as raw text. No format is checked here, so any parsing or time comparison is
             * left to the code that reads it.
             */
            private String createTime;
            private int inoutStatus;
            private long createUserId;
            /**
             * The single source for both getEqualsId and getId, so changing it changes the row's
             * identity as seen by BeanEquals and BeanBaseWorkPiece.
             */
            private long schInoutWorkpieceId;
            /**
             * Only the value 1 selects the red colour resource in getTextColorRes. Every other
             * value, the default 0 included, yields 0.
             */
            private int outsource;
            private long batchId;
            /**
             * Returned unchanged by getShowName, so a null here means a null display name.
             */
            private String workpieceName;
            /**
             * Nested schedule details; null when not set. No override in this type reads it.
             */
            private SchScheduleVOBean schScheduleVO;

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

            public int getArrangeFlag() {
                return arrangeFlag;
            }

            public void setArrangeFlag(int arrangeFlag) {
                this.arrangeFlag = arrangeFlag;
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

            public int getDeliveryStatus() {
                return deliveryStatus;
            }

            public void setDeliveryStatus(int deliveryStatus) {
                this.deliveryStatus = deliveryStatus;
            }

            /**
             * The name of this getter is passed as the literal "getWorkpieceId" in
             * DataBean.getSchInoutWorkpieceVOList, so the getter and that literal must be renamed
             * together.
             */
            public long getWorkpieceId() {
                return workpieceId;
            }

            public void setWorkpieceId(long workpieceId) {
                this.workpieceId = workpieceId;
            }

            public long getSchCheckinAbleId() {
                return schCheckinAbleId;
            }

            public void setSchCheckinAbleId(long schCheckinAbleId) {
                this.schCheckinAbleId = schCheckinAbleId;
            }

            public long getMainId() {
                return mainId;
            }

            public void setMainId(long mainId) {
                this.mainId = mainId;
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

            public long getSchId() {
                return schId;
            }

            public void setSchId(long schId) {
                this.schId = schId;
            }

            public long getProcessId() {
                return processId;
            }

            public void setProcessId(long processId) {
                this.processId = processId;
            }

            public int getMfStatus() {
                return mfStatus;
            }

            public void setMfStatus(int mfStatus) {
                this.mfStatus = mfStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getInoutStatus() {
                return inoutStatus;
            }

            public void setInoutStatus(int inoutStatus) {
                this.inoutStatus = inoutStatus;
            }

            public long getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(long createUserId) {
                this.createUserId = createUserId;
            }

            public long getSchInoutWorkpieceId() {
                return schInoutWorkpieceId;
            }

            public void setSchInoutWorkpieceId(long schInoutWorkpieceId) {
                this.schInoutWorkpieceId = schInoutWorkpieceId;
            }

            public int getOutsource() {
                return outsource;
            }

            public void setOutsource(int outsource) {
                this.outsource = outsource;
            }

            public long getBatchId() {
                return batchId;
            }

            public void setBatchId(long batchId) {
                this.batchId = batchId;
            }

            public String getWorkpieceName() {
                return workpieceName;
            }

            public void setWorkpieceName(String workpieceName) {
                this.workpieceName = workpieceName;
            }

            public SchScheduleVOBean getSchScheduleVO() {
                return schScheduleVO;
            }

            public void setSchScheduleVO(SchScheduleVOBean schScheduleVO) {
                this.schScheduleVO = schScheduleVO;
            }

            /**
             * Decimal text of schInoutWorkpieceId. For example, id 7 gives "7", and an unset id
             * gives "0".
             */
            @Override
            public String getEqualsId() {
                return schInoutWorkpieceId+"";
            }

            /**
             * Returns the same text as getEqualsId, so the id and the equality key stay identical
             * as long as both read schInoutWorkpieceId.
             */
            @Override
            public String getId() {
                return schInoutWorkpieceId+"";
            }

            /**
             * No fallback for a missing name: a null workpieceName is returned as null.
             */
            @Override
            public String getShowName() {
                return workpieceName;
            }

            /**
             * Built from workpieceId, not from the row id. For example, rows with
             * schInoutWorkpieceId 5 and 6 that both carry workpieceId 300 each return "300" here,
             * while their getId values differ.
             */
            @Override
            public String getCompare() {
                return workpieceId+"";
            }

            /**
             * outsource 1 gives R.color.text_water_red; 0 or 2 give 0. Android never assigns 0 as
             * a resource id, so the 0 result can only mean that no colour resource is supplied.
             */
            @Override
            public int getTextColorRes() {
                return outsource==1?R.color.text_water_red:0;
            }

            /**
             * Decides in three steps. A row whose sourceType is 1 is rejected at once. Otherwise,
             * if the list passes StringUtil.isNotNUllEmpty, each entry is turned into text and
             * compared with the formatted workpieceId, and the first match rejects the row. A row
             * that survives both steps, or meets a list that fails the check, yields true.
             */
            @Override
            public boolean isOptional(List<?> beans) {
                // This check runs first, so a sourceType 1 row yields false even when the list is
                // null or contains nothing that matches.
                if (sourceType==1)
                    return false;
                // A list that fails this check skips the loop entirely, and the method falls
                // through to true.
                if (StringUtil.isNotNUllEmpty(beans)){
                    for (Object bean : beans){
                        // String.valueOf accepts any element type and turns a null element into
                        // the text "null", so mixed or null entries do not throw here. They simply
                        // fail to match unless their text is equal.
                        String id = String.valueOf(bean);
                        // Exact, case-sensitive text equality. An entry matches only when its
                        // string form is identical to what numToStrRemoveZero produces for
                        // workpieceId with false as its second argument. The helper is called
                        // again for every entry, and the loop stops at the first match.
                        if (StringUtil.numToStrRemoveZero(workpieceId, false).equals(id)){
                            return false;
                        }
                    }
                }
                return true;
            }

            /**
             * Data holder with no superclass and no overrides. Primitive fields default to 0 and
             * strings to null when never set, and no method in this file reads any of its values.
             */
            public static class SchScheduleVOBean {

                private int status;
                private int apsLock;
                private int forceCloseFlag;
                private int setupStatus;
                /**
                 * Status and flag fields here are plain ints with no range check, so any integer
                 * can be stored and read back unchanged.
                 */
                private int adjustStatus;
                private int camStatus;
                private int mfStatus;
                private int split;
                private long updateUserId;
                /**
                 * Held as a double, separate from sortOrder below; the two are independent fields,
                 * and nothing here keeps them in step.
                 */
                private double apsSortOrder;
                private int forceOutingFlag;
                private long workpieceId;
                private int deliveryStatus;
                private int needSetup;
                /**
                 * The cost-related fields differ in type: costNo is text, costId a long and
                 * costCode an int. Values outside the int range cannot be held in costCode.
                 */
                private String costNo;
                /**
                 * Times in this type, such as planStartTime, planEndTime, latestEndTime,
                 * createTime and updateTime, are unparsed strings. No format or ordering between
                 * them is checked here.
                 */
                private String planStartTime;
                private int checkStatus;
                private long costId;
                /**
                 * A long like the other ids, defaulting to 0 when never assigned.
                 */
                private long tenantId;
                private String updateTime;
                private int validFlag;
                private String workOrderNo;
                private int partStatus;
                private long schPlanId;
                private String planEndTime;
                private int adjustOnMachine;
                private int mfFlag;
                private long upperPhaseId;
                private int outMethod;
                private int isEnd;
                private long sectionId;
                /**
                 * Free text, stored without validation; null when never set.
                 */
                private String processObject;
                private int mdFlag;
                private long batchId;
                private int costCode;
                private String outNote;
                private long processId;
                private long schScheduleId;
                private long phaseId;
                private int qcSelfFlag;
                private double sortOrder;
                private int cmmAdjust;
                private String createTime;
                private long upperSectionId;
                private int inoutStatus;
                private long createUserId;
                private int qcFlag;
                private int setupMethod;
                private long moldId;
                private int needCam;
                private int outsourceToMf;
                private String batchName;
                private long upperSchPlanId;
                /**
                 * The upper- and main-prefixed ids are independent longs. Nothing in this type
                 * links them to the matching ids of the enclosing row.
                 */
                private long mainId;
                private long upperSchId;
                private long cmmSchId;
                private String remark;
                private long workOrderId;
                private String latestEndTime;
                private String workpieceFullName;
                private int outsource;
                private String moldNo;
                private String partNo;
                private long upperProcessId;
                /**
                 * A double, so fractional values are kept. No unit is fixed or converted here.
                 */
                private double processTime;
                private String workpieceName;
                private int asmFlag;
                private int cmmCheck;
                private long partId;
                private long scheduleTypeId;
                private long setupId;
                /**
                 * A double; defaults to 0.0 when never set, which reads the same as an explicit
                 * zero.
                 */
                private double sumIn;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getApsLock() {
                    return apsLock;
                }

                public void setApsLock(int apsLock) {
                    this.apsLock = apsLock;
                }

                public int getForceCloseFlag() {
                    return forceCloseFlag;
                }

                public void setForceCloseFlag(int forceCloseFlag) {
                    this.forceCloseFlag = forceCloseFlag;
                }

                public int getSetupStatus() {
                    return setupStatus;
                }

                public void setSetupStatus(int setupStatus) {
                    this.setupStatus = setupStatus;
                }

                public int getAdjustStatus() {
                    return adjustStatus;
                }

                public void setAdjustStatus(int adjustStatus) {
                    this.adjustStatus = adjustStatus;
                }

                public int getCamStatus() {
                    return camStatus;
                }

                public void setCamStatus(int camStatus) {
                    this.camStatus = camStatus;
                }

                public int getMfStatus() {
                    return mfStatus;
                }

                public void setMfStatus(int mfStatus) {
                    this.mfStatus = mfStatus;
                }

                public int getSplit() {
                    return split;
                }

                public void setSplit(int split) {
                    this.split = split;
                }

                public long getUpdateUserId() {
                    return updateUserId;
                }

                public void setUpdateUserId(long updateUserId) {
                    this.updateUserId = updateUserId;
                }

                public double getApsSortOrder() {
                    return apsSortOrder;
                }

                public void setApsSortOrder(double apsSortOrder) {
                    this.apsSortOrder = apsSortOrder;
                }

                public int getForceOutingFlag() {
                    return forceOutingFlag;
                }

                public void setForceOutingFlag(int forceOutingFlag) {
                    this.forceOutingFlag = forceOutingFlag;
                }

                public long getWorkpieceId() {
                    return workpieceId;
                }

                public void setWorkpieceId(long workpieceId) {
                    this.workpieceId = workpieceId;
                }

                public int getDeliveryStatus() {
                    return deliveryStatus;
                }

                public void setDeliveryStatus(int deliveryStatus) {
                    this.deliveryStatus = deliveryStatus;
                }

                public int getNeedSetup() {
                    return needSetup;
                }

                public void setNeedSetup(int needSetup) {
                    this.needSetup = needSetup;
                }

                public String getCostNo() {
                    return costNo;
                }

                public void setCostNo(String costNo) {
                    this.costNo = costNo;
                }

                public String getPlanStartTime() {
                    return planStartTime;
                }

                public void setPlanStartTime(String planStartTime) {
                    this.planStartTime = planStartTime;
                }

                public int getCheckStatus() {
                    return checkStatus;
                }

                public void setCheckStatus(int checkStatus) {
                    this.checkStatus = checkStatus;
                }

                public long getCostId() {
                    return costId;
                }

                public void setCostId(long costId) {
                    this.costId = costId;
                }

                public long getTenantId() {
                    return tenantId;
                }

                public void setTenantId(long tenantId) {
                    this.tenantId = tenantId;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public int getValidFlag() {
                    return validFlag;
                }

                public void setValidFlag(int validFlag) {
                    this.validFlag = validFlag;
                }

                public String getWorkOrderNo() {
                    return workOrderNo;
                }

                public void setWorkOrderNo(String workOrderNo) {
                    this.workOrderNo = workOrderNo;
                }

                public int getPartStatus() {
                    return partStatus;
                }

                public void setPartStatus(int partStatus) {
                    this.partStatus = partStatus;
                }

                public long getSchPlanId() {
                    return schPlanId;
                }

                public void setSchPlanId(long schPlanId) {
                    this.schPlanId = schPlanId;
                }

                public String getPlanEndTime() {
                    return planEndTime;
                }

                public void setPlanEndTime(String planEndTime) {
                    this.planEndTime = planEndTime;
                }

                public int getAdjustOnMachine() {
                    return adjustOnMachine;
                }

                public void setAdjustOnMachine(int adjustOnMachine) {
                    this.adjustOnMachine = adjustOnMachine;
                }

                public int getMfFlag() {
                    return mfFlag;
                }

                public void setMfFlag(int mfFlag) {
                    this.mfFlag = mfFlag;
                }

                public long getUpperPhaseId() {
                    return upperPhaseId;
                }

                public void setUpperPhaseId(long upperPhaseId) {
                    this.upperPhaseId = upperPhaseId;
                }

                public int getOutMethod() {
                    return outMethod;
                }

                public void setOutMethod(int outMethod) {
                    this.outMethod = outMethod;
                }

                public int getIsEnd() {
                    return isEnd;
                }

                public void setIsEnd(int isEnd) {
                    this.isEnd = isEnd;
                }

                public long getSectionId() {
                    return sectionId;
                }

                public void setSectionId(long sectionId) {
                    this.sectionId = sectionId;
                }

                public String getProcessObject() {
                    return processObject;
                }

                public void setProcessObject(String processObject) {
                    this.processObject = processObject;
                }

                public int getMdFlag() {
                    return mdFlag;
                }

                public void setMdFlag(int mdFlag) {
                    this.mdFlag = mdFlag;
                }

                public long getBatchId() {
                    return batchId;
                }

                public void setBatchId(long batchId) {
                    this.batchId = batchId;
                }

                public int getCostCode() {
                    return costCode;
                }

                public void setCostCode(int costCode) {
                    this.costCode = costCode;
                }

                public String getOutNote() {
                    return outNote;
                }

                public void setOutNote(String outNote) {
                    this.outNote = outNote;
                }

                public long getProcessId() {
                    return processId;
                }

                public void setProcessId(long processId) {
                    this.processId = processId;
                }

                public long getSchScheduleId() {
                    return schScheduleId;
                }

                public void setSchScheduleId(long schScheduleId) {
                    this.schScheduleId = schScheduleId;
                }

                public long getPhaseId() {
                    return phaseId;
                }

                public void setPhaseId(long phaseId) {
                    this.phaseId = phaseId;
                }

                public int getQcSelfFlag() {
                    return qcSelfFlag;
                }

                public void setQcSelfFlag(int qcSelfFlag) {
                    this.qcSelfFlag = qcSelfFlag;
                }

                public double getSortOrder() {
                    return sortOrder;
                }

                public void setSortOrder(double sortOrder) {
                    this.sortOrder = sortOrder;
                }

                public int getCmmAdjust() {
                    return cmmAdjust;
                }

                public void setCmmAdjust(int cmmAdjust) {
                    this.cmmAdjust = cmmAdjust;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public long getUpperSectionId() {
                    return upperSectionId;
                }

                public void setUpperSectionId(long upperSectionId) {
                    this.upperSectionId = upperSectionId;
                }

                public int getInoutStatus() {
                    return inoutStatus;
                }

                public void setInoutStatus(int inoutStatus) {
                    this.inoutStatus = inoutStatus;
                }

                public long getCreateUserId() {
                    return createUserId;
                }

                public void setCreateUserId(long createUserId) {
                    this.createUserId = createUserId;
                }

                public int getQcFlag() {
                    return qcFlag;
                }

                public void setQcFlag(int qcFlag) {
                    this.qcFlag = qcFlag;
                }

                public int getSetupMethod() {
                    return setupMethod;
                }

                public void setSetupMethod(int setupMethod) {
                    this.setupMethod = setupMethod;
                }

                public long getMoldId() {
                    return moldId;
                }

                public void setMoldId(long moldId) {
                    this.moldId = moldId;
                }

                public int getNeedCam() {
                    return needCam;
                }

                public void setNeedCam(int needCam) {
                    this.needCam = needCam;
                }

                public int getOutsourceToMf() {
                    return outsourceToMf;
                }

                public void setOutsourceToMf(int outsourceToMf) {
                    this.outsourceToMf = outsourceToMf;
                }

                public String getBatchName() {
                    return batchName;
                }

                public void setBatchName(String batchName) {
                    this.batchName = batchName;
                }

                public long getUpperSchPlanId() {
                    return upperSchPlanId;
                }

                public void setUpperSchPlanId(long upperSchPlanId) {
                    this.upperSchPlanId = upperSchPlanId;
                }

                public long getMainId() {
                    return mainId;
                }

                public void setMainId(long mainId) {
                    this.mainId = mainId;
                }

                public long getUpperSchId() {
                    return upperSchId;
                }

                public void setUpperSchId(long upperSchId) {
                    this.upperSchId = upperSchId;
                }

                public long getCmmSchId() {
                    return cmmSchId;
                }

                public void setCmmSchId(long cmmSchId) {
                    this.cmmSchId = cmmSchId;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public long getWorkOrderId() {
                    return workOrderId;
                }

                public void setWorkOrderId(long workOrderId) {
                    this.workOrderId = workOrderId;
                }

                public String getLatestEndTime() {
                    return latestEndTime;
                }

                public void setLatestEndTime(String latestEndTime) {
                    this.latestEndTime = latestEndTime;
                }

                public String getWorkpieceFullName() {
                    return workpieceFullName;
                }

                public void setWorkpieceFullName(String workpieceFullName) {
                    this.workpieceFullName = workpieceFullName;
                }

                public int getOutsource() {
                    return outsource;
                }

                public void setOutsource(int outsource) {
                    this.outsource = outsource;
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

                public long getUpperProcessId() {
                    return upperProcessId;
                }

                public void setUpperProcessId(long upperProcessId) {
                    this.upperProcessId = upperProcessId;
                }

                public double getProcessTime() {
                    return processTime;
                }

                public void setProcessTime(double processTime) {
                    this.processTime = processTime;
                }

                public String getWorkpieceName() {
                    return workpieceName;
                }

                public void setWorkpieceName(String workpieceName) {
                    this.workpieceName = workpieceName;
                }

                public int getAsmFlag() {
                    return asmFlag;
                }

                public void setAsmFlag(int asmFlag) {
                    this.asmFlag = asmFlag;
                }

                public int getCmmCheck() {
                    return cmmCheck;
                }

                public void setCmmCheck(int cmmCheck) {
                    this.cmmCheck = cmmCheck;
                }

                public long getPartId() {
                    return partId;
                }

                public void setPartId(long partId) {
                    this.partId = partId;
                }

                public long getScheduleTypeId() {
                    return scheduleTypeId;
                }

                public void setScheduleTypeId(long scheduleTypeId) {
                    this.scheduleTypeId = scheduleTypeId;
                }

                public long getSetupId() {
                    return setupId;
                }

                public void setSetupId(long setupId) {
                    this.setupId = setupId;
                }

                public double getSumIn() {
                    return sumIn;
                }

                public void setSumIn(double sumIn) {
                    this.sumIn = sumIn;
                }

            }
        }

        /**
         * Plan-level entry with no base class. It carries its own workpiece rows in
         * schInoutWorkpieceList, and that list is stored and returned without the replacement and
         * sorting that DataBean applies to its workpiece list.
         */
        public static class SchPlanAbleInfoListBean {

            /**
             * A raw string like the other text fields here; no date parsing or format check
             * happens in this type.
             */
            private String assignDate;
            private String assignUserName;
            private String assignRemark;
            /**
             * Quantities mix types: batchQuantity and workpieceQuantity are ints, while quantity
             * and inQuantity are doubles. Fractional amounts therefore survive only in the latter
             * two, and unset values read as 0 or 0.0.
             */
            private int batchQuantity;
            private String finishNotes;
            private double inQuantity;
            private int manufactureMode;
            private String processNme;
            private double quantity;
            /**
             * Spelled with a capital I, while the workpiece row types use schCheckinAbleId. These
             * are separate property names, and anything that maps by exact name treats them as
             * different keys.
             */
            private long schCheckInAbleId;
            private long schPlanId;
            private String workpieceNo;
            private int workpieceQuantity;
            /**
             * Element type is SchInoutWorkpieceListBean, not the BeanBaseWorkPiece subtype used in
             * DataBean, so these rows carry none of that type's id or selection logic.
             */
            private List<SchInoutWorkpieceListBean> schInoutWorkpieceList;

            public String getAssignRemark() {
                return assignRemark;
            }

            public void setAssignRemark(String assignRemark) {
                this.assignRemark = assignRemark;
            }

            public String getFinishNotes() {
                return finishNotes;
            }

            public void setFinishNotes(String finishNotes) {
                this.finishNotes = finishNotes;
            }

            public String getAssignDate() {
                return assignDate;
            }

            public void setAssignDate(String assignDate) {
                this.assignDate = assignDate;
            }

            public String getAssignUserName() {
                return assignUserName;
            }

            public void setAssignUserName(String assignUserName) {
                this.assignUserName = assignUserName;
            }

            public int getBatchQuantity() {
                return batchQuantity;
            }

            public void setBatchQuantity(int batchQuantity) {
                this.batchQuantity = batchQuantity;
            }

            public double getInQuantity() {
                return inQuantity;
            }

            public void setInQuantity(double inQuantity) {
                this.inQuantity = inQuantity;
            }

            public int getManufactureMode() {
                return manufactureMode;
            }

            public void setManufactureMode(int manufactureMode) {
                this.manufactureMode = manufactureMode;
            }

            public String getProcessNme() {
                return processNme;
            }

            public void setProcessNme(String processNme) {
                this.processNme = processNme;
            }

            public double getQuantity() {
                return quantity;
            }

            public void setQuantity(double quantity) {
                this.quantity = quantity;
            }

            public long getSchCheckInAbleId() {
                return schCheckInAbleId;
            }

            public void setSchCheckInAbleId(long schCheckInAbleId) {
                this.schCheckInAbleId = schCheckInAbleId;
            }

            public long getSchPlanId() {
                return schPlanId;
            }

            public void setSchPlanId(long schPlanId) {
                this.schPlanId = schPlanId;
            }

            public String getWorkpieceNo() {
                return workpieceNo;
            }

            public void setWorkpieceNo(String workpieceNo) {
                this.workpieceNo = workpieceNo;
            }

            public int getWorkpieceQuantity() {
                return workpieceQuantity;
            }

            public void setWorkpieceQuantity(int workpieceQuantity) {
                this.workpieceQuantity = workpieceQuantity;
            }

            /**
             * Returns the live list or null. Edits made through it change this entry, and no
             * ordering is applied.
             */
            public List<SchInoutWorkpieceListBean> getSchInoutWorkpieceList() {
                return schInoutWorkpieceList;
            }

            public void setSchInoutWorkpieceList(List<SchInoutWorkpieceListBean> schInoutWorkpieceList) {
                this.schInoutWorkpieceList = schInoutWorkpieceList;
            }

            /**
             * Has the same field names and types as SchInoutWorkpieceVOListBean but extends
             * nothing. So it has no equality id, display name, colour or isOptional logic, and a
             * list of it could not be passed to Collections.sort the way DataBean's list is.
             */
            public static class SchInoutWorkpieceListBean {

                private String createTime;
                private int inoutStatus;
                private long createUserId;
                private long schInoutWorkpieceId;
                private long workpieceId;
                private long schCheckinAbleId;
                private long mainId;
                /**
                 * Only stored; unlike the row type above, nothing on this type treats the value 1
                 * specially.
                 */
                private int sourceType;
                private int arrangeFlag;
                private long schPlanId;
                private long sectionId;
                /**
                 * Only stored; no colour mapping is derived from it on this type.
                 */
                private int outsource;
                private long batchId;
                /**
                 * A double with no reader in this type; any ordering by it happens outside this
                 * class.
                 */
                private double sortOrder;
                private String workpieceName;
                private long schId;
                private long processId;
                private int deliveryStatus;
                private int mfStatus;
                private long partId;
                private int preparationFlag;
                /**
                 * Typed as SchScheduleVOBeanX rather than SchScheduleVOBean, so schedule objects
                 * from the two row types are not interchangeable even though their fields match.
                 */
                private SchScheduleVOBeanX schScheduleVO;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getInoutStatus() {
                    return inoutStatus;
                }

                public void setInoutStatus(int inoutStatus) {
                    this.inoutStatus = inoutStatus;
                }

                public long getCreateUserId() {
                    return createUserId;
                }

                public void setCreateUserId(long createUserId) {
                    this.createUserId = createUserId;
                }

                public long getSchInoutWorkpieceId() {
                    return schInoutWorkpieceId;
                }

                public void setSchInoutWorkpieceId(long schInoutWorkpieceId) {
                    this.schInoutWorkpieceId = schInoutWorkpieceId;
                }

                public long getWorkpieceId() {
                    return workpieceId;
                }

                public void setWorkpieceId(long workpieceId) {
                    this.workpieceId = workpieceId;
                }

                public long getSchCheckinAbleId() {
                    return schCheckinAbleId;
                }

                public void setSchCheckinAbleId(long schCheckinAbleId) {
                    this.schCheckinAbleId = schCheckinAbleId;
                }

                public long getMainId() {
                    return mainId;
                }

                public void setMainId(long mainId) {
                    this.mainId = mainId;
                }

                public int getSourceType() {
                    return sourceType;
                }

                public void setSourceType(int sourceType) {
                    this.sourceType = sourceType;
                }

                public int getArrangeFlag() {
                    return arrangeFlag;
                }

                public void setArrangeFlag(int arrangeFlag) {
                    this.arrangeFlag = arrangeFlag;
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

                public int getOutsource() {
                    return outsource;
                }

                public void setOutsource(int outsource) {
                    this.outsource = outsource;
                }

                public long getBatchId() {
                    return batchId;
                }

                public void setBatchId(long batchId) {
                    this.batchId = batchId;
                }

                public double getSortOrder() {
                    return sortOrder;
                }

                public void setSortOrder(double sortOrder) {
                    this.sortOrder = sortOrder;
                }

                public String getWorkpieceName() {
                    return workpieceName;
                }

                public void setWorkpieceName(String workpieceName) {
                    this.workpieceName = workpieceName;
                }

                public long getSchId() {
                    return schId;
                }

                public void setSchId(long schId) {
                    this.schId = schId;
                }

                public long getProcessId() {
                    return processId;
                }

                public void setProcessId(long processId) {
                    this.processId = processId;
                }

                public int getDeliveryStatus() {
                    return deliveryStatus;
                }

                public void setDeliveryStatus(int deliveryStatus) {
                    this.deliveryStatus = deliveryStatus;
                }

                public int getMfStatus() {
                    return mfStatus;
                }

                public void setMfStatus(int mfStatus) {
                    this.mfStatus = mfStatus;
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

                public SchScheduleVOBeanX getSchScheduleVO() {
                    return schScheduleVO;
                }

                public void setSchScheduleVO(SchScheduleVOBeanX schScheduleVO) {
                    this.schScheduleVO = schScheduleVO;
                }

                /**
                 * Declares the same field names and types as SchScheduleVOBean, in a different
                 * order. As a separate class with no shared parent, moving data between the two
                 * means copying field by field.
                 */
                public static class SchScheduleVOBeanX {

                    private int status;
                    private int apsLock;
                    private int forceCloseFlag;
                    private int setupStatus;
                    private int adjustStatus;
                    private int camStatus;
                    private int mfStatus;
                    private int split;
                    private long updateUserId;
                    private int forceOutingFlag;
                    private long workpieceId;
                    private int deliveryStatus;
                    private int needSetup;
                    private String costNo;
                    /**
                     * Kept as an unparsed string, as are the other time fields of this type.
                     */
                    private String planStartTime;
                    private int checkStatus;
                    private long costId;
                    private long tenantId;
                    private String updateTime;
                    private int validFlag;
                    private String workOrderNo;
                    private int partStatus;
                    private long schPlanId;
                    private String planEndTime;
                    private int adjustOnMachine;
                    private int mfFlag;
                    private long upperPhaseId;
                    private int outMethod;
                    private int isEnd;
                    private long sectionId;
                    private String processObject;
                    private int mdFlag;
                    private long batchId;
                    private int costCode;
                    private String outNote;
                    private long processId;
                    private long schScheduleId;
                    private long phaseId;
                    private int qcSelfFlag;
                    /**
                     * A double, independent of apsSortOrder declared further down; nothing here
                     * keeps the two consistent.
                     */
                    private double sortOrder;
                    private int cmmAdjust;
                    private String createTime;
                    private long upperSectionId;
                    private int inoutStatus;
                    private long createUserId;
                    private int qcFlag;
                    private int setupMethod;
                    private long moldId;
                    private int needCam;
                    private int outsourceToMf;
                    private String batchName;
                    private long upperSchPlanId;
                    private long mainId;
                    private long upperSchId;
                    private long cmmSchId;
                    private long workOrderId;
                    private String workpieceFullName;
                    /**
                     * Declared late in this type but carries the same double as apsSortOrder in
                     * SchScheduleVOBean. Field order has no effect on the values held.
                     */
                    private double apsSortOrder;
                    private int asmFlag;
                    private int cmmCheck;
                    private String latestEndTime;
                    private String moldNo;
                    private int outsource;
                    private long partId;
                    private String partNo;
                    /**
                     * A double that keeps fractional values and defaults to 0.0.
                     */
                    private double processTime;
                    private String remark;
                    private long scheduleTypeId;
                    private long setupId;
                    /**
                     * A double; 0.0 when never set, indistinguishable from an explicit zero.
                     */
                    private double sumIn;
                    private long upperProcessId;
                    private String workpieceName;

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public int getApsLock() {
                        return apsLock;
                    }

                    public void setApsLock(int apsLock) {
                        this.apsLock = apsLock;
                    }

                    public int getForceCloseFlag() {
                        return forceCloseFlag;
                    }

                    public void setForceCloseFlag(int forceCloseFlag) {
                        this.forceCloseFlag = forceCloseFlag;
                    }

                    public int getSetupStatus() {
                        return setupStatus;
                    }

                    public void setSetupStatus(int setupStatus) {
                        this.setupStatus = setupStatus;
                    }

                    public int getAdjustStatus() {
                        return adjustStatus;
                    }

                    public void setAdjustStatus(int adjustStatus) {
                        this.adjustStatus = adjustStatus;
                    }

                    public int getCamStatus() {
                        return camStatus;
                    }

                    public void setCamStatus(int camStatus) {
                        this.camStatus = camStatus;
                    }

                    public int getMfStatus() {
                        return mfStatus;
                    }

                    public void setMfStatus(int mfStatus) {
                        this.mfStatus = mfStatus;
                    }

                    public int getSplit() {
                        return split;
                    }

                    public void setSplit(int split) {
                        this.split = split;
                    }

                    public long getUpdateUserId() {
                        return updateUserId;
                    }

                    public void setUpdateUserId(long updateUserId) {
                        this.updateUserId = updateUserId;
                    }

                    public int getForceOutingFlag() {
                        return forceOutingFlag;
                    }

                    public void setForceOutingFlag(int forceOutingFlag) {
                        this.forceOutingFlag = forceOutingFlag;
                    }

                    public long getWorkpieceId() {
                        return workpieceId;
                    }

                    public void setWorkpieceId(long workpieceId) {
                        this.workpieceId = workpieceId;
                    }

                    public int getDeliveryStatus() {
                        return deliveryStatus;
                    }

                    public void setDeliveryStatus(int deliveryStatus) {
                        this.deliveryStatus = deliveryStatus;
                    }

                    public int getNeedSetup() {
                        return needSetup;
                    }

                    public void setNeedSetup(int needSetup) {
                        this.needSetup = needSetup;
                    }

                    public String getCostNo() {
                        return costNo;
                    }

                    public void setCostNo(String costNo) {
                        this.costNo = costNo;
                    }

                    public String getPlanStartTime() {
                        return planStartTime;
                    }

                    public void setPlanStartTime(String planStartTime) {
                        this.planStartTime = planStartTime;
                    }

                    public int getCheckStatus() {
                        return checkStatus;
                    }

                    public void setCheckStatus(int checkStatus) {
                        this.checkStatus = checkStatus;
                    }

                    public long getCostId() {
                        return costId;
                    }

                    public void setCostId(long costId) {
                        this.costId = costId;
                    }

                    public long getTenantId() {
                        return tenantId;
                    }

                    public void setTenantId(long tenantId) {
                        this.tenantId = tenantId;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public int getValidFlag() {
                        return validFlag;
                    }

                    public void setValidFlag(int validFlag) {
                        this.validFlag = validFlag;
                    }

                    public String getWorkOrderNo() {
                        return workOrderNo;
                    }

                    public void setWorkOrderNo(String workOrderNo) {
                        this.workOrderNo = workOrderNo;
                    }

                    public int getPartStatus() {
                        return partStatus;
                    }

                    public void setPartStatus(int partStatus) {
                        this.partStatus = partStatus;
                    }

                    public long getSchPlanId() {
                        return schPlanId;
                    }

                    public void setSchPlanId(long schPlanId) {
                        this.schPlanId = schPlanId;
                    }

                    public String getPlanEndTime() {
                        return planEndTime;
                    }

                    public void setPlanEndTime(String planEndTime) {
                        this.planEndTime = planEndTime;
                    }

                    public int getAdjustOnMachine() {
                        return adjustOnMachine;
                    }

                    public void setAdjustOnMachine(int adjustOnMachine) {
                        this.adjustOnMachine = adjustOnMachine;
                    }

                    public int getMfFlag() {
                        return mfFlag;
                    }

                    public void setMfFlag(int mfFlag) {
                        this.mfFlag = mfFlag;
                    }

                    public long getUpperPhaseId() {
                        return upperPhaseId;
                    }

                    public void setUpperPhaseId(long upperPhaseId) {
                        this.upperPhaseId = upperPhaseId;
                    }

                    public int getOutMethod() {
                        return outMethod;
                    }

                    public void setOutMethod(int outMethod) {
                        this.outMethod = outMethod;
                    }

                    public int getIsEnd() {
                        return isEnd;
                    }

                    public void setIsEnd(int isEnd) {
                        this.isEnd = isEnd;
                    }

                    public long getSectionId() {
                        return sectionId;
                    }

                    public void setSectionId(long sectionId) {
                        this.sectionId = sectionId;
                    }

                    public String getProcessObject() {
                        return processObject;
                    }

                    public void setProcessObject(String processObject) {
                        this.processObject = processObject;
                    }

                    public int getMdFlag() {
                        return mdFlag;
                    }

                    public void setMdFlag(int mdFlag) {
                        this.mdFlag = mdFlag;
                    }

                    public long getBatchId() {
                        return batchId;
                    }

                    public void setBatchId(long batchId) {
                        this.batchId = batchId;
                    }

                    public int getCostCode() {
                        return costCode;
                    }

                    public void setCostCode(int costCode) {
                        this.costCode = costCode;
                    }

                    public String getOutNote() {
                        return outNote;
                    }

                    public void setOutNote(String outNote) {
                        this.outNote = outNote;
                    }

                    public long getProcessId() {
                        return processId;
                    }

                    public void setProcessId(long processId) {
                        this.processId = processId;
                    }

                    public long getSchScheduleId() {
                        return schScheduleId;
                    }

                    public void setSchScheduleId(long schScheduleId) {
                        this.schScheduleId = schScheduleId;
                    }

                    public long getPhaseId() {
                        return phaseId;
                    }

                    public void setPhaseId(long phaseId) {
                        this.phaseId = phaseId;
                    }

                    public int getQcSelfFlag() {
                        return qcSelfFlag;
                    }

                    public void setQcSelfFlag(int qcSelfFlag) {
                        this.qcSelfFlag = qcSelfFlag;
                    }

                    public double getSortOrder() {
                        return sortOrder;
                    }

                    public void setSortOrder(double sortOrder) {
                        this.sortOrder = sortOrder;
                    }

                    public int getCmmAdjust() {
                        return cmmAdjust;
                    }

                    public void setCmmAdjust(int cmmAdjust) {
                        this.cmmAdjust = cmmAdjust;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    public long getUpperSectionId() {
                        return upperSectionId;
                    }

                    public void setUpperSectionId(long upperSectionId) {
                        this.upperSectionId = upperSectionId;
                    }

                    public int getInoutStatus() {
                        return inoutStatus;
                    }

                    public void setInoutStatus(int inoutStatus) {
                        this.inoutStatus = inoutStatus;
                    }

                    public long getCreateUserId() {
                        return createUserId;
                    }

                    public void setCreateUserId(long createUserId) {
                        this.createUserId = createUserId;
                    }

                    public int getQcFlag() {
                        return qcFlag;
                    }

                    public void setQcFlag(int qcFlag) {
                        this.qcFlag = qcFlag;
                    }

                    public int getSetupMethod() {
                        return setupMethod;
                    }

                    public void setSetupMethod(int setupMethod) {
                        this.setupMethod = setupMethod;
                    }

                    public long getMoldId() {
                        return moldId;
                    }

                    public void setMoldId(long moldId) {
                        this.moldId = moldId;
                    }

                    public int getNeedCam() {
                        return needCam;
                    }

                    public void setNeedCam(int needCam) {
                        this.needCam = needCam;
                    }

                    public int getOutsourceToMf() {
                        return outsourceToMf;
                    }

                    public void setOutsourceToMf(int outsourceToMf) {
                        this.outsourceToMf = outsourceToMf;
                    }

                    public String getBatchName() {
                        return batchName;
                    }

                    public void setBatchName(String batchName) {
                        this.batchName = batchName;
                    }

                    public long getUpperSchPlanId() {
                        return upperSchPlanId;
                    }

                    public void setUpperSchPlanId(long upperSchPlanId) {
                        this.upperSchPlanId = upperSchPlanId;
                    }

                    public long getMainId() {
                        return mainId;
                    }

                    public void setMainId(long mainId) {
                        this.mainId = mainId;
                    }

                    public long getUpperSchId() {
                        return upperSchId;
                    }

                    public void setUpperSchId(long upperSchId) {
                        this.upperSchId = upperSchId;
                    }

                    public long getCmmSchId() {
                        return cmmSchId;
                    }

                    public void setCmmSchId(long cmmSchId) {
                        this.cmmSchId = cmmSchId;
                    }

                    public long getWorkOrderId() {
                        return workOrderId;
                    }

                    public void setWorkOrderId(long workOrderId) {
                        this.workOrderId = workOrderId;
                    }

                    public String getWorkpieceFullName() {
                        return workpieceFullName;
                    }

                    public void setWorkpieceFullName(String workpieceFullName) {
                        this.workpieceFullName = workpieceFullName;
                    }

                    public double getApsSortOrder() {
                        return apsSortOrder;
                    }

                    public void setApsSortOrder(double apsSortOrder) {
                        this.apsSortOrder = apsSortOrder;
                    }

                    public int getAsmFlag() {
                        return asmFlag;
                    }

                    public void setAsmFlag(int asmFlag) {
                        this.asmFlag = asmFlag;
                    }

                    public int getCmmCheck() {
                        return cmmCheck;
                    }

                    public void setCmmCheck(int cmmCheck) {
                        this.cmmCheck = cmmCheck;
                    }

                    public String getLatestEndTime() {
                        return latestEndTime;
                    }

                    public void setLatestEndTime(String latestEndTime) {
                        this.latestEndTime = latestEndTime;
                    }

                    public String getMoldNo() {
                        return moldNo;
                    }

                    public void setMoldNo(String moldNo) {
                        this.moldNo = moldNo;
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

                    public double getProcessTime() {
                        return processTime;
                    }

                    public void setProcessTime(double processTime) {
                        this.processTime = processTime;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public long getScheduleTypeId() {
                        return scheduleTypeId;
                    }

                    public void setScheduleTypeId(long scheduleTypeId) {
                        this.scheduleTypeId = scheduleTypeId;
                    }

                    public long getSetupId() {
                        return setupId;
                    }

                    public void setSetupId(long setupId) {
                        this.setupId = setupId;
                    }

                    public double getSumIn() {
                        return sumIn;
                    }

                    public void setSumIn(double sumIn) {
                        this.sumIn = sumIn;
                    }

                    public long getUpperProcessId() {
                        return upperProcessId;
                    }

                    public void setUpperProcessId(long upperProcessId) {
                        this.upperProcessId = upperProcessId;
                    }

                    /**
                     * Separate from workpieceFullName. Unlike the row type with getShowName, no
                     * method on this type offers either name as display text.
                     */
                    public String getWorkpieceName() {
                        return workpieceName;
                    }

                    public void setWorkpieceName(String workpieceName) {
                        this.workpieceName = workpieceName;
                    }

                }
            }
        }
    }
}
