/*
 * Holds molds as a list of id and mold number pairs beside code and message, with no logic of its
 * own.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Mold list answer of BeanMoldByFolder (its callers show it in the side menu
 * under the key "MoldNoKey").
 */
public class BeanMoldALS {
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
     * getMoldId and getMoldNo are given as getter names in plain strings, so renaming either
     * getter needs the matching string changed. The menu entry's id is the long mold id and its
     * label is the mold number.
     */
    @SlideMenuAnnotations(varId = "getMoldId", varName = "getMoldNo", varKey = "MoldNoKey", varChild = "")
    public static class DataBean {
        private long moldId;
        private String moldNo;

        public long getMoldId() {
            return moldId;
        }

        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }
    }
}
