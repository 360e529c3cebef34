/*
 * Models a response with an integer code, a message and a list of section records held in the
 * nested DataBean. All members are plain field accessors with no validation or derived values, so
 * a reader goes from getData to each DataBean's getters. DataBean is also tagged with
 * SlideMenuAnnotations, which names two of its getters by string. That ties those method names to
 * whatever reads the annotation.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

public class BeanSectionALS {

    private int code;
    private String message;
    /**
     * Holds the section records. getData returns this reference itself, and setData stores the
     * caller's list without copying it.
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
     * Returns null until setData runs, so callers iterating it need a null check.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * The annotation refers to getName and getId by their method names as strings. Renaming either
     * getter without updating varName or varId here breaks that link; varKey SectionKey is
     * likewise a literal.
     */
    @SlideMenuAnnotations(varChild = "",varKey = "SectionKey",varName = "getName",varId = "getId")
    public static class DataBean {

        /**
         * Ids and user ids in this class are longs (sectionTypeId, updateUserId, id, createUserId,
         * tenantId), so each reads 0 on a new instance rather than null.
         */
        private long sectionTypeId;
        private String name;
        private long updateUserId;
        /**
         * Many on/off or mode values here are ints (needArrage, needCam, needPhase, resubmitAble,
         * isTooling, supportWasFlag and the operation fields). Similar ones such as
         * autoProgramAble and completedDirectlyAble are Strings, so check each field's type before
         * comparing.
         */
        private int simultaneousReportNumber;
        private int needArrage;
        /**
         * sortOrder is a double here, whereas the records in BeanMachineByResGroupALS keep
         * sortOrder as a String.
         */
        private double sortOrder;
        private int operationStart;
        /**
         * capacity is a String here, as in EmsMachineList, so numeric use needs parsing and a null
         * check.
         */
        private String capacity;
        private String autoProgramAble;
        private String languageKey;
        private long id;
        /**
         * validFlag is an int in this class but a String in BeanMachineByResGroupALS, so code
         * checking it differs between the two.
         */
        private int validFlag;
        private long createUserId;
        private String createTime;
        private int supportWasFlag;
        /**
         * targetCompletionRate and unitPrice are doubles, so fractional values survive, but
         * decimal amounts can pick up binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double targetCompletionRate;
        private String colorStdId;
        private String completedDirectlyAble;
        private String updateTime;
        private String roleId;
        /**
         * operationStart and operationEnd are separate ints, and this class does not check that
         * one comes before the other.
         */
        private int operationEnd;
        private int needCam;
        private int resubmitAble;
        private String inoutObject;
        private int needPhase;
        private int operationMass;
        private int isTooling;
        private int operationOut;
        private double unitPrice;
        private String autoSimulationAble;
        private int operationIn;
        private int operationPause;
        /**
         * tenantId is a long here, while both nested classes of BeanMachineByResGroupALS keep
         * tenantId as a String.
         */
        private long tenantId;
        /**
         * Declared last, though its accessors come first in the class. It is independent of name,
         * and setting one leaves the other untouched.
         */
        private String sectionChName;

        public String getSectionChName() {
            return sectionChName;
        }

        public void setSectionChName(String sectionChName) {
            this.sectionChName = sectionChName;
        }

        public long getSectionTypeId() {
            return sectionTypeId;
        }

        public void setSectionTypeId(long sectionTypeId) {
            this.sectionTypeId = sectionTypeId;
        }

        /**
         * Named by varName in the annotation above, so this getter's signature is part of that
         * contract.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getSimultaneousReportNumber() {
            return simultaneousReportNumber;
        }

        public void setSimultaneousReportNumber(int simultaneousReportNumber) {
            this.simultaneousReportNumber = simultaneousReportNumber;
        }

        public int getNeedArrage() {
            return needArrage;
        }

        public void setNeedArrage(int needArrage) {
            this.needArrage = needArrage;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getOperationStart() {
            return operationStart;
        }

        public void setOperationStart(int operationStart) {
            this.operationStart = operationStart;
        }

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public String getAutoProgramAble() {
            return autoProgramAble;
        }

        public void setAutoProgramAble(String autoProgramAble) {
            this.autoProgramAble = autoProgramAble;
        }

        public String getLanguageKey() {
            return languageKey;
        }

        public void setLanguageKey(String languageKey) {
            this.languageKey = languageKey;
        }

        /**
         * Named by varId in the annotation above. It returns the primitive id, which is 0 when
         * never set.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getColorStdId() {
            return colorStdId;
        }

        public void setColorStdId(String colorStdId) {
            this.colorStdId = colorStdId;
        }

        public String getCompletedDirectlyAble() {
            return completedDirectlyAble;
        }

        public void setCompletedDirectlyAble(String completedDirectlyAble) {
            this.completedDirectlyAble = completedDirectlyAble;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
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

        public int getResubmitAble() {
            return resubmitAble;
        }

        public void setResubmitAble(int resubmitAble) {
            this.resubmitAble = resubmitAble;
        }

        public String getInoutObject() {
            return inoutObject;
        }

        public void setInoutObject(String inoutObject) {
            this.inoutObject = inoutObject;
        }

        public int getNeedPhase() {
            return needPhase;
        }

        public void setNeedPhase(int needPhase) {
            this.needPhase = needPhase;
        }

        public int getOperationMass() {
            return operationMass;
        }

        public void setOperationMass(int operationMass) {
            this.operationMass = operationMass;
        }

        public int getIsTooling() {
            return isTooling;
        }

        public void setIsTooling(int isTooling) {
            this.isTooling = isTooling;
        }

        public int getOperationOut() {
            return operationOut;
        }

        public void setOperationOut(int operationOut) {
            this.operationOut = operationOut;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getAutoSimulationAble() {
            return autoSimulationAble;
        }

        public void setAutoSimulationAble(String autoSimulationAble) {
            this.autoSimulationAble = autoSimulationAble;
        }

        public int getOperationIn() {
            return operationIn;
        }

        public void setOperationIn(int operationIn) {
            this.operationIn = operationIn;
        }

        public int getOperationPause() {
            return operationPause;
        }

        public void setOperationPause(int operationPause) {
            this.operationPause = operationPause;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }
    }
}
