/*
 * Reply wrapper whose data is a list of BeanBaseCPItem lines, with the usual code and message. It
 * adds no logic, and data stays null until set, so callers check it before iterating.
 */
package com.renvibex.moldyun.main.buy.bean;

import java.util.List;

/**
 * Purchase request lines found by the material search of AddMaterialActivity.
 */
public class BeanCPMaterialSearchDataALS {
    private int code;
    private String message;
    private List<BeanBaseCPItem> data;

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

    public List<BeanBaseCPItem> getData() {
        return data;
    }

    public void setData(List<BeanBaseCPItem> data) {
        this.data = data;
    }
}
