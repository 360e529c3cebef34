/*
 * Holds a response envelope made of an integer code, a message and a list of DataBean rows, each
 * row a flat record of ids, names, times kept as text, double-valued amend figures, and int status
 * or flag values. Nothing here validates or computes values: whoever fills the bean sets fields
 * through the setters, and readers take them back through the getters. The one piece of logic is
 * getEqualsId in DataBean, which turns workpieceJobId into the string identity that the BeanEquals
 * base class declares.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.List;

/**
 * Until set, code is 0 and message and data are null, so a reader should check data for null
 * before looping over it; an empty list and a missing list are different states here.
 */
public class BeanPartShipmentALS {

    /**
     * Stored exactly as given; this class attaches no meaning to particular values, so deciding
     * success or failure from it is up to the caller.
     */
    private int code;
    /**
     * Free text kept as given, null when never set.
     */
    private String message;
    /**
     * Rows keep the order and duplicates of the list that was set; nothing here sorts or filters
     * them.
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
     * Returns the stored list itself rather than a copy, so changes a caller makes to it also
     * change this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the reference passed in, so the caller and the bean share one list; passing null
     * clears the rows.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the data list. Primitive fields start at 0, 0.0 or false and object fields at
     * null, so a row built without setters reports zero ids and null names rather than failing.
     */
    public static class DataBean extends BeanEquals {

        /**
         * Time values such as createTime, updateTime, setupTime and the tooling start and end
         * times are plain strings: no format is checked and nothing is parsed, so ordering or
         * arithmetic on them needs parsing by the caller.
         */
        private String createTime;
        private String toolingStartTime;
        /**
         * safetyH, maxZ and retreatH are doubles stored as given, with no range or sign check.
         */
        private double maxZ;
        /**
         * chuckName and machineChuckId are separate fields; the bean does not look one up from the
         * other, so they can disagree if only one is set.
         */
        private String chuckName;
        /**
         * Long id fields default to 0 when never set, so within this bean a 0 id cannot be told
         * apart from an id that was never supplied.
         */
        private long batchId;
        /**
         * clampId is a long id while clampBind, declared further down, is an int; the two are set
         * independently.
         */
        private long clampId;
        private int multiSetupFlag;
        private long priorityLevelId;
        private long workpieceId;
        /**
         * Drives row identity: getEqualsId turns this number into its string form, so two rows
         * with equal workpieceJobId yield the same identity even if every other field differs.
         */
        private long workpieceJobId;
        private long setupUserId;
        private String partNo;
        private String updateTime;
        /**
         * The accessors follow this spelling, getDealStaus and setDealStaus, so renaming the field
         * also means renaming both methods.
         */
        private int dealStaus;
        private double safetyH;
        /**
         * Numbers such as workOrderNo, partNo, costNo and moldNo are strings, so leading zeros and
         * letters are kept as given, unlike the long ids beside them.
         */
        private String workOrderNo;
        private int adjustOnMachine;
        /**
         * The eight amend values, amendX, amendY, amendZ, amendZ2d, amendZLast, amendA, amendB and
         * amendC, are independent doubles; the bean keeps no relation between them, does not round
         * them and gives 0.0 for any that was never set.
         */
        private double amendZLast;
        private long partId;
        private double amendX;
        /**
         * Declared as int while the other id fields are long, so it holds values up to 2147483647
         * only.
         */
        private int tenantId;
        private long createUserId;
        private String toolingUserName;
        private String workpieceName;
        private long projectId;
        private long machineChuckId;
        private double amendY;
        private String machineName;
        /**
         * The only boolean field; it defaults to false and its getter is isSelfJobFlag, following
         * the JavaBeans naming rule for boolean properties.
         */
        private boolean selfJobFlag;
        private String barcode;
        private String projectName;
        private long costId;
        private long moldId;
        private String setupTime;
        private String processObject;
        private String costNo;
        private long phaseId;
        private double amendZ;
        private String batchName;
        private long folderId;
        private long camScheduleId;
        private long processId;
        private int checkStatus;
        private double amendB;
        /**
         * status, checkStatus, workpieceStatus and amendStatus are separate ints; no constants or
         * checks are defined here, so any int value is accepted.
         */
        private int status;
        private long updateUserId;
        private long workOrderId;
        private String workpieceFullName;
        /**
         * Flag fields such as validFlag, multiSetupFlag, axesFlag, selectFlag, adjustLocked and
         * updateReworkFlag are ints, not booleans, so they can hold any int value and default to
         * 0.
         */
        private int validFlag;
        private double amendC;
        private int adjustLocked;
        /**
         * A double with no unit fixed by this class; it defaults to 0.0 when unset.
         */
        private double processTime;
        /**
         * Kept as a double, so fractional values keep their fraction; nothing in this bean sorts
         * by it.
         */
        private double sortOrder;
        private double amendA;
        private long toolingTypeId;
        private long toolingMachineId;
        private int workpieceStatus;
        private long sectionId;
        private int idType;
        private long lastJobId;
        private double amendZ2d;
        private String moldNo;
        /**
         * Defaults to 0 and accepts negative values; no check is made.
         */
        private int quantity;
        private int sourceType;
        private int axesFlag;
        private long taskId;
        private String toolingEndTime;
        private long toolingUserId;
        private int amendStatus;
        private int selectFlag;
        private int updateReworkFlag;
        /**
         * The four updateRework fields are set independently, so a flag can be set without the
         * remark, time or user name, which then stay null.
         */
        private String updateReworkRemark;
        private String updateReworkTime;
        private String updateReworkUserName;
        private String nextProcessName;
        private double retreatH;
        /**
         * The two string lists start as null and are stored and returned by reference, like the
         * outer data list.
         */
        private List<String> noEdmEleList;
        /**
         * Ids in this list are strings, unlike the long id fields of the row, so they are not
         * converted when set.
         */
        private List<String> schInoutWorkpieceIdList;
        /**
         * Kept as a string, unlike the long id fields, so it is not limited to digits.
         */
        private String partImgFileId;

