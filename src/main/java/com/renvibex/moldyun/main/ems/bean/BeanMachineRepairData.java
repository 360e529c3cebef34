/*
 * Holds one repair request together with its repair outcome as plain get/set pairs with no logic
 * beyond field access. It is the row type in BeanMachineRepairRequestALS, and through inheritance
 * in BeanMachineRepairRecordALS, and the single object in BeanMachineRepairEditALS, so a field
 * added here appears in all three replies. Times stay as the text the reply carries. Figures that
 * may be absent are boxed Doubles, so absence stays null, while int and long fields fall back to
 * 0. Identity for the BeanEquals base comes from emsRepairRequestId through getEqualsId.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import java.util.List;

/**
 * A repair request with its repair record; rows of BeanMachineRepairRequestALS / BeanMachineRepairRecordALS.
 */
public class BeanMachineRepairData extends BeanEquals {
    /**
     * Kept as a String, unlike the long ids on other beans, and returned unchanged by getEqualsId,
     * so a row without it yields a null key.
     */
    private String emsRepairRequestId;
    private String repairRequestNo;
    /**
     * Plain int, so an unset status reads as 0 and cannot be told apart from a real status of 0.
     */
    private int status;
    /**
     * Primitive long, 0 until set, so it can never be null.
     */
    private long machineId;
    private String machineName;
    private String machineTypeName;
    private String groupName;
    private String imageUrl;
    /**
     * Plain int like status: unset means 0, and this class gives no meaning to its values.
     */
    private int repairType;
    /**
     * Free-text fields stored as given, with no trimming or length checks.
     */
    private String faultDesc;
    private String faultCause;
    private String repairPlan;
    /**
     * Request, audit and repair times are held as unparsed text, so any ordering or duration
     * arithmetic has to parse them first.
     */
    private String requestTime;
    private String requestUserName;
    private String requestRemark;
    private String auditTime;
    private String auditUserName;
    private String repairUserName;
    private String actualStartTime;
    private String actualStopTime;
    private String repairFinishTime;
    /**
     * Boxed Double, so a missing figure stays null; auto-unboxing it, for example in stopTime +
     * repairTotalTime, throws NullPointerException unless it is checked first.
     */
    private Double stopTime;
    private Double repairTotalTime;
    private Double repairCost;
    private Double spareTotalPrice;
    /**
     * Spare parts used in this repair, one BeanEmsSparesData each; the list is null until set, so
     * check it before iterating.
     */
    private List<BeanEmsSparesData> tEmsRepairSpareList;

    public String getEmsRepairRequestId() {
        return emsRepairRequestId;
    }

    public void setEmsRepairRequestId(String emsRepairRequestId) {
        this.emsRepairRequestId = emsRepairRequestId;
    }

    public String getRepairRequestNo() {
        return repairRequestNo;
    }

    public void setRepairRequestNo(String repairRequestNo) {
        this.repairRequestNo = repairRequestNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getMachineTypeName() {
        return machineTypeName;
    }

    public void setMachineTypeName(String machineTypeName) {
        this.machineTypeName = machineTypeName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRepairType() {
        return repairType;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public String getFaultCause() {
        return faultCause;
    }

    public void setFaultCause(String faultCause) {
        this.faultCause = faultCause;
    }

    public String getRepairPlan() {
        return repairPlan;
    }

    public void setRepairPlan(String repairPlan) {
        this.repairPlan = repairPlan;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getRequestUserName() {
        return requestUserName;
    }

    public void setRequestUserName(String requestUserName) {
        this.requestUserName = requestUserName;
    }

    public String getRequestRemark() {
        return requestRemark;
    }

    public void setRequestRemark(String requestRemark) {
        this.requestRemark = requestRemark;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public String getRepairUserName() {
        return repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    public void setActualStartTime(String actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public String getActualStopTime() {
        return actualStopTime;
    }

    public void setActualStopTime(String actualStopTime) {
        this.actualStopTime = actualStopTime;
    }

    public String getRepairFinishTime() {
        return repairFinishTime;
    }

    public void setRepairFinishTime(String repairFinishTime) {
        this.repairFinishTime = repairFinishTime;
    }

    public Double getStopTime() {
        return stopTime;
    }

    public void setStopTime(Double stopTime) {
        this.stopTime = stopTime;
    }

    public Double getRepairTotalTime() {
        return repairTotalTime;
    }

    public void setRepairTotalTime(Double repairTotalTime) {
        this.repairTotalTime = repairTotalTime;
    }

    public Double getRepairCost() {
        return repairCost;
    }

    public void setRepairCost(Double repairCost) {
        this.repairCost = repairCost;
    }

    public Double getSpareTotalPrice() {
        return spareTotalPrice;
    }

    public void setSpareTotalPrice(Double spareTotalPrice) {
        this.spareTotalPrice = spareTotalPrice;
    }

    /**
     * The accessors capitalise the leading t, so code that reaches this list by accessor name must
     * use getTEmsRepairSpareList and setTEmsRepairSpareList.
     */
    public List<BeanEmsSparesData> getTEmsRepairSpareList() {
        return tEmsRepairSpareList;
    }

    public void setTEmsRepairSpareList(List<BeanEmsSparesData> tEmsRepairSpareList) {
        this.tEmsRepairSpareList = tEmsRepairSpareList;
    }

    /**
     * Returns the request id unchanged, so two rows that both carry "R1" give the same key, and
     * all rows whose id is null share the key null.
     */
    @Override
    public String getEqualsId() {
        return emsRepairRequestId;
    }
}
