package com.renvibex.moldyun.utils.dialogmanager.UpLoadFile;

import android.content.Intent;

import java.util.Map;

/**
 * An activity result handed on to the upload dialog, with the
 * row parameters recorded when its picker was opened.
 */
public class CallBackResult {
    private int requestCode;
    private int resultCode;
    private Intent data;
    private Map<String, String> otherParam;

    public void setActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    public Map<String, String> getOtherParam() {
        return otherParam;
    }

    public void setOtherParam(Map<String, String> otherParam) {
        this.otherParam = otherParam;
    }
}
