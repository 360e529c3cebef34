/*
 * Holds a task-state response for a machine: an integer code, a message and a payload object, all
 * filled and read through setters and getters. The payload, DataBeanX, carries a few flags and
 * four lists: chucks, prompt messages, bound jobs and arranged jobs. Chuck and prompt entries
 * extend BaseData and supply their id, display values and equality key by overriding its hooks.
 * Bound-job and arranged-job entries extend BeanEquals and both key on workpieceJobId. Beyond
 * plain accessors, the logic is the datum-chuck filter on the payload, the summary text of a
 * prompt, and the step-name lookup in a bound job, which writes its result back into the bean.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer envelope of the response. It only stores values and does not check that code, message and
 * data agree with each other.
 */
public class BeanMachineTaskALS {

    /**
     * Primitive int, so it reads 0 until setCode is called; the shown code gives no meaning to any
     * value.
     */
    private int code;
    /**
     * Null until setData is called, so callers of getData must handle a missing payload.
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
     * Returns the stored payload itself, not a copy, so changes made through it show up in this
     * envelope.
     */
    public DataBeanX getData() {
        return data;
    }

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
     * Payload of the response: machine-level flags plus four lists. getDatumChuckList is its only
     * method that computes anything.
     */
    public static class DataBeanX {

        /**
         * The accessors for this field are isIsWorking and setIsWorking. Under JavaBeans naming
         * that pair gives a property called isWorking, so renaming the accessors renames the bean
         * property.
         */
        private boolean isWorking;
        /**
         * Primitive fields here default to 0 or false when unset, so an absent value cannot be
         * told apart from an explicit 0 or false.
         */
        private int adjustOnMachine;
        private int processCompletedTaskDeal;
        private boolean selectedCamStep;
        /**
         * Each of the four lists may be null until its setter runs. Of the methods in this class,
         * only getDatumChuckList guards against a null list.
         */
        private List<ChuckListBean> chuckList;
        private List<PromptMesListBean> promptMesList;
        private List<BindJobListBean> bindJobList;
        private List<ArrangeJobInfoListBean> arrangeJobInfoList;

        public int getAdjustOnMachine() {
            return adjustOnMachine;
        }

        public void setAdjustOnMachine(int adjustOnMachine) {
            this.adjustOnMachine = adjustOnMachine;
        }

        /**
         * Boolean accessor with a doubled prefix; see the note on the field for how bean
         * introspection names it.
         */
        public boolean isIsWorking() {
            return isWorking;
        }

        public void setIsWorking(boolean isWorking) {
            this.isWorking = isWorking;
        }

        public int getProcessCompletedTaskDeal() {
            return processCompletedTaskDeal;
        }

        public void setProcessCompletedTaskDeal(int processCompletedTaskDeal) {
            this.processCompletedTaskDeal = processCompletedTaskDeal;
        }

        public boolean isSelectedCamStep() {
            return selectedCamStep;
        }

        public void setSelectedCamStep(boolean selectedCamStep) {
            this.selectedCamStep = selectedCamStep;
        }

        /**
         * List getters return the stored list reference, so callers that add to or remove from it
         * change this payload.
         */
        public List<ArrangeJobInfoListBean> getArrangeJobInfoList() {
            return arrangeJobInfoList;
        }

        public void setArrangeJobInfoList(List<ArrangeJobInfoListBean> arrangeJobInfoList) {
            this.arrangeJobInfoList = arrangeJobInfoList;
        }

        public List<BindJobListBean> getBindJobList() {
            return bindJobList;
        }

        public void setBindJobList(List<BindJobListBean> bindJobList) {
            this.bindJobList = bindJobList;
        }

        /**
         * Returns the full chuck list as stored, possibly null; use getDatumChuckList for only the
         * entries flagged as datum.
         */
        public List<ChuckListBean> getChuckList() {
            return chuckList;
        }

