package com.renvibex.moldyun.main.crm.bean;

import java.util.List;

/**
 * Unfinished sub-tasks of a quote task, reply of BeanNoFinishQuoteSubTask (its
 * caller only asks whether the list is empty).
 */
public class BeanNoFinishQuoteSubTaskALS {
    private int code;
    private String message;
    private List<Object> data;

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

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
