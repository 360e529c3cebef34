/*
 * Wraps a single test record instead of a list, reusing BeanMachineFPYRecordALS.Data, so any field
 * added to that record class also appears in this reply.
 */
package com.renvibex.moldyun.main.mas.bean;

/**
 * One test report (asset debug_mas_MachineFPYReport.json, request BeanMachineFPYReport), the shape
 * of a test record.
 */
public class BeanMachineFPYReportALS {
    private int code;
    private String message;
    /**
     * One object, not a list, and null until setData runs.
     */
    private BeanMachineFPYRecordALS.Data data;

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

    public BeanMachineFPYRecordALS.Data getData() {
        return data;
    }

    public void setData(BeanMachineFPYRecordALS.Data data) {
        this.data = data;
    }
}
