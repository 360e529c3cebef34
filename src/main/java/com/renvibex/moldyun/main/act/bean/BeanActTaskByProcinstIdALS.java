/*
 * Response wrapper holding a code and a message beside a single BeanAuditTaskData; it only stores
 * what its setters are given.
 */
package com.renvibex.moldyun.main.act.bean;

/**
 * 根据流程实例ID获取的任务
 */
public class BeanActTaskByProcinstIdALS {

    private int code;
    private String message;
    private BeanAuditTaskData data;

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

    public BeanAuditTaskData getData() {
        return data;
    }

    public void setData(BeanAuditTaskData data) {
        this.data = data;
    }
}
