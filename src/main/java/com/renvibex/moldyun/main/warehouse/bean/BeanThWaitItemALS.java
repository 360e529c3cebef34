/*
 * Holds the items waiting for return: code, message and a data list of BeanBaseThItem, the same
 * item type BeanThInfoALS uses for a return's lines.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 待退货明细应答（URL_M4.WHS_TH_Wait_URL）
 */
public class BeanThWaitItemALS {

    private int code;
    private String message;
    private List<BeanBaseThItem> data;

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

    public List<BeanBaseThItem> getData() {
        return data;
    }

    public void setData(List<BeanBaseThItem> data) {
        this.data = data;
    }
}
