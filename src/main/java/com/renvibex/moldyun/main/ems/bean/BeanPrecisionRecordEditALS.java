/*
 * Wraps one BeanPrecisionRecordData directly in data, unlike BeanPrecisionRecordALS, which nests
 * its list one level deeper; data stays null until set.
 */
package com.renvibex.moldyun.main.ems.bean;

/**
 * One precision-check record, reply of BeanPrecisionRecordEdit.
 */
public class BeanPrecisionRecordEditALS {
    private int code;
    private String message;
    private BeanPrecisionRecordData data;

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

    public BeanPrecisionRecordData getData() {
        return data;
    }

    public void setData(BeanPrecisionRecordData data) {
        this.data = data;
    }
}
