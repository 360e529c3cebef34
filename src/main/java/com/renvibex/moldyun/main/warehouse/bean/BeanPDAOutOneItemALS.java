/*
 * Holds the reply for a single PDA outbound record: int code, message and one BeanPDAOutPutRecord,
 * the same record type listed by BeanPDAOPTItemsALS.
 */
package com.renvibex.moldyun.main.warehouse.bean;

/**
 * PDA出库单条记录应答（URL_M4.WHS_OutPut_ScanQrcode_URL / WHS_PDA_OPT_OutputItemVODetail_URL）
 */
public class BeanPDAOutOneItemALS {

    private int code;
    private String message;
    private BeanPDAOutPutRecord data;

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

    public BeanPDAOutPutRecord getData() {
        return data;
    }

    public void setData(BeanPDAOutPutRecord data) {
        this.data = data;
    }
}
