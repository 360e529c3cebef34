/*
 * Holds a response envelope made of an int code, a message string and a list of Data records. Each
 * Data record carries one part's values as strings, wrapper numbers and Booleans, plus a list of
 * PlanList entries and one SchMergeAsmPartlInfo, which in turn holds a list of SubBatchList
 * entries. Every method is a plain getter or setter that reads or writes its own field directly,
 * with no checks or conversions. Wrapper-typed fields stay null until set, while the primitives
 * code and numFinishPercent default to 0.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.utils.Tools.NumUtils;

import java.io.Serializable;
import java.util.List;

/**
 * There is no explicit constructor, so a fresh instance has code 0 and null data and message until
 * the setters run. Only the nested types declare Serializable; this envelope does not.
 */
public class BeanPartInfoALS {

    /**
     * Being a primitive int, an absent code reads as 0 and cannot be told apart from a code that
     * was explicitly set to 0.
     */
    private int code;
    /**
     * Stays null until setData is called, so a missing list (null) and an empty list are two
     * different states that callers must handle separately before iterating.
     */
    private List<Data> data;
    /**
     * Null until set; no default text is supplied.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list reference itself, so adding or removing elements through the result
     * changes this object's data directly.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, including null. Later changes the caller makes to that
     * list are visible through getData.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns null when no message was set.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created without an outer instance. It implements Serializable,
     * and so do its member types PlanList and SchMergeAsmPartlInfo; the List fields serialize only
     * if the concrete list object does. No serialVersionUID is declared, so the JVM derives one
     * from the class shape, and adding or removing a field makes earlier serialized forms
     * unreadable.
     */
    public static class Data implements Serializable {