        /**
         * 获取基准夹具列表
         */
        public List<ChuckListBean> getDatumChuckList() {
            // Local list that shadows the field of the same name; the loop reads this.chuckList
            // explicitly to reach the field. A new list is built on each call, so changing the
            // result does not change the payload.
            List<ChuckListBean> chuckList = new ArrayList<>();
            // A null chuck list gives an empty list, never null. Example: chuckList null gives
            // size 0.
            if (this.chuckList != null) {
                // Keeps source order and adds the same ChuckListBean objects, not copies. A null
                // element in the list would throw NullPointerException when its flag is read.
                for (ChuckListBean chuckListBean : this.chuckList) {
                    // Only the exact value 1 passes; 0, 2 or negative flags are left out. The
                    // private field is reachable because the nested class sits in the same
                    // top-level class. Example: flags 1, 0, 1 give the first and third chucks.
                    if (chuckListBean.datumFlag == 1) {
                        chuckList.add(chuckListBean);
                    }
                }
            }
            return chuckList;
        }

        /**
         * Stores the reference as given. getDatumChuckList filters whatever list is current at
         * call time, so a later replacement changes its next result.
         */
        public void setChuckList(List<ChuckListBean> chuckList) {
            this.chuckList = chuckList;
        }

        public List<PromptMesListBean> getPromptMesList() {
            return promptMesList;
        }

        public void setPromptMesList(List<PromptMesListBean> promptMesList) {
            this.promptMesList = promptMesList;
        }

        /**
         * Chuck entry of the payload. Through the BaseData overrides below, its id comes from two
         * numeric ids and its first display value from the chuck name.
         */
        public static class ChuckListBean extends BaseData {

            private int adjustOnMachine;
            /**
             * Together with machineChuckId, this forms the string id built in getBaseId.
             */
            private long chuckId;
            /**
             * Returned as the first display value by getBaseVaule_1.
             */
            private String chuckName;
            private String chuckNo;
            private long clampId;
            private String createTime;
            private long createUserId;
            /**
             * 是否基准夹具 1是
             */
            private int datumFlag;
            /**
             * Datum and manual datum coordinates are kept as separate double sets; the shown code
             * only stores them and never converts between them.
             */
            private double datumR;
            private double datumX;
            private double datumY;
            private int eleAdjustOnMachine;
            /**
             * Second half of the composite id; two chucks with the same chuckId but different
             * machineChuckId get different ids.
             */
            private long machineChuckId;
            private long machineId;
            private double manualDatumR;
            private double manualDatumX;
            private double manualDatumY;
            private int needXyConvert;
            /**
             * Stored as a double, so fractional ordering values are kept as sent.
             */
            private double sortOrder;
            private long tenantId;
            private String updateTime;
            private long updateUserId;
            private int validFlag;
            private long workpieceJobId;
            private String workpieceJobName;
            /**
             * 夹具类型ID字符串
             */
            private String clampTypeIdStr;

            public int getAdjustOnMachine() {
                return adjustOnMachine;
            }

            public void setAdjustOnMachine(int adjustOnMachine) {
                this.adjustOnMachine = adjustOnMachine;
            }

            public long getChuckId() {
                return chuckId;
            }

            public void setChuckId(long chuckId) {
                this.chuckId = chuckId;
            }

            public String getChuckName() {
                return chuckName;
            }

            public void setChuckName(String chuckName) {
                this.chuckName = chuckName;
            }

            public String getChuckNo() {
                return chuckNo;
            }

            public void setChuckNo(String chuckNo) {
                this.chuckNo = chuckNo;
            }

            public long getClampId() {
                return clampId;
            }

