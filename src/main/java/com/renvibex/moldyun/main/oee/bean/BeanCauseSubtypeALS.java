/*
 * Maps a reply that carries a status code, a message and a list of stop-reason subtypes, each a
 * subtype id and name; data stays null until setData runs or the reply fills it.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Sub-types of a stop reason (reply of SCADA_CauseSubtype_URL, request BeanCauseSubtype); side
 * menu key "CauseSubtypeKey".
 */
public class BeanCauseSubtypeALS {
    /**
     * code is a primitive int, so a reply without a code reads as 0.
     */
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
     * The annotation names the two getters by string, so renaming getStopReasonSubId or
     * getStopReasonSubName must be matched here; varChild is empty because DataBean has no child
     * list.
     */
    @SlideMenuAnnotations(varKey = "CauseSubtypeKey", varId = "getStopReasonSubId", varName = "getStopReasonSubName", varChild = "")
    public static class DataBean {
        private String stopReasonSubId;
        private String stopReasonSubName;

        public String getStopReasonSubId() {
            return stopReasonSubId;
        }

        public void setStopReasonSubId(String stopReasonSubId) {
            this.stopReasonSubId = stopReasonSubId;
        }

        public String getStopReasonSubName() {
            return stopReasonSubName;
        }

        public void setStopReasonSubName(String stopReasonSubName) {
            this.stopReasonSubName = stopReasonSubName;
        }
    }
}
