/*
 * Serializable holder for a maintenance request's string parameters: the monthly, quarterly,
 * half-yearly and yearly maintenance values, a month, a year, machine identifiers and precision
 * detection settings. Plain getters and setters read and write every field with no validation or
 * conversion. The one exception is the precision month list, which can also be read as an array
 * split on commas.
 */
package com.renvibex.moldyun.main.ems.data;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;

public class MaintenanceParam implements Serializable {

    private String monthMaintain;
    private String quarterMaintain;
    private String halfYearMaintain;
    private String yearMaintain;
    private String month;
    /**
     * Held as a single string; unlike the precision month list, no accessor here splits it.
     */
    private String machineIds;
    private String precisionDetection;
    /**
     * Raw comma-separated text. getSelectedPrecisionMonthListArr splits it again on each call, so
     * a later set changes what that method returns.
     */
    private String selectedPrecisionMonthList;
    private String year;

    public String getHalfYearMaintain() {
        return halfYearMaintain;
    }

    public void setHalfYearMaintain(String halfYearMaintain) {
        this.halfYearMaintain = halfYearMaintain;
    }

    public String getMachineIds() {
        return machineIds;
    }

    public void setMachineIds(String machineIds) {
        this.machineIds = machineIds;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthMaintain() {
        return monthMaintain;
    }

    public void setMonthMaintain(String monthMaintain) {
        this.monthMaintain = monthMaintain;
    }

    public String getPrecisionDetection() {
        return precisionDetection;
    }

    public void setPrecisionDetection(String precisionDetection) {
        this.precisionDetection = precisionDetection;
    }

    public String getQuarterMaintain() {
        return quarterMaintain;
    }

    public void setQuarterMaintain(String quarterMaintain) {
        this.quarterMaintain = quarterMaintain;
    }

    // 逗号分隔的月份列表拆成数组，为空时返回null
    public String[] getSelectedPrecisionMonthListArr() {
        String[] arrayVa = null;
        if (StringUtil.isNotNUllEmpty(selectedPrecisionMonthList)) {
            // String.split drops trailing empty strings, so "1,2," gives ["1","2"] but "1,,2"
            // gives ["1","","2"]. Elements are not trimmed, so "1, 2" yields " 2".
            arrayVa = selectedPrecisionMonthList.split(",");
        }
        return arrayVa;
    }

    public String getSelectedPrecisionMonthList() {
        return selectedPrecisionMonthList;
    }

    public void setSelectedPrecisionMonthList(String selectedPrecisionMonthList) {
        this.selectedPrecisionMonthList = selectedPrecisionMonthList;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYearMaintain() {
        return yearMaintain;
    }

    public void setYearMaintain(String yearMaintain) {
        this.yearMaintain = yearMaintain;
    }

}
