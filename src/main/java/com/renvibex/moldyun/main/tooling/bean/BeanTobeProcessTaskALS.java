/*
 * Holds a job-list response: a numeric code, a message and a list of DataBean rows, each row
 * carrying the fields of one workpiece job. Values go in through the setters and come back out
 * through the getters unchanged, with no checks, copies or conversions. DataBean extends
 * BeanEquals and answers getEqualsId with its workpieceJobId as text, so any comparison BeanEquals
 * makes through that id sees only the job. Primitive fields left unset keep Java defaults of 0,
 * 0.0 or false, while String fields and the list stay null.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.List;

public class BeanTobeProcessTaskALS {

    /**
     * An int, so a response without a code reads as 0; this class gives no meaning to particular
     * values.
     */
    private int code;
    /**
     * Stored as given and may be null.
     */
    private String message;
    /**
     * Null until setData runs. Nothing here creates an empty list, so check for null before
     * iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the stored code as is, or 0 if it was never set.
     */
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
     * Returns the held reference itself, so adding or removing rows through it changes this
     * object's list.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object, not a copy, so later changes the caller makes to that list
     * show up here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One job row. Every field is private and reached only through its get/set pair, and those
     * method names form the bean property names, so renaming an accessor changes the property that
     * a bean-based reader or writer sees.
     */
    public static class DataBean extends BeanEquals {

        /**
         * Status codes in this row are plain ints with no range check; any int can be stored and
         * read back.
         */
        private int camStatus;
        /**
         * Ids are primitive longs, so an id that was never set reads as 0 and cannot be told apart
         * from a real id of 0.
         */
        private long costId;
        private long partId;
        /**
         * partNo and partNo2 are independent fields; setting one never touches the other.
         */
        private String partNo;
        /**
         * costNo is a String kept alongside the long costId, and the class does not keep the two
         * in step.
         */
        private String costNo;
        private String levelName;
        /**
         * Kept as a String exactly as received; nothing here checks its format.
         */
        private String levelColor;
        private long priorityLevelId;
        /**
         * A long here, while BeanTaskArrangement and BeanTaskLoad send sectionId as a String, so
         * moving a value between them needs a conversion.
         */
        private long sectionId;
        private String barcode;
        private String processObject;
        private long processId;
        private long phaseId;
        private long batchId;
        /**
         * Separate from partNo; no accessor copies or compares the two.
         */
        private String partNo2;
        private long projectId;
        /**
         * projectName is stored beside projectId with no lookup or consistency check between them.
         */
        private String projectName;
        private String workOrderNo;
        private long workOrderId;
        private String workpieceFullName;
        /**
         * workpieceName and workpieceFullName are stored separately, and this class never builds
         * one from the other.
         */
        private String workpieceName;
        private long workpieceId;
        private String moldNo;
        private long moldId;
        private String batchName;
        private String workpieceJobName;
        /**
         * This value alone drives getEqualsId, so two rows with the same workpieceJobId share one
         * equality id whatever their other fields hold.
         */
        private long workpieceJobId;
        /**
         * batchName2 and moldNo2 are separate from batchName and moldNo; no method links the
         * pairs.
         */
        private String batchName2;
        private String moldNo2;
        private long tenantId;
        private long toolingTypeId;
        /**
         * Flag fields are ints rather than booleans, so nothing limits them to two values.
         */
        private int multiSetupFlag;
        private int dealStaus;
        /**
         * The field and its accessors share this exact spelling, getDealStaus and setDealStaus;
         * keep them matched if either changes.
         */
        private int axesFlag;
        private int adjustLocked;
        private int adjustOnMachine;
        /**
         * The amend values are doubles that read as 0.0 when unset, so an absent value and an
         * explicit zero look the same.
         */
        private double amendA;
        private double amendB;
        private double amendC;
        private int amendStatus;
        private double amendX;
        private double amendY;
        private double amendZ;
        private double amendZ2d;
        private int clampBind;
        /**
         * A double that defaults to 0.0, like the other numeric measurements here.
         */
        private double maxZ;
        /**
         * processTime is a double; this class attaches no unit to it.
         */
        private double processTime;
        /**
         * A double rather than an int, so ordering values can fall between whole numbers, such as
         * 2.5 between 2 and 3.
         */
        private double sortOrder;
        /**
         * All three time fields are plain Strings: no parsing or time-zone handling happens here,
         * and an absent time stays null.
         */
        private String setupTime;
        private String createTime;
        private String updateTime;
        private int status;
        private int validFlag;
        private long idType;
        private long createUserId;
        private long updateUserId;
        private long setupUserId;
        private long folderId;
        /**
         * safetyH and retreatH are doubles with the same 0.0 default as the amend values.
         */
        private double safetyH;
        private double retreatH;
        private String prtImgFileId; //零件图（文件名）
        private String schNotes; //备注
        /**
         * An int here, while BeanTobeProcessTask and BeanTaskProcessReport send workpieceStatus as
         * a String, so a value has to be converted when it is used as a filter.
         */
        private int workpieceStatus;
        private long schId; //主键ID
        /**
         * A primitive boolean, so an absent value reads as false.
         */
        private boolean selfJobFlag; //是否正在取货
        /**
         * When no machine was set this reads 0, and arrangeMachineName stays null.
         */
        private long arrangeMachineId; //指定机台
        private String arrangeMachineName; //指定机台名
        /**
         * A long here but a String in the BeanTobeProcessTask and BeanTaskProcessReport requests.
         */
        private long terminalCustomerId; // 客户
        private String terminalCustomerName; // 客户
        /**
         * orderNo is a String that may be null; workOrderNo is a separate field.
         */
        private String orderNo;
        private int sourceType;
        /**
         * camScheduleId and lastJobId follow the same 0-when-unset rule as the other ids.
         */
        private long camScheduleId;
        private long lastJobId;

        public int getCamStatus() {
            return camStatus;
        }

        public void setCamStatus(int camStatus) {
            this.camStatus = camStatus;
        }

        public String getSchNotes() {
            return schNotes;
        }

        public void setSchNotes(String schNotes) {
            this.schNotes = schNotes;
        }

        public String getPrtImgFileId() {
            return prtImgFileId;
        }

        public void setPrtImgFileId(String prtImgFileId) {
            this.prtImgFileId = prtImgFileId;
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

        public String getBatchName2() {
            return batchName2;
        }

        public void setBatchName2(String batchName2) {
            this.batchName2 = batchName2;
        }

        public long getCamScheduleId() {
            return camScheduleId;
        }

        public void setCamScheduleId(long camScheduleId) {
            this.camScheduleId = camScheduleId;
        }

        public int getClampBind() {
            return clampBind;
        }

        public void setClampBind(int clampBind) {
            this.clampBind = clampBind;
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

        /**
         * Returns the field under its own spelling, so the bean property is named dealStaus.
         */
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

        public long getIdType() {
            return idType;
        }

        public void setIdType(long idType) {
            this.idType = idType;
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

        public long getSchId() {
            return schId;
        }

        public void setSchId(long schId) {
            this.schId = schId;
        }

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        /**
         * The boolean getter uses the is prefix, so by bean convention the property is still named
         * selfJobFlag.
         */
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

        /**
         * getEqualsId reads this value, so changing it through this setter changes the row's
         * equality id.
         */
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

        public String getWorkpieceName() {
            return workpieceName;
        }

        public void setWorkpieceName(String workpieceName) {
            this.workpieceName = workpieceName;
        }

        public int getWorkpieceStatus() {
            return workpieceStatus;
        }

        /**
         * Takes an int, so a String status from a request bean must be converted before it is set
         * here.
         */
        public void setWorkpieceStatus(int workpieceStatus) {
            this.workpieceStatus = workpieceStatus;
        }

        public long getArrangeMachineId() {
            return arrangeMachineId;
        }

        /**
         * Accepts any long, including 0, and nothing here checks that the id matches
         * arrangeMachineName.
         */
        public void setArrangeMachineId(long arrangeMachineId) {
            this.arrangeMachineId = arrangeMachineId;
        }

        public String getArrangeMachineName() {
            return arrangeMachineName;
        }

        public void setArrangeMachineName(String arrangeMachineName) {
            this.arrangeMachineName = arrangeMachineName;
        }

        public long getLastJobId() {
            return lastJobId;
        }

        public void setLastJobId(long lastJobId) {
            this.lastJobId = lastJobId;
        }

        /**
         * Plain getter that returns 0.0 when no value was set.
         */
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
         * String concatenation turns the long into its decimal text, so a workpieceJobId of 1024
         * gives "1024". A row whose job id was never set gives "0", the same as every other such
         * row, so all unset rows share one id.
         */
        @Override
        public String getEqualsId() {
            return getWorkpieceJobId() + "";
        }
    }
}
