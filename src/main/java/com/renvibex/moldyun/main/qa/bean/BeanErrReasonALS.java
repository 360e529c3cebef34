/*
 * Holds a reply of code, message and a list of defect reasons, each a numeric id with a name,
 * which the annotation on DataBean exposes to the side menu.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 不良原因列表
 */
public class BeanErrReasonALS {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * getErrReasonId and getErrReasonName are named as unchecked strings, so a rename must be
     * copied here; the key ErrReasonKey is capitalised like the other quality keys.
     */
    @SlideMenuAnnotations(varId = "getErrReasonId", varName = "getErrReasonName", varKey = "ErrReasonKey", varChild = "")
    public static class DataBean {

        /**
         * A primitive long, so an entry without an id reads as 0.
         */
        private long errReasonId;
        private String errReasonName;

        public long getErrReasonId() {
            return errReasonId;
        }

        public void setErrReasonId(long errReasonId) {
            this.errReasonId = errReasonId;
        }

        public String getErrReasonName() {
            return errReasonName;
        }

        public void setErrReasonName(String errReasonName) {
            this.errReasonName = errReasonName;
        }
    }

}
