/*
 * Holds one response as plain mutable objects: an int code, a message and a Data payload, each
 * read and written only through its own getter and setter. Data carries one WorkpieceJob, two
 * boolean flags and a list of JobList entries, so a caller reaches either the single job or the
 * list through getData(). No method validates, converts or copies anything; each value is whatever
 * the last setter stored. The nested classes are static, so each can be created without an
 * enclosing instance, and none overrides equals, hashCode or toString.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance reads code 0, message null
 * and data null until the setters run. A caller must check getData() for null before chaining, as
 * in getData().getJobList().
 */
public class BeanWorkpiecejobIdByRfidALS {

    /**
     * A primitive int, so a value that was never set cannot be told apart from an explicit 0; both
     * read back as 0 from getCode().
     */
    private int code;
    private String message;
    /**
     * A single payload reference; getData returns this same object, so changes made through the
     * returned Data are seen through this envelope too.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int with no range check; what a given value means is left to the code that
     * compares against it.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Stores the reference as given, null included, and getMessage hands back exactly what was
     * last set.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Replacing data detaches the previous Data from this envelope, while any reference a caller
     * already got from getData still points at the old object.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Groups the payload: one job record, two flags and a list of a second record type. The flags
     * are primitive booleans, so a new Data reads both as false until set.
     */
    public static class Data {

        /**
         * Null until setWorkpieceJob is called. It is a separate object from every jobList
         * element, even one that holds the same workpieceJobId, so editing one never changes the
         * other.
         */
        private WorkpieceJob workpieceJob;
        /**
         * Because the field is named isFinish and read through getIsFinish, JavaBeans
         * introspection reports the property as isFinish rather than finish; renaming the field or
         * its accessors changes the name that any reflection-based code looks up.
         */
        private boolean isFinish;
        /**
         * A primitive flag with plain get and set accessors, so it reads false until
         * setDirectDown(true) is called.
         */
        private boolean directDown;

        /**
         * Null until setJobList runs, not an empty list, so code that loops over getJobList() must
         * check for null first. Order and duplicate elements are kept exactly as supplied.
         */
        private List<JobList> jobList;

        public WorkpieceJob getWorkpieceJob() {
            return workpieceJob;
        }

        public void setWorkpieceJob(WorkpieceJob workpieceJob) {
            this.workpieceJob = workpieceJob;
        }

        /**
         * Uses the get prefix instead of is for a boolean; bean introspection still takes it as
         * the read method of a property named isFinish.
         */
        public boolean getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(boolean isFinish) {
            this.isFinish = isFinish;
        }

        public boolean getDirectDown() {
            return directDown;
        }

