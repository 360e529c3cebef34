package com.renvibex.moldyun.main.cmmp.bean;

/**
 * One work report line, reply of BeanOTSReportWorkItem; the line has the
 * shape of a BeanOTSReportWorkALS row.
 */
public class BeanOTSReportWorkItemALS {
    private int code;
    private String message;
    private BeanOTSReportWorkALS.DataBean data;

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

    public BeanOTSReportWorkALS.DataBean getData() {
        return data;
    }

    public void setData(BeanOTSReportWorkALS.DataBean data) {
        this.data = data;
    }
}
