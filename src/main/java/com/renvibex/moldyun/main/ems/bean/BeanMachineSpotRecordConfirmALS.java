/*
 * Holds a response of spot-check records for confirmation. It has a code, a message and a wrapper,
 * and getData reaches through the wrapper to return the DataBean rows in one call. Each row
 * carries the machine, the spot-check item, the inspector's reading and result, the confirmation
 * fields and three attachment lists. Each row also keeps an editable confirmation result next to
 * the confirmed one. It starts at the enum's default code, and setSpotConfirmResult copies into it
 * unless the value is 0 or 30, so the order of calls decides which value survives. Rows give
 * BeanEquals their spot item id as their identity.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;

import java.util.List;

/**
 * Top-level response envelope. Code and message are stored exactly as received, and nothing in
 * this class checks them before the rows are read.
 */
public class BeanMachineSpotRecordConfirmALS {

    private int code;
    /**
     * Wrapper that holds the row list one level down. It stays null until setData is called, and
     * getData handles that case by returning null.
     */
    private DataBeanX data;
    private String message;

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
     * Unwraps the nested list so callers get the rows directly. It returns null when the wrapper
     * was never set, and also when the wrapper holds no list, so callers must null-check before
     * they iterate.
     */
    public List<DataBean> getData() {
        if (data != null) {
            return data.getData();
        }
        return null;
    }

    /**
     * Takes the wrapper type, not the list that getData returns, so the getter and setter do not
     * mirror each other. Fill the bean through this method with a DataBeanX.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<DataBean> getData() {
            return data;
        }


    }

    /**
     * One spot-check row: the machine, the item to inspect, the inspector's reading and result,
     * and the confirmation result, remark, time and user. It extends BeanEquals and supplies its
     * identity through getEqualsId.
     */
    public static class DataBean extends BeanEquals {

        private String abnormalRecord;
        private String abnormalTreatment;
        private String benchmark;
        private String createTime;
        private String createUserId;
        /**
         * Record id and item id are separate keys. Only the item id feeds getEqualsId, so two rows
         * for the same item with different record ids give the same identifier.
         */
        private long emsSpotRecordId;
        private long emsSpotItemId;
        private long machineId;
        private String machineImageUrl;
        private String machineName;
        private String machineType;
        private long machineTypeId;
        private String sectionName;
        private String groupName;
        /**
         * Held as a double rather than an int, and nothing in this class sorts by it.
         */
        private double sortOrder;
        private String spotCondition;
        private String spotContent;
        private String spotMethod;
        private String spotNo;
        private String spotPeriod;
        private String spotPositon;
        private String spotReading;
        /**
         * Primitive ints and longs read 0 when no value has been set, so a missing result or user
         * id shows as 0 rather than null.
         */
        private int spotResult;
        private String spotTime;
        private long spotUserId;
        private String spotUserName;
        private String tenantId;
        private String updateTime;
        private long updateUserId;
        private int validFlag;
        private String spotConfirmRemark;
        /**
         * Confirmed result as received. Setting it through setSpotConfirmResult may also change
         * the separate editable result.
         */
        private int spotConfirmResult;
        private String spotConfirmTime;
        private long spotConfirmUserId;
        private String spotConfirmUserName;
        /**
         * Three attachment lists, for the record, the confirmation and the item. Each stays null
         * unless it is set, so check before iterating.
         */
        private List<BeanFileData> spotRecordFileList;
        private List<BeanFileData> spotRecordConfirmFileList;
        private List<BeanFileData> spotItemFileList;
        //编辑中的确认结果，默认合格
        private int editSpotConfirmResult=EmsEnum.SpotConfirmResult.合格.getCode();

        public List<BeanFileData> getSpotItemFileList() {
            return spotItemFileList;
        }

        public void setSpotItemFileList(List<BeanFileData> spotItemFileList) {
            this.spotItemFileList = spotItemFileList;
        }

        public String getSpotConfirmRemark() {
            return spotConfirmRemark;
        }

        public void setSpotConfirmRemark(String spotConfirmRemark) {
            this.spotConfirmRemark = spotConfirmRemark;
        }

        public List<BeanFileData> getSpotRecordFileList() {
            return spotRecordFileList;
        }

        public void setSpotRecordFileList(List<BeanFileData> spotRecordFileList) {
            this.spotRecordFileList = spotRecordFileList;
        }

        public List<BeanFileData> getSpotRecordConfirmFileList() {
            return spotRecordConfirmFileList;
        }

        public void setSpotRecordConfirmFileList(List<BeanFileData> spotRecordConfirmFileList) {
            this.spotRecordConfirmFileList = spotRecordConfirmFileList;
        }

        /**
         * Returns the editable confirmation result. It holds the enum's default code from
         * construction and changes through setEditSpotConfirmResult. setSpotConfirmResult also
         * overwrites it for any incoming value other than 0 or 30.
         */
        public int getEditSpotConfirmResult() {
            return editSpotConfirmResult;
        }

        /**
         * Writes only the editable copy and leaves spotConfirmResult untouched, so the confirmed
         * value and the edited value can differ.
         */
        public void setEditSpotConfirmResult(int editSpotConfirmResult) {
            this.editSpotConfirmResult = editSpotConfirmResult;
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

        public String getMachineImageUrl() {
            return machineImageUrl;
        }

        public void setMachineImageUrl(String machineImageUrl) {
            this.machineImageUrl = machineImageUrl;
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

        /**
         * Stores the confirmed result and mirrors it into the editable result under a condition,
         * so call order matters. An edit made through setEditSpotConfirmResult is lost if this
         * setter runs afterwards with any value other than 0 or 30.
         */
        public void setSpotConfirmResult(int spotConfirmResult) {
            this.spotConfirmResult = spotConfirmResult;
            // 0 和 30 不覆盖编辑中的确认结果
            if (spotConfirmResult != 0 && spotConfirmResult != 30) {
                setEditSpotConfirmResult(spotConfirmResult);
            }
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


        //equals 的标识
        @Override
        public String getEqualsId() {
            // String concatenation turns the long item id into its decimal text, so item 1024
            // gives "1024". An item id that was never set gives "0".
            return getEmsSpotItemId() + "";
        }
    }
}