        /**
         * Returns the stored list, which is null if never set, so callers should check before
         * iterating.
         */
        public List<String> getSchInoutWorkpieceIdList() {
            return schInoutWorkpieceIdList;
        }

        public void setSchInoutWorkpieceIdList(List<String> schInoutWorkpieceIdList) {
            this.schInoutWorkpieceIdList = schInoutWorkpieceIdList;
        }

        public String getPartImgFileId() {
            return partImgFileId;
        }

        public void setPartImgFileId(String partImgFileId) {
            this.partImgFileId = partImgFileId;
        }

        public int getAdjustLocked() {
            return adjustLocked;
        }

        public void setAdjustLocked(int adjustLocked) {
            this.adjustLocked = adjustLocked;
        }

        public int getAdjustOnMachine() {
            return adjustOnMachine;
        }

        public void setAdjustOnMachine(int adjustOnMachine) {
            this.adjustOnMachine = adjustOnMachine;
        }

        public double getAmendA() {
            return amendA;
        }

        public void setAmendA(double amendA) {
            this.amendA = amendA;
        }

        public double getAmendB() {
            return amendB;
        }

        public void setAmendB(double amendB) {
            this.amendB = amendB;
        }

        public double getAmendC() {
            return amendC;
        }

        public void setAmendC(double amendC) {
            this.amendC = amendC;
        }

        public int getAmendStatus() {
            return amendStatus;
        }

