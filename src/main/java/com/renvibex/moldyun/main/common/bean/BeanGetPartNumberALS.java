/*
 * Wraps a single part number record: data is one BeanBaseMIPItem object, not a list, beside the
 * code and message fields.
 */
package com.renvibex.moldyun.main.common.bean;

/**
 * One part number record, answer of BeanGetPartNumber.
 */
public class BeanGetPartNumberALS {
    private int code;
    private String message;
    /**
     * Stays null until setData is called.
     */
    private BeanBaseMIPItem data;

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

    public BeanBaseMIPItem getData() {
        return data;
    }

    public void setData(BeanBaseMIPItem data) {
        this.data = data;
    }
}
