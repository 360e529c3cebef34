/*
 * Wraps one BeanMaintenanceData, the same row type that BeanMaintenanceRecordALS lists, in the
 * code/message/data envelope; data stays null until set.
 */
package com.renvibex.moldyun.main.ems.bean;

/**
 * One maintenance record, reply of BeanMaintenanceRecordD.
 */
public class BeanMaintenanceRecordDALS {
    private int code;
    private String message;
    private BeanMaintenanceData data;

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

    public BeanMaintenanceData getData() {
        return data;
    }

    public void setData(BeanMaintenanceData data) {
        this.data = data;
    }
}
