/*
 * Holds the reply listing incoming items awaiting inspection: code, message and a list of
 * BeanBaseIqcItem rows, the same row type used inside the inspection detail reply.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 待检来料明细应答（URL_M4.WHS_IQC_ReceiveItemForIqcList_URL）
 */
public class BeanIqcReceiveItemALS {

    private int code;
    private String message;
    private List<BeanBaseIqcItem> data;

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

    public List<BeanBaseIqcItem> getData() {
        return data;
    }

    public void setData(List<BeanBaseIqcItem> data) {
        this.data = data;
    }
}
