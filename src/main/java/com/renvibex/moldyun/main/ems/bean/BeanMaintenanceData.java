/*
 * Carries one maintenance record as a Serializable value: the item's content, method and
 * benchmark, the machine and its type, who did the work and when, the result and status, a
 * spare-part list with a total price, attached files, and display fields such as an image address
 * and group and section names. Every member is a plain field with a getter and setter, and no
 * method reads one field to fill another. Java serialization of an instance succeeds only if the
 * objects placed in fileList and tEmsMaintainRecordSpares are themselves serializable.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;

import java.io.Serializable;
import java.util.List;

public class BeanMaintenanceData implements Serializable {

    private String imageUrl;
    /**
     * The field and its accessors share this spelling, so anything that maps fields by name must
     * use groupNmae.
     */
    private String groupNmae;
    private String sectionName;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGroupNmae() {
        return groupNmae;
    }

    public void setGroupNmae(String groupNmae) {
        this.groupNmae = groupNmae;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * Null until setFileList runs, and getFileList hands back this same list object, so edits made
     * through it change this bean.
     */
    private List<BeanFileData> fileList;

    public List<BeanFileData> getFileList() {
        return fileList;
    }

    public void setFileList(List<BeanFileData> fileList) {
        this.fileList = fileList;
    }

    private String machineName;

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getMaintainTypeName() {
        return maintainTypeName;
    }

    public void setMaintainTypeName(String maintainTypeName) {
        this.maintainTypeName = maintainTypeName;
    }

    private String maintainTypeName;//保养类型

    private String benchmark;
    private String createTime;
    /**
     * createUserId, tenantId, updateUserId and maintainNo are Strings here, while
     * emsMaintainItemId, machineId and maintainUserId are longs. Comparing them with the long
     * forms in BeanMaintainDetailALS therefore needs a conversion.
     */
    private String createUserId;
    private long emsMaintainItemId;
    private long emsMaintainRecordId;
    private long machineId;
    private long machineTypeId;
    private String machineTypeName;
    private String maintainCondition;
    private String maintainContent;
    private String maintainMethod;
    private String maintainNo;
    private String maintainPositon;
    /**
     * maintainTime, maintainFinishTime and the other times are plain strings, and nothing here
     * parses or orders them.
     */
    private String maintainTime;
    /**
     * maintainType is an int in this class, while BeanMaintainDetailALS stores it as a long.
     */
    private int maintainType;
    /**
     * maintainUser (int) and maintainUserId (long) are separate fields, so setting one leaves the
     * other as it was.
     */
    private int maintainUser;
    private double sortOrder;
    private String tenantId;
    private String updateTime;
    private String updateUserId;
    private int validFlag;

    private String maintainDesc;
    private String maintainFinishTime;
    /**
     * These are primitives, so an unset result or status reads as 0, and that can't be told apart
     * from a real value of 0.
     */
    private int maintainResult;// 维修结果
    private int maintainStatus; //维修状态
    private long maintainUserId; //维修人ID
    private String maintainUserName; //维修人
    private String remark;
    /**
     * Stored, not computed: nothing here sums tEmsMaintainRecordSpares, so the total matches the
     * list only if the setter was given a matching value.
     */
    private double spareTotalPrice; //维修项目总金额
    private String updateUserName;
    /**
     * The field name starts with a lowercase t, but the accessors are getTEmsMaintainRecordSpares
     * and setTEmsMaintainRecordSpares, and the field is null until it is set.
     */
    private List<BeanEmsSparesData> tEmsMaintainRecordSpares;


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

    public long getEmsMaintainItemId() {
        return emsMaintainItemId;
    }

    public void setEmsMaintainItemId(long emsMaintainItemId) {
        this.emsMaintainItemId = emsMaintainItemId;
    }

    public long getEmsMaintainRecordId() {
        return emsMaintainRecordId;
    }

    public void setEmsMaintainRecordId(long emsMaintainRecordId) {
        this.emsMaintainRecordId = emsMaintainRecordId;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public long getMachineTypeId() {
        return machineTypeId;
    }

    public void setMachineTypeId(long machineTypeId) {
        this.machineTypeId = machineTypeId;
    }

    public String getMachineTypeName() {
        return machineTypeName;
    }

    public void setMachineTypeName(String machineTypeName) {
        this.machineTypeName = machineTypeName;
    }

    public String getMaintainCondition() {
        return maintainCondition;
    }

    public void setMaintainCondition(String maintainCondition) {
        this.maintainCondition = maintainCondition;
    }

    public String getMaintainContent() {
        return maintainContent;
    }

    public void setMaintainContent(String maintainContent) {
        this.maintainContent = maintainContent;
    }

    public String getMaintainMethod() {
        return maintainMethod;
    }

    public void setMaintainMethod(String maintainMethod) {
        this.maintainMethod = maintainMethod;
    }

    public String getMaintainNo() {
        return maintainNo;
    }

    public void setMaintainNo(String maintainNo) {
        this.maintainNo = maintainNo;
    }

    public String getMaintainPositon() {
        return maintainPositon;
    }

    public void setMaintainPositon(String maintainPositon) {
        this.maintainPositon = maintainPositon;
    }

    public String getMaintainTime() {
        return maintainTime;
    }

    public void setMaintainTime(String maintainTime) {
        this.maintainTime = maintainTime;
    }

    public int getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(int maintainType) {
        this.maintainType = maintainType;
    }

    public int getMaintainUser() {
        return maintainUser;
    }

    public void setMaintainUser(int maintainUser) {
        this.maintainUser = maintainUser;
    }

    public double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(double sortOrder) {
        this.sortOrder = sortOrder;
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

    public String getMaintainDesc() {
        return maintainDesc;
    }

    public void setMaintainDesc(String maintainDesc) {
        this.maintainDesc = maintainDesc;
    }

    public String getMaintainFinishTime() {
        return maintainFinishTime;
    }

    public void setMaintainFinishTime(String maintainFinishTime) {
        this.maintainFinishTime = maintainFinishTime;
    }

    public int getMaintainResult() {
        return maintainResult;
    }

    public void setMaintainResult(int maintainResult) {
        this.maintainResult = maintainResult;
    }

    public int getMaintainStatus() {
        return maintainStatus;
    }

    public void setMaintainStatus(int maintainStatus) {
        this.maintainStatus = maintainStatus;
    }

    public long getMaintainUserId() {
        return maintainUserId;
    }

    public void setMaintainUserId(long maintainUserId) {
        this.maintainUserId = maintainUserId;
    }

    public String getMaintainUserName() {
        return maintainUserName;
    }

    public void setMaintainUserName(String maintainUserName) {
        this.maintainUserName = maintainUserName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getSpareTotalPrice() {
        return spareTotalPrice;
    }

    public void setSpareTotalPrice(double spareTotalPrice) {
        this.spareTotalPrice = spareTotalPrice;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller affect this
     * record.
     */
    public List<BeanEmsSparesData> getTEmsMaintainRecordSpares() {
        return tEmsMaintainRecordSpares;
    }

    public void setTEmsMaintainRecordSpares(List<BeanEmsSparesData> tEmsMaintainRecordSpares) {
        this.tEmsMaintainRecordSpares = tEmsMaintainRecordSpares;
    }
}
