/*
 * Response bean for a list of spot records: the top level holds code, message and a DataBean whose
 * own data field is the list of DataBeanX rows. getData skips the wrapper and returns that inner
 * list, while setData still takes the whole DataBean, so the two data accessors use different
 * types. Each DataBeanX carries one spot record's item, machine, result, confirmation and
 * attachment fields, and gives BeanEquals an identity string built from emsSpotRecordId.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;

import java.util.List;

public class BeanMachineSpotRecordALS {
    /**
     * Reads the field into a local once, then returns null when no DataBean was set. A DataBean
     * whose list is null also yields null, so callers need a null check before iterating. No
     * getter returns the DataBean itself.
     */
    public List<DataBean.DataBeanX> getData() {
        DataBean data = this.data;
        if (data != null) {
            return data.getData();
        }
        return null;
    }

    /**
     * Accepts the wrapper, not the list that getData returns, so passing getData's result back
     * here does not compile. To replace the rows, build a DataBean, call its setData, then pass it
     * here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * code is a primitive int and reads 0 if the response never sets it; message stays null in the
     * same case.
     */
    private int code;
    private String message;
    private DataBean data;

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
     * Middle layer that holds only the row list; unlike the outer pair, its getData and setData
     * share the same list type.
     */
    public static class DataBean {

        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX extends BeanEquals {
            /**
             * abnormalRecord and abnormalTreatment are free text stored as given, and nothing in
             * this class ties them to spotResult.
             */
            private String abnormalRecord;
            private String abnormalTreatment;
            private String benchmark;
            private String createTime;
            /**
             * createUserId is a String, while spotUserId, spotConfirmUserId and updateUserId are
             * longs. Comparing the creator with any of those ids needs a conversion first.
             */
            private String createUserId;
            /**
             * The item, record, machine and machine type ids are primitive longs that read 0 when
             * absent, so an unset emsSpotRecordId makes getEqualsId return "0".
             */
            private long emsSpotItemId;
            private long emsSpotRecordId;
            private String groupName;
            private long machineId;
            private String machineName;
            private String machineType;
            private long machineTypeId;
            private String sectionName;
            private double sortOrder;
            private String spotCondition;
            /**
             * spotConfirmResult and spotResult are ints that read 0 when unset, so an absent
             * result cannot be told apart from a result of 0. This class attaches no meaning to
             * their values.
             */
            private int spotConfirmResult;
            /**
             * spotConfirmTime, spotTime, createTime and updateTime are raw Strings. Unlike the
             * trend date in BeanMachineSpotInpectionRepotALS, no getter here reformats them.
             */
            private String spotConfirmTime;
            private long spotConfirmUserId;
            private String spotConfirmUserName;
            private String spotContent;
            /**
             * spotItemFileList and spotRecordFileList are two independent BeanFileData lists.
             * Their getters return the field itself without creating or copying it, so a missing
             * list reads null and any change made to a returned list changes this row's list.
             */
            private List<BeanFileData> spotItemFileList;
            private String spotMethod;
            private String spotNo;
            private String spotPeriod;
            private String spotPositon;
            private String spotReading;
            private List<BeanFileData> spotRecordFileList;
            private int spotResult;
            private String spotTime;
            private long spotUserId;
            private String spotUserName;
            private String tenantId;
            private String updateTime;
            private long updateUserId;
            private int validFlag;

            /**
             * The accessors from here on are plain field reads and writes with no checks. They
             * accept null for every object-typed field and never touch another field.
             */
            public List<BeanFileData> getSpotItemFileList() {
                return spotItemFileList;
            }

            public void setSpotItemFileList(List<BeanFileData> spotItemFileList) {
                this.spotItemFileList = spotItemFileList;
            }

            public List<BeanFileData> getSpotRecordFileList() {
                return spotRecordFileList;
            }

            public void setSpotRecordFileList(List<BeanFileData> spotRecordFileList) {
                this.spotRecordFileList = spotRecordFileList;
            }

            public String getAbnormalRecord() {
                return abnormalRecord;
            }

            public void setAbnormalRecord(String abnormalRecord) {
                this.abnormalRecord = abnormalRecord;
            }

            public String getAbnormalTreatment() {
                return abnormalTreatment;
            }

            public void setAbnormalTreatment(String abnormalTreatment) {
                this.abnormalTreatment = abnormalTreatment;
            }

            public String getBenchmark() {
                return benchmark;
            }

            public void setBenchmark(String benchmark) {
                this.benchmark = benchmark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public long getEmsSpotItemId() {
                return emsSpotItemId;
            }

            public void setEmsSpotItemId(long emsSpotItemId) {
                this.emsSpotItemId = emsSpotItemId;
            }

            public long getEmsSpotRecordId() {
                return emsSpotRecordId;
            }

            public void setEmsSpotRecordId(long emsSpotRecordId) {
                this.emsSpotRecordId = emsSpotRecordId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public long getMachineId() {
                return machineId;
            }

            public void setMachineId(long machineId) {
                this.machineId = machineId;
            }

            public String getMachineName() {
                return machineName;
            }

            public void setMachineName(String machineName) {
                this.machineName = machineName;
            }

            public String getMachineType() {
                return machineType;
            }

            public void setMachineType(String machineType) {
                this.machineType = machineType;
            }

            public long getMachineTypeId() {
                return machineTypeId;
            }

            public void setMachineTypeId(long machineTypeId) {
                this.machineTypeId = machineTypeId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getSpotCondition() {
                return spotCondition;
            }

            public void setSpotCondition(String spotCondition) {
                this.spotCondition = spotCondition;
            }

            public String getSpotContent() {
                return spotContent;
            }

            public void setSpotContent(String spotContent) {
                this.spotContent = spotContent;
            }

            public String getSpotMethod() {
                return spotMethod;
            }

            public void setSpotMethod(String spotMethod) {
                this.spotMethod = spotMethod;
            }

            public String getSpotNo() {
                return spotNo;
            }

            public void setSpotNo(String spotNo) {
                this.spotNo = spotNo;
            }

            public String getSpotPeriod() {
                return spotPeriod;
            }

            public void setSpotPeriod(String spotPeriod) {
                this.spotPeriod = spotPeriod;
            }

            public String getSpotPositon() {
                return spotPositon;
            }

            public void setSpotPositon(String spotPositon) {
                this.spotPositon = spotPositon;
            }

            public String getSpotReading() {
                return spotReading;
            }

            public void setSpotReading(String spotReading) {
                this.spotReading = spotReading;
            }

            public int getSpotResult() {
                return spotResult;
            }

            public void setSpotResult(int spotResult) {
                this.spotResult = spotResult;
            }

            public String getSpotTime() {
                return spotTime;
            }

            public void setSpotTime(String spotTime) {
                this.spotTime = spotTime;
            }

            public long getSpotUserId() {
                return spotUserId;
            }

            public void setSpotUserId(long spotUserId) {
                this.spotUserId = spotUserId;
            }

            public String getSpotUserName() {
                return spotUserName;
            }

            public void setSpotUserName(String spotUserName) {
                this.spotUserName = spotUserName;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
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

            public int getSpotConfirmResult() {
                return spotConfirmResult;
            }

            public void setSpotConfirmResult(int spotConfirmResult) {
                this.spotConfirmResult = spotConfirmResult;
            }

            public String getSpotConfirmTime() {
                return spotConfirmTime;
            }

            public void setSpotConfirmTime(String spotConfirmTime) {
                this.spotConfirmTime = spotConfirmTime;
            }

            public long getSpotConfirmUserId() {
                return spotConfirmUserId;
            }

            public void setSpotConfirmUserId(long spotConfirmUserId) {
                this.spotConfirmUserId = spotConfirmUserId;
            }

            public String getSpotConfirmUserName() {
                return spotConfirmUserName;
            }

            public void setSpotConfirmUserName(String spotConfirmUserName) {
                this.spotConfirmUserName = spotConfirmUserName;
            }

            @Override
            public String getEqualsId() {
                // String concatenation turns emsSpotRecordId into decimal text; for example, 1024
                // gives "1024". emsSpotItemId and machineId play no part, so rows for one record
                // with different items give the same identity string.
                return getEmsSpotRecordId() + "";
            }
        }

    }
}
