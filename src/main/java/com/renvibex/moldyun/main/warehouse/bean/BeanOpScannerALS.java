/*
 * Holds the reply to one outbound barcode scan: code, message and a single BeanBaseOPItem rather
 * than a list, null when data was never set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

/**
 * 扫码出库应答（URL_M4.WHS_OutPut_ScanBarCode_URL）
 */
public class BeanOpScannerALS {

    private int code;
    private String message;
    private BeanBaseOPItem data;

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

    public BeanBaseOPItem getData() {
        return data;
    }

    public void setData(BeanBaseOPItem data) {
        this.data = data;
    }
}
