/*
 * Carries a list of BeanMaintenanceData in the code/message/data envelope;
 * BeanMaintenanceReportALS inherits these fields, so this one shape serves both the record and the
 * report pages.
 */
package com.renvibex.moldyun.main.ems.bean;

import java.util.List;

/**
 * Maintenance record page, reply of BeanMaintenanceRecord.
 */
public class BeanMaintenanceRecordALS {
    private int code;
    private String message;
    /**
     * Null until set.
     */
    private List<BeanMaintenanceData> data;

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

    public List<BeanMaintenanceData> getData() {
        return data;
    }

    public void setData(List<BeanMaintenanceData> data) {
        this.data = data;
    }
}
