/*
 * Holds the stop reason reply: code, message and a list of reasons, each an id and a name that the
 * side menu reads through the getters named in the annotation on DataBean.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Stop reasons (reply of MaintenanceStopCuase_URL, request BeanMaintenanceStopCause); side menu
 * key "StopReasonKey".
 */
public class BeanStopMachineReasonALS {
    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * varId and varName are getter names written as strings, so getStopReasonId and getReasonName
     * must keep these exact names; the compiler will not flag a mismatch.
     */
    @SlideMenuAnnotations(varKey = "StopReasonKey", varId = "getStopReasonId", varName = "getReasonName", varChild = "")
    public static class DataBean {
        private long stopReasonId;
        private String reasonName;

        public long getStopReasonId() {
            return stopReasonId;
        }

        public void setStopReasonId(long stopReasonId) {
            this.stopReasonId = stopReasonId;
        }

        public String getReasonName() {
            return reasonName;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }
    }
}
