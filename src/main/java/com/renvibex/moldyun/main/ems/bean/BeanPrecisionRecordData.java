/*
 * Holds one precision-check record with its attached files and its measured items, each item being
 * a value plus a qualified range. Both the record and the nested RecordItemVoListBean implement
 * Serializable, and serialization writes the whole object graph, items and files included. It is
 * the row type of BeanPrecisionRecordALS and the single object of BeanPrecisionRecordEditALS.
 * Neither class declares serialVersionUID, so the JVM derives one from the class shape.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;
import java.io.Serializable;
import java.util.List;

/**
 * A precision-check record with its measured items; passed in an Intent.
 */
public class BeanPrecisionRecordData implements Serializable {
    /**
     * Primitive long key, 0 until set.
     */
    private long emsPrecisionRecordId;
    private String machineName;
    private String machineType;
    private String machineImageUrl;
    private String sectionName;
    private String groupName;
    /**
     * status and checkResult are plain ints that default to 0; this class defines no meaning for
     * their values.
     */
    private int status;
    private int checkResult;
    private String checkUserName;
    /**
     * Create, update and finish times are kept as unparsed text.
     */
    private String createTime;
    private String updateTime;
    private String finishTime;
    private String remark;
    /**
     * Serializing the record also writes each element of files, so BeanFileData has to be
     * Serializable too, or writing fails with NotSerializableException.
     */
    private List<BeanFileData> files;
    /**
     * Measured items; null until set, so check it before iterating.
     */
    private List<RecordItemVoListBean> recordItemVoList;

    public long getEmsPrecisionRecordId() {
        return emsPrecisionRecordId;
    }

    public void setEmsPrecisionRecordId(long emsPrecisionRecordId) {
        this.emsPrecisionRecordId = emsPrecisionRecordId;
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

    public String getMachineImageUrl() {
        return machineImageUrl;
    }

    public void setMachineImageUrl(String machineImageUrl) {
        this.machineImageUrl = machineImageUrl;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<BeanFileData> getFiles() {
        return files;
    }

    public void setFiles(List<BeanFileData> files) {
        this.files = files;
    }

    public List<RecordItemVoListBean> getRecordItemVoList() {
        return recordItemVoList;
    }

    public void setRecordItemVoList(List<RecordItemVoListBean> recordItemVoList) {
        this.recordItemVoList = recordItemVoList;
    }

    /**
     * One measured item. It is Serializable because it is written as part of recordItemVoList, and
     * it holds the measured value and both bounds as boxed Doubles.
     */
    public static class RecordItemVoListBean implements Serializable {
        /**
         * Primitive long, 0 until set.
         */
        private long emsPrecisionRecordItemId;
        private String precisionItem;
        /**
         * Boxed so an unmeasured value stays null; nothing in this class compares it to the range,
         * and a caller that unboxes it, as in itemValue >= 0.5 with itemValue null, throws
         * NullPointerException.
         */
        private Double itemValue;
        /**
         * Either bound can be null independently, and nothing here checks that the minimum is at
         * or below the maximum.
         */
        private Double qualifiedRangeMin;
        private Double qualifiedRangeMax;

        public long getEmsPrecisionRecordItemId() {
            return emsPrecisionRecordItemId;
        }

        public void setEmsPrecisionRecordItemId(long emsPrecisionRecordItemId) {
            this.emsPrecisionRecordItemId = emsPrecisionRecordItemId;
        }

        public String getPrecisionItem() {
            return precisionItem;
        }

        public void setPrecisionItem(String precisionItem) {
            this.precisionItem = precisionItem;
        }

        public Double getItemValue() {
            return itemValue;
        }

        public void setItemValue(Double itemValue) {
            this.itemValue = itemValue;
        }

        public Double getQualifiedRangeMin() {
            return qualifiedRangeMin;
        }

        public void setQualifiedRangeMin(Double qualifiedRangeMin) {
            this.qualifiedRangeMin = qualifiedRangeMin;
        }

        public Double getQualifiedRangeMax() {
            return qualifiedRangeMax;
        }

        public void setQualifiedRangeMax(Double qualifiedRangeMax) {
            this.qualifiedRangeMax = qualifiedRangeMax;
        }
    }
}
