/*
 * Holds a reply envelope whose data is one BeanBaseMasNoticeType object rather than a list, so the
 * single notice type comes straight from getData and is null until setData runs.
 */
package com.renvibex.moldyun.main.mas.bean;

/**
 * One notice type with its delivery ways (assets debug_mas_NoticeMessageWay_*.json, request
 * BeanMasNoticeWay).
 */
public class BeanMasNoticeWayALS {
    private int code;
    private String message;
    private BeanBaseMasNoticeType data;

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

    public BeanBaseMasNoticeType getData() {
        return data;
    }

    public void setData(BeanBaseMasNoticeType data) {
        this.data = data;
    }
}
