/*
 * Wraps a single BeanMachineRepairData in the code/message/data envelope; unlike
 * BeanMachineRepairRequestALS, data is one object rather than a list, and it stays null until set.
 */
package com.renvibex.moldyun.main.ems.bean;

/**
 * One repair request with its repair record, reply of BeanMachineRepairD.
 */
public class BeanMachineRepairEditALS {
    private int code;
    private String message;
    private BeanMachineRepairData data;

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

    public BeanMachineRepairData getData() {
        return data;
    }

    public void setData(BeanMachineRepairData data) {
        this.data = data;
    }
}
