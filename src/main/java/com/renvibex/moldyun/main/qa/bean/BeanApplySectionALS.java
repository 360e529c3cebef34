/*
 * Holds a response made of a numeric code, a message and a list of DataBean records, each
 * describing one section with its identity, flags, counters, rates and audit fields. Callers read
 * getData and then the DataBean getters; nothing here checks or transforms values. DataBean
 * carries a SlideMenuAnnotations annotation whose strings name its getId and getName methods,
 * which ties those two getters to whatever code reads the annotation.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

public class BeanApplySectionALS {


    /**
     * Stored and returned as set; this class gives no meaning to particular values.
     */
    private int code;
    private String message;
    /**
     * getData returns this list reference itself and setData keeps the caller's list, so changes
     * made through either side show up in this object; it is null until something assigns it.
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
     * varId and varName give the getter names getId and getName as plain strings, and varKey holds
     * ApplySectionKey. Renaming those getters without updating these strings breaks the link,
     * because the compiler does not check string contents.
     */
    @SlideMenuAnnotations(varId = "getId", varName = "getName", varChild = "", varKey = "ApplySectionKey")
    public static class DataBean {

        /**
         * These three flag-like fields and capacity are held as String, unlike int flags such as
         * isTooling or needCam, so their getters return text, not numbers.
         */
        private String autoProgramAble;
        private String autoSimulationAble;
        private String capacity;
        private String colorStdId;
        private String sectionChName;
        private String completedDirectlyAble;
        private String createTime;
        /**
         * createUserId, tenantId, updateUserId, Id and sectionTypeId are long, while roleId and
         * colorStdId are String; use the matching type when copying them.
         */
        private long createUserId;
        private String inoutObject;
        private int isTooling;
        private String languageKey;
        private int needArrage;
        private int needCam;
        private int needPhase;
        private int operationEnd;
        private int operationIn;
        private int operationMass;
        private int operationOut;
        private int operationPause;
        private int operationStart;
        private int resubmitAble;
        private long tenantId;
        /**
         * Both timestamps stay as raw strings; no parsing or formatting happens in this class.
         */
        private String updateTime;
        private long updateUserId;
        private int validFlag;
        /**
         * Id and Name start with a capital letter, unlike the other fields, yet their accessors
         * are still getId, setId, getName and setName, the names the annotation above refers to.
         */
        private long Id;
        private String Name;
        private long sectionTypeId;
        private int simultaneousReportNumber;
        /**
         * sortOrder, targetCompletionRate and unitPrice are double; any field left unset keeps the
         * Java default of 0 for numbers and null for Strings.
         */
        private double sortOrder;
        private int supportWasFlag;
        private double targetCompletionRate;
        private double unitPrice;
        private String roleId;

        public String getAutoProgramAble() {
            return autoProgramAble;
        }

        public void setAutoProgramAble(String autoProgramAble) {
            this.autoProgramAble = autoProgramAble;
        }

        public String getAutoSimulationAble() {
            return autoSimulationAble;
        }

        public String getColorStdId() {
            return colorStdId;
        }

        public void setColorStdId(String colorStdId) {
            this.colorStdId = colorStdId;
        }

        public void setAutoSimulationAble(String autoSimulationAble) {
            this.autoSimulationAble = autoSimulationAble;
        }

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public String getCompletedDirectlyAble() {
            return completedDirectlyAble;
        }

        public void setCompletedDirectlyAble(String completedDirectlyAble) {
            this.completedDirectlyAble = completedDirectlyAble;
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

        public String getInoutObject() {
            return inoutObject;
        }

        public void setInoutObject(String inoutObject) {
            this.inoutObject = inoutObject;
        }

        public int getIsTooling() {
            return isTooling;
        }

        public void setIsTooling(int isTooling) {
            this.isTooling = isTooling;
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

        public int getNeedCam() {
            return needCam;
        }

        public void setNeedCam(int needCam) {
            this.needCam = needCam;
        }

        public int getNeedPhase() {
            return needPhase;
        }

        public void setNeedPhase(int needPhase) {
            this.needPhase = needPhase;
        }

        public int getOperationEnd() {
            return operationEnd;
        }

        public void setOperationEnd(int operationEnd) {
            this.operationEnd = operationEnd;
        }

        public int getOperationIn() {
            return operationIn;
        }

        public void setOperationIn(int operationIn) {
            this.operationIn = operationIn;
        }

        public int getOperationMass() {
            return operationMass;
        }

        public void setOperationMass(int operationMass) {
            this.operationMass = operationMass;
        }

        public int getOperationOut() {
            return operationOut;
        }

        public void setOperationOut(int operationOut) {
            this.operationOut = operationOut;
        }

        public int getOperationPause() {
            return operationPause;
        }

        public void setOperationPause(int operationPause) {
            this.operationPause = operationPause;
        }

        public int getOperationStart() {
            return operationStart;
        }

        public void setOperationStart(int operationStart) {
            this.operationStart = operationStart;
        }

        public int getResubmitAble() {
            return resubmitAble;
        }

        public void setResubmitAble(int resubmitAble) {
            this.resubmitAble = resubmitAble;
        }

        /**
         * Named in the annotation's varId, so this method name must keep matching that string.
         */
        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        /**
         * Named in the annotation's varName, so this method name must keep matching that string.
         */
        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public long getSectionTypeId() {
            return sectionTypeId;
        }

        public void setSectionTypeId(long sectionTypeId) {
            this.sectionTypeId = sectionTypeId;
        }

        public int getSimultaneousReportNumber() {
            return simultaneousReportNumber;
        }

        public void setSimultaneousReportNumber(int simultaneousReportNumber) {
            this.simultaneousReportNumber = simultaneousReportNumber;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getSupportWasFlag() {
            return supportWasFlag;
        }

        public void setSupportWasFlag(int supportWasFlag) {
            this.supportWasFlag = supportWasFlag;
        }

        public double getTargetCompletionRate() {
            return targetCompletionRate;
        }

        public void setTargetCompletionRate(double targetCompletionRate) {
            this.targetCompletionRate = targetCompletionRate;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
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


        public String getSectionChName() {
            return sectionChName;
        }

        public void setSectionChName(String sectionChName) {
            this.sectionChName = sectionChName;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }
    }
}
