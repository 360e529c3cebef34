/*
 * Holds the PDA inbound item-list reply: int code, message and a list of BeanInventoryRecord rows,
 * the same record type that BeanPDAPisOneItemALS carries as a single value.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * PDA入库明细列表应答（URL_M4.WHS_PDA_PIS_InputItemVOs_URL / InputItemVOByPage_URL）
 */
public class BeanPDAPisItemsALS {

    private int code;
    private String message;
    private List<BeanInventoryRecord> data;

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

    public List<BeanInventoryRecord> getData() {
        return data;
    }

    public void setData(List<BeanInventoryRecord> data) {
        this.data = data;
    }
}
