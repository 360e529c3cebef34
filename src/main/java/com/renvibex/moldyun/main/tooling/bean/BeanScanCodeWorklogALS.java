package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Reply of BeanScanCodeWorklog: the ids of the work-log tasks a scanned code belongs to.
 */
public class BeanScanCodeWorklogALS {

    private int code;
    private String message;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
