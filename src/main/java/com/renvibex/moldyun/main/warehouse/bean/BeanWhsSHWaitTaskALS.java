/*
 * Holds a response whose data is a list of BeanBaseSHItem alongside code and message, so its item
 * shape follows that shared type.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 采购单待收货明细应答（URL_M4.WHS_SH_WaitTask_URL）
 */
public class BeanWhsSHWaitTaskALS {

    private int code;
    private String message;
    private List<BeanBaseSHItem> data;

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

    public List<BeanBaseSHItem> getData() {
        return data;
    }

    public void setData(List<BeanBaseSHItem> data) {
        this.data = data;
    }
}
