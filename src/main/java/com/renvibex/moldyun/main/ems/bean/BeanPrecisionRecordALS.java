/*
 * Unwraps a nested reply: the outer data field holds a DataBeanX, whose own data field holds the
 * row list.
 */
package com.renvibex.moldyun.main.ems.bean;

import java.util.List;

/**
 * Precision-check record page, reply of BeanPrecisionRecord / BeanPrecisionReport. Like the other
 * "VoListByPage" replies (BeanPrecisionItemALS), the rows come as data.data.
 */
public class BeanPrecisionRecordALS {
    private int code;
    private String message;
    private DataBeanX data;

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

    /**
     * The setter takes the wrapper, while getData returns the inner list, so the two accessors do
     * not form a matching property pair.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public List<BeanPrecisionRecordData> getData() {
        // Reaches through the wrapper, so {data:{data:[r1,r2]}} gives [r1,r2]; a null wrapper
        // gives null instead of throwing, so callers still need a null check.
        return data == null ? null : data.getData();
    }

    public static class DataBeanX {
        private List<BeanPrecisionRecordData> data;

        public List<BeanPrecisionRecordData> getData() {
            return data;
        }

        public void setData(List<BeanPrecisionRecordData> data) {
            this.data = data;
        }
    }
}
