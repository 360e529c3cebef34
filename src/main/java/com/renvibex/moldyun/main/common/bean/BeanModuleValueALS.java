package com.renvibex.moldyun.main.common.bean;

import java.util.Map;

/**
 * Module values or one constant, answer of BeanModuleValueByCodes and the constant request
 * (ModuleValueByCode reads data as a map of text values).
 */
public class BeanModuleValueALS {
    private int code;
    private String message;
    private Map<String, String> data;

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

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
