/*
 * Holds a receipt detail response whose data reuses BeanGeneralSHInfoALS.DataBean, so this
 * response carries exactly that type's fields and any change there changes this class too.
 */
package com.renvibex.moldyun.main.warehouse.bean;

/**
 * 无PO收货单详情应答（URL_M4.WHS_SH_Generally_URL），详情同 BeanGeneralSHInfoALS.DataBean
 */
public class BeanSHNoPoALS {

    private int code;
    private String message;
    private BeanGeneralSHInfoALS.DataBean data;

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

    public BeanGeneralSHInfoALS.DataBean getData() {
        return data;
    }

    public void setData(BeanGeneralSHInfoALS.DataBean data) {
        this.data = data;
    }
}