        /**
         * Every field here is independent storage; nothing in this class derives one value from
         * another or keeps related fields consistent.
         */
        private String barcode;
        /**
         * batchId, batchName and batchName2 are set separately; changing the id updates neither
         * name.
         */
        private String batchId;
        private String batchName;
        private String batchName2;
        /**
         * Integer rather than int, so null means "not provided" and is distinct from 0.
         */
        private Integer batchStatus;
        /**
         * Both sums are nullable Integers. An expression such as getBatchSumQuantity() +
         * getBatchSumUnQuantity() auto-unboxes both values and throws NullPointerException if
         * either one is null.
         */
        private Integer batchSumQuantity;
        private Integer batchSumUnQuantity;
        private Integer bomQuantity;
        private Integer cancelQuantity;
        /**
         * Times are kept as plain text with no parsing here. Comparing them as strings orders them
         * correctly only when every value uses the same fixed-width format.
         */
        private String cappEndTime;
        /**
         * Nullable Double, so unboxing it into a double throws when no value was set.
         */
        private Double cappEsiTime;
        private Integer cappStatus;
        /**
         * cappUserId and cappUserName are stored separately; setting the id leaves the name
         * untouched, and the reverse holds too.
         */
        private String cappUserId;
        private String cappUserName;
        private String currentSectionName;
        private String currentStartTime;
        private String currentStartUserName;
        /**
         * Nullable Integer; compare it with null before doing arithmetic on it.
         */
        private Integer delayTime;
        private String deliveryTime;
        /**
         * designerId and designerName are independent fields; neither setter looks up or changes
         * the other.
         */
        private String designerId;
        private String designerName;
        private String dwgNo;
        private Integer ecnFlag;
        /**
         * A three-state Boolean: true, false or null. Writing if (getEnableWorkFlow()) throws
         * NullPointerException when the value is null, whereas
         * Boolean.TRUE.equals(getEnableWorkFlow()) treats null as false.
         */
        private Boolean enableWorkFlow;
        private String fileName;
        private String hrc;
        private String imgFileName;
        private Integer isEnd;
        private String levelColor;
        private String levelName;
        private String mainId;
        private Integer manufactureMode;
        private String materialId;
        private String materialName;
        private String materialType;
        private String materialTypeId;
        private Integer mergeFlag;
        /**
         * moldNo and moldNo2 are separate fields, as are partNo and partNo2; setting one never
         * changes its counterpart.
         */
        private String moldId;
        private String moldNo;
        private String moldNo2;
        private String moldTypeId;
        private String moldTypeName;
        private String orderNo;
        private String orderTaskName;
        private String orderTypeCode;
        private String orderTypeId;
        private String orderTypeName;
        private String owner;
        private String ownerName;
        private String partAttachmentFileId;
        private String partAttachmentFileName;
        private String partFile;
        private Integer partFlag;
        private String partId;
        private String partImgId;
        private String partLevelColor;
        private String partLevelName;
        private String partName;
        private String partNo;
        private String partNo2;
        private String partNoLinkFileId;
        private String partNoLinkFileName;
        private String partPrtFileName;
        private String partPrtId;
        private String partSourceId;
        private String partSourceName;
        private String partTypeId;
        private String partTypeName;
        /**
         * pauseStatus and the three pauseStatus* fields below are set independently, so a status
         * value may be present while its time or user fields are still null.
         */
        private Integer pauseStatus;
        private String pauseStatusTime;
        private String pauseStatusUserId;
        private String pauseStatusUserName;
        /**
         * Null until setPlanList is called; an empty list is a separate state from null.
         */
        private List<Data.PlanList> planList;
        private String planStartTime;
        private Integer planStatus;
        private Integer printCount;
        private String priorityLevelId;
        private String processObject;
        private String productName;
        private String projectId;
        private String projectName;
        /**
         * Stored independently of bomQuantity, cancelQuantity, the batch sums and the SubBatchList
         * quantities. Nothing here checks that they add up.
         */
        private Integer quantity;
        private String remark;
        /**
         * A single nested object rather than a list; it stays null until set.
         */
        private Data.SchMergeAsmPartlInfo schMergeAsmPartlInfo;
        private String stockSize;
        private String terminalCustomerId;
        private String terminalCustomerName;
        private Integer validFlag;
        private String version;
        /**
         * Another three-state Boolean; unboxing it when it is null throws NullPointerException.
         */
        private Boolean warning;
        private String workOrderId;
        private String workOrderNo;
        private Integer worklogStatus;
        private String schedulingDirection;//排产方式
        /**
         * As a primitive float it defaults to 0.0f, so "never set" and "0" read the same. Unlike
         * the wrapper fields, it can never be null.
         */
        private float numFinishPercent;//完成度

        /**
         * Returns the Integer as stored; assigning it to an int unboxes it and throws when it is
         * null.
         */
        public Integer getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(Integer delayTime) {
            this.delayTime = delayTime;
        }

        public String getHrc() {
            return hrc;
        }

        public void setHrc(String hrc) {
            this.hrc = hrc;
        }

        /**
         * Never returns null; when nothing was set it returns 0.0f.
         */
        public float getNumFinishPercent() {
            return numFinishPercent;
        }

