/*
 * Holds the reply to a requisition material search: int code, message and a list of BeanBaseMRitem
 * rows, each field behind a plain getter and setter.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 领用物料搜索应答（AddMaterialActivity）
 */
public class BeanMRMaterialSearchDataALS {

    private int code;
    private String message;
    private List<BeanBaseMRitem> data;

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

    public List<BeanBaseMRitem> getData() {
        return data;
    }

    public void setData(List<BeanBaseMRitem> data) {
        this.data = data;
    }
}
