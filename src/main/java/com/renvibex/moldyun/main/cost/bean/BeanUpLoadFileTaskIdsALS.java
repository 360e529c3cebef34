/*
 * Holds the task ids as a list of strings in data, and getTaskIds folds them into one text.
 */
package com.renvibex.moldyun.main.cost.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 批量完工后返回的任务ID列表
 */
public class BeanUpLoadFileTaskIdsALS {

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

    /**
     * The task ids joined with ",", the ref id the photos are uploaded under.
     */
    public String getTaskIds() {
        // A null list gives null, an empty list gives an empty string, and a list of 12 and 34
        // gives 12,34.
        return data == null ? null : TextUtils.join(",", data);
    }
}
