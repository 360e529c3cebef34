/*
 * Stores one machine's maintain plan for a year and month, with five int flags for monthly,
 * quarterly, half-yearly and yearly upkeep and for precision detection. getMaintenanceParam copies
 * the machine, the period and the flags into a fresh MaintenanceParam, turning each non-zero flag
 * into its EmsEnum.MaintainPlan maintain string and each zero flag into an empty string.
 * getDescribe turns the same flags into a readable list of resource labels. The precision month
 * array is stored as given but read back as one comma-joined string.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.ems.data.MaintenanceParam;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;

import java.io.Serializable;

public class BeanMaintainPlanA implements Serializable {

    private String createTime;
    private long createUserId;
    private long emsMaintainPlanId;
    private long machineId;
    private long machineTypeId;
    private int maintainPerHalfyear;
    private int maintainPerMonth;
    private int maintainPerQuarter;
    private int maintainPerYear;
    /**
     * month is a String but year is an int, so getMaintenanceParam passes month through unchanged
     * and converts year to text.
     */
    private String month;
    private int precisionDetection;
    private double sortOrder;
    /**
     * tenantId is an int here, narrower than the long ids beside it.
     */
    private int tenantId;
    private String updateTime;
    private long updateUserId;
    private int validFlag;
    private int year;

    /**
     * Joins the stored array with commas and then drops the last comma, so {"3","9"} gives "3,9,"
     * and then "3,9", while a null or empty array gives "". Entries are not escaped, so an entry
     * that contains a comma can't be told apart afterwards, and a null entry becomes the text
     * "null".
     */
    public String getSelectedPrecisionMonthList() {
        String result = "";
        if(selectedPrecisionMonthList != null && selectedPrecisionMonthList.length>0){
            for(String s : selectedPrecisionMonthList){
                result += s+",";
            }
            if(result.endsWith(",")) result = result.substring(0,result.length() - 1);
        }
        return result;
    }

    public void setSelectedPrecisionMonthList(String[] selectedPrecisionMonthList) {
        this.selectedPrecisionMonthList = selectedPrecisionMonthList;
    }

    /**
     * Null until setSelectedPrecisionMonthList is called, and the setter keeps the caller's own
     * array, so later changes to that array show up here.
     */
    private String[] selectedPrecisionMonthList;

    /**
     * Builds a new MaintenanceParam on every call, so the result does not follow later changes to
     * this bean.
     */
    public MaintenanceParam getMaintenanceParam(){
        MaintenanceParam maintenanceParam = new MaintenanceParam();
        // Concatenating with "" gives the decimal text, so a machineId of 0 becomes "0", not an
        // empty string.
        maintenanceParam.setMachineIds(machineId+"");
        maintenanceParam.setMonth(month);
        maintenanceParam.setYear(year+"");
        // Only zero counts as off: any other value, negative ones included, selects the enum's
        // maintain string, and otherwise the field gets "".
        maintenanceParam.setMonthMaintain(maintainPerMonth==0? "" : EmsEnum.MaintainPlan.月保养.getMaintain());
        maintenanceParam.setQuarterMaintain(maintainPerQuarter==0? "" : EmsEnum.MaintainPlan.季保养.getMaintain());
        maintenanceParam.setHalfYearMaintain(maintainPerHalfyear==0? "" : EmsEnum.MaintainPlan.半年保养.getMaintain());
        maintenanceParam.setYearMaintain(maintainPerYear==0? "" : EmsEnum.MaintainPlan.年保养.getMaintain());
        maintenanceParam.setPrecisionDetection(precisionDetection==0? "" : EmsEnum.MaintainPlan.精度检测.getMaintain());
        // Passes the comma-joined string form, not the array.
        maintenanceParam.setSelectedPrecisionMonthList(getSelectedPrecisionMonthList());
        return maintenanceParam;
    }

    /**
     * Appends one resource label for each non-zero flag in a fixed order (month, quarter, half
     * year, year, precision), each followed by "、". With only the month and year flags set, this
     * yields "<month label>、<year label>、" before trimming, and with every flag at zero it returns
     * "".
     */
    public String getDescribe() {
        String result = "";
        if(maintainPerMonth!=0) result = result + AppUtil.getRessString(R.string.ems_maintainPerMonth)+"、";
        if(maintainPerQuarter!=0) result = result + AppUtil.getRessString(R.string.ems_maintainPerQuarter)+"、";
        if(maintainPerHalfyear!=0) result = result + AppUtil.getRessString(R.string.ems_maintainPerHalfyear)+"、";
        if(maintainPerYear!=0) result = result + AppUtil.getRessString(R.string.ems_maintainPerYear)+"、";
        if(precisionDetection!=0) result = result + AppUtil.getRessString(R.string.ems_precisionDetection)+"、";
        // Removes the single trailing separator left by the last label appended.
        if(result.endsWith("、")) result = result.substring(0,result.length()-1);
        return result;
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

    public long getEmsMaintainPlanId() {
        return emsMaintainPlanId;
    }

    public void setEmsMaintainPlanId(long emsMaintainPlanId) {
        this.emsMaintainPlanId = emsMaintainPlanId;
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

    public int getMaintainPerHalfyear() {
        return maintainPerHalfyear;
    }

    public void setMaintainPerHalfyear(int maintainPerHalfyear) {
        this.maintainPerHalfyear = maintainPerHalfyear;
    }

    public int getMaintainPerMonth() {
        return maintainPerMonth;
    }

    public void setMaintainPerMonth(int maintainPerMonth) {
        this.maintainPerMonth = maintainPerMonth;
    }

    public int getMaintainPerQuarter() {
        return maintainPerQuarter;
    }

    public void setMaintainPerQuarter(int maintainPerQuarter) {
        this.maintainPerQuarter = maintainPerQuarter;
    }

    public int getMaintainPerYear() {
        return maintainPerYear;
    }

    public void setMaintainPerYear(int maintainPerYear) {
        this.maintainPerYear = maintainPerYear;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getPrecisionDetection() {
        return precisionDetection;
    }

    public void setPrecisionDetection(int precisionDetection) {
        this.precisionDetection = precisionDetection;
    }

    public double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(double sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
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

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
