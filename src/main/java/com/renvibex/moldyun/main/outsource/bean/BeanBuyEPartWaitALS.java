/*
 * Carries the lines still waiting for a purchase order as a flat list of BeanItemBuyPart. A saved
 * order lists the same item type in BeanBuyEPartListALS, so both replies yield items of one type.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

/**
 * Request lines waiting for a purchase order (reply of BeanBuyEPartWait).
 */
public class BeanBuyEPartWaitALS {
    private int code;
    private String message;
    private List<BeanItemBuyPart> data;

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

    public List<BeanItemBuyPart> getData() {
        return data;
    }

    public void setData(List<BeanItemBuyPart> data) {
        this.data = data;
    }
}
