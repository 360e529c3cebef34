/*
 * Holds a parsed section list as plain mutable objects with no logic. BeanTasKMSectionALS wraps an
 * int code, a message and a list of DataBean. Each DataBean is a flat record for one section: ids,
 * names, many int switches, a few decimal settings and time Strings. Setters store arguments as
 * given and getters return them, so a caller reaches sections through getData() and must allow for
 * a null list.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Unlike BeanSectionTaskQueryALS, data here is the list itself rather than a holder object, so
 * code written for one shape does not read the other.
 */
public class BeanTasKMSectionALS {
    /**
     * Primitive, so an unset code reads 0; nothing here checks it against message or data.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called; the setter keeps the caller's list reference, so later edits
     * to that list show through getData.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike the row class in BeanSectionTaskQueryALS; no field is final, so
     * every value can be replaced after parsing.
     */
    public static class DataBean {
        /**
         * Long id with no link to BeanSectionTaskQueryALS rows enforced here; matching rows to
         * sections by sectionId is left to callers.
         */
        private long sectionId;
        private String sectionName;
        /**
         * sectionName and sectionChName are two independent Strings; nothing chooses between them
         * or fills one from the other.
         */
        private String sectionChName;
        private long sectionTypeId;
        /**
         * The five operation ints share their names with fields in BeanSectionTaskQueryALS rows
         * but are separate values per object; changing one object's value does not update the
         * other.
         */
        private int operationStart;
        private int operationIn;
        private int operationOut;
        private int operationEnd;
        private int operationPause;
        /**
         * Int code with no allowed-value check; unset reads 0.
         */
        private int machineClass;
        /**
         * Held as a double, so decimal values such as 0.1 are stored approximately; exact
         * arithmetic would need conversion first.
         */
        private double unitPrice;
        /**
         * The ...Able, need... and ...Flag switches are ints rather than booleans, so any integer
         * survives unchanged and an unset switch reads 0.
         */
        private int autoSimulationAble;
        private int autoProgramAble;
        private int needCam;
        private int needCamqcFlag;
        private int isTooling;
        private int needPhase;
        private int machineCommissioningAble;
        private int completedDirectlyAble;
        private int worktimeAutoDeductResttime;
        /**
         * Double with no range check, like targetCompletionRate below; a negative value is stored
         * as given.
         */
        private double capacity;
        private int autoProgramTrigger;
        private double targetCompletionRate;
        /**
         * Int count with no lower bound enforced; 0 is both the default and a value that may be
         * sent.
         */
        private int simultaneousReportNumber;
        /**
         * Double, so fractional positions such as 1.5 can sit between 1 and 2; nothing in this
         * class sorts by it.
         */
        private double sortOrder;
        /**
         * tenantId and roleId are long ids that read 0 when unset.
         */
        private long tenantId;
        private int resubmitAble;
        private long colorStdId;
        private int supportWasFlag;
        private int needArrage;
        /**
         * Stored as a String and not resolved to any text here.
         */
        private String languageKey;
        /**
         * createTime and updateTime are raw Strings, not parsed or compared here.
         */
        private String createTime;
        private String updateTime;
        private long roleId;
        /**
         * Stored as given; this class does not filter out sections by it.
         */
        private int validFlag;
        private long createUserId;
        private long updateUserId;
        /**
         * Another int switch, set independently of the five operation ints above.
         */
        private int operationMass;
        private int camUploadType; //cam上传方式：0：自动上传，1：手动上传
        /**
         * Int with no enum behind it here; unset reads 0.
         */
        private int inoutObject; //进入排程的对象

        /**
         * Accessors follow no field order; reading or writing one property never touches another.
         */
        public int getInoutObject() {
            return inoutObject;
        }

