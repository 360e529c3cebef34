/*
 * Holds one machine account record as a mutable bean whose fields are each read and written
 * through a matching getter and setter, with values passed through unchanged and no validation or
 * conversion. Its only logic beyond storage is the getEqualsId override, which builds the identity
 * string handed to BeanEquals from emsMachineAccountId alone. Two records with the same id but
 * different other fields therefore produce the same identity string.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

public class BeanMachineAccountData extends BeanEquals {
    /**
     * acceptanceDate, capitalizationDate, createTime and updateTime are all kept as raw Strings.
     * Nothing here parses or checks their format, so any date comparison or arithmetic must parse
     * them first.
     */
    private String acceptanceDate;
    private int amount;
    private String assetClassText;
    private String assetName;
    /**
     * assetOriginCost is a double while contractAmount is a String, so the two money values cannot
     * be summed or compared without converting contractAmount first. The double also carries
     * binary rounding: for example, 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private double assetOriginCost;
    private String capitalizationDate;
    private String contractAmount;
    private String contractNo;
    private String createTime;
    /**
     * The user, department and account ids are primitive longs, so an unset id reads 0 and cannot
     * be told apart from an explicit 0. tenantId, by contrast, is a String and stays null when
     * unset.
     */
    private long createUserId;
    private long deptId;
    private String deptName;
    private String deviceClass;
    private String deviceSpecModel;
    private long emsMachineAccountId;
    /**
     * Like amount, status and validFlag, this int reads 0 when never set rather than null. The
     * bean attaches no meaning to any particular value.
     */
    private int estimatedDepreciationMonths;
    private String fixedAssetNumber;
    private String machineIdentifyCode;
    private String machineName;
    private String newnessDegree;
    private String remark;
    /**
     * sortOrder is a double, not an int, so fractional values such as 1.5 are stored as given
     * rather than truncated.
     */
    private double sortOrder;
    private int status;
    private String supplierName;
    private String tenantId;
    private String transferRecord;
    private String updateTime;
    private long updateUserId;
    private int validFlag;

    /**
     * The accessors from here on are plain field reads and writes. Setters accept any value,
     * including null for the String fields, and no setter updates another field.
     */
    public String getAcceptanceDate() {
        return acceptanceDate;
    }

    public void setAcceptanceDate(String acceptanceDate) {
        this.acceptanceDate = acceptanceDate;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAssetClassText() {
        return assetClassText;
    }

    public void setAssetClassText(String assetClassText) {
        this.assetClassText = assetClassText;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public double getAssetOriginCost() {
        return assetOriginCost;
    }

    public void setAssetOriginCost(double assetOriginCost) {
        this.assetOriginCost = assetOriginCost;
    }

    public String getCapitalizationDate() {
        return capitalizationDate;
    }

    public void setCapitalizationDate(String capitalizationDate) {
        this.capitalizationDate = capitalizationDate;
    }

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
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

    public long getDeptId() {
        return deptId;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public String getDeviceSpecModel() {
        return deviceSpecModel;
    }

    public void setDeviceSpecModel(String deviceSpecModel) {
        this.deviceSpecModel = deviceSpecModel;
    }

    public long getEmsMachineAccountId() {
        return emsMachineAccountId;
    }

    public void setEmsMachineAccountId(long emsMachineAccountId) {
        this.emsMachineAccountId = emsMachineAccountId;
    }

    public int getEstimatedDepreciationMonths() {
        return estimatedDepreciationMonths;
    }

    public void setEstimatedDepreciationMonths(int estimatedDepreciationMonths) {
        this.estimatedDepreciationMonths = estimatedDepreciationMonths;
    }

    public String getFixedAssetNumber() {
        return fixedAssetNumber;
    }

    public void setFixedAssetNumber(String fixedAssetNumber) {
        this.fixedAssetNumber = fixedAssetNumber;
    }

    public String getMachineIdentifyCode() {
        return machineIdentifyCode;
    }

    public void setMachineIdentifyCode(String machineIdentifyCode) {
        this.machineIdentifyCode = machineIdentifyCode;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getNewnessDegree() {
        return newnessDegree;
    }

    public void setNewnessDegree(String newnessDegree) {
        this.newnessDegree = newnessDegree;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(double sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTransferRecord() {
        return transferRecord;
    }

    public void setTransferRecord(String transferRecord) {
        this.transferRecord = transferRecord;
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

    @Override
    public String getEqualsId() {
        // String concatenation turns the long id into its decimal text; for example, id 57 gives
        // "57". An account never given an id gives "0", so all such unset records share one
        // identity string.
        return getEmsMachineAccountId() + "";
    }
}
