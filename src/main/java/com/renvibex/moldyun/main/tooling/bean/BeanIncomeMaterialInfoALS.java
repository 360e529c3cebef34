/*
 * Holds a result made of an int code, a message and a DataBean payload. All of these are mutable
 * Serializable beans, and no setter checks its input. The payload bundles one
 * SectionTaskMainVOBean, a list of workpiece rows that each carry a nested SchScheduleVOBean, plan
 * detail rows with their own sub-rows, and two lists of type/typeId/typeName triples. Only a few
 * getters compute anything. The workpiece list getter sorts the stored list in place on every
 * call. Each workpiece row derives two ids, a compare key, a display name and a text colour
 * resource from its own fields. A plan detail row replaces its process name with a string resource
 * unless its checkout flag is true.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Top-level holder whose three fields are independent: nothing ties code to message or to whether
 * data is present. It declares no serialVersionUID, so Java derives one from the class shape, and
 * adding or removing a member changes it for this class and for every nested class below.
 */
public class BeanIncomeMaterialInfoALS implements Serializable {

    /**
     * Primitive int, so it reads 0 until setCode is called; a code that was never set and an
     * explicit 0 look the same.
     */
    private int code;
    /**
     * Null until setData is called. Every list and summary below is reached through this
     * reference, so callers need a null check before going further.
     */
    private DataBean data;
    /**
     * Stored and returned as given. No default text is supplied, so it stays null until set.
     */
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
     * Payload of the result. Its only logic is the in-place sort in getSchInoutWorkpieceVOList;
     * the other list getters return their lists exactly as stored.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive boolean, so it reads false until set. Its getter uses the is-prefix form,
         * isAutoAllocation.
         */
        private boolean autoAllocation;
        /**
         * Null until set; a single summary object rather than a list.
         */
        private SectionTaskMainVOBean sectionTaskMainVO;
        /**
         * The setter keeps the caller's list object without copying it. Because the getter sorts
         * that same object, anyone still holding the list passed to the setter sees the new order
         * after the first get.
         */
        private List<SchInoutWorkpieceVOListBean> schInoutWorkpieceVOList;
        /**
         * Returned in stored order; no getter here sorts or filters it.
         */
        private List<SchPlanDetailListBean> schPlanDetailList;
        /**
         * Shares its element shape (type, typeId, typeName) with sectionMachineOrUserList, but the
         * element classes are distinct and cannot be assigned to each other.
         */
        private List<SchPlanMachineOrUserListBean> schPlanMachineOrUserList;
        /**
         * Same triple shape as schPlanMachineOrUserList, held under its own element type.
         */
        private List<SectionMachineOrUserListBean> sectionMachineOrUserList;

        public boolean isAutoAllocation() {
            return autoAllocation;
        }

        public void setAutoAllocation(boolean autoAllocation) {
            this.autoAllocation = autoAllocation;
        }

        public SectionTaskMainVOBean getSectionTaskMainVO() {
            return sectionTaskMainVO;
        }

        public void setSectionTaskMainVO(SectionTaskMainVOBean sectionTaskMainVO) {
            this.sectionTaskMainVO = sectionTaskMainVO;
        }

        /**
         * Sorts the stored list in place and then returns that same list, so callers always get it
         * in natural order. The natural order comes from the supertype chain of
         * SchInoutWorkpieceVOListBean, since Collections.sort only accepts Comparable elements.
         * The sort runs again on every call, and Collections.sort is stable, so rows that compare
         * equal keep their relative order. An empty list returns unchanged. A null element, or a
         * list that does not support replacing elements, makes the call throw instead of
         * returning.
         */
        public List<SchInoutWorkpieceVOListBean> getSchInoutWorkpieceVOList() {
            // Skips the sort when nothing was set, so a missing list comes back as null rather
            // than raising an exception.
            if (schInoutWorkpieceVOList != null) {
                Collections.sort(schInoutWorkpieceVOList);
            }
            return schInoutWorkpieceVOList;
        }

        /**
         * Stores the reference only; the list is not sorted until the first call to the getter.
         */
        public void setSchInoutWorkpieceVOList(List<SchInoutWorkpieceVOListBean> schInoutWorkpieceVOList) {
            this.schInoutWorkpieceVOList = schInoutWorkpieceVOList;
        }

