/*
 * Holds a reply of code, message and a list of defect types, each a numeric id with a name, which
 * the annotation on DataBean exposes to the side menu.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 不良类型列表
 */
public class BeanErrTypeALS {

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
     * getErrTypeId and getErrTypeName are named as unchecked strings, so a rename must be copied
     * here; the key ErrTypeKey is capitalised like the other quality keys.
     */
    @SlideMenuAnnotations(varId = "getErrTypeId", varName = "getErrTypeName", varKey = "ErrTypeKey", varChild = "")
    public static class DataBean {

        /**
         * A primitive long, so an entry without an id reads as 0.
         */
        private long errTypeId;
        private String errTypeName;

        public long getErrTypeId() {
            return errTypeId;
        }

        public void setErrTypeId(long errTypeId) {
            this.errTypeId = errTypeId;
        }

        public String getErrTypeName() {
            return errTypeName;
        }

        public void setErrTypeName(String errTypeName) {
            this.errTypeName = errTypeName;
        }
    }

}
