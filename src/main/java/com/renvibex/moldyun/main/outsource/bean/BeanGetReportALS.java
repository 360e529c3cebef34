/*
 * Carries the inspection report files of a workpiece process as a flat list of BeanFileData, the
 * same file type that a purchase order's attachments use in BeanBuyEPartListALS.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;
import java.util.List;

/**
 * Inspection report files of a workpiece process (reply of BeanReportFile).
 */
public class BeanGetReportALS {
    private int code;
    private String message;
    /**
     * data stays null until set, and an unset code reads 0.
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
