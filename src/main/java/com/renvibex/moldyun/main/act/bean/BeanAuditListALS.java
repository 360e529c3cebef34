/*
 * Reply wrapper for a list of process tasks: a code, a message and data as a list of
 * BeanAuditTaskData. It has no logic of its own, and data is null until set.
 */
package com.renvibex.moldyun.main.act.bean;

import java.util.List;

/**
 * 流程申请列表
 */
public class BeanAuditListALS {

    private int code;
    private String message;
    private List<BeanAuditTaskData> data;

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

    public List<BeanAuditTaskData> getData() {
        return data;
    }

    public void setData(List<BeanAuditTaskData> data) {
        this.data = data;
    }
}