        public void setDirectDown(boolean directDown) {
            this.directDown = directDown;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this Data.
         */
        public List<JobList> getJobList() {
            return jobList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list also
         * show up here.
         */
        public void setJobList(List<JobList> jobList) {
            this.jobList = jobList;
        }

        /**
         * Flat record of one job in which every field is a String and starts null. No field
         * depends on another, so the setters may be called in any order, and nothing here parses
         * or checks values that look like numbers or times. Without an equals override, two
         * instances with identical fields are still unequal.
         */
        public static class WorkpieceJob {

            private String idType;
            /**
             * The field and its getDealStaus and setDealStaus accessors share this exact spelling,
             * so code that matches properties by name must use it too.
             */
            private String dealStaus;
            private String processId;
            private String sectionId;
            /**
             * Each amend field is text, so a decimal string is stored verbatim; a caller that
             * needs a number must parse it and deal with text that does not parse.
             */
            private String amendC;
            private String projectName;
            private String priorityLevelId;
            private String amendX;
            private String amendA;

            private String workpieceJobName;
            private String moldId;
            private String workOrderId;

            /**
             * Like every id field in this class, kept as a String, so two ids must be compared
             * with equals rather than ==, since equal text can sit in distinct String objects.
             */
            private String workpieceId;
            private String barcode;
            private String adjustOnMachine;
            private String multiSetupFlag;
            private String amendStatus;
            private String createUserId;
            /**
             * A String here but an Integer in JobList, so copying this value between the two
             * records needs a conversion in each direction.
             */
            private String axesFlag;
            private String workpieceFullName;
            private String amendY;
            private String amendB;
            private String partId;
            private String sourceType;
            private String partNo;
            private String moldNo;
            /**
             * Text like the amend fields, with no range or format check when it is set.
             */
            private String maxZ;
            private String costNo;
            private String adjustLocked;
            private String amendZ;
            private String workpieceName;
            private String clampBind;
            private String terminalCustomerName;
            private String workOrderNo;
            /**
             * Stored as text; ordering two such values with String comparison matches time order
             * only when both use one fixed-width format.
             */
            private String createTime;
            private String updateUserId;
            private String updateTime;
            /**
             * Separate from amendStatus, workpieceStatus and dealStaus; each has its own accessor
             * pair, and none is derived from another.
             */
            private String status;
            private String costId;
            private String terminalCustomerId;

            /**
             * The fields from here down add to those above; together they carry the same names
             * that JobList declares, with axesFlag as the only one whose type differs.
             */
            private String processTime;
            private String batchName;
            private String amendZ2d;
            private String batchId;
            private String camScheduleId;
            private String folderId;
            private String phaseId;
            private String processObject;
            private String projectId;
            private String schId;
            private String setupTime;
            private String setupUserId;
            /**
             * Kept as text, so sorting jobs by it with String comparison puts "10" before "9" when
             * it holds digits; parse it first if numeric order is wanted.
             */
            private String sortOrder;
            private String tenantId;
            private String toolingTypeId;
            private String validFlag;
            private String workpieceJobId;
            private String workpieceStatus;

            /**
             * Accessors appear in a different order from the fields; each pair reads or writes
             * only the field of its own name, so reordering them changes nothing.
             */
            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getProcessTime() {
                return processTime;
            }

            public void setProcessTime(String processTime) {
                this.processTime = processTime;
            }

            public String getCostId() {
                return costId;
            }

            public void setCostId(String costId) {
                this.costId = costId;
            }

            public String getTerminalCustomerId() {
                return terminalCustomerId;
            }

            public void setTerminalCustomerId(String terminalCustomerId) {
                this.terminalCustomerId = terminalCustomerId;
            }

            public String getBatchName() {
                return batchName;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getWorkOrderNo() {
                return workOrderNo;
            }

            public void setWorkOrderNo(String workOrderNo) {
                this.workOrderNo = workOrderNo;
            }

            public String getTerminalCustomerName() {
                return terminalCustomerName;
            }

            public void setTerminalCustomerName(String terminalCustomerName) {
                this.terminalCustomerName = terminalCustomerName;
            }

            public String getClampBind() {
                return clampBind;
            }

            public void setClampBind(String clampBind) {
                this.clampBind = clampBind;
            }

            public String getWorkpieceName() {
                return workpieceName;
            }

            public void setWorkpieceName(String workpieceName) {
                this.workpieceName = workpieceName;
            }

            public String getAmendZ() {
                return amendZ;
            }

            public void setAmendZ(String amendZ) {
                this.amendZ = amendZ;
            }

            public String getAdjustLocked() {
                return adjustLocked;
            }

            public void setAdjustLocked(String adjustLocked) {
                this.adjustLocked = adjustLocked;
            }

            public String getMaxZ() {
                return maxZ;
            }

            public void setMaxZ(String maxZ) {
                this.maxZ = maxZ;
            }

            public String getCostNo() {
                return costNo;
            }

            public void setCostNo(String costNo) {
                this.costNo = costNo;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public String getPartId() {
                return partId;
            }

            public void setPartId(String partId) {
                this.partId = partId;
            }

            public String getAmendB() {
                return amendB;
            }

            public void setAmendB(String amendB) {
                this.amendB = amendB;
            }

            public String getAmendY() {
                return amendY;
            }

            public void setAmendY(String amendY) {
                this.amendY = amendY;
            }

            public String getWorkpieceFullName() {
                return workpieceFullName;
            }

            public void setWorkpieceFullName(String workpieceFullName) {
                this.workpieceFullName = workpieceFullName;
            }

            public String getAxesFlag() {
                return axesFlag;
            }

            public void setAxesFlag(String axesFlag) {
                this.axesFlag = axesFlag;
            }

            public String getAmendStatus() {
                return amendStatus;
            }

            public void setAmendStatus(String amendStatus) {
                this.amendStatus = amendStatus;
            }

            public String getMultiSetupFlag() {
                return multiSetupFlag;
            }

            public void setMultiSetupFlag(String multiSetupFlag) {
                this.multiSetupFlag = multiSetupFlag;
            }

            public String getAmendA() {
                return amendA;
            }

            public void setAmendA(String amendA) {
                this.amendA = amendA;
            }

            public String getBarcode() {
                return barcode;
            }

            /**
             * Stored verbatim with no trimming, so a code with surrounding spaces will not equal
             * the same code without them.
             */
            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getWorkpieceId() {
                return workpieceId;
            }

            public void setWorkpieceId(String workpieceId) {
                this.workpieceId = workpieceId;
            }

            public String getMoldId() {
                return moldId;
            }

            public void setMoldId(String moldId) {
                this.moldId = moldId;
            }

            public String getWorkOrderId() {
                return workOrderId;
            }

            public void setWorkOrderId(String workOrderId) {
                this.workOrderId = workOrderId;
            }

            public String getWorkpieceJobName() {
                return workpieceJobName;
            }

            public void setWorkpieceJobName(String workpieceJobName) {
                this.workpieceJobName = workpieceJobName;
            }

            public String getAmendC() {
                return amendC;
            }

            public void setAmendC(String amendC) {
                this.amendC = amendC;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getPriorityLevelId() {
                return priorityLevelId;
            }

            public void setPriorityLevelId(String priorityLevelId) {
                this.priorityLevelId = priorityLevelId;
            }

            public String getAmendX() {
                return amendX;
            }

            public void setAmendX(String amendX) {
                this.amendX = amendX;
            }

            public String getAdjustOnMachine() {
                return adjustOnMachine;
            }

            public void setAdjustOnMachine(String adjustOnMachine) {
                this.adjustOnMachine = adjustOnMachine;
            }

            public String getIdType() {
                return idType;
            }

            public void setIdType(String idType) {
                this.idType = idType;
            }

            public String getDealStaus() {
                return dealStaus;
            }

            public void setDealStaus(String dealStaus) {
                this.dealStaus = dealStaus;
            }

            public String getProcessId() {
                return processId;
            }

            public void setProcessId(String processId) {
                this.processId = processId;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            /**
             * A separate field from amendZ; setting one leaves the other unchanged.
             */
            public String getAmendZ2d() {
                return amendZ2d;
            }

            public void setAmendZ2d(String amendZ2d) {
                this.amendZ2d = amendZ2d;
            }

            public String getBatchId() {
                return batchId;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }

            public String getCamScheduleId() {
                return camScheduleId;
            }

            public void setCamScheduleId(String camScheduleId) {
                this.camScheduleId = camScheduleId;
            }

            public String getFolderId() {
                return folderId;
            }

            public void setFolderId(String folderId) {
                this.folderId = folderId;
            }

            public String getPhaseId() {
                return phaseId;
            }

            public void setPhaseId(String phaseId) {
                this.phaseId = phaseId;
            }

            public String getProcessObject() {
                return processObject;
            }

            public void setProcessObject(String processObject) {
                this.processObject = processObject;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getSchId() {
                return schId;
            }

            public void setSchId(String schId) {
                this.schId = schId;
            }

            public String getSetupTime() {
                return setupTime;
            }

            public void setSetupTime(String setupTime) {
                this.setupTime = setupTime;
            }

            public String getSetupUserId() {
                return setupUserId;
            }

            public void setSetupUserId(String setupUserId) {
                this.setupUserId = setupUserId;
            }

            public String getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(String sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public String getToolingTypeId() {
                return toolingTypeId;
            }

            public void setToolingTypeId(String toolingTypeId) {
                this.toolingTypeId = toolingTypeId;
            }

            public String getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(String validFlag) {
                this.validFlag = validFlag;
            }

            public String getWorkpieceJobId() {
                return workpieceJobId;
            }

            /**
             * Changing the id here does not touch any JobList entry that carries the same id; the
             * two records stay in step only if callers update both.
             */
            public void setWorkpieceJobId(String workpieceJobId) {
                this.workpieceJobId = workpieceJobId;
            }

            public String getWorkpieceStatus() {
                return workpieceStatus;
            }

            public void setWorkpieceStatus(String workpieceStatus) {
                this.workpieceStatus = workpieceStatus;
            }

        }

        /**
         * Type of each jobList element. It declares the same field names as WorkpieceJob, but
         * axesFlag is an Integer instead of a String. Like WorkpieceJob it has only the implicit
         * constructor, so every field starts null.
         */
        public static class JobList {
            private String adjustOnMachine;
            private String amendA;
            private String amendB;
            private String amendC;
            private String amendStatus;
            private String amendX;
            private String amendY;
            private String amendZ;
            private String amendZ2d;
            /**
             * A boxed Integer, so it can be null; unboxing it, as in int a = job.getAxesFlag(),
             * throws NullPointerException when it was never set.
             */
            private Integer axesFlag;
            private String barcode;
            private String batchId;
            private String batchName;
            private String camScheduleId;
            private String clampBind;
            private String costId;
            private String costNo;
            private String createTime;
            private String createUserId;
            private String dealStaus;
            private String folderId;
            private String idType;
            private String maxZ;
            private String moldId;
            private String moldNo;
            private String multiSetupFlag;
            private String partId;
            private String partNo;
            private String phaseId;
            private String priorityLevelId;
            private String processId;
            private String processObject;
            private String processTime;
            /**
             * Declared out of the alphabetical order the other fields follow; field order has no
             * effect, because each accessor names its field directly.
             */
            private String adjustLocked;
            private String projectId;
            private String projectName;
            private String schId;
            private String sectionId;
            private String setupTime;
            private String setupUserId;
            private String sortOrder;
            private String sourceType;
            private String status;
            private String tenantId;
            private String terminalCustomerId;
            private String terminalCustomerName;
            private String toolingTypeId;
            private String updateTime;
            private String updateUserId;
            private String validFlag;
            private String workOrderId;
            private String workOrderNo;
            private String workpieceFullName;
            private String workpieceId;
            /**
             * Nothing here keeps ids unique across jobList, so a lookup by id may find several
             * entries and must decide which one to use.
             */
            private String workpieceJobId;
            private String workpieceJobName;
            private String workpieceName;
            private String workpieceStatus;

            /**
             * As in WorkpieceJob, accessor order does not follow field order, and each method
             * touches only the field it names.
             */
            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getCostId() {
                return costId;
            }

            public void setCostId(String costId) {
                this.costId = costId;
            }

            public String getSetupTime() {
                return setupTime;
            }

            public void setSetupTime(String setupTime) {
                this.setupTime = setupTime;
            }

            public String getTerminalCustomerName() {
                return terminalCustomerName;
            }

            public void setTerminalCustomerName(String terminalCustomerName) {
                this.terminalCustomerName = terminalCustomerName;
            }

            public String getWorkpieceName() {
                return workpieceName;
            }

            public void setWorkpieceName(String workpieceName) {
                this.workpieceName = workpieceName;
            }

            public String getTerminalCustomerId() {
                return terminalCustomerId;
            }

            public void setTerminalCustomerId(String terminalCustomerId) {
                this.terminalCustomerId = terminalCustomerId;
            }

            public String getMoldId() {
                return moldId;
            }

            public void setMoldId(String moldId) {
                this.moldId = moldId;
            }

            public String getWorkpieceId() {
                return workpieceId;
            }

            public void setWorkpieceId(String workpieceId) {
                this.workpieceId = workpieceId;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getAdjustOnMachine() {
                return adjustOnMachine;
            }

            public void setAdjustOnMachine(String adjustOnMachine) {
                this.adjustOnMachine = adjustOnMachine;
            }

            public String getMultiSetupFlag() {
                return multiSetupFlag;
            }

            public void setMultiSetupFlag(String multiSetupFlag) {
                this.multiSetupFlag = multiSetupFlag;
            }

            public String getIdType() {
                return idType;
            }

            public void setIdType(String idType) {
                this.idType = idType;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            public String getFolderId() {
                return folderId;
            }

            public void setFolderId(String folderId) {
                this.folderId = folderId;
            }

            public String getCostNo() {
                return costNo;
            }

            public void setCostNo(String costNo) {
                this.costNo = costNo;
            }

            public String getAdjustLocked() {
                return adjustLocked;
            }

            public void setAdjustLocked(String adjustLocked) {
                this.adjustLocked = adjustLocked;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public String getPriorityLevelId() {
                return priorityLevelId;
            }

            public void setPriorityLevelId(String priorityLevelId) {
                this.priorityLevelId = priorityLevelId;
            }

            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public String getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(String sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getWorkOrderId() {
                return workOrderId;
            }

            public void setWorkOrderId(String workOrderId) {
                this.workOrderId = workOrderId;
            }

            public String getAmendX() {
                return amendX;
            }

            public void setAmendX(String amendX) {
                this.amendX = amendX;
            }

            /**
             * Returns the boxed value as stored, null included, with no default substituted.
             */
            public Integer getAxesFlag() {
                return axesFlag;
            }

            /**
             * Accepts null. Copying from WorkpieceJob.getAxesFlag() needs Integer.valueOf on the
             * text, which throws NumberFormatException when that text is null or not an integer.
             */
            public void setAxesFlag(Integer axesFlag) {
                this.axesFlag = axesFlag;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getAmendZ() {
                return amendZ;
            }

            public void setAmendZ(String amendZ) {
                this.amendZ = amendZ;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public String getAmendY() {
                return amendY;
            }

            public void setAmendY(String amendY) {
                this.amendY = amendY;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBatchName() {
                return batchName;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public String getAmendC() {
                return amendC;
            }

            public void setAmendC(String amendC) {
                this.amendC = amendC;
            }

            public String getWorkpieceStatus() {
                return workpieceStatus;
            }

            public void setWorkpieceStatus(String workpieceStatus) {
                this.workpieceStatus = workpieceStatus;
            }

            public String getPartId() {
                return partId;
            }

            public void setPartId(String partId) {
                this.partId = partId;
            }

            public String getMaxZ() {
                return maxZ;
            }

            public void setMaxZ(String maxZ) {
                this.maxZ = maxZ;
            }

            public String getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(String validFlag) {
                this.validFlag = validFlag;
            }

            public String getAmendB() {
                return amendB;
            }

            public void setAmendB(String amendB) {
                this.amendB = amendB;
            }

            public String getAmendA() {
                return amendA;
            }

            public void setAmendA(String amendA) {
                this.amendA = amendA;
            }

            public String getSetupUserId() {
                return setupUserId;
            }

            public void setSetupUserId(String setupUserId) {
                this.setupUserId = setupUserId;
            }

            public String getPhaseId() {
                return phaseId;
            }

            public void setPhaseId(String phaseId) {
                this.phaseId = phaseId;
            }

            public String getWorkpieceFullName() {
                return workpieceFullName;
            }

            public void setWorkpieceFullName(String workpieceFullName) {
                this.workpieceFullName = workpieceFullName;
            }

            public String getBatchId() {
                return batchId;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }

            public String getAmendStatus() {
                return amendStatus;
            }

            public void setAmendStatus(String amendStatus) {
                this.amendStatus = amendStatus;
            }

            public String getProcessTime() {
                return processTime;
            }

            public void setProcessTime(String processTime) {
                this.processTime = processTime;
            }

            public String getSchId() {
                return schId;
            }

            public void setSchId(String schId) {
                this.schId = schId;
            }

            public String getAmendZ2d() {
                return amendZ2d;
            }

            public void setAmendZ2d(String amendZ2d) {
                this.amendZ2d = amendZ2d;
            }

            public String getDealStaus() {
                return dealStaus;
            }

            public void setDealStaus(String dealStaus) {
                this.dealStaus = dealStaus;
            }

            public String getProcessId() {
                return processId;
            }

            public void setProcessId(String processId) {
                this.processId = processId;
            }

            public String getWorkOrderNo() {
                return workOrderNo;
            }

            public void setWorkOrderNo(String workOrderNo) {
                this.workOrderNo = workOrderNo;
            }

            public String getClampBind() {
                return clampBind;
            }

            public void setClampBind(String clampBind) {
                this.clampBind = clampBind;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public String getToolingTypeId() {
                return toolingTypeId;
            }

            public void setToolingTypeId(String toolingTypeId) {
                this.toolingTypeId = toolingTypeId;
            }

            public String getWorkpieceJobName() {
                return workpieceJobName;
            }

            public void setWorkpieceJobName(String workpieceJobName) {
                this.workpieceJobName = workpieceJobName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns the id as text; comparing it with WorkpieceJob.getWorkpieceJobId() to pair
             * records needs equals, not ==.
             */
            public String getWorkpieceJobId() {
                return workpieceJobId;
            }

            public void setWorkpieceJobId(String workpieceJobId) {
                this.workpieceJobId = workpieceJobId;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public String getCamScheduleId() {
                return camScheduleId;
            }

            public void setCamScheduleId(String camScheduleId) {
                this.camScheduleId = camScheduleId;
            }

            /**
             * Without an equals override, two entries with identical fields are still different
             * objects, so jobList.contains and indexOf match an entry only by identity.
             */
            public String getProcessObject() {
                return processObject;
            }

            public void setProcessObject(String processObject) {
                this.processObject = processObject;
            }
        }
    }
}