        /**
         * Unlike the workpiece list, this comes back in the order it was stored, and null if never
         * set.
         */
        public List<SchPlanDetailListBean> getSchPlanDetailList() {
            return schPlanDetailList;
        }

        public void setSchPlanDetailList(List<SchPlanDetailListBean> schPlanDetailList) {
            this.schPlanDetailList = schPlanDetailList;
        }

        /**
         * Returned as stored and unsorted; null until set.
         */
        public List<SchPlanMachineOrUserListBean> getSchPlanMachineOrUserList() {
            return schPlanMachineOrUserList;
        }

        public void setSchPlanMachineOrUserList(List<SchPlanMachineOrUserListBean> schPlanMachineOrUserList) {
            this.schPlanMachineOrUserList = schPlanMachineOrUserList;
        }

        /**
         * Returned as stored and unsorted; null until set.
         */
        public List<SectionMachineOrUserListBean> getSectionMachineOrUserList() {
            return sectionMachineOrUserList;
        }

        public void setSectionMachineOrUserList(List<SectionMachineOrUserListBean> sectionMachineOrUserList) {
            this.sectionMachineOrUserList = sectionMachineOrUserList;
        }

        /**
         * Flat summary of one section task. Flags and codes are primitive ints that read 0 when
         * unset, times are kept as Strings, two durations are doubles, and cmmAdjust alone is a
         * boxed Integer, so it can be null.
         */
        public static class SectionTaskMainVOBean implements Serializable {

            private int adjustOnMachine;
            private int checkType;
            /**
             * Boxed Integer unlike its int neighbours, so it stays null when never set. Unboxing
             * it into an int, for example int v = getCmmAdjust(), throws NullPointerException in
             * that case.
             */
            private Integer cmmAdjust;
            private int cmmCheck;
            /**
             * Times here are plain Strings. Nothing in this class parses or validates them, so
             * their format is whatever was stored.
             */
            private String deliveryTime;
            /**
             * Doubles read 0.0 when unset; estimateTime and processTime are independent, and
             * neither is derived from the other.
             */
            private double estimateTime;
            private int firstSchScheduleQcFlag;
            private boolean haveQzCam;
            private int machineClass;
            private int manufactureMode;
            private int needQcFlagSetVal;
            private int needQcFlagUpadte;
            private int needSetup;
            private int operationStart;
            /**
             * Strings in this bean stay null when unset, whereas the numeric fields default to 0.
             */
            private String phaseName;
            private String planEndTime;
            private String planStartTime;
            private String processName;
            private double processTime;
            private int qcFlag;
            /**
             * Kept as a String while the time fields are doubles, so arithmetic on the quantity
             * needs a parse by the caller.
             */
            private String quantity;
            private String resourceGroupName;
            private String schNotes;
            /**
             * Long ids read 0 when unset, so an id that was never set looks the same as an id of
             * 0.
             */
            private long schPlanId;
            private long sectionId;
            private int sectionIdType;
            private String taskName;
            private int adjustOutMachine;
            private int showSetup;
            /**
             * Named fistSetupProcess as it stands; its getter and setter use the same spelling, so
             * a rename must change all three together.
             */
            private int fistSetupProcess;
            private long setupId;
            private int preReq;
            /**
             * Long like the other ids; nothing in this class resolves it to an image.
             */
            private long partImgFileId;

            /**
             * The accessors for adjustOutMachine, fistSetupProcess, setupId, preReq and
             * partImgFileId come first, out of field order; each one only reads or writes its own
             * field.
             */
            public int getAdjustOutMachine() {
                return adjustOutMachine;
            }

            public void setAdjustOutMachine(int adjustOutMachine) {
                this.adjustOutMachine = adjustOutMachine;
            }

            public int getFistSetupProcess() {
                return fistSetupProcess;
            }

            public void setFistSetupProcess(int fistSetupProcess) {
                this.fistSetupProcess = fistSetupProcess;
            }

            public long getSetupId() {
                return setupId;
            }

            public void setSetupId(long setupId) {
                this.setupId = setupId;
            }

