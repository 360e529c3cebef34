/*
 * Wraps a flat list of BeanBaseMasNoticeType entries with the usual code and message. There is no
 * per-line grouping, unlike the line notice reply, which nests the same type under each line.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Notice types for all lines (asset debug_mas_NoticeMessageType.json, request
 * BeanMasNoticeMessageType).
 */
public class BeanMasNoticeMessageTypeALS {
    private int code;
    private String message;
    private List<BeanBaseMasNoticeType> data;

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

    public List<BeanBaseMasNoticeType> getData() {
        return data;
    }

    public void setData(List<BeanBaseMasNoticeType> data) {
        this.data = data;
    }
}