            public void setClampId(long clampId) {
                this.clampId = clampId;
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

            public int getDatumFlag() {
                return datumFlag;
            }

            public void setDatumFlag(int datumFlag) {
                this.datumFlag = datumFlag;
            }

            public double getDatumR() {
                return datumR;
            }

            public void setDatumR(double datumR) {
                this.datumR = datumR;
            }

            public double getDatumX() {
                return datumX;
            }

            public void setDatumX(double datumX) {
                this.datumX = datumX;
            }

            public double getDatumY() {
                return datumY;
            }

            public void setDatumY(double datumY) {
                this.datumY = datumY;
            }

            public int getEleAdjustOnMachine() {
                return eleAdjustOnMachine;
            }

            public void setEleAdjustOnMachine(int eleAdjustOnMachine) {
                this.eleAdjustOnMachine = eleAdjustOnMachine;
            }

            public long getMachineChuckId() {
                return machineChuckId;
            }

            public void setMachineChuckId(long machineChuckId) {
                this.machineChuckId = machineChuckId;
            }

            public long getMachineId() {
                return machineId;
            }

            public void setMachineId(long machineId) {
                this.machineId = machineId;
            }

            public double getManualDatumR() {
                return manualDatumR;
            }

            public void setManualDatumR(double manualDatumR) {
                this.manualDatumR = manualDatumR;
            }

            public double getManualDatumX() {
                return manualDatumX;
            }

            public void setManualDatumX(double manualDatumX) {
                this.manualDatumX = manualDatumX;
            }

            public double getManualDatumY() {
                return manualDatumY;
            }

            public void setManualDatumY(double manualDatumY) {
                this.manualDatumY = manualDatumY;
            }

            public int getNeedXyConvert() {
                return needXyConvert;
            }

            public void setNeedXyConvert(int needXyConvert) {
                this.needXyConvert = needXyConvert;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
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

            public long getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(long updateUserId) {
                this.updateUserId = updateUserId;
            }

            public int getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(int validFlag) {
                this.validFlag = validFlag;
            }

            public long getWorkpieceJobId() {
                return workpieceJobId;
            }

            public void setWorkpieceJobId(long workpieceJobId) {
                this.workpieceJobId = workpieceJobId;
            }

            public String getWorkpieceJobName() {
                return workpieceJobName;
            }

            public void setWorkpieceJobName(String workpieceJobName) {
                this.workpieceJobName = workpieceJobName;
            }

            public String getClampTypeIdStr() {
                return clampTypeIdStr;
            }

            public void setClampTypeIdStr(String clampTypeIdStr) {
                this.clampTypeIdStr = clampTypeIdStr;
            }

            @Override
            public String getBaseId() {
                // Joins the two ids with an underscore: chuckId 12 and machineChuckId 7 give
                // "12_7". Both fields are primitive longs, so an unset bean gives "0_0".
                return getChuckId() + "_" + getMachineChuckId();
            }

            @Override
            public String getBaseVaule_1() {
                // First display value is the chuck name, which may be null if it was never set.
                return getChuckName();
            }

            @Override
            public String getBaseVaule_2() {
                // This entry has no second display value and always returns null.
                return null;
            }

            @Override
            public String getEqualsId() {
                // The equality key is the same string as the base id, so a change to getBaseId
                // changes both how entries are identified and how they compare.
                return getBaseId();
            }
        }

        /**
         * Prompt message entry. Its id, first display value and equality key all come from one
         * summary string built from three of its text fields.
         */
        public static class PromptMesListBean extends BaseData {

            /**
             * Numeric type code; it does not appear in the summary text, so two prompts that
             * differ only in this code get the same id.
             */
            private int promptType;
            /**
             * Message body; the last part of getSummaryInfo.
             */
            private String promptInfo;
            /**
             * Type label placed inside the brackets of getSummaryInfo.
             */
            private String promptTypeName;
            /**
             * Nested detail object. It is not part of the summary, so it has no effect on the
             * prompt's id or equality.
             */
            private DataBean data;
            /**
             * 工件工步名称
             */
            private String workpieceJobName;

            public String getSummaryInfo() {
                // Builds bracketed type name, then job name, a space, a full-width colon and the
                // info. Example: type name "Tool", job "J1", info "worn" give "【Tool】J1 ：worn". A
                // null part shows up as the text "null" through string concatenation.
                return "【" + getPromptTypeName() + "】" + getWorkpieceJobName() + " ：" + getPromptInfo();
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public String getPromptInfo() {
                return promptInfo;
            }

            public void setPromptInfo(String promptInfo) {
                this.promptInfo = promptInfo;
            }

            public int getPromptType() {
                return promptType;
            }

            public void setPromptType(int promptType) {
                this.promptType = promptType;
            }

            public String getPromptTypeName() {
                return promptTypeName;
            }

            public void setPromptTypeName(String promptTypeName) {
                this.promptTypeName = promptTypeName;
            }

            public String getWorkpieceJobName() {
                return workpieceJobName;
            }

            public void setWorkpieceJobName(String workpieceJobName) {
                this.workpieceJobName = workpieceJobName;
            }

            /**
             * Detail values of a prompt: current, usable, tool number and type. It has no logic
             * and no link to equality.
             */
            public static class DataBean {

                private double current;
                private int toolNo;
                private int type;
                private double useable;
                /**
                 * Separate from the outer prompt's workpieceJobName; getSummaryInfo reads only the
                 * outer one.
                 */
                private String workpieceJobName;

                public double getCurrent() {
                    return current;
                }

                public void setCurrent(double current) {
                    this.current = current;
                }

                public int getToolNo() {
                    return toolNo;
                }

                public void setToolNo(int toolNo) {
                    this.toolNo = toolNo;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public double getUseable() {
                    return useable;
                }

                public void setUseable(double useable) {
                    this.useable = useable;
                }

                public String getWorkpieceJobName() {
                    return workpieceJobName;
                }

                public void setWorkpieceJobName(String workpieceJobName) {
                    this.workpieceJobName = workpieceJobName;
                }
            }

            @Override
            public String getBaseId() {
                // The id is content-based: two prompts with the same type name, job name and info
                // share an id, and changing any of those three fields changes the id of an
                // existing object.
                return getSummaryInfo();
            }

            @Override
            public String getBaseVaule_1() {
                // The first display value is the same summary text used as the id.
                return getSummaryInfo();
            }

            @Override
            public String getBaseVaule_2() {
                // Prompts have no second display value; this always returns null.
                return null;
            }

            @Override
            public String getEqualsId() {
                // The equality key follows the summary-based id, so equal text means equal key.
                return getBaseId();
            }
        }

        /**
         * Bound-job entry. It holds chuck and datum fields like ChuckListBean, plus batch and CAM
         * step data, and its equality key is the workpiece job id.
         */
        public static class BindJobListBean extends BeanEquals {
            /**
             * Boxed and public, so it can hold null and can be read directly; getCamStepId maps
             * null to 0, but direct field readers see null.
             */
            public Long camStepId;
            private long batchId;
            private String batchName;
            /**
             * Boxed public field; getAdjustOnMachine turns null into 0 for callers that use the
             * getter.
             */
            public Integer adjustOnMachine;
            /**
             * Public and also read by getEqualsId; assigning it directly changes the equality key
             * just as the setter does.
             */
            public long workpieceJobId;
            public String workpieceJobName;
            public String chuckName;
            private long chuckId;
            private String chuckNo;
            private long clampId;
            private String createTime;
            private long createUserId;
            /**
             * Present here as in ChuckListBean, but getDatumChuckList filters only the chuck list,
             * not bound jobs.
             */
            private int datumFlag;
            private double datumR;
            private double datumX;
            private double datumY;
            private int eleAdjustOnMachine;
            private long machineId;
            private double manualDatumR;
            private double manualDatumX;
            private double manualDatumY;
            private int needXyConvert;
            private double sortOrder;
            private long tenantId;
            private String updateTime;
            private long updateUserId;
            private int validFlag;
            private String processObject;
            /**
             * Boxed public field; getMachineChuckId returns 0 when it is null.
             */
            public Long machineChuckId;
            /**
             * May start empty and be filled by getStepName from camStepList; once filled, it is
             * returned as stored.
             */
            private String stepName;
            /**
             * Source list for the step-name lookup in getStepName; it may be null.
             */
            private List<CamStepListBean> camStepList;

            public List<CamStepListBean> getCamStepList() {
                return camStepList;
            }

            public void setCamStepList(List<CamStepListBean> camStepList) {
                this.camStepList = camStepList;
            }

            public int getAdjustOnMachine() {
                // Unboxes with a null guard, so the getter never throws for a missing value and
                // reports 0 instead.
                return adjustOnMachine == null ? 0 : adjustOnMachine;
            }

            public void setAdjustOnMachine(Integer adjustOnMachine) {
                this.adjustOnMachine = adjustOnMachine;
            }

            public long getCamStepId() {
                // Null becomes 0; with no camStepId, getStepName skips the lookup, so the guard in
                // that method matches this default.
                return camStepId == null ? 0 : camStepId;
            }

            public void setCamStepId(Long camStepId) {
                this.camStepId = camStepId;
            }

            /**
             * A non-empty name set here takes priority over the lookup. Setting null or an empty
             * name lets the next getStepName call search camStepList again.
             */
            public void setStepName(String stepName) {
                this.stepName = stepName;
            }

            /**
             * 获取工步名称
             * 工步名称为空时按 camStepId 从工步列表中查找
             *
             * @return 工步名称
             */
            public String getStepName() {
                // The lookup runs only when stepName is not already usable according to
                // StringUtil.isNotNUllEmpty, and camStepId is non-zero after
                // StringUtil.removeLongNull.
                if (!StringUtil.isNotNUllEmpty(stepName) && StringUtil.removeLongNull(camStepId) != 0) {
                    // Without a step list there is nothing to search, and the current stepName is
                    // returned unchanged.
                    if (camStepList != null) {
                        // There is no break, so when several entries share the id, the last one
                        // wins. Example: entries (5, "rough") and (5, "finish") with camStepId 5
                        // give "finish".
                        for (CamStepListBean camStepListBean : camStepList) {
                            // Compares the primitive long of the list entry with the boxed
                            // camStepId, which is unboxed to a numeric comparison, so equal values
                            // match even when the Long objects differ.
                            if (camStepListBean.camStepId == camStepId) {
                                // Writes the found name back into the field, so this getter
                                // changes the bean. Later changes to camStepId or camStepList do
                                // not replace a name already stored.
                                stepName = camStepListBean.getStepName();
                            }
                        }
                    }
                }
                // Returns the stored or just-found name; if nothing matched, this is whatever
                // stepName held before, possibly null.
                return stepName;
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

            public long getChuckId() {
                return chuckId;
            }

            public void setChuckId(long chuckId) {
                this.chuckId = chuckId;
            }

            public String getChuckName() {
                return chuckName;
            }

            public void setChuckName(String chuckName) {
                this.chuckName = chuckName;
            }

            public String getChuckNo() {
                return chuckNo;
            }

            public void setChuckNo(String chuckNo) {
                this.chuckNo = chuckNo;
            }

            public long getClampId() {
                return clampId;
            }

            public void setClampId(long clampId) {
                this.clampId = clampId;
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

            public int getDatumFlag() {
                return datumFlag;
            }

            public void setDatumFlag(int datumFlag) {
                this.datumFlag = datumFlag;
            }

            public double getDatumR() {
                return datumR;
            }

            public void setDatumR(double datumR) {
                this.datumR = datumR;
            }

            public double getDatumX() {
                return datumX;
            }

            public void setDatumX(double datumX) {
                this.datumX = datumX;
            }

            public double getDatumY() {
                return datumY;
            }

            public void setDatumY(double datumY) {
                this.datumY = datumY;
            }

            public int getEleAdjustOnMachine() {
                return eleAdjustOnMachine;
            }

            public void setEleAdjustOnMachine(int eleAdjustOnMachine) {
                this.eleAdjustOnMachine = eleAdjustOnMachine;
            }

            /**
             * Null-safe unboxing; an unset machineChuckId reads as 0.
             */
            public long getMachineChuckId() {
                return machineChuckId == null ? 0 : machineChuckId;
            }

            public void setMachineChuckId(Long machineChuckId) {
                this.machineChuckId = machineChuckId;
            }

            public long getMachineId() {
                return machineId;
            }

            public void setMachineId(long machineId) {
                this.machineId = machineId;
            }

            public double getManualDatumR() {
                return manualDatumR;
            }

            public void setManualDatumR(double manualDatumR) {
                this.manualDatumR = manualDatumR;
            }

            public double getManualDatumX() {
                return manualDatumX;
            }

            public void setManualDatumX(double manualDatumX) {
                this.manualDatumX = manualDatumX;
            }

            public double getManualDatumY() {
                return manualDatumY;
            }

            public void setManualDatumY(double manualDatumY) {
                this.manualDatumY = manualDatumY;
            }

            public int getNeedXyConvert() {
                return needXyConvert;
            }

            public void setNeedXyConvert(int needXyConvert) {
                this.needXyConvert = needXyConvert;
            }

            public String getProcessObject() {
                return processObject;
            }

            public void setProcessObject(String processObject) {
                this.processObject = processObject;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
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

            public long getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(long updateUserId) {
                this.updateUserId = updateUserId;
            }

            public int getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(int validFlag) {
                this.validFlag = validFlag;
            }

            public long getWorkpieceJobId() {
                return workpieceJobId;
            }

            public void setWorkpieceJobId(long workpieceJobId) {
                this.workpieceJobId = workpieceJobId;
            }

            public String getWorkpieceJobName() {
                return workpieceJobName;
            }

            public void setWorkpieceJobName(String workpieceJobName) {
                this.workpieceJobName = workpieceJobName;
            }

            /**
             * CAM step row used only as lookup data for BindJobListBean.getStepName; it has no
             * logic of its own.
             */
            public static class CamStepListBean {

                /**
                 * Primitive long, so an entry without an id reads 0; the outer lookup never runs
                 * for camStepId 0, so such entries are never matched.
                 */
                private long camStepId;
                private String createTime;
                private long createUserId;
                private String remark;
                private double sortOrder;
                /**
                 * The value copied into the outer stepName when this entry's camStepId matches.
                 */
                private String stepName;
                private String updateTime;
                private long updateUserId;
                private int validFlag;

                public long getCamStepId() {
                    return camStepId;
                }

                public void setCamStepId(long camStepId) {
                    this.camStepId = camStepId;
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

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public double getSortOrder() {
                    return sortOrder;
                }

                public void setSortOrder(double sortOrder) {
                    this.sortOrder = sortOrder;
                }

                public String getStepName() {
                    return stepName;
                }

                public void setStepName(String stepName) {
                    this.stepName = stepName;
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

                public int getValidFlag() {
                    return validFlag;
                }

                public void setValidFlag(int validFlag) {
                    this.validFlag = validFlag;
                }
            }

            @Override
            public String getEqualsId() {
                // The leading "" forces string conversion of the long: workpieceJobId 1024 gives
                // "1024", and an unset id gives "0". Bound jobs on the same workpiece job share a
                // key even when their chuck or step differs.
                return "" + getWorkpieceJobId();
            }
        }

        /**
         * Arranged-job entry, marked Serializable. Its own fields are all primitives or Strings,
         * and its equality key is the workpiece job id, as in BindJobListBean.
         */
        public static class ArrangeJobInfoListBean extends BeanEquals implements Serializable {

            private String arrangeTime;
            private int adjustOnMachine;
            private double amendC;
            private double amendX;
            private double amendY;
            private double amendZ;
            /**
             * A boolean read through isApplicationChangeToolFlag, following bean naming for
             * boolean properties.
             */
            private boolean applicationChangeToolFlag;
            private long arrangeUserId;
            private String arrangeUserName;
            private long batchId;
            private String batchName;
            private String batchName2;
            /**
             * 是否绑定
             */
            private boolean binded;
            /**
             * Id fields in this class are primitive longs, so a missing id reads as 0 and cannot
             * be told apart from an explicit 0.
             */
            private long camScheduleId;
            private int camStatus;
            private int chosenProgram;
            private String createTime;
            private long createUserId;
            private double estimateTime;
            private String levelColor;
            private String levelName;
            private long machineId;
            private String moldNo2;
            private int multiSetupFlag;
            private String orderNo;
            private long partId;
            private String partNo2;
            private long priorityLevelId;
            private long schId;
            private String schNote;
            private long sectionId;
            /**
             * Ordering values here, sortOrder and toolingOrder, are doubles; the class itself does
             * no sorting.
             */
            private double sortOrder;
            private int sourceType;
            private String sparkName;
            private long tenantId;
            private long terminalCustomerId;
            private String terminalCustomerName;
            private long toolingArrangeId;
            private long toolingArrangeLinkId;
            private double toolingOrder;
            private int toolingStatus;
            private long toolingTypeId;
            private String updateTime;
            private long updateUserId;
            private int validFlag;
            private int warning;
            private String workOrderNo;
            private int workpieceCount;
            private long workpieceId;
            /**
             * The only field that feeds getEqualsId; changing it changes how this entry compares
             * to others.
             */
            private long workpieceJobId;
            private String workpieceJobName;
            private long workpieceTypeId;
            private long prtImgFileId;

            public int getAdjustOnMachine() {
                return adjustOnMachine;
            }

            public void setAdjustOnMachine(int adjustOnMachine) {
                this.adjustOnMachine = adjustOnMachine;
            }

            public double getAmendC() {
                return amendC;
            }

            public void setAmendC(double amendC) {
                this.amendC = amendC;
            }

            public double getAmendX() {
                return amendX;
            }

            public void setAmendX(double amendX) {
                this.amendX = amendX;
            }

            public double getAmendY() {
                return amendY;
            }

            public void setAmendY(double amendY) {
                this.amendY = amendY;
            }

            public double getAmendZ() {
                return amendZ;
            }

            public void setAmendZ(double amendZ) {
                this.amendZ = amendZ;
            }

            public boolean isApplicationChangeToolFlag() {
                return applicationChangeToolFlag;
            }

            public void setApplicationChangeToolFlag(boolean applicationChangeToolFlag) {
                this.applicationChangeToolFlag = applicationChangeToolFlag;
            }

            public String getArrangeTime() {
                return arrangeTime;
            }

            public void setArrangeTime(String arrangeTime) {
                this.arrangeTime = arrangeTime;
            }

            public long getArrangeUserId() {
                return arrangeUserId;
            }

            public void setArrangeUserId(long arrangeUserId) {
                this.arrangeUserId = arrangeUserId;
            }

            public String getArrangeUserName() {
                return arrangeUserName;
            }

            public void setArrangeUserName(String arrangeUserName) {
                this.arrangeUserName = arrangeUserName;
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

            /**
             * Getter for the binding flag; it follows the is-prefix bean naming used for booleans.
             */
            public boolean isBinded() {
                return binded;
            }

            public void setBinded(boolean binded) {
                this.binded = binded;
            }

            public long getCamScheduleId() {
                return camScheduleId;
            }

            public void setCamScheduleId(long camScheduleId) {
                this.camScheduleId = camScheduleId;
            }

            public int getCamStatus() {
                return camStatus;
            }

            public void setCamStatus(int camStatus) {
                this.camStatus = camStatus;
            }

            public int getChosenProgram() {
                return chosenProgram;
            }

            public void setChosenProgram(int chosenProgram) {
                this.chosenProgram = chosenProgram;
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

            public double getEstimateTime() {
                return estimateTime;
            }

            public void setEstimateTime(double estimateTime) {
                this.estimateTime = estimateTime;
            }

            public String getLevelColor() {
                return levelColor;
            }

            public void setLevelColor(String levelColor) {
                this.levelColor = levelColor;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public long getMachineId() {
                return machineId;
            }

            public void setMachineId(long machineId) {
                this.machineId = machineId;
            }

            public String getMoldNo2() {
                return moldNo2;
            }

            public void setMoldNo2(String moldNo2) {
                this.moldNo2 = moldNo2;
            }

            public int getMultiSetupFlag() {
                return multiSetupFlag;
            }

            public void setMultiSetupFlag(int multiSetupFlag) {
                this.multiSetupFlag = multiSetupFlag;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public long getPartId() {
                return partId;
            }

            public void setPartId(long partId) {
                this.partId = partId;
            }

            public String getPartNo2() {
                return partNo2;
            }

            public void setPartNo2(String partNo2) {
                this.partNo2 = partNo2;
            }

            public long getPriorityLevelId() {
                return priorityLevelId;
            }

            public void setPriorityLevelId(long priorityLevelId) {
                this.priorityLevelId = priorityLevelId;
            }

            public long getSchId() {
                return schId;
            }

            public void setSchId(long schId) {
                this.schId = schId;
            }

            public String getSchNote() {
                return schNote;
            }

            public void setSchNote(String schNote) {
                this.schNote = schNote;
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

            public String getSparkName() {
                return sparkName;
            }

            public void setSparkName(String sparkName) {
                this.sparkName = sparkName;
            }

            public long getTenantId() {
                return tenantId;
            }

            public void setTenantId(long tenantId) {
                this.tenantId = tenantId;
            }

            public long getTerminalCustomerId() {
                return terminalCustomerId;
            }

            public void setTerminalCustomerId(long terminalCustomerId) {
                this.terminalCustomerId = terminalCustomerId;
            }

            public String getTerminalCustomerName() {
                return terminalCustomerName;
            }

            public void setTerminalCustomerName(String terminalCustomerName) {
                this.terminalCustomerName = terminalCustomerName;
            }

            public long getToolingArrangeId() {
                return toolingArrangeId;
            }

            public void setToolingArrangeId(long toolingArrangeId) {
                this.toolingArrangeId = toolingArrangeId;
            }

            public long getToolingArrangeLinkId() {
                return toolingArrangeLinkId;
            }

            public void setToolingArrangeLinkId(long toolingArrangeLinkId) {
                this.toolingArrangeLinkId = toolingArrangeLinkId;
            }

            public double getToolingOrder() {
                return toolingOrder;
            }

            public void setToolingOrder(double toolingOrder) {
                this.toolingOrder = toolingOrder;
            }

            public int getToolingStatus() {
                return toolingStatus;
            }

            public void setToolingStatus(int toolingStatus) {
                this.toolingStatus = toolingStatus;
            }

            public long getToolingTypeId() {
                return toolingTypeId;
            }

            public void setToolingTypeId(long toolingTypeId) {
                this.toolingTypeId = toolingTypeId;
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

            public int getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(int validFlag) {
                this.validFlag = validFlag;
            }

            public int getWarning() {
                return warning;
            }

            public void setWarning(int warning) {
                this.warning = warning;
            }

            public String getWorkOrderNo() {
                return workOrderNo;
            }

            public void setWorkOrderNo(String workOrderNo) {
                this.workOrderNo = workOrderNo;
            }

            public int getWorkpieceCount() {
                return workpieceCount;
            }

            public void setWorkpieceCount(int workpieceCount) {
                this.workpieceCount = workpieceCount;
            }

            public long getWorkpieceId() {
                return workpieceId;
            }

            public void setWorkpieceId(long workpieceId) {
                this.workpieceId = workpieceId;
            }

            public long getWorkpieceJobId() {
                return workpieceJobId;
            }

            public void setWorkpieceJobId(long workpieceJobId) {
                this.workpieceJobId = workpieceJobId;
            }

            public String getWorkpieceJobName() {
                return workpieceJobName;
            }

            public void setWorkpieceJobName(String workpieceJobName) {
                this.workpieceJobName = workpieceJobName;
            }

            public long getWorkpieceTypeId() {
                return workpieceTypeId;
            }

            public void setWorkpieceTypeId(long workpieceTypeId) {
                this.workpieceTypeId = workpieceTypeId;
            }

            public long getPrtImgFileId() {
                return prtImgFileId;
            }

            public void setPrtImgFileId(long prtImgFileId) {
                this.prtImgFileId = prtImgFileId;
            }

            @Override
            public String getEqualsId() {
                // Same key format as BindJobListBean.getEqualsId: an arranged job and a bound job
                // with workpieceJobId 88 both give "88". All other fields, including batch and
                // machine, do not affect the key.
                return "" + getWorkpieceJobId();
            }
        }
    }
}
