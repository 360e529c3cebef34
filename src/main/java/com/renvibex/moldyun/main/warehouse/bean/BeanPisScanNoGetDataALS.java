/*
 * Holds the reply that lists pending inbound items for a given order number: int code, message and
 * a list of BeanBasePisItem rows.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 按单号取待入库明细应答（URL_M4.WHS_Pis_InputUpListData_URL）
 */
public class BeanPisScanNoGetDataALS {

    private int code;
    private String message;
    private List<BeanBasePisItem> data;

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

    public List<BeanBasePisItem> getData() {
        return data;
    }

    public void setData(List<BeanBasePisItem> data) {
        this.data = data;
    }
}