        public void setInoutObject(int inoutObject) {
            this.inoutObject = inoutObject;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public int getOperationMass() {
            return operationMass;
        }

        public void setOperationMass(int operationMass) {
            this.operationMass = operationMass;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public int getResubmitAble() {
            return resubmitAble;
        }

        public void setResubmitAble(int resubmitAble) {
            this.resubmitAble = resubmitAble;
        }

        public int getAutoProgramTrigger() {
            return autoProgramTrigger;
        }

        public void setAutoProgramTrigger(int autoProgramTrigger) {
            this.autoProgramTrigger = autoProgramTrigger;
        }

        public double getTargetCompletionRate() {
            return targetCompletionRate;
        }

        public void setTargetCompletionRate(double targetCompletionRate) {
            this.targetCompletionRate = targetCompletionRate;
        }

        public int getMachineCommissioningAble() {
            return machineCommissioningAble;
        }

        public void setMachineCommissioningAble(int machineCommissioningAble) {
            this.machineCommissioningAble = machineCommissioningAble;
        }

        public int getAutoProgramAble() {
            return autoProgramAble;
        }

        public void setAutoProgramAble(int autoProgramAble) {
            this.autoProgramAble = autoProgramAble;
        }

        public long getColorStdId() {
            return colorStdId;
        }

        public void setColorStdId(long colorStdId) {
            this.colorStdId = colorStdId;
        }

        public int getOperationOut() {
            return operationOut;
        }

        public void setOperationOut(int operationOut) {
            this.operationOut = operationOut;
        }

        public String getLanguageKey() {
            return languageKey;
        }

        public void setLanguageKey(String languageKey) {
            this.languageKey = languageKey;
        }

        public int getNeedArrage() {
            return needArrage;
        }

        public void setNeedArrage(int needArrage) {
            this.needArrage = needArrage;
        }

        public int getNeedCamqcFlag() {
            return needCamqcFlag;
        }

        public void setNeedCamqcFlag(int needCamqcFlag) {
            this.needCamqcFlag = needCamqcFlag;
        }

        public double getCapacity() {
            return capacity;
        }

        public void setCapacity(double capacity) {
            this.capacity = capacity;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public int getNeedPhase() {
            return needPhase;
        }

        public void setNeedPhase(int needPhase) {
            this.needPhase = needPhase;
        }

        public int getOperationStart() {
            return operationStart;
        }

        public void setOperationStart(int operationStart) {
            this.operationStart = operationStart;
        }

        public int getOperationIn() {
            return operationIn;
        }

        public void setOperationIn(int operationIn) {
            this.operationIn = operationIn;
        }

        public int getOperationEnd() {
            return operationEnd;
        }

        public void setOperationEnd(int operationEnd) {
            this.operationEnd = operationEnd;
        }

        public int getNeedCam() {
            return needCam;
        }

        public void setNeedCam(int needCam) {
            this.needCam = needCam;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public long getRoleId() {
            return roleId;
        }

        public void setRoleId(long roleId) {
            this.roleId = roleId;
        }

        public int getSimultaneousReportNumber() {
            return simultaneousReportNumber;
        }

        public void setSimultaneousReportNumber(int simultaneousReportNumber) {
            this.simultaneousReportNumber = simultaneousReportNumber;
        }

        public String getSectionChName() {
            return sectionChName;
        }

        public void setSectionChName(String sectionChName) {
            this.sectionChName = sectionChName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public int getWorktimeAutoDeductResttime() {
            return worktimeAutoDeductResttime;
        }

        public void setWorktimeAutoDeductResttime(int worktimeAutoDeductResttime) {
            this.worktimeAutoDeductResttime = worktimeAutoDeductResttime;
        }

        public int getCompletedDirectlyAble() {
            return completedDirectlyAble;
        }

        public void setCompletedDirectlyAble(int completedDirectlyAble) {
            this.completedDirectlyAble = completedDirectlyAble;
        }

        public int getOperationPause() {
            return operationPause;
        }

        public void setOperationPause(int operationPause) {
            this.operationPause = operationPause;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getMachineClass() {
            return machineClass;
        }

        public void setMachineClass(int machineClass) {
            this.machineClass = machineClass;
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

        public int getSupportWasFlag() {
            return supportWasFlag;
        }

        public void setSupportWasFlag(int supportWasFlag) {
            this.supportWasFlag = supportWasFlag;
        }

        public long getSectionTypeId() {
            return sectionTypeId;
        }

        public void setSectionTypeId(long sectionTypeId) {
            this.sectionTypeId = sectionTypeId;
        }

        public int getAutoSimulationAble() {
            return autoSimulationAble;
        }

        public void setAutoSimulationAble(int autoSimulationAble) {
            this.autoSimulationAble = autoSimulationAble;
        }

        /**
         * The getter for isTooling is named getIsTooling and returns an int, not a boolean.
         */
        public int getIsTooling() {
            return isTooling;
        }

        public void setIsTooling(int isTooling) {
            this.isTooling = isTooling;
        }

        /**
         * Returns whatever int was set; values other than 0 and 1 are not rejected.
         */
        public int getCamUploadType() {
            return camUploadType;
        }

        public void setCamUploadType(int camUploadType) {
            this.camUploadType = camUploadType;
        }
    }
}
