/*
 * Holds the reply to a scrap-material search: an int code, a message string and a list of
 * BeanBaseBFItem rows, each read and written through a plain getter and setter with no checks or
 * copying.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 报废物料搜索应答（AddMaterialActivity）
 */
public class BeanBFMaterialSearchDataALS {

    private int code;
    private String message;
    private List<BeanBaseBFItem> data;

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

    public List<BeanBaseBFItem> getData() {
        return data;
    }

    public void setData(List<BeanBaseBFItem> data) {
        this.data = data;
    }
}