        /**
         * Takes a primitive float, so a Double or Integer source must be converted first. A null
         * wrapper passed here throws NullPointerException at the call site through unboxing.
         */
        public void setNumFinishPercent(float numFinishPercent) {
            this.numFinishPercent = numFinishPercent;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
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

        public Integer getBatchStatus() {
            return batchStatus;
        }

        public void setBatchStatus(Integer batchStatus) {
            this.batchStatus = batchStatus;
        }

        public Integer getBatchSumQuantity() {
            return batchSumQuantity;
        }

        public void setBatchSumQuantity(Integer batchSumQuantity) {
            this.batchSumQuantity = batchSumQuantity;
        }

        public Integer getBatchSumUnQuantity() {
            return batchSumUnQuantity;
        }

        public void setBatchSumUnQuantity(Integer batchSumUnQuantity) {
            this.batchSumUnQuantity = batchSumUnQuantity;
        }

        public Integer getBomQuantity() {
            return bomQuantity;
        }

        public void setBomQuantity(Integer bomQuantity) {
            this.bomQuantity = bomQuantity;
        }

        public Integer getCancelQuantity() {
            return cancelQuantity;
        }

        public void setCancelQuantity(Integer cancelQuantity) {
            this.cancelQuantity = cancelQuantity;
        }

        public String getCappEndTime() {
            return cappEndTime;
        }

        public void setCappEndTime(String cappEndTime) {
            this.cappEndTime = cappEndTime;
        }

        /**
         * May return null; check for null before using the value as a double.
         */
        public Double getCappEsiTime() {
            return cappEsiTime;
        }

        public void setCappEsiTime(Double cappEsiTime) {
            this.cappEsiTime = cappEsiTime;
        }

        public Integer getCappStatus() {
            return cappStatus;
        }

        public void setCappStatus(Integer cappStatus) {
            this.cappStatus = cappStatus;
        }

        public String getCappUserId() {
            return cappUserId;
        }

        public void setCappUserId(String cappUserId) {
            this.cappUserId = cappUserId;
        }

        public String getCappUserName() {
            return cappUserName;
        }

        public void setCappUserName(String cappUserName) {
            this.cappUserName = cappUserName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getDesignerId() {
            return designerId;
        }

        public void setDesignerId(String designerId) {
            this.designerId = designerId;
        }

        public String getDesignerName() {
            return designerName;
        }

        public void setDesignerName(String designerName) {
            this.designerName = designerName;
        }

        public String getDwgNo() {
            return dwgNo;
        }

        public void setDwgNo(String dwgNo) {
            this.dwgNo = dwgNo;
        }

        public Integer getEcnFlag() {
            return ecnFlag;
        }

        public void setEcnFlag(Integer ecnFlag) {
            this.ecnFlag = ecnFlag;
        }

        /**
         * May return null as well as true or false.
         */
        public Boolean getEnableWorkFlow() {
            return enableWorkFlow;
        }

        public void setEnableWorkFlow(Boolean enableWorkFlow) {
            this.enableWorkFlow = enableWorkFlow;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getImgFileName() {
            return imgFileName;
        }

        public void setImgFileName(String imgFileName) {
            this.imgFileName = imgFileName;
        }

        public Integer getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(Integer isEnd) {
            this.isEnd = isEnd;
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

        public String getMainId() {
            return mainId;
        }

        public void setMainId(String mainId) {
            this.mainId = mainId;
        }

        public Integer getManufactureMode() {
            return manufactureMode;
        }

        public void setManufactureMode(Integer manufactureMode) {
            this.manufactureMode = manufactureMode;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getMaterialType() {
            return materialType;
        }

        public void setMaterialType(String materialType) {
            this.materialType = materialType;
        }

        public String getMaterialTypeId() {
            return materialTypeId;
        }

        public void setMaterialTypeId(String materialTypeId) {
            this.materialTypeId = materialTypeId;
        }

        public Integer getMergeFlag() {
            return mergeFlag;
        }

        public void setMergeFlag(Integer mergeFlag) {
            this.mergeFlag = mergeFlag;
        }

        public String getMoldId() {
            return moldId;
        }

        public void setMoldId(String moldId) {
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

        public String getMoldTypeId() {
            return moldTypeId;
        }

        public void setMoldTypeId(String moldTypeId) {
            this.moldTypeId = moldTypeId;
        }

        public String getMoldTypeName() {
            return moldTypeName;
        }

        public void setMoldTypeName(String moldTypeName) {
            this.moldTypeName = moldTypeName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderTaskName() {
            return orderTaskName;
        }

        public void setOrderTaskName(String orderTaskName) {
            this.orderTaskName = orderTaskName;
        }

        public String getOrderTypeCode() {
            return orderTypeCode;
        }

        public void setOrderTypeCode(String orderTypeCode) {
            this.orderTypeCode = orderTypeCode;
        }

        public String getOrderTypeId() {
            return orderTypeId;
        }

        public void setOrderTypeId(String orderTypeId) {
            this.orderTypeId = orderTypeId;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getPartAttachmentFileId() {
            return partAttachmentFileId;
        }

        public void setPartAttachmentFileId(String partAttachmentFileId) {
            this.partAttachmentFileId = partAttachmentFileId;
        }

        public String getPartAttachmentFileName() {
            return partAttachmentFileName;
        }

        public void setPartAttachmentFileName(String partAttachmentFileName) {
            this.partAttachmentFileName = partAttachmentFileName;
        }

        public String getPartFile() {
            return partFile;
        }

        public void setPartFile(String partFile) {
            this.partFile = partFile;
        }

        public Integer getPartFlag() {
            return partFlag;
        }

        public void setPartFlag(Integer partFlag) {
            this.partFlag = partFlag;
        }

        public String getPartId() {
            return partId;
        }

        public void setPartId(String partId) {
            this.partId = partId;
        }

        public String getPartImgId() {
            return partImgId;
        }

        public void setPartImgId(String partImgId) {
            this.partImgId = partImgId;
        }

        public String getPartLevelColor() {
            return partLevelColor;
        }

        public void setPartLevelColor(String partLevelColor) {
            this.partLevelColor = partLevelColor;
        }

        public String getPartLevelName() {
            return partLevelName;
        }

        public void setPartLevelName(String partLevelName) {
            this.partLevelName = partLevelName;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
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

        public String getPartNoLinkFileId() {
            return partNoLinkFileId;
        }

        public void setPartNoLinkFileId(String partNoLinkFileId) {
            this.partNoLinkFileId = partNoLinkFileId;
        }

        public String getPartNoLinkFileName() {
            return partNoLinkFileName;
        }

        public void setPartNoLinkFileName(String partNoLinkFileName) {
            this.partNoLinkFileName = partNoLinkFileName;
        }

        public String getPartPrtFileName() {
            return partPrtFileName;
        }

        public void setPartPrtFileName(String partPrtFileName) {
            this.partPrtFileName = partPrtFileName;
        }

        public String getPartPrtId() {
            return partPrtId;
        }

        public void setPartPrtId(String partPrtId) {
            this.partPrtId = partPrtId;
        }

        public String getPartSourceId() {
            return partSourceId;
        }

        public void setPartSourceId(String partSourceId) {
            this.partSourceId = partSourceId;
        }

        public String getPartSourceName() {
            return partSourceName;
        }

        public void setPartSourceName(String partSourceName) {
            this.partSourceName = partSourceName;
        }

        public String getPartTypeId() {
            return partTypeId;
        }

        public void setPartTypeId(String partTypeId) {
            this.partTypeId = partTypeId;
        }

        public String getPartTypeName() {
            return partTypeName;
        }

        public void setPartTypeName(String partTypeName) {
            this.partTypeName = partTypeName;
        }

        public Integer getPauseStatus() {
            return pauseStatus;
        }

        public void setPauseStatus(Integer pauseStatus) {
            this.pauseStatus = pauseStatus;
        }

        /**
         * Returns the same list instance that was stored, not a copy, so edits made through it
         * change this record.
         */
        public List<Data.PlanList> getPlanList() {
            return planList;
        }

        /**
         * Keeps the caller's reference; later changes to that list show up in this record.
         */
        public void setPlanList(List<Data.PlanList> planList) {
            this.planList = planList;
        }

        public String getPlanStartTime() {
            return planStartTime;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        public Integer getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(Integer planStatus) {
            this.planStatus = planStatus;
        }

        public Integer getPrintCount() {
            return printCount;
        }

        public void setPrintCount(Integer printCount) {
            this.printCount = printCount;
        }

        public String getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(String priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStockSize() {
            return stockSize;
        }

        public void setStockSize(String stockSize) {
            this.stockSize = stockSize;
        }

        public String getTerminalCustomerId() {
            return terminalCustomerId;
        }

        public void setTerminalCustomerId(String terminalCustomerId) {
            this.terminalCustomerId = terminalCustomerId;
        }

        public String getTerminalCustomerName() {
            return terminalCustomerName;
        }

        public void setTerminalCustomerName(String terminalCustomerName) {
            this.terminalCustomerName = terminalCustomerName;
        }

        public Integer getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(Integer validFlag) {
            this.validFlag = validFlag;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * May return null; see the warning field.
         */
        public Boolean getWarning() {
            return warning;
        }

        public void setWarning(Boolean warning) {
            this.warning = warning;
        }

        public String getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(String workOrderId) {
            this.workOrderId = workOrderId;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public Integer getWorklogStatus() {
            return worklogStatus;
        }

        public void setWorklogStatus(Integer worklogStatus) {
            this.worklogStatus = worklogStatus;
        }

        public String getPauseStatusTime() {
            return pauseStatusTime;
        }

        public void setPauseStatusTime(String pauseStatusTime) {
            this.pauseStatusTime = pauseStatusTime;
        }

        public String getPauseStatusUserId() {
            return pauseStatusUserId;
        }

        public void setPauseStatusUserId(String pauseStatusUserId) {
            this.pauseStatusUserId = pauseStatusUserId;
        }

        public String getPauseStatusUserName() {
            return pauseStatusUserName;
        }

        public void setPauseStatusUserName(String pauseStatusUserName) {
            this.pauseStatusUserName = pauseStatusUserName;
        }

        /**
         * Returns the stored nested object itself, so setting values on it changes this record's
         * data.
         */
        public Data.SchMergeAsmPartlInfo getSchMergeAsmPartlInfo() {
            return schMergeAsmPartlInfo;
        }

        public void setSchMergeAsmPartlInfo(Data.SchMergeAsmPartlInfo schMergeAsmPartlInfo) {
            this.schMergeAsmPartlInfo = schMergeAsmPartlInfo;
        }

        public String getCurrentSectionName() {
            return currentSectionName;
        }

        public void setCurrentSectionName(String currentSectionName) {
            this.currentSectionName = currentSectionName;
        }

        public String getCurrentStartTime() {
            return currentStartTime;
        }

        public void setCurrentStartTime(String currentStartTime) {
            this.currentStartTime = currentStartTime;
        }

        public String getCurrentStartUserName() {
            return currentStartUserName;
        }

        public void setCurrentStartUserName(String currentStartUserName) {
            this.currentStartUserName = currentStartUserName;
        }

        public String getSchedulingDirection() {
            return schedulingDirection;
        }

        public void setSchedulingDirection(String schedulingDirection) {
            this.schedulingDirection = schedulingDirection;
        }

        /**
         * Holds the entries of Data.planList. Its batchId, mainId, partId, workOrderId and
         * workOrderNo are its own copies and are not tied to the same-named fields of the
         * enclosing Data, so setting one never updates the other.
         */
        public static class PlanList implements Serializable {
            private Integer adjustOnMachine;
            private Integer adjustOutMachine;
            private Integer adjustStatus;
            private Integer asmFlag;
            private String batchId;
            private Integer camStatus;
            private Integer camType;
            private Integer cmmAdjust;
            private Integer cmmCheck;
            private Integer dismantleFlag;
            private Integer dispatchFlag;
            private String endUserId;
            private Integer forceOutingFlag;
            /**
             * A nullable Boolean; unboxing it when it is null throws NullPointerException.
             */
            private Boolean haveQzCam;
            private Integer inoutStatus;
            private Integer machineClass;
            private String mainId;
            private Integer mdFlag;
            private Integer needCam;
            private Integer needSetup;
            private String outNote;
            private Integer outsource;
            private Boolean outsourceAble;
            /**
             * Typed Integer while schPlanId is a String, so comparing the two requires an explicit
             * conversion; for example, Integer 12 is not equals to the String "12".
             */
            private Integer parallelSchPlanId;
            private String partId;
            private String phaseId;
            /**
             * planEndTime, realStart and realEnd are unparsed strings, so the class never checks
             * their format or their order against each other.
             */
            private String planEndTime;
            private Integer preReq;
            private String processId;
            private String processName;
            /**
             * processTime and processTimeCam are separate nullable Doubles; neither is computed
             * from the other.
             */
            private Double processTime;
            private Double processTimeCam;
            private Integer processTimeSource;
            private Integer qcFlag;
            private String realEnd;
            private String realStart;
            private String schNotes;
            private String schPlanId;
            private String sectionId;
            private String sectionTypeId;
            private Integer selfCheck;
            private Integer sourceFlag;
            private Integer status;
            /**
             * Nullable Double; summing it across entries needs a null check, or the unboxing
             * throws.
             */
            private Double sumFinish;
            private String workOrderId;
            private String workOrderNo;
            private String parentProcessId;//主工序节点唯一id
            /**
             * Being a Double, it can hold values between whole numbers: 1.5 sorts between 1.0 and
             * 2.0. Comparator.comparing(PlanList::getSortOrder) throws on a null value, so nulls
             * need Comparator.nullsFirst or nullsLast.
             */
            private Double sortOrder;//子工序 组成主工序所对应序列号

            public Integer getAdjustOnMachine() {
                return adjustOnMachine;
            }

            public void setAdjustOnMachine(Integer adjustOnMachine) {
                this.adjustOnMachine = adjustOnMachine;
            }

            public Integer getAdjustOutMachine() {
                return adjustOutMachine;
            }

            public void setAdjustOutMachine(Integer adjustOutMachine) {
                this.adjustOutMachine = adjustOutMachine;
            }

            public Integer getAdjustStatus() {
                return adjustStatus;
            }

            public void setAdjustStatus(Integer adjustStatus) {
                this.adjustStatus = adjustStatus;
            }

            public Integer getAsmFlag() {
                return asmFlag;
            }

            public void setAsmFlag(Integer asmFlag) {
                this.asmFlag = asmFlag;
            }

            public String getBatchId() {
                return batchId;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }

            public Integer getCamStatus() {
                return camStatus;
            }

            public void setCamStatus(Integer camStatus) {
                this.camStatus = camStatus;
            }

            public Integer getCamType() {
                return camType;
            }

            public void setCamType(Integer camType) {
                this.camType = camType;
            }

            public Integer getCmmAdjust() {
                return cmmAdjust;
            }

            public void setCmmAdjust(Integer cmmAdjust) {
                this.cmmAdjust = cmmAdjust;
            }

            public Integer getCmmCheck() {
                return cmmCheck;
            }

            public void setCmmCheck(Integer cmmCheck) {
                this.cmmCheck = cmmCheck;
            }

            public Integer getDismantleFlag() {
                return dismantleFlag;
            }

            public void setDismantleFlag(Integer dismantleFlag) {
                this.dismantleFlag = dismantleFlag;
            }

            public Integer getDispatchFlag() {
                return dispatchFlag;
            }

            public void setDispatchFlag(Integer dispatchFlag) {
                this.dispatchFlag = dispatchFlag;
            }

            public String getEndUserId() {
                return endUserId;
            }

            public void setEndUserId(String endUserId) {
                this.endUserId = endUserId;
            }

            public Integer getForceOutingFlag() {
                return forceOutingFlag;
            }

            public void setForceOutingFlag(Integer forceOutingFlag) {
                this.forceOutingFlag = forceOutingFlag;
            }

            public Boolean getHaveQzCam() {
                return haveQzCam;
            }

            public void setHaveQzCam(Boolean haveQzCam) {
                this.haveQzCam = haveQzCam;
            }

            public Integer getInoutStatus() {
                return inoutStatus;
            }

            public void setInoutStatus(Integer inoutStatus) {
                this.inoutStatus = inoutStatus;
            }

            public Integer getMachineClass() {
                return machineClass;
            }

            public void setMachineClass(Integer machineClass) {
                this.machineClass = machineClass;
            }

            public String getMainId() {
                return mainId;
            }

            public void setMainId(String mainId) {
                this.mainId = mainId;
            }

            public Integer getMdFlag() {
                return mdFlag;
            }

            public void setMdFlag(Integer mdFlag) {
                this.mdFlag = mdFlag;
            }

            public Integer getNeedCam() {
                return needCam;
            }

            public void setNeedCam(Integer needCam) {
                this.needCam = needCam;
            }

            public Integer getNeedSetup() {
                return needSetup;
            }

            public void setNeedSetup(Integer needSetup) {
                this.needSetup = needSetup;
            }

            public String getOutNote() {
                return outNote;
            }

            public void setOutNote(String outNote) {
                this.outNote = outNote;
            }

            public Integer getOutsource() {
                return outsource;
            }

            public void setOutsource(Integer outsource) {
                this.outsource = outsource;
            }

            public Boolean getOutsourceAble() {
                return outsourceAble;
            }

            public void setOutsourceAble(Boolean outsourceAble) {
                this.outsourceAble = outsourceAble;
            }

            public Integer getParallelSchPlanId() {
                return parallelSchPlanId;
            }

            public void setParallelSchPlanId(Integer parallelSchPlanId) {
                this.parallelSchPlanId = parallelSchPlanId;
            }

            public String getPartId() {
                return partId;
            }

            public void setPartId(String partId) {
                this.partId = partId;
            }

            public String getPhaseId() {
                return phaseId;
            }

            public void setPhaseId(String phaseId) {
                this.phaseId = phaseId;
            }

            public String getPlanEndTime() {
                return planEndTime;
            }

            public void setPlanEndTime(String planEndTime) {
                this.planEndTime = planEndTime;
            }

            public Integer getPreReq() {
                return preReq;
            }

            public void setPreReq(Integer preReq) {
                this.preReq = preReq;
            }

            public String getProcessId() {
                return processId;
            }

            public void setProcessId(String processId) {
                this.processId = processId;
            }

            public String getProcessName() {
                return processName;
            }

            public void setProcessName(String processName) {
                this.processName = processName;
            }

            public Double getProcessTime() {
                return processTime;
            }

            public void setProcessTime(Double processTime) {
                this.processTime = processTime;
            }

            public Double getProcessTimeCam() {
                return processTimeCam;
            }

            public void setProcessTimeCam(Double processTimeCam) {
                this.processTimeCam = processTimeCam;
            }

            public Integer getProcessTimeSource() {
                return processTimeSource;
            }

            public void setProcessTimeSource(Integer processTimeSource) {
                this.processTimeSource = processTimeSource;
            }

            public Integer getQcFlag() {
                return qcFlag;
            }

            public void setQcFlag(Integer qcFlag) {
                this.qcFlag = qcFlag;
            }

            public String getRealEnd() {
                return realEnd;
            }

            public void setRealEnd(String realEnd) {
                this.realEnd = realEnd;
            }

            public String getRealStart() {
                return realStart;
            }

            public void setRealStart(String realStart) {
                this.realStart = realStart;
            }

            public String getSchNotes() {
                return schNotes;
            }

            public void setSchNotes(String schNotes) {
                this.schNotes = schNotes;
            }

            public String getSchPlanId() {
                return schPlanId;
            }

            public void setSchPlanId(String schPlanId) {
                this.schPlanId = schPlanId;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionTypeId() {
                return sectionTypeId;
            }

            public void setSectionTypeId(String sectionTypeId) {
                this.sectionTypeId = sectionTypeId;
            }

            public Integer getSelfCheck() {
                return selfCheck;
            }

            public void setSelfCheck(Integer selfCheck) {
                this.selfCheck = selfCheck;
            }

            /**
             * Returns the Double as stored, possibly null.
             */
            public Double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(Double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public Integer getSourceFlag() {
                return sourceFlag;
            }

            public void setSourceFlag(Integer sourceFlag) {
                this.sourceFlag = sourceFlag;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            /**
             * May return null even when processTime has a value.
             */
            public Double getSumFinish() {
                return sumFinish;
            }

            public void setSumFinish(Double sumFinish) {
                this.sumFinish = sumFinish;
            }

            public String getWorkOrderId() {
                return workOrderId;
            }

            public void setWorkOrderId(String workOrderId) {
                this.workOrderId = workOrderId;
            }

            public String getWorkOrderNo() {
                return workOrderNo;
            }

            public void setWorkOrderNo(String workOrderNo) {
                this.workOrderNo = workOrderNo;
            }

            /**
             * Returns the string as stored. This class does not check it against any processId in
             * the list.
             */
            public String getParentProcessId() {
                return parentProcessId;
            }

            public void setParentProcessId(String parentProcessId) {
                this.parentProcessId = parentProcessId;
            }
        }

        /**
         * Holds one nested object per Data record. Its batchName, cappStatus, moldNo and partNo
         * share names with Data fields but are stored separately, and nothing copies values
         * between them.
         */
        public static class SchMergeAsmPartlInfo implements Serializable {

            private String batchName;
            private Integer cappStatus;
            private Integer mfStatus;
            private String moldNo;
            private String partNo;
            /**
             * The field name is spelled partentPartId, and its getter and setter follow that
             * spelling; any name-based mapping has to use that exact spelling.
             */
            private String partentPartId;
            /**
             * Null until set; it holds SubBatchList entries, not further SchMergeAsmPartlInfo
             * objects.
             */
            private List<Data.SchMergeAsmPartlInfo.SubBatchList> subBatchList;

            public String getBatchName() {
                return batchName;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public Integer getCappStatus() {
                return cappStatus;
            }

            public void setCappStatus(Integer cappStatus) {
                this.cappStatus = cappStatus;
            }

            public Integer getMfStatus() {
                return mfStatus;
            }

            public void setMfStatus(Integer mfStatus) {
                this.mfStatus = mfStatus;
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

            public String getPartentPartId() {
                return partentPartId;
            }

            public void setPartentPartId(String partentPartId) {
                this.partentPartId = partentPartId;
            }

            /**
             * Returns the stored list reference itself, so changes made through it affect this
             * object.
             */
            public List<Data.SchMergeAsmPartlInfo.SubBatchList> getSubBatchList() {
                return subBatchList;
            }

            /**
             * Stores the caller's list as given, including null.
             */
            public void setSubBatchList(List<Data.SchMergeAsmPartlInfo.SubBatchList> subBatchList) {
                this.subBatchList = subBatchList;
            }

            /**
             * Has the same five fields as its enclosing class minus partentPartId, plus quantity.
             * It does not extend that class, so code handling both types must treat them
             * separately.
             */
            public static class SubBatchList implements Serializable {

                private String batchName;
                private Integer cappStatus;
                private Integer mfStatus;
                private String moldNo;
                private String partNo;
                /**
                 * Nullable Integer. Summing the quantities 3, null and 2 with unboxing throws at
                 * the null entry; skipping nulls gives 5.
                 */
                private Integer quantity;

                public String getBatchName() {
                    return batchName;
                }

                public void setBatchName(String batchName) {
                    this.batchName = batchName;
                }

                public Integer getCappStatus() {
                    return cappStatus;
                }

                public void setCappStatus(Integer cappStatus) {
                    this.cappStatus = cappStatus;
                }

                public Integer getMfStatus() {
                    return mfStatus;
                }

                public void setMfStatus(Integer mfStatus) {
                    this.mfStatus = mfStatus;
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

                /**
                 * May return null; check before unboxing.
                 */
                public Integer getQuantity() {
                    return quantity;
                }

                public void setQuantity(Integer quantity) {
                    this.quantity = quantity;
                }
            }
        }
    }
}