        public void setAmendStatus(int amendStatus) {
            this.amendStatus = amendStatus;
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

        public double getAmendZ2d() {
            return amendZ2d;
        }

        public void setAmendZ2d(double amendZ2d) {
            this.amendZ2d = amendZ2d;
        }

        public int getAxesFlag() {
            return axesFlag;
        }

        public void setAxesFlag(int axesFlag) {
            this.axesFlag = axesFlag;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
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

        public long getCamScheduleId() {
            return camScheduleId;
        }

        public void setCamScheduleId(long camScheduleId) {
            this.camScheduleId = camScheduleId;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getChuckName() {
            return chuckName;
        }

        public void setChuckName(String chuckName) {
            this.chuckName = chuckName;
        }

        /**
         * clampBind is declared just below these accessors rather than in the field block above;
         * Java lets methods use a field declared later in the class, so the position has no effect
         * at run time.
         */
        public int getClampBind() {
            return clampBind;
        }

        public void setClampBind(int clampBind) {
            this.clampBind = clampBind;
        }

        /**
         * An int like the other flag-style fields, defaulting to 0.
         */
        private int clampBind;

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

        public int getDealStaus() {
            return dealStaus;
        }

        public void setDealStaus(int dealStaus) {
            this.dealStaus = dealStaus;
        }

        public long getFolderId() {
            return folderId;
        }

        public void setFolderId(long folderId) {
            this.folderId = folderId;
        }

        public int getIdType() {
            return idType;
        }

        public void setIdType(int idType) {
            this.idType = idType;
        }

        public long getMachineChuckId() {
            return machineChuckId;
        }

        public void setMachineChuckId(long machineChuckId) {
            this.machineChuckId = machineChuckId;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public double getMaxZ() {
            return maxZ;
        }

        public void setMaxZ(double maxZ) {
            this.maxZ = maxZ;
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

        public int getMultiSetupFlag() {
            return multiSetupFlag;
        }

        public void setMultiSetupFlag(int multiSetupFlag) {
            this.multiSetupFlag = multiSetupFlag;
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

        public long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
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

        public long getProjectId() {
            return projectId;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * schId sits after its accessors, like clampBind; it is a long that defaults to 0 and is
         * separate from the string list schInoutWorkpieceIdList.
         */
        public long getSchId() {
            return schId;
        }

        public void setSchId(long schId) {
            this.schId = schId;
        }

        private long schId;

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public boolean isSelfJobFlag() {
            return selfJobFlag;
        }

        public void setSelfJobFlag(boolean selfJobFlag) {
            this.selfJobFlag = selfJobFlag;
        }

        public String getSetupTime() {
            return setupTime;
        }

        public void setSetupTime(String setupTime) {
            this.setupTime = setupTime;
        }

        public long getSetupUserId() {
            return setupUserId;
        }

        public void setSetupUserId(long setupUserId) {
            this.setupUserId = setupUserId;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public int getTenantId() {
            return tenantId;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        /**
         * terminalCustomerId and terminalCustomerName are stored independently; setting one does
         * not update the other, so they can disagree if only one is set.
         */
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

        private long terminalCustomerId;
        private String terminalCustomerName;

        public String getToolingEndTime() {
            return toolingEndTime;
        }

        public void setToolingEndTime(String toolingEndTime) {
            this.toolingEndTime = toolingEndTime;
        }

        public long getToolingMachineId() {
            return toolingMachineId;
        }

        public void setToolingMachineId(long toolingMachineId) {
            this.toolingMachineId = toolingMachineId;
        }

        public String getToolingStartTime() {
            return toolingStartTime;
        }

        public void setToolingStartTime(String toolingStartTime) {
            this.toolingStartTime = toolingStartTime;
        }

        public long getToolingTypeId() {
            return toolingTypeId;
        }

        public void setToolingTypeId(long toolingTypeId) {
            this.toolingTypeId = toolingTypeId;
        }

        public long getToolingUserId() {
            return toolingUserId;
        }

        public void setToolingUserId(long toolingUserId) {
            this.toolingUserId = toolingUserId;
        }

        public String getToolingUserName() {
            return toolingUserName;
        }

        public void setToolingUserName(String toolingUserName) {
            this.toolingUserName = toolingUserName;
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

        /**
         * workpieceJobName is not part of row identity: getEqualsId reads only workpieceJobId, so
         * rows with different names but the same job id count as the same row.
         */
        public String getWorkpieceJobName() {
            return workpieceJobName;
        }

        public void setWorkpieceJobName(String workpieceJobName) {
            this.workpieceJobName = workpieceJobName;
        }

        private String workpieceJobName;

        public String getWorkpieceName() {
            return workpieceName;
        }

        public void setWorkpieceName(String workpieceName) {
            this.workpieceName = workpieceName;
        }

        public int getWorkpieceStatus() {
            return workpieceStatus;
        }

        public void setWorkpieceStatus(int workpieceStatus) {
            this.workpieceStatus = workpieceStatus;
        }

        public int getSelectFlag() {
            return selectFlag;
        }

        public void setSelectFlag(int selectFlag) {
            this.selectFlag = selectFlag;
        }

        public double getAmendZLast() {
            return amendZLast;
        }

        public void setAmendZLast(double amendZLast) {
            this.amendZLast = amendZLast;
        }

        public long getLastJobId() {
            return lastJobId;
        }

        public void setLastJobId(long lastJobId) {
            this.lastJobId = lastJobId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getUpdateReworkFlag() {
            return updateReworkFlag;
        }

        public void setUpdateReworkFlag(int updateReworkFlag) {
            this.updateReworkFlag = updateReworkFlag;
        }

        public String getUpdateReworkRemark() {
            return updateReworkRemark;
        }

        public void setUpdateReworkRemark(String updateReworkRemark) {
            this.updateReworkRemark = updateReworkRemark;
        }

        public String getUpdateReworkTime() {
            return updateReworkTime;
        }

        public void setUpdateReworkTime(String updateReworkTime) {
            this.updateReworkTime = updateReworkTime;
        }

        public String getUpdateReworkUserName() {
            return updateReworkUserName;
        }

        public void setUpdateReworkUserName(String updateReworkUserName) {
            this.updateReworkUserName = updateReworkUserName;
        }

        public String getNextProcessName() {
            return nextProcessName;
        }

        public void setNextProcessName(String nextProcessName) {
            this.nextProcessName = nextProcessName;
        }

        public long getClampId() {
            return clampId;
        }

        public void setClampId(long clampId) {
            this.clampId = clampId;
        }

        public double getRetreatH() {
            return retreatH;
        }

        public void setRetreatH(double retreatH) {
            this.retreatH = retreatH;
        }

        public double getSafetyH() {
            return safetyH;
        }

        public void setSafetyH(double safetyH) {
            this.safetyH = safetyH;
        }

        /**
         * Returns the live list, so adding to it or clearing it changes this row directly.
         */
        public List<String> getNoEdmEleList() {
            return noEdmEleList;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list show up
         * in this row.
         */
        public void setNoEdmEleList(List<String> noEdmEleList) {
            this.noEdmEleList = noEdmEleList;
        }

        /**
         * Builds the identity by string concatenation of workpieceJobId, which yields its decimal
         * form: 1203 gives "1203", -5 gives "-5", and a row whose id was never set gives "0", so
         * all such rows share one identity.
         */
        @Override
        public String getEqualsId() {
            return workpieceJobId + "";
        }
    }
}
