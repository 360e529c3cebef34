/*
 * Holds the reply for a single PDA inbound record: int code, message and one BeanInventoryRecord,
 * the record type listed by BeanPDAPisItemsALS.
 */
package com.renvibex.moldyun.main.warehouse.bean;

/**
 * PDA入库单条记录应答（URL_M4.WHS_PDA_PIS_ScanQrcode_URL / InputItemVODetail_URL）
 */
public class BeanPDAPisOneItemALS {

    private int code;
    private String message;
    private BeanInventoryRecord data;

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

    public BeanInventoryRecord getData() {
        return data;
    }

    public void setData(BeanInventoryRecord data) {
        this.data = data;
    }
}
