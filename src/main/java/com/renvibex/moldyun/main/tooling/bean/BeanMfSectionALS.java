/*
 * Models a reply made of a status code, a message and a list of section entries, each a DataBean
 * with ids, names, capacity, prices and many int flags. An entry can carry its identity either in
 * sectionId and sectionName or in id and name. getSectionId and getSectionName return the first
 * pair unless sectionId is 0, and in that case they return the second. The menu annotation names
 * getSectionId and getSectionName, and getEqualsId calls getSectionId, so both rely on the same
 * fallback. The list is returned exactly as stored, with no sorting.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.List;

public class BeanMfSectionALS {

    /**
     * A plain status code; nothing here checks it.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs. setData keeps the caller's reference and getData hands it back
     * unchanged, so edits made through either side show in both.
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
     * Names the id and name accessors as plain strings. If getSectionId or getSectionName is
     * renamed without updating these strings, they no longer match any method. varChild is empty
     * and varKey is mfSectionKey.
     */
    @SlideMenuAnnotations(varId = "getSectionId", varName = "getSectionName", varChild = "", varKey = "mfSectionKey")
    public static class DataBean extends BeanEquals {

        /**
         * Kept as read; nothing in this class orders entries by it.
         */
        private double sortOrder;
        private String updateTime;
        private String createTime;
        private long createUserId;
        /**
         * Stored as given; getData does not filter entries by it.
         */
        private int validFlag;
        private long colorStdId;
        /**
         * A value of 0 means unset. Both getSectionId and getSectionName then switch to id and
         * name, so this field decides where the name comes from as well as the id.
         */
        private long sectionId;
        /**
         * Fallback id, used by getSectionId only while sectionId is 0.
         */
        private long id;
        private String sectionName;
        private String sectionChName;
        private long sectionTypeId;
        /**
         * Reads 0 when never set. Because it is an int here, it has no null state, unlike the
         * request fields of the same name.
         */
        private int needArrage;
        private double capacity;
        private int operationIn;
        private int operationOut;
        private int operationMass;
        private int operationStart;
        private int operationEnd;
        private int operationPause;
        private int completedDirectlyAble;
        private int autoProgramAble;
        private int autoSimulationAble;
        private int machineCommissioningAble;
        private int needPhase;
        private int resubmitAble;
        private double unitPrice;
        private double targetCompletionRate;
        /**
         * Like needArrage, an int that reads 0 when never set.
         */
        private int isTooling;
        private int needCam;
        private int needCamqcFlag;
        private String languageKey;
        /**
         * Fallback name, used by getSectionName only while sectionId is 0.
         */
        private String name;
        /**
         * Held as a string; nothing here parses it to a number.
         */
        private String simultaneousReportNumber;
        private int supportWasFlag;


        /**
         * Returns the raw id with no fallback, unlike getSectionId, so it may differ from the
         * value getEqualsId uses.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public long getColorStdId() {
            return colorStdId;
        }

        public void setColorStdId(long colorStdId) {
            this.colorStdId = colorStdId;
        }

        public long getSectionId() {
            // For example, sectionId 0 with id 17 gives 17, sectionId 5 with id 17 gives 5, and
            // both 0 gives 0. A negative sectionId is not 0, so it is returned as is.
            if (sectionId == 0) {
                return id;
            }
            return sectionId;
        }

        /**
         * Setting 0 switches both getSectionId and getSectionName back to id and name.
         */
        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            // Tests sectionId, not sectionName. With sectionId 5 and sectionName never set, this
            // returns null rather than falling back to name.
            if (sectionId == 0) {
                return name;
            }
            return sectionName;
        }

        /**
         * Has no visible effect through getSectionName while sectionId is 0; sectionId must be
         * nonzero for this name to be returned.
         */
        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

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

        public int getNeedArrage() {
            return needArrage;
        }

        public void setNeedArrage(int needArrage) {
            this.needArrage = needArrage;
        }

        public double getCapacity() {
            return capacity;
        }

        public void setCapacity(double capacity) {
            this.capacity = capacity;
        }

        public int getOperationIn() {
            return operationIn;
        }

        public void setOperationIn(int operationIn) {
            this.operationIn = operationIn;
        }

        public int getOperationOut() {
            return operationOut;
        }

        public void setOperationOut(int operationOut) {
            this.operationOut = operationOut;
        }

        public int getOperationMass() {
            return operationMass;
        }

        public void setOperationMass(int operationMass) {
            this.operationMass = operationMass;
        }

        public int getOperationStart() {
            return operationStart;
        }

        public void setOperationStart(int operationStart) {
            this.operationStart = operationStart;
        }

        public int getOperationEnd() {
            return operationEnd;
        }

        public void setOperationEnd(int operationEnd) {
            this.operationEnd = operationEnd;
        }

        public int getOperationPause() {
            return operationPause;
        }

        public void setOperationPause(int operationPause) {
            this.operationPause = operationPause;
        }

        public int getCompletedDirectlyAble() {
            return completedDirectlyAble;
        }

        public void setCompletedDirectlyAble(int completedDirectlyAble) {
            this.completedDirectlyAble = completedDirectlyAble;
        }

        public int getAutoProgramAble() {
            return autoProgramAble;
        }

        public void setAutoProgramAble(int autoProgramAble) {
            this.autoProgramAble = autoProgramAble;
        }

        public int getAutoSimulationAble() {
            return autoSimulationAble;
        }

        public void setAutoSimulationAble(int autoSimulationAble) {
            this.autoSimulationAble = autoSimulationAble;
        }

        public int getMachineCommissioningAble() {
            return machineCommissioningAble;
        }

        public void setMachineCommissioningAble(int machineCommissioningAble) {
            this.machineCommissioningAble = machineCommissioningAble;
        }

        public int getNeedPhase() {
            return needPhase;
        }

        public void setNeedPhase(int needPhase) {
            this.needPhase = needPhase;
        }

        public int getResubmitAble() {
            return resubmitAble;
        }

        public void setResubmitAble(int resubmitAble) {
            this.resubmitAble = resubmitAble;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public double getTargetCompletionRate() {
            return targetCompletionRate;
        }

        public void setTargetCompletionRate(double targetCompletionRate) {
            this.targetCompletionRate = targetCompletionRate;
        }

        public int getIsTooling() {
            return isTooling;
        }

        public void setIsTooling(int isTooling) {
            this.isTooling = isTooling;
        }

        public int getNeedCam() {
            return needCam;
        }

        public void setNeedCam(int needCam) {
            this.needCam = needCam;
        }

        public int getNeedCamqcFlag() {
            return needCamqcFlag;
        }

        public void setNeedCamqcFlag(int needCamqcFlag) {
            this.needCamqcFlag = needCamqcFlag;
        }


        public String getLanguageKey() {
            return languageKey;
        }

        public void setLanguageKey(String languageKey) {
            this.languageKey = languageKey;
        }

        public String getSimultaneousReportNumber() {
            return simultaneousReportNumber;
        }

        public void setSimultaneousReportNumber(String simultaneousReportNumber) {
            this.simultaneousReportNumber = simultaneousReportNumber;
        }

        public int getSupportWasFlag() {
            return supportWasFlag;
        }

        public void setSupportWasFlag(int supportWasFlag) {
            this.supportWasFlag = supportWasFlag;
        }

        @Override
        public String getEqualsId() {
            // Decimal text of getSectionId. An entry with sectionId 17 and one with sectionId 0
            // and id 17 both give "17" and so share the key.
            return getSectionId() + "";
        }
    }
}
