/*
 * Holds an int code, a message and a list of DataBean mold records. Each DataBean is a
 * getter/setter holder for one mold's ids, statuses, times and descriptive text. Nothing is
 * computed: every getter returns its field as set, so unset ids and flags read 0, and unset
 * strings and the list read null. DataBean carries SlideMenuAnnotations, whose strings name its
 * getMoldId and getMoldNo getters.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

public class BeanMoldNoALS {

    private int code;
    private String message;
    private List<DataBean> data;

    /**
     * Plain int, so an unset code reads 0.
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
     * Returns the stored list itself, or null when setData was never called, so check before
     * iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * varId and varName are method names written as strings, matching getMoldId and getMoldNo
     * below. The compiler does not catch a rename of either getter, and the annotation then names
     * a method that no longer exists. varChild is empty and varKey is a fixed key string.
     */
    @SlideMenuAnnotations(varId ="getMoldId",varName = "getMoldNo",varKey = "MoldNoKey",varChild = "")
    public static class DataBean {

        /**
         * Id fields are primitive long, so an unset id reads 0 and cannot be told apart from a
         * real id of 0.
         */
        private long moldBuildUserId;
        /**
         * Status and flag fields are int with default 0; their codes are not checked anywhere in
         * this class.
         */
        private int moldStatus;
        /**
         * Time fields such as deliveryTime, createTime and updateTime are kept as String, with no
         * parsing or format check here.
         */
        private String deliveryTime;
        private String moldNo;
        private long complexityLevelId;
        private long partLevelId;
        private long updateUserId;
        private int pauseStatus;
        private int manufactureMode;
        private String createTime;
        private int moldOutIn;
        /**
         * A single String, not a list; any splitting into separate ids happens outside this class.
         */
        private String factoryIds;
        private long moldSourceId;
        private long cavityNumId;
        private int validFlag;
        private String updateTime;
        private String moldRefer;
        /**
         * A double, so sort positions between whole numbers can be stored.
         */
        private double sortOrder;
        private String materialNo;
        private int secrecyFlag;
        /**
         * Held as long, while BeanMoldNo.folderId is a String, so moving a value between them
         * needs an explicit conversion.
         */
        private long folderId;
        /**
         * Held as long, while BeanPartInfo and BeanProcessObject carry moldId as String and
         * BeanQATaskList as Long, so each hand-off must convert or box it.
         */
        private long moldId;
        private int finishStatus;
        private int needAgendaFlag;
        private long pmUserId;
        private int comeFrom;
        private int moldCopyMode;
        private long createUserId;
        private String moldTypeName;
        private String moldBuildTime;
        private String buildProjectTime;
        private long moldTypeId;
        private long planTemplateId;
        private long storeFolderId;
        /**
         * t1Time, t1DeliveryTime and smallBatchDeliveryTime follow the same unparsed-String rule
         * as the other time fields.
         */
        private String t1Time ;
        private String t1DeliveryTime;
        private String smallBatchDeliveryTime;
        private long terminalCustomerId;
        private String terminalCustomerName;
        private String moldCode ;
        private String engravingCavityNo ;
        private String engravingVersion;
        /**
         * One String like factoryIds, not a list.
         */
        private String productVersionIds;
        private String moldKind ;
        private String moldingMachineModel ;
        private String moldProductionArea;
        /**
         * Stored as String, not a number; no numeric check happens here.
         */
        private String materialHandleWeight;
        private String hotRunnerType ;
        private String coolingSystem ;
        private String preSetup ;
        private String adhesiveFeedingMethod ;
        private String embeddedInserts ;
        private String backtickTreatment ;
        private String moldFrameSpecifications;
        private String moldFrameStandard;
        private String moldManufacturingPlace ;
        private String productRemoval ;
        private String productEjection;
        private String measurementDescription ;

        private long marketingDirectorId;
        private String measuringFixture ;
        private String moldUsage ;
        private String moldName ;
        /**
         * Also a String, so any arithmetic on it needs parsing first.
         */
        private String moldLife ;
        private long moldStatusId;
        /**
         * Plain int, reading 0 when never set.
         */
        private int moldQuantity ;
        /**
         * Stored independently of moldNo; nothing in this class links the two.
         */
        private String reworkMoldNo;
        private int selfPauseStatus;
        private long priorityLevelId;
        private long projectId;
        private String remark;

        public long getMoldBuildUserId() {
            return moldBuildUserId;
        }

        public void setMoldBuildUserId(long moldBuildUserId) {
            this.moldBuildUserId = moldBuildUserId;
        }

        public int getMoldStatus() {
            return moldStatus;
        }

        public void setMoldStatus(int moldStatus) {
            this.moldStatus = moldStatus;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        /**
         * Named by the annotation's varName, so keep this signature unchanged.
         */
        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public long getComplexityLevelId() {
            return complexityLevelId;
        }

        public void setComplexityLevelId(long complexityLevelId) {
            this.complexityLevelId = complexityLevelId;
        }

        public long getPartLevelId() {
            return partLevelId;
        }

        public void setPartLevelId(long partLevelId) {
            this.partLevelId = partLevelId;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getPauseStatus() {
            return pauseStatus;
        }

        public void setPauseStatus(int pauseStatus) {
            this.pauseStatus = pauseStatus;
        }

        public int getManufactureMode() {
            return manufactureMode;
        }

        public void setManufactureMode(int manufactureMode) {
            this.manufactureMode = manufactureMode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getMoldOutIn() {
            return moldOutIn;
        }

        public void setMoldOutIn(int moldOutIn) {
            this.moldOutIn = moldOutIn;
        }

        public String getFactoryIds() {
            return factoryIds;
        }

        public void setFactoryIds(String factoryIds) {
            this.factoryIds = factoryIds;
        }

        public long getMoldSourceId() {
            return moldSourceId;
        }

        public void setMoldSourceId(long moldSourceId) {
            this.moldSourceId = moldSourceId;
        }

        public long getCavityNumId() {
            return cavityNumId;
        }

        public void setCavityNumId(long cavityNumId) {
            this.cavityNumId = cavityNumId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getMoldRefer() {
            return moldRefer;
        }

        public void setMoldRefer(String moldRefer) {
            this.moldRefer = moldRefer;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getMaterialNo() {
            return materialNo;
        }

        public void setMaterialNo(String materialNo) {
            this.materialNo = materialNo;
        }

        public int getSecrecyFlag() {
            return secrecyFlag;
        }

        public void setSecrecyFlag(int secrecyFlag) {
            this.secrecyFlag = secrecyFlag;
        }

        public long getFolderId() {
            return folderId;
        }

        public void setFolderId(long folderId) {
            this.folderId = folderId;
        }

        /**
         * Named by the annotation's varId; returns the primitive long, 0 when unset.
         */
        public long getMoldId() {
            return moldId;
        }

        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }

        public int getFinishStatus() {
            return finishStatus;
        }

        public void setFinishStatus(int finishStatus) {
            this.finishStatus = finishStatus;
        }

        public int getNeedAgendaFlag() {
            return needAgendaFlag;
        }

        public void setNeedAgendaFlag(int needAgendaFlag) {
            this.needAgendaFlag = needAgendaFlag;
        }

        public long getPmUserId() {
            return pmUserId;
        }

        public void setPmUserId(long pmUserId) {
            this.pmUserId = pmUserId;
        }

        public int getComeFrom() {
            return comeFrom;
        }

        public void setComeFrom(int comeFrom) {
            this.comeFrom = comeFrom;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public String getMoldTypeName() {
            return moldTypeName;
        }

        public void setMoldTypeName(String moldTypeName) {
            this.moldTypeName = moldTypeName;
        }

        public String getMoldBuildTime() {
            return moldBuildTime;
        }

        public void setMoldBuildTime(String moldBuildTime) {
            this.moldBuildTime = moldBuildTime;
        }

        public String getBuildProjectTime() {
            return buildProjectTime;
        }

        public void setBuildProjectTime(String buildProjectTime) {
            this.buildProjectTime = buildProjectTime;
        }

        public long getMoldTypeId() {
            return moldTypeId;
        }

        public void setMoldTypeId(long moldTypeId) {
            this.moldTypeId = moldTypeId;
        }

        public long getPlanTemplateId() {
            return planTemplateId;
        }

        public void setPlanTemplateId(long planTemplateId) {
            this.planTemplateId = planTemplateId;
        }

        public long getStoreFolderId() {
            return storeFolderId;
        }

        public void setStoreFolderId(long storeFolderId) {
            this.storeFolderId = storeFolderId;
        }

        public String getT1Time() {
            return t1Time;
        }

        public void setT1Time(String t1Time) {
            this.t1Time = t1Time;
        }

        public String getT1DeliveryTime() {
            return t1DeliveryTime;
        }

        public void setT1DeliveryTime(String t1DeliveryTime) {
            this.t1DeliveryTime = t1DeliveryTime;
        }

        public String getSmallBatchDeliveryTime() {
            return smallBatchDeliveryTime;
        }

        public void setSmallBatchDeliveryTime(String smallBatchDeliveryTime) {
            this.smallBatchDeliveryTime = smallBatchDeliveryTime;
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

        public String getMoldCode() {
            return moldCode;
        }

        public void setMoldCode(String moldCode) {
            this.moldCode = moldCode;
        }

        public String getEngravingCavityNo() {
            return engravingCavityNo;
        }

        public void setEngravingCavityNo(String engravingCavityNo) {
            this.engravingCavityNo = engravingCavityNo;
        }

        public String getEngravingVersion() {
            return engravingVersion;
        }

        public void setEngravingVersion(String engravingVersion) {
            this.engravingVersion = engravingVersion;
        }

        public String getProductVersionIds() {
            return productVersionIds;
        }

        public void setProductVersionIds(String productVersionIds) {
            this.productVersionIds = productVersionIds;
        }

        public String getMoldKind() {
            return moldKind;
        }

        public void setMoldKind(String moldKind) {
            this.moldKind = moldKind;
        }

        public String getMoldProductionArea() {
            return moldProductionArea;
        }

        public void setMoldProductionArea(String moldProductionArea) {
            this.moldProductionArea = moldProductionArea;
        }

        public String getMoldingMachineModel() {
            return moldingMachineModel;
        }

        public void setMoldingMachineModel(String moldingMachineModel) {
            this.moldingMachineModel = moldingMachineModel;
        }

        public String getMaterialHandleWeight() {
            return materialHandleWeight;
        }

        public void setMaterialHandleWeight(String materialHandleWeight) {
            this.materialHandleWeight = materialHandleWeight;
        }

        public String getHotRunnerType() {
            return hotRunnerType;
        }

        public void setHotRunnerType(String hotRunnerType) {
            this.hotRunnerType = hotRunnerType;
        }

        public String getCoolingSystem() {
            return coolingSystem;
        }

        public void setCoolingSystem(String coolingSystem) {
            this.coolingSystem = coolingSystem;
        }

        public String getPreSetup() {
            return preSetup;
        }

        public void setPreSetup(String preSetup) {
            this.preSetup = preSetup;
        }

        public String getAdhesiveFeedingMethod() {
            return adhesiveFeedingMethod;
        }

        public void setAdhesiveFeedingMethod(String adhesiveFeedingMethod) {
            this.adhesiveFeedingMethod = adhesiveFeedingMethod;
        }

        public String getEmbeddedInserts() {
            return embeddedInserts;
        }

        public void setEmbeddedInserts(String embeddedInserts) {
            this.embeddedInserts = embeddedInserts;
        }

        public String getBacktickTreatment() {
            return backtickTreatment;
        }

        public void setBacktickTreatment(String backtickTreatment) {
            this.backtickTreatment = backtickTreatment;
        }

        public String getMoldFrameSpecifications() {
            return moldFrameSpecifications;
        }

        public void setMoldFrameSpecifications(String moldFrameSpecifications) {
            this.moldFrameSpecifications = moldFrameSpecifications;
        }

        public String getMoldFrameStandard() {
            return moldFrameStandard;
        }

        public void setMoldFrameStandard(String moldFrameStandard) {
            this.moldFrameStandard = moldFrameStandard;
        }

        public String getMoldManufacturingPlace() {
            return moldManufacturingPlace;
        }

        public void setMoldManufacturingPlace(String moldManufacturingPlace) {
            this.moldManufacturingPlace = moldManufacturingPlace;
        }

        public String getProductRemoval() {
            return productRemoval;
        }

        public void setProductRemoval(String productRemoval) {
            this.productRemoval = productRemoval;
        }

        public String getProductEjection() {
            return productEjection;
        }

        public void setProductEjection(String productEjection) {
            this.productEjection = productEjection;
        }

        public String getMeasurementDescription() {
            return measurementDescription;
        }

        public void setMeasurementDescription(String measurementDescription) {
            this.measurementDescription = measurementDescription;
        }

        public long getMarketingDirectorId() {
            return marketingDirectorId;
        }

        public void setMarketingDirectorId(long marketingDirectorId) {
            this.marketingDirectorId = marketingDirectorId;
        }

        public String getMeasuringFixture() {
            return measuringFixture;
        }

        public void setMeasuringFixture(String measuringFixture) {
            this.measuringFixture = measuringFixture;
        }

        public String getMoldUsage() {
            return moldUsage;
        }

        public void setMoldUsage(String moldUsage) {
            this.moldUsage = moldUsage;
        }

        public String getMoldName() {
            return moldName;
        }

        public void setMoldName(String moldName) {
            this.moldName = moldName;
        }

        public String getMoldLife() {
            return moldLife;
        }

        public void setMoldLife(String moldLife) {
            this.moldLife = moldLife;
        }

        public long getMoldStatusId() {
            return moldStatusId;
        }

        public void setMoldStatusId(long moldStatusId) {
            this.moldStatusId = moldStatusId;
        }

        public int getMoldQuantity() {
            return moldQuantity;
        }

        public void setMoldQuantity(int moldQuantity) {
            this.moldQuantity = moldQuantity;
        }

        public String getReworkMoldNo() {
            return reworkMoldNo;
        }

        public void setReworkMoldNo(String reworkMoldNo) {
            this.reworkMoldNo = reworkMoldNo;
        }

        public int getSelfPauseStatus() {
            return selfPauseStatus;
        }

        public void setSelfPauseStatus(int selfPauseStatus) {
            this.selfPauseStatus = selfPauseStatus;
        }

        public int getMoldCopyMode() {
            return moldCopyMode;
        }

        public void setMoldCopyMode(int moldCopyMode) {
            this.moldCopyMode = moldCopyMode;
        }

        public long getPriorityLevelId() {
            return priorityLevelId;
        }

        public void setPriorityLevelId(long priorityLevelId) {
            this.priorityLevelId = priorityLevelId;
        }

        public long getProjectId() {
            return projectId;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
