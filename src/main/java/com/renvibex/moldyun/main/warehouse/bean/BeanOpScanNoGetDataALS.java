/*
 * Holds the reply listing items waiting to go out: int code, message and a list of BeanBaseOPItem
 * rows, the same shape as the outbound material search reply.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 待出库明细应答（URL_M4.WHS_OP_WaitItem_URL）
 */
public class BeanOpScanNoGetDataALS {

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
