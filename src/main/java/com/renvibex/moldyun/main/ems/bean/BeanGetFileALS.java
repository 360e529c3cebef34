/*
 * Holds an attached-file list as a code, a message and BeanFileData items; the CRM reply of the
 * same name reuses it unchanged.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;
import java.util.List;

/**
 * Attached files, reply of BeanGetFile.
 */
public class BeanGetFileALS {
    private int code;
    private String message;
    /**
     * Null until set and returned as stored, not copied.
     */
    private List<BeanFileData> data;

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

    public List<BeanFileData> getData() {
        return data;
    }

    public void setData(List<BeanFileData> data) {
        this.data = data;
    }
}
