/*
 * Carries a list of BeanMachineRepairData in the code/message/data envelope;
 * BeanMachineRepairRecordALS inherits all three fields, so changing this shape changes both
 * replies.
 */
package com.renvibex.moldyun.main.ems.bean;

import java.util.List;

/**
 * Repair request page, reply of BeanMachineRepairRequest.
 */
public class BeanMachineRepairRequestALS {
    private int code;
    private String message;
    /**
     * Null until set, so check it before iterating.
     */
    private List<BeanMachineRepairData> data;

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

    public List<BeanMachineRepairData> getData() {
        return data;
    }

    public void setData(List<BeanMachineRepairData> data) {
        this.data = data;
    }
}
