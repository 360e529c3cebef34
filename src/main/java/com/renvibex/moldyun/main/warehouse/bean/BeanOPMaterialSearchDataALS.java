/*
 * Holds the reply to an outbound material search: int code, message and a list of BeanBaseOPItem
 * rows, the same shape as BeanOpScanNoGetDataALS.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 出库物料搜索应答（AddMaterialActivity）
 */
public class BeanOPMaterialSearchDataALS {

    private int code;
    private String message;
    private List<BeanBaseOPItem> data;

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

    public List<BeanBaseOPItem> getData() {
        return data;
    }

    public void setData(List<BeanBaseOPItem> data) {
        this.data = data;
    }
}
