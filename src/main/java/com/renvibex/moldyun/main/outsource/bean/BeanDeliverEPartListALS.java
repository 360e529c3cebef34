/*
 * Carries a saved delivery's lines as a flat list of BeanItemDeliverPart with no attachment list
 * beside them, unlike the purchase order counterpart, which wraps lines and files in one object.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

/**
 * Saved lines of an outsourced delivery (reply of BeanDeliverEPartList).
 */
public class BeanDeliverEPartListALS {
    private int code;
    private String message;
    private List<BeanItemDeliverPart> data;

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

    public List<BeanItemDeliverPart> getData() {
        return data;
    }

    public void setData(List<BeanItemDeliverPart> data) {
        this.data = data;
    }
}
