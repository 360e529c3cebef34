/*
 * Holds one response: an int code, a String message and a list of DataBean rows. Each row is a
 * flat set of nullable values plus a nested list of BeanPlanProcess items. Nothing here computes
 * or validates anything: every setter stores its argument as given, and every getter returns the
 * stored value or the same object reference. The lists are therefore shared with whoever supplied
 * or reads them. A field that is never set keeps its Java default, which is 0 for code and null
 * for every other field.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

public class BeanAbleProcessALS {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Stays null until setMessage is called; no fallback text is supplied.
     */
    private String message;
    /**
     * Null until setData is called, since no empty list is created here, so callers must
     * null-check before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here; null is
     * accepted and simply clears the rows.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int without range checks, including negatives.
     */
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
     * Static nested class, so rows can be built without an outer instance. Every field is a
     * wrapper type, String or List, so any of them may be null. There is no equals or hashCode
     * override, so two rows with identical values still compare as different objects.
     */
    public static class DataBean {

        /**
         * Typed as String while partPrtId beside it is a Long, so the two cannot be compared
         * without converting one of them.
         */
        private String partImgId;
        private Long partPrtId;
        private String moldNo;
        private String moldNo2;
        private String moldName;
        private Long moldId;
        private String moldTypeName;
        private Long moldTypeId;
        /**
         * Boxed Integer: assigning getManufactureMode() to an int when it is null throws
         * NullPointerException. The same holds for every Integer, Long and Double field in this
         * class.
         */
        private Integer manufactureMode;
        private String processObject;
        /**
         * Double, so null (unset) is distinct from 0.0, and unboxing null throws
         * NullPointerException. No arithmetic or rounding is applied here.
         */
        private Double cappEsiTime;
        private String cappProcessTimeUnit;
        private Integer planStatus;
        /**
         * All time values in this class are plain Strings with no parsing or format check.
         * Ordering them with String.compareTo is character by character, so "9" sorts after "10"
         * unless the producer pads the digits.
         */
        private String planStartTime;
        private String cappEndTime;
        private String barcode;
        private String planEndTime;
        private String printTime;
        private Integer worklogStatus;
        private Integer isEnd;
        /**
         * Like data in the outer class, this stays null until set and is returned by reference.
         */
        private List<BeanPlanProcess> planList;
        private Long batchId;
        private String batchName;
        private String batchName2;
        private Integer batchStatus;
        /**
         * batchSumQuantity, batchSumUnQuantity, cancelQuantity and quantity are independent
         * Integers. No code here keeps them consistent, so one may exceed another, and a negative
         * value is stored as given.
         */
        private Integer batchSumQuantity;
        private Integer batchSumUnQuantity;
        private Integer cancelQuantity;
        private Integer cappStatus;
        private Long cappUserId;
        private String cappUserName;
        private String deliveryTime;
        private Long designerId;
        private String designerName;
        private String dwgNo;
        private Integer ecnFlag;
        private String fileName;
        private String levelColor;
        private String levelName;
        /**
         * Long ids must be compared with equals, not ==. Boxed Longs outside the cached range
         * -128..127 are usually distinct objects even when the values match, so mainId 1000 ==
         * 1000 can be false.
         */
        private Long mainId;
        private Long materialId;
        private String materialName;
        private String materialType;
        /**
         * Integer while moldTypeId, orderTypeId and partTypeId are Long.
         * Integer.valueOf(5).equals(Long.valueOf(5)) is false, so comparing across these types
         * needs an explicit conversion.
         */
        private Integer materialTypeId;
        private String orderNo;
        private String orderTaskName;
        private Long orderTypeId;
        private String orderTypeName;
        /**
         * Stored as a Long separate from ownerName; the two setters are independent, so nothing
         * keeps the id and the name in step.
         */
        private Long owner;
        private String ownerName;
        private Long partId;
        private String partLevelColor;
        private String partLevelName;
        private String partNo;
        private String partNo2;
        private Long partTypeId;
        private String partTypeName;
        /**
         * No method here increments printCount or updates printTime; both change only through
         * their setters.
         */
        private Integer printCount;
        private Long priorityLevelId;
        private Long projectId;
        private String projectName;
        private Integer quantity;
        private String stockSize;
        private Long terminalCustomerId;
        private String terminalCustomerName;
        private String terminalSampleName;
        private Integer validFlag;
        private Long workOrderId;
        private String workOrderNo;
        private String imgFileName;
        private Long jtFileId;
        private String jtFileName;
        private String partName;
        private String partPrtFileName;
        private Long partSourceId;
        private String partSourceName;

        /**
         * version and hrc are Strings, so any numeric meaning is left to callers, and an empty
         * string is stored as is.
         */
        private String version;
        private String hrc;

        /**
         * Every accessor below is a one-line get or set with no side effects, so call order does
         * not matter. The order of the methods does not follow the field order.
         */
        public String getCappEndTime() {
            return cappEndTime;
        }

        public void setCappEndTime(String cappEndTime) {
            this.cappEndTime = cappEndTime;
        }

        public Double getCappEsiTime() {
            return cappEsiTime;
        }

        /**
         * Takes a boxed Double, so passing a primitive double autoboxes it, and null is allowed.
         */
        public void setCappEsiTime(Double cappEsiTime) {
            this.cappEsiTime = cappEsiTime;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public String getCappProcessTimeUnit() {
            return cappProcessTimeUnit;
        }

        public void setCappProcessTimeUnit(String cappProcessTimeUnit) {
            this.cappProcessTimeUnit = cappProcessTimeUnit;
        }

        /**
         * Returns the boxed value; callers doing int m = getManufactureMode() need a null check
         * first.
         */
        public Integer getManufactureMode() {
            return manufactureMode;
        }

        public void setManufactureMode(Integer manufactureMode) {
            this.manufactureMode = manufactureMode;
        }

        public String getMoldName() {
            return moldName;
        }

        public void setMoldName(String moldName) {
            this.moldName = moldName;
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

        public Long getMoldId() {
            return moldId;
        }

        public void setMoldId(Long moldId) {
            this.moldId = moldId;
        }

        public String getMoldTypeName() {
            return moldTypeName;
        }

        public void setMoldTypeName(String moldTypeName) {
            this.moldTypeName = moldTypeName;
        }

        public Long getMoldTypeId() {
            return moldTypeId;
        }

        public void setMoldTypeId(Long moldTypeId) {
            this.moldTypeId = moldTypeId;
        }

        public String getPartImgId() {
            return partImgId;
        }

        public void setPartImgId(String partImgId) {
            this.partImgId = partImgId;
        }

        /**
         * Returns the Long object as stored, not a copy of its value; the object is immutable, so
         * sharing it is harmless.
         */
        public Long getPartPrtId() {
            return partPrtId;
        }

        public void setPartPrtId(Long partPrtId) {
            this.partPrtId = partPrtId;
        }

        public Long getBatchId() {
            return batchId;
        }

        /**
         * A closing brace is followed directly by the next getter here; spacing has no effect on
         * behaviour.
         */
        public void setBatchId(Long batchId) {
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

        public Integer getCancelQuantity() {
            return cancelQuantity;
        }

        public void setCancelQuantity(Integer cancelQuantity) {
            this.cancelQuantity = cancelQuantity;
        }

        public Integer getCappStatus() {
            return cappStatus;
        }

        public void setCappStatus(Integer cappStatus) {
            this.cappStatus = cappStatus;
        }

        public Long getCappUserId() {
            return cappUserId;
        }

        public void setCappUserId(Long cappUserId) {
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

        public Long getDesignerId() {
            return designerId;
        }

        public void setDesignerId(Long designerId) {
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
        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * isEnd is an Integer, not a boolean, so callers read a number through getIsEnd() and must
         * handle null.
         */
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

        public Long getMainId() {
            return mainId;
        }

        public void setMainId(Long mainId) {
            this.mainId = mainId;
        }
        public Long getMaterialId() {
            return materialId;
        }

        public void setMaterialId(Long materialId) {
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

        /**
         * Returns Integer, unlike the other type-id getters, which return Long.
         */
        public Integer getMaterialTypeId() {
            return materialTypeId;
        }

        public void setMaterialTypeId(Integer materialTypeId) {
            this.materialTypeId = materialTypeId;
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

        public Long getOrderTypeId() {
            return orderTypeId;
        }

        public void setOrderTypeId(Long orderTypeId) {
            this.orderTypeId = orderTypeId;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        /**
         * Returns the owner id as a Long; getOwnerName supplies the separate String.
         */
        public Long getOwner() {
            return owner;
        }

        public void setOwner(Long owner) {
            this.owner = owner;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }
        public Long getPartId() {
            return partId;
        }

        public void setPartId(Long partId) {
            this.partId = partId;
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

        public Long getPartTypeId() {
            return partTypeId;
        }

        public void setPartTypeId(Long partTypeId) {
            this.partTypeId = partTypeId;
        }

        public String getPartTypeName() {
            return partTypeName;
        }

        public void setPartTypeName(String partTypeName) {
            this.partTypeName = partTypeName;
        }
        public Integer getPrintCount() {
            return printCount;
        }

        public void setPrintCount(Integer printCount) {
            this.printCount = printCount;
        }

        public Long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(Long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }

        public Long getProjectId() {
            return projectId;
        }

        public void setProjectId(Long projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * quantity is read back exactly as set; no default of 0 is substituted for null.
         */
        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }
        public String getStockSize() {
            return stockSize;
        }

        public void setStockSize(String stockSize) {
            this.stockSize = stockSize;
        }

        public Long getTerminalCustomerId() {
            return terminalCustomerId;
        }

        public void setTerminalCustomerId(Long terminalCustomerId) {
            this.terminalCustomerId = terminalCustomerId;
        }

        public String getTerminalCustomerName() {
            return terminalCustomerName;
        }

        public void setTerminalCustomerName(String terminalCustomerName) {
            this.terminalCustomerName = terminalCustomerName;
        }

        public String getTerminalSampleName() {
            return terminalSampleName;
        }

        public void setTerminalSampleName(String terminalSampleName) {
            this.terminalSampleName = terminalSampleName;
        }

        /**
         * validFlag is an Integer with no enforced set of values; any int or null is stored.
         */
        public Integer getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(Integer validFlag) {
            this.validFlag = validFlag;
        }
        public Long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(Long workOrderId) {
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


        public String getImgFileName() {
            return imgFileName;
        }

        public void setImgFileName(String imgFileName) {
            this.imgFileName = imgFileName;
        }

        public Long getJtFileId() {
            return jtFileId;
        }

        public void setJtFileId(Long jtFileId) {
            this.jtFileId = jtFileId;
        }

        public String getJtFileName() {
            return jtFileName;
        }

        public void setJtFileName(String jtFileName) {
            this.jtFileName = jtFileName;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartPrtFileName() {
            return partPrtFileName;
        }

        public void setPartPrtFileName(String partPrtFileName) {
            this.partPrtFileName = partPrtFileName;
        }

        /**
         * planStatus, worklogStatus, batchStatus and cappStatus are all unconstrained Integers;
         * their meaning depends on the producer of the data.
         */
        public Integer getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(Integer planStatus) {
            this.planStatus = planStatus;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getPlanEndTime() {
            return planEndTime;
        }

        public void setPlanEndTime(String planEndTime) {
            this.planEndTime = planEndTime;
        }

        public String getPrintTime() {
            return printTime;
        }

        public void setPrintTime(String printTime) {
            this.printTime = printTime;
        }

        /**
         * Returns the String as stored; no trimming or normalising is done.
         */
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getHrc() {
            return hrc;
        }

        /**
         * Stores hrc unchanged, including null or an empty string.
         */
        public void setHrc(String hrc) {
            this.hrc = hrc;
        }

        public Long getPartSourceId() {
            return partSourceId;
        }

        public void setPartSourceId(Long partSourceId) {
            this.partSourceId = partSourceId;
        }

        public String getPartSourceName() {
            return partSourceName;
        }

        public void setPartSourceName(String partSourceName) {
            this.partSourceName = partSourceName;
        }

        public String getPlanStartTime() {
            return planStartTime;
        }

        public void setPlanStartTime(String planStartTime) {
            this.planStartTime = planStartTime;
        }

        /**
         * Returns the nested list reference, so changes made through it alter this row's plan
         * entries.
         */
        public List<BeanPlanProcess> getPlanList() {
            return planList;
        }

        /**
         * Keeps the given list instance rather than copying it; passing null leaves the row
         * without plan entries.
         */
        public void setPlanList(List<BeanPlanProcess> planList) {
            this.planList = planList;
        }


    }
}
