/*
 * Holds the PDA outbound item-list reply: int code, message and a list of BeanPDAOutPutRecord
 * rows, the same record type BeanPDAOutOneItemALS carries singly.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * PDA出库明细列表应答（URL_M4.WHS_PDA_OPT_OutputItemVOByPage_URL）
 */
public class BeanPDAOPTItemsALS {

    private int code;
    private String message;
    private List<BeanPDAOutPutRecord> data;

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

    public List<BeanPDAOutPutRecord> getData() {
        return data;
    }

    public void setData(List<BeanPDAOutPutRecord> data) {
        this.data = data;
    }
}
