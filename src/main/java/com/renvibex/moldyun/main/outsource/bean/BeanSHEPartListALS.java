/*
 * Holds a reply of code, message and a list of lines typed as BeanItemSHPart rather than a nested
 * DataBean, so the shape of each line is defined wholly by that class.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

/**
 * Saved lines of an outsourced receipt (reply of BeanSHEPartList).
 */
public class BeanSHEPartListALS {
    private int code;
    private String message;
    private List<BeanItemSHPart> data;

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

    public List<BeanItemSHPart> getData() {
        return data;
    }

    public void setData(List<BeanItemSHPart> data) {
        this.data = data;
    }
}