            public int getPreReq() {
                return preReq;
            }

            public void setPreReq(int preReq) {
                this.preReq = preReq;
            }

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

            public int getCheckType() {
                return checkType;
            }

            public void setCheckType(int checkType) {
                this.checkType = checkType;
            }

            /**
             * Returns the boxed value unchanged, so null passes through to the caller.
             */
            public Integer getCmmAdjust() {
                return cmmAdjust;
            }

            /**
             * Accepts null, which clears the value back to its unset state.
             */
            public void setCmmAdjust(Integer cmmAdjust) {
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

            public int getFirstSchScheduleQcFlag() {
                return firstSchScheduleQcFlag;
            }

            public void setFirstSchScheduleQcFlag(int firstSchScheduleQcFlag) {
                this.firstSchScheduleQcFlag = firstSchScheduleQcFlag;
            }

            /**
             * Boolean getter in is-form; reads false until setHaveQzCam(true).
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

            public int getNeedQcFlagSetVal() {
                return needQcFlagSetVal;
            }

            public void setNeedQcFlagSetVal(int needQcFlagSetVal) {
                this.needQcFlagSetVal = needQcFlagSetVal;
            }

            public int getNeedQcFlagUpadte() {
                return needQcFlagUpadte;
            }

            public void setNeedQcFlagUpadte(int needQcFlagUpadte) {
                this.needQcFlagUpadte = needQcFlagUpadte;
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

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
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

            public int getShowSetup() {
                return showSetup;
            }

            public void setShowSetup(int showSetup) {
                this.showSetup = showSetup;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }
        }

        /**
         * One workpiece row. It extends BeanBaseWorkPiece and overrides five of its hooks. It
         * declares no Comparable of its own, so the ordering that DataBean's sort uses comes
         * entirely from the supertype chain. The hooks derive ids and a compare key from two
         * different id fields, a display name from workpieceName, and a colour from outsource and
         * sourceType.
         */
        public static class SchInoutWorkpieceVOListBean extends BeanBaseWorkPiece {

            /**
             * The int flags and statuses below read 0 when unset. Only outsource and sourceType
             * are read by code in this class, in getTextColorRes.
             */
            private int arrangeFlag;
            private long batchId;
            private String createTime;
            private long createUserId;
            private int deliveryStatus;
            private int inoutStatus;
            private long mainId;
            private int mfStatus;
            /**
             * Read by getTextColorRes: the value 1 selects text_water_red ahead of any sourceType
             * check.
             */
            private int outsource;
            private long partId;
            private int preparationFlag;
            private long processId;
            private String remark;
            /**
             * Spelled schCheckinAbleId here with a lower-case i. It is not linked to
             * schCheckInAbleId in SchPlanAbleInfoListBean by any code in this file.
             */
            private long schCheckinAbleId;
            private long schId;
            /**
             * Source of both getEqualsId and getId, so the two hooks always agree for a row.
             */
            private long schInoutWorkpieceId;
            private long schPlanId;
            /**
             * Nested schedule record, null until set. None of this row's getters reads it, so it
             * does not affect ids, name or colour.
             */
            private SchScheduleVOBean schScheduleVO;
            private long sectionId;
            /**
             * A double that is only stored and returned here; no code in this class reads it.
             */
            private double sortOrder;
            /**
             * Read by getTextColorRes: the value 1 selects text_red, but only when outsource is
             * not 1.
             */
            private int sourceType;
            /**
             * Source of getCompare. It differs from schInoutWorkpieceId, which feeds the two id
             * hooks.
             */
            private long workpieceId;
            /**
             * Read through its getter by getShowName, so a null name becomes a null display name.
             */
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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public long getSchCheckinAbleId() {
                return schCheckinAbleId;
            }

            public void setSchCheckinAbleId(long schCheckinAbleId) {
                this.schCheckinAbleId = schCheckinAbleId;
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

            public SchScheduleVOBean getSchScheduleVO() {
                return schScheduleVO;
            }

            public void setSchScheduleVO(SchScheduleVOBean schScheduleVO) {
                this.schScheduleVO = schScheduleVO;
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
             * Returns schInoutWorkpieceId as a decimal String built by string concatenation, for
             * example 1024 gives "1024". A row whose id was never set gives "0".
             */
            @Override
            public String getEqualsId() {
                return schInoutWorkpieceId + "";
            }

            /**
             * Same value as getEqualsId because both read schInoutWorkpieceId; pointing one at
             * another field would make the two hooks disagree for the same row.
             */
            @Override
            public String getId() {
                return schInoutWorkpieceId + "";
            }

            /**
             * Delegates to getWorkpieceName instead of reading the field directly, so no fallback
             * text is supplied when the name is null.
             */
            @Override
            public String getShowName() {
                return getWorkpieceName();
            }

            /**
             * Uses workpieceId, not schInoutWorkpieceId. For example, two rows with
             * schInoutWorkpieceId 7 and 8 that share workpieceId 300 both return "300" here, while
             * getId returns "7" and "8".
             */
            @Override
            public String getCompare() {
                return workpieceId + "";
            }

            /**
             * Picks a colour resource in priority order: outsource first, then sourceType, then 0.
             * Trace: outsource 1 with sourceType 1 gives text_water_red; outsource 0 with
             * sourceType 1 gives text_red; outsource 2 with sourceType 0 gives 0. Android never
             * assigns 0 as a resource id, so 0 cannot be mistaken for either colour.
             */
            @Override
            public int getTextColorRes() {
                // Checked first, so it wins whenever both flags are 1.
                if (outsource == 1) {
                    return R.color.text_water_red;
                }
                // Only reached when outsource is not 1; values other than 1 fall through.
                if (sourceType == 1) {
                    return R.color.text_red;
                }
                // Returned for every other combination, including a row where neither flag was
                // set.
                return 0;
            }

            /**
             * Flat schedule record nested in each workpiece row. It has no logic: each accessor
             * reads or writes one field. Flags read 0 and Strings read null when unset, and
             * cmmAdjust is again a nullable Integer.
             */
            public static class SchScheduleVOBean implements Serializable {

                private int adjustOnMachine;
                private int adjustStatus;
                private int asmFlag;
                private long batchId;
                private String batchName;
                private int camStatus;
                private int checkStatus;
                /**
                 * Boxed Integer like the one in SectionTaskMainVOBean, so it is null when unset,
                 * and unboxing it into an int then throws NullPointerException.
                 */
                private Integer cmmAdjust;
                private int cmmCheck;
                private int costCode;
                private long costId;
                private String costNo;
                /**
                 * Times here are Strings with no parsing, just as in the task summary.
                 */
                private String createTime;
                private long createUserId;
                private int deliveryStatus;
                private String deliveryTime;
                private int deliveryTimeType;
                private int forceCloseFlag;
                private int forceOutingFlag;
                private int inoutStatus;
                private int isEnd;
                private String latestEndTime;
                private long mainId;
                private int mdFlag;
                private int mfFlag;
                private int mfStatus;
                /**
                 * Long ids default to 0 when unset, as everywhere in this file.
                 */
                private long moldId;
                private String moldNo;
                private int needCam;
                private int needSetup;
                /**
                 * The five next-prefixed ids below are independent longs; nothing here checks that
                 * they refer to each other or to the upper-prefixed ids.
                 */
                private long nextPhaseId;
                private long nextProcessId;
                private long nextSchId;
                private long nextSchPlanId;
                private long nextSectionId;
                private int outMethod;
                private String outNote;
                private int outsource;
                private int outsourceToMf;
                private long partId;
                private String partNo;
                private int partStatus;
                private long phaseId;
                private String planEndTime;
                private String planStartTime;
                private long processId;
                private String processObject;
                /**
                 * A double that reads 0.0 when unset; it is not computed from planStartTime or
                 * planEndTime, which stay Strings.
                 */
                private double processTime;
                private int qcFlag;
                private int qcSelfFlag;
                private String realStart;
                private long schPlanId;
                private long schScheduleId;
                private long scheduleTypeId;
                private long sectionId;
                private long setupId;
                private int setupMethod;
                private int setupStatus;
                /**
                 * A double that is only stored here; no code in this class compares it.
                 */
                private double sortOrder;
                /**
                 * Held as a long; nothing in this class reads it beyond its getter.
                 */
                private long split;
                private String startTime;
                private long startUserId;
                private int status;
                private int supportWasFlag;
                private long tenantId;
                private String updateTime;
                private long updateUserId;
                /**
                 * The five upper-prefixed ids are independent longs, stored as given like the
                 * next-prefixed ones.
                 */
                private long upperPhaseId;
                private long upperProcessId;
                private long upperSchId;
                private long upperSchPlanId;
                private long upperSectionId;
                private int validFlag;
                private int wasStatus;
                private long workOrderId;
                private String workOrderNo;
                private String workpieceFullName;
                private long workpieceId;
                private String workpieceName;

                public int getAdjustOnMachine() {
                    return adjustOnMachine;
                }

                public void setAdjustOnMachine(int adjustOnMachine) {
                    this.adjustOnMachine = adjustOnMachine;
                }

                public int getAdjustStatus() {
                    return adjustStatus;
                }

                public void setAdjustStatus(int adjustStatus) {
                    this.adjustStatus = adjustStatus;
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

                public int getCamStatus() {
                    return camStatus;
                }

                public void setCamStatus(int camStatus) {
                    this.camStatus = camStatus;
                }

                public int getCheckStatus() {
                    return checkStatus;
                }

                public void setCheckStatus(int checkStatus) {
                    this.checkStatus = checkStatus;
                }

                /**
                 * Returns the boxed value, so null passes through; callers unboxing it need a null
                 * check first.
                 */
                public Integer getCmmAdjust() {
                    return cmmAdjust;
                }

                public void setCmmAdjust(Integer cmmAdjust) {
                    this.cmmAdjust = cmmAdjust;
                }

                public int getCmmCheck() {
                    return cmmCheck;
                }

                public void setCmmCheck(int cmmCheck) {
                    this.cmmCheck = cmmCheck;
                }

                public int getCostCode() {
                    return costCode;
                }

                public void setCostCode(int costCode) {
                    this.costCode = costCode;
                }

                public long getCostId() {
                    return costId;
                }

                public void setCostId(long costId) {
                    this.costId = costId;
                }

                public String getCostNo() {
                    return costNo;
                }

                public void setCostNo(String costNo) {
                    this.costNo = costNo;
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

                public String getDeliveryTime() {
                    return deliveryTime;
                }

                public void setDeliveryTime(String deliveryTime) {
                    this.deliveryTime = deliveryTime;
                }

                public int getDeliveryTimeType() {
                    return deliveryTimeType;
                }

                public void setDeliveryTimeType(int deliveryTimeType) {
                    this.deliveryTimeType = deliveryTimeType;
                }

                public int getForceCloseFlag() {
                    return forceCloseFlag;
                }

                public void setForceCloseFlag(int forceCloseFlag) {
                    this.forceCloseFlag = forceCloseFlag;
                }

                public int getForceOutingFlag() {
                    return forceOutingFlag;
                }

                public void setForceOutingFlag(int forceOutingFlag) {
                    this.forceOutingFlag = forceOutingFlag;
                }

                public int getInoutStatus() {
                    return inoutStatus;
                }

                public void setInoutStatus(int inoutStatus) {
                    this.inoutStatus = inoutStatus;
                }

                /**
                 * Named isEnd but exposed through getIsEnd, because the field is an int, not a
                 * boolean; it reads 0 when unset.
                 */
                public int getIsEnd() {
                    return isEnd;
                }

                public void setIsEnd(int isEnd) {
                    this.isEnd = isEnd;
                }

                public String getLatestEndTime() {
                    return latestEndTime;
                }

                public void setLatestEndTime(String latestEndTime) {
                    this.latestEndTime = latestEndTime;
                }

                public long getMainId() {
                    return mainId;
                }

                public void setMainId(long mainId) {
                    this.mainId = mainId;
                }

                public int getMdFlag() {
                    return mdFlag;
                }

                public void setMdFlag(int mdFlag) {
                    this.mdFlag = mdFlag;
                }

                public int getMfFlag() {
                    return mfFlag;
                }

                public void setMfFlag(int mfFlag) {
                    this.mfFlag = mfFlag;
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

                public String getMoldNo() {
                    return moldNo;
                }

                public void setMoldNo(String moldNo) {
                    this.moldNo = moldNo;
                }

                public int getNeedCam() {
                    return needCam;
                }

                public void setNeedCam(int needCam) {
                    this.needCam = needCam;
                }

                public int getNeedSetup() {
                    return needSetup;
                }

                public void setNeedSetup(int needSetup) {
                    this.needSetup = needSetup;
                }

                public long getNextPhaseId() {
                    return nextPhaseId;
                }

                public void setNextPhaseId(long nextPhaseId) {
                    this.nextPhaseId = nextPhaseId;
                }

                public long getNextProcessId() {
                    return nextProcessId;
                }

                public void setNextProcessId(long nextProcessId) {
                    this.nextProcessId = nextProcessId;
                }

                public long getNextSchId() {
                    return nextSchId;
                }

                public void setNextSchId(long nextSchId) {
                    this.nextSchId = nextSchId;
                }

                public long getNextSchPlanId() {
                    return nextSchPlanId;
                }

                public void setNextSchPlanId(long nextSchPlanId) {
                    this.nextSchPlanId = nextSchPlanId;
                }

                public long getNextSectionId() {
                    return nextSectionId;
                }

                public void setNextSectionId(long nextSectionId) {
                    this.nextSectionId = nextSectionId;
                }

                public int getOutMethod() {
                    return outMethod;
                }

                public void setOutMethod(int outMethod) {
                    this.outMethod = outMethod;
                }

                public String getOutNote() {
                    return outNote;
                }

                public void setOutNote(String outNote) {
                    this.outNote = outNote;
                }

                public int getOutsource() {
                    return outsource;
                }

                public void setOutsource(int outsource) {
                    this.outsource = outsource;
                }

                public int getOutsourceToMf() {
                    return outsourceToMf;
                }

                public void setOutsourceToMf(int outsourceToMf) {
                    this.outsourceToMf = outsourceToMf;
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

                public int getPartStatus() {
                    return partStatus;
                }

                public void setPartStatus(int partStatus) {
                    this.partStatus = partStatus;
                }

                public long getPhaseId() {
                    return phaseId;
                }

                public void setPhaseId(long phaseId) {
                    this.phaseId = phaseId;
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

                public long getProcessId() {
                    return processId;
                }

                public void setProcessId(long processId) {
                    this.processId = processId;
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

                public int getQcFlag() {
                    return qcFlag;
                }

                public void setQcFlag(int qcFlag) {
                    this.qcFlag = qcFlag;
                }

                public int getQcSelfFlag() {
                    return qcSelfFlag;
                }

                public void setQcSelfFlag(int qcSelfFlag) {
                    this.qcSelfFlag = qcSelfFlag;
                }

                public String getRealStart() {
                    return realStart;
                }

                public void setRealStart(String realStart) {
                    this.realStart = realStart;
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

                public long getScheduleTypeId() {
                    return scheduleTypeId;
                }

                public void setScheduleTypeId(long scheduleTypeId) {
                    this.scheduleTypeId = scheduleTypeId;
                }

                public long getSectionId() {
                    return sectionId;
                }

                public void setSectionId(long sectionId) {
                    this.sectionId = sectionId;
                }

                public long getSetupId() {
                    return setupId;
                }

                public void setSetupId(long setupId) {
                    this.setupId = setupId;
                }

                public int getSetupMethod() {
                    return setupMethod;
                }

                public void setSetupMethod(int setupMethod) {
                    this.setupMethod = setupMethod;
                }

                public int getSetupStatus() {
                    return setupStatus;
                }

                public void setSetupStatus(int setupStatus) {
                    this.setupStatus = setupStatus;
                }

                /**
                 * The same name as the sortOrder field on the enclosing row, but a separate value;
                 * setting one does not change the other.
                 */
                public double getSortOrder() {
                    return sortOrder;
                }

                public void setSortOrder(double sortOrder) {
                    this.sortOrder = sortOrder;
                }

                public long getSplit() {
                    return split;
                }

                public void setSplit(long split) {
                    this.split = split;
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

                /**
                 * A primitive int, so an unset status and a status of 0 cannot be told apart here.
                 */
                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getSupportWasFlag() {
                    return supportWasFlag;
                }

                public void setSupportWasFlag(int supportWasFlag) {
                    this.supportWasFlag = supportWasFlag;
                }

                /**
                 * Stored as given; this bean never compares it against anything.
                 */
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

                public long getUpdateUserId() {
                    return updateUserId;
                }

                public void setUpdateUserId(long updateUserId) {
                    this.updateUserId = updateUserId;
                }

                public long getUpperPhaseId() {
                    return upperPhaseId;
                }

                public void setUpperPhaseId(long upperPhaseId) {
                    this.upperPhaseId = upperPhaseId;
                }

                public long getUpperProcessId() {
                    return upperProcessId;
                }

                public void setUpperProcessId(long upperProcessId) {
                    this.upperProcessId = upperProcessId;
                }

                public long getUpperSchId() {
                    return upperSchId;
                }

                public void setUpperSchId(long upperSchId) {
                    this.upperSchId = upperSchId;
                }

                public long getUpperSchPlanId() {
                    return upperSchPlanId;
                }

                public void setUpperSchPlanId(long upperSchPlanId) {
                    this.upperSchPlanId = upperSchPlanId;
                }

                public long getUpperSectionId() {
                    return upperSectionId;
                }

                public void setUpperSectionId(long upperSectionId) {
                    this.upperSectionId = upperSectionId;
                }

                /**
                 * Reads 0 until set; nothing in this class acts on it.
                 */
                public int getValidFlag() {
                    return validFlag;
                }

                public void setValidFlag(int validFlag) {
                    this.validFlag = validFlag;
                }

                public int getWasStatus() {
                    return wasStatus;
                }

                public void setWasStatus(int wasStatus) {
                    this.wasStatus = wasStatus;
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

                public String getWorkpieceFullName() {
                    return workpieceFullName;
                }

                public void setWorkpieceFullName(String workpieceFullName) {
                    this.workpieceFullName = workpieceFullName;
                }

                /**
                 * Separate from the enclosing row's workpieceId; the two are not synchronised by
                 * any code here.
                 */
                public long getWorkpieceId() {
                    return workpieceId;
                }

                public void setWorkpieceId(long workpieceId) {
                    this.workpieceId = workpieceId;
                }

                /**
                 * Separate from workpieceName on the enclosing row, which is the one getShowName
                 * uses.
                 */
                public String getWorkpieceName() {
                    return workpieceName;
                }

                public void setWorkpieceName(String workpieceName) {
                    this.workpieceName = workpieceName;
                }
            }
        }

        /**
         * One plan detail entry. Its process name getter depends on checkoutFlag, and it holds a
         * list of SchPlanAbleInfoListBean sub-rows that are returned unsorted.
         */
        public static class SchPlanDetailListBean implements Serializable {

            /**
             * Defaults to false, so getProcessName returns the mf_assign resource text until this
             * is set to true.
             */
            private boolean checkoutFlag;
            private String processName;
            private long schPlanId;
            private List<SchPlanAbleInfoListBean> schPlanAbleInfoList;

            /**
             * Boolean getter in is-form; the value it returns is the one getProcessName checks.
             */
            public boolean isCheckoutFlag() {
                return checkoutFlag;
            }

            public void setCheckoutFlag(boolean checkoutFlag) {
                this.checkoutFlag = checkoutFlag;
            }

            /**
             * Chooses its result on each call from the current flag. When checkoutFlag is true it
             * returns the stored processName, which may be null. When the flag is false it ignores
             * the stored name and returns the mf_assign string resource instead. For example, a
             * stored name "Milling" with the flag false yields the resource text, and the same
             * object after setCheckoutFlag(true) yields "Milling".
             */
            public String getProcessName() {
                if (checkoutFlag) {
                    return processName;
                } else {
                    // Looks up the resource through AppUtil on every call rather than caching it,
                    // so the text follows whatever AppUtil resolves at that moment.
                    return AppUtil.getRessString(R.string.mf_assign);
                }
            }

            /**
             * Stores the name whatever the flag's value. A name set while the flag is false is
             * kept and shows once the flag becomes true.
             */
            public void setProcessName(String processName) {
                this.processName = processName;
            }

            public long getSchPlanId() {
                return schPlanId;
            }

            public void setSchPlanId(long schPlanId) {
                this.schPlanId = schPlanId;
            }

            /**
             * Returned as stored, with no sort, unlike DataBean's workpiece list; null until set.
             */
            public List<SchPlanAbleInfoListBean> getSchPlanAbleInfoList() {
                return schPlanAbleInfoList;
            }

            public void setSchPlanAbleInfoList(List<SchPlanAbleInfoListBean> schPlanAbleInfoList) {
                this.schPlanAbleInfoList = schPlanAbleInfoList;
            }

            /**
             * One sub-row of a plan detail entry. It is a plain holder: each accessor reads or
             * writes one field, and no value is derived.
             */
            public static class SchPlanAbleInfoListBean implements Serializable {

                private String assignRemark;
                /**
                 * A double, while quantity and inQuantity are Strings, so comparing them needs a
                 * parse by the caller.
                 */
                private double batchQuantity;
                private String inQuantity;
                /**
                 * Kept as a String with no parsing, like the other time and date fields in this
                 * file.
                 */
                private String assignDate;
                private int manufactureMode;
                /**
                 * Named processNme as it stands; its getter and setter use the same spelling, so a
                 * rename must change all three together.
                 */
                private String processNme;
                private String quantity;
                private long schCheckInAbleId;
                private long schPlanId;
                /**
                 * The same name as sourceType on the workpiece row, but this one is not read by
                 * any colour logic.
                 */
                private int sourceType;
                private String workpieceNo;
                private String assignUserName;

                public String getAssignUserName() {
                    return assignUserName;
                }

                public void setAssignUserName(String assignUserName) {
                    this.assignUserName = assignUserName;
                }

                public String getAssignDate() {
                    return assignDate;
                }

                public void setAssignDate(String assignDate) {
                    this.assignDate = assignDate;
                }

                public String getAssignRemark() {
                    return assignRemark;
                }

                public void setAssignRemark(String assignRemark) {
                    this.assignRemark = assignRemark;
                }

                public double getBatchQuantity() {
                    return batchQuantity;
                }

                public void setBatchQuantity(double batchQuantity) {
                    this.batchQuantity = batchQuantity;
                }

                public String getInQuantity() {
                    return inQuantity;
                }

                public void setInQuantity(String inQuantity) {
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

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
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

                public int getSourceType() {
                    return sourceType;
                }

                public void setSourceType(int sourceType) {
                    this.sourceType = sourceType;
                }

                public String getWorkpieceNo() {
                    return workpieceNo;
                }

                public void setWorkpieceNo(String workpieceNo) {
                    this.workpieceNo = workpieceNo;
                }
            }
        }

        /**
         * A type/typeId/typeName triple for DataBean's sectionMachineOrUserList. Its shape matches
         * SchPlanMachineOrUserListBean, but the two are distinct types with no shared supertype
         * besides Serializable.
         */
        public static class SectionMachineOrUserListBean implements Serializable {

            /**
             * An int that reads 0 when unset; nothing here maps it to typeName.
             */
            private int type;
            /**
             * A long id that reads 0 when unset, stored as given.
             */
            private long typeId;
            private String typeName;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getTypeId() {
                return typeId;
            }

            public void setTypeId(long typeId) {
                this.typeId = typeId;
            }

            /**
             * Returned as stored, null until set; it is not derived from type or typeId.
             */
            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        /**
         * The same triple shape as SectionMachineOrUserListBean, held as its own type for
         * DataBean's schPlanMachineOrUserList, so an instance of one cannot be put in the other's
         * list.
         */
        public static class SchPlanMachineOrUserListBean implements Serializable {

            /**
             * An int that reads 0 when unset; as in the sibling class, nothing links it to
             * typeName.
             */
            private int type;
            private long typeId;
            private String typeName;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getTypeId() {
                return typeId;
            }

            public void setTypeId(long typeId) {
                this.typeId = typeId;
            }

            /**
             * Returned as stored, null until set.
             */
            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
