/*
 * Response model for the daily spot-check record list: a status code, a message and a list of
 * DataBean rows, each holding one machine's check item and its recorded result. Besides the plain
 * fields, each row turns its two BeanFileData lists into matching DcFileData lists. Setting
 * spotRecordFileList rebuilds dcFileList, and setting spotItemFileList rebuilds
 * dcFileListSpotItem. The derived lists are filled in place, and their getters create an empty
 * list on first access, so a caller holding a list it got earlier sees the rebuilt contents after
 * a later set.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;

import java.util.ArrayList;
import java.util.List;

//日常巡检 -- 记录列表
public class BeanDailySpotListALS {

    /**
     * Status code of the response; it is a primitive int, so it reads 0 if never set.
     */
    private int code;
    private String message;
    /**
     * Rows of the list; getData returns the field as stored, so it can be null.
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
     * One spot-check row. Plain fields are stored as set; only the two file-list setters do extra
     * work, copying each BeanFileData into a DcFileData so the row keeps two views of the same
     * attachments.
     */
    public static class DataBean {

        private String abnormalRecord;
        private String abnormalTreatment;
        private String benchmark;
        private String createTime;
        private String createUserId;
        /**
         * Ids on this row are primitive longs, so an id never set reads 0; createUserId is the
         * exception and stays a String that can be null.
         */
        private long emsSpotItemId;
        private long emsSpotRecordId;
        private String groupName;
        private long machineId;
        private String machineName;
        private String machineType;
        private long machineTypeId;
        private String sectionName;
        /**
         * Sort order is a double, so fractional positions can be held.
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
         * Result and validity are primitive ints, so a row whose values were never set reads 0 for
         * both.
         */
        private int spotResult;
        private String spotTime;
        private long spotUserId;
        private String spotUserName;
        private String tenantId;
        private String updateTime;
        private long updateUserId;
        private int validFlag;
        /**
         * There is no setter for this list; only initFileSpotItem fills it, from spotItemFileList.
         */
        private List<DcFileData> dcFileListSpotItem;
        private List<BeanFileData> spotItemFileList;
        /**
         * There is no public setter for this list; only initFile fills it, from
         * spotRecordFileList.
         */
        private List<DcFileData> dcFileList;
        private List<BeanFileData> spotRecordFileList;
        private boolean isEdit;

        /**
         * Never returns null: the first call on a row with no item files creates and keeps an
         * empty list, and later calls return that same instance.
         */
        public List<DcFileData> getDcFileListSpotItem () {
            if (dcFileListSpotItem == null) {
                dcFileListSpotItem = new ArrayList<>();
            }
            return dcFileListSpotItem;
        }

        /**
         * Returns the source list as stored, which is null when no item files were set.
         */
        public List<BeanFileData> getSpotItemFileList () {
           return spotItemFileList;
        }

        /**
         * Stores the list, then rebuilds dcFileListSpotItem from it. A null argument stores null
         * but leaves the derived list holding the previous conversion.
         */
        public void setSpotItemFileList(List<BeanFileData> spotItemFileList) {
            this.spotItemFileList = spotItemFileList;
            if (spotItemFileList != null ) {
                initFileSpotItem(spotItemFileList);
            }
        }

        /**
         * Same lazy creation as getDcFileListSpotItem: an empty list is made once and reused, so
         * the result is never null.
         */
        public List<DcFileData> getDcFileList() {
            if (dcFileList == null) {
                dcFileList = new ArrayList<>();
            }
            return dcFileList;
        }

        /**
         * Rebuilds dcFileList from the record files. An existing list is cleared and refilled
         * instead of replaced, which keeps any reference returned earlier by getDcFileList
         * pointing at the current contents.
         */
        private void initFile(List<BeanFileData> spotRecordFileList) {
            if (dcFileList != null) {
                dcFileList.clear();
            }else {
                dcFileList = new ArrayList<>();
            }
            if (spotRecordFileList != null) {
                // Creates one DcFileData per source file, in source order. For example, two
                // BeanFileData entries give a two-element list whose names and suffixes match them
                // position by position.
                for (int i = 0; i < spotRecordFileList.size(); i++) {
                    BeanFileData _f = spotRecordFileList.get(i);
                    // The id becomes a String by concatenation with an empty string, and the
                    // second constructor argument is fixed to true for every converted file.
                    DcFileData dcFileData = new DcFileData(_f.getFileId()+"",true);
                    dcFileData.setFileName(_f.getFileName());
                    dcFileData.setSuffix(_f.getFileSuffix());
                    dcFileList.add(dcFileData);
                }
            }
        }
        /**
         * Same conversion as initFile, but into dcFileListSpotItem, so item attachments and record
         * attachments stay in separate lists even though both come from the same source type.
         */
        private void initFileSpotItem(List<BeanFileData> spotRecordFileList) {
            if (dcFileListSpotItem != null) {
                dcFileListSpotItem.clear();
            }else {
                dcFileListSpotItem = new ArrayList<>();
            }
            if (spotRecordFileList != null) {
                for (int i = 0; i < spotRecordFileList.size(); i++) {
                    BeanFileData _f = spotRecordFileList.get(i);
                    DcFileData dcFileData = new DcFileData(_f.getFileId()+"",true);
                    dcFileData.setFileName(_f.getFileName());
                    dcFileData.setSuffix(_f.getFileSuffix());
                    dcFileListSpotItem.add(dcFileData);
                }
            }
        }
        public List<BeanFileData> getSpotRecordFileList() {
            return spotRecordFileList;
        }

        /**
         * Stores the list and, when it is non-null, rebuilds dcFileList through initFile; passing
         * null keeps the earlier converted list.
         */
        public void setSpotRecordFileList(List<BeanFileData> spotRecordFileList) {
            this.spotRecordFileList = spotRecordFileList;
            if (spotRecordFileList != null ) {
                initFile(spotRecordFileList);
            }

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

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }
    }
}
