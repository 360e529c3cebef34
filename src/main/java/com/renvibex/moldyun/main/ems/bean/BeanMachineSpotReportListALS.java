/*
 * Holds a response of spot-check report rows. It has a code, a message and a wrapper, and getData
 * returns the wrapper's DataBean list directly. Each row carries the machine, the spot-check item,
 * the inspector's reading and result, the confirmation fields and three attachment lists. Every
 * setter stores its argument and nothing else, so the rows have no derived or linked state. No
 * identity for equality is defined here.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope with the same shape as the confirm response: a code, a message and a wrapper
 * around the row list.
 */
public class BeanMachineSpotReportListALS {

    private int code;
    /**
     * Nested wrapper that stays null until setData runs.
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
     * Returns the inner list, or null when the wrapper is missing. A null or empty inner list
     * passes straight through, so callers must check for both.
     */
    public List<DataBean> getData() {
        if (data != null) {
            return data.getData();
        } else {
            return null;
        }
    }

    /**
     * Accepts the wrapper rather than the list that getData returns.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }

    /**
     * Row bean marked Serializable. It declares no serialVersionUID, so Java computes one from the
     * class's shape, and adding, removing or retyping fields changes it. Unlike the confirm bean's
     * row, it has no equals identity and no editable confirmation result.
     */
    public static class DataBean implements Serializable {
        /**
         * machineId              --------------设备id
         * machineType            ----------设备类型
         * machineTypeId          ----------设备类型ID
         * sectionName            -------工段
         * groupName              -------组别
         * spotCondition          -----点检标准
         * spotContent            ---点检项目
         * spotMethod             ----点检方式
         * spotNo                 -------点检编号
         * spotPeriod             ------点检周期
         * spotPositon            ------点检部位
         * spotReading            ---------点检记录1-具体数据
         * spotResult             ---------点检结果
         * spotTime               -----点检时间
         * spotUserId             点检用户id
         * spotUserName           ---  点检用户名字
         * spotConfirmRemark      点检确认信息-备注
         * spotConfirmResult      点检结果确认
         * spotConfirmTime        点检确认时间
         * spotConfirmUserId      点检确认用户id
         * spotConfirmUserName    点检确认用户名称
         * spotItemFileList       点检作业附件列表
         */

        private String abnormalRecord;
        private String abnormalTreatment;
        private String benchmark;
        private String createTime;
        private String createUserId;
        /**
         * Item and record ids are primitive longs, so a missing value reads as 0.
         */
        private long emsSpotItemId;
        private long emsSpotRecordId;
        private long machineId;
        private String machineName;
        private String machineType;
        /**
         * Attachment lists for the record, the item and the confirmation. Each is null unless it
         * is set.
         */
        private List<BeanFileData> spotRecordFileList;
        private List<BeanFileData> spotItemFileList;
        private List<BeanFileData> spotRecordConfirmFileList;
        private long machineTypeId;
        private String sectionName;
        private String groupName;
        /**
         * Held as a double, and nothing in this class sorts by it.
         */
        private double sortOrder;
        private String spotCondition;
        private String spotContent;
        private String spotMethod;
        private String spotNo;
        private String spotPeriod;
        private String spotPositon;
        private String spotReading;
        private String machineImageUrl;   //设备图
        /**
         * The result and validFlag are ints and read 0 when absent.
         */
        private int spotResult;
        private String spotTime;
        private long spotUserId;
        private String spotUserName;
        private String tenantId;
        private String updateTime;
        /**
         * Held as a String here, while the confirm bean holds updateUserId as a long. Code that
         * copies values between the two beans must convert the type.
         */
        private String updateUserId;
        private int validFlag;
        private String spotConfirmRemark;
        /**
         * A plain value. Unlike in the confirm bean, setting it changes no other field.
         */
        private int spotConfirmResult;
        private String spotConfirmTime;
        private long spotConfirmUserId;

        public List<BeanFileData> getSpotRecordFileList() {
            return spotRecordFileList;
        }

        public void setSpotRecordFileList(List<BeanFileData> spotRecordFileList) {
            this.spotRecordFileList = spotRecordFileList;
        }

        public List<BeanFileData> getSpotItemFileList() {
            return spotItemFileList;
        }

        public void setSpotItemFileList(List<BeanFileData> spotItemFileList) {
            this.spotItemFileList = spotItemFileList;
        }

        public List<BeanFileData> getSpotRecordConfirmFileList() {
            return spotRecordConfirmFileList;
        }

        public void setSpotRecordConfirmFileList(List<BeanFileData> spotRecordConfirmFileList) {
            this.spotRecordConfirmFileList = spotRecordConfirmFileList;
        }

        public String getMachineImageUrl() {
            return machineImageUrl;
        }

        public void setMachineImageUrl(String machineImageUrl) {
            this.machineImageUrl = machineImageUrl;
        }

        /**
         * Declared among the accessors rather than with the other fields, but it is still an
         * ordinary instance field that starts as null.
         */
        private String spotConfirmUserName;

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

        /**
         * Key of the spot-check item. It is 0 when the source gave no value.
         */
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

        /**
         * Returns the String form of the updating user's id. See the field for how its type
         * differs from the confirm bean.
         */
        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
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

        public String getSpotConfirmRemark() {
            return spotConfirmRemark;
        }

        public void setSpotConfirmRemark(String spotConfirmRemark) {
            this.spotConfirmRemark = spotConfirmRemark;
        }

        public int getSpotConfirmResult() {
            return spotConfirmResult;
        }

        /**
         * Stores the value only. This bean has no editable copy, so 0 and 30 get no special
         * treatment here.
         */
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

        /**
         * Returns the reading as text, exactly as stored. No parsing or unit handling happens
         * here.
         */
        public String getSpotReading() {
            return spotReading;
        }

        public void setSpotReading(String spotReading) {
            this.spotReading = spotReading;
        }

        /**
         * Result code as stored. It is 0 when never set.
         */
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
    }
}
