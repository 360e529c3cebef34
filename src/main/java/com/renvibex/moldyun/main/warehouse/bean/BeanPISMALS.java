/*
 * Models the inbound-order list reply: code, message and a list of summary rows, one DataBean per
 * inbound order. Each row has the order id and number, a date string, the operator's id and name,
 * an int status and a summary. Item rows are not part of this list; they come from the detail
 * reply in BeanPisPartNumberALS.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 入库单列表应答（URL_M4.WHS_PIS_InputMainList_URL）
 */
public class BeanPISMALS {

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
     * Serializable works because all fields are primitives or Strings, so a single row can be
     * serialized without the envelope.
     */
    public static class DataBean implements Serializable {
        /**
         * Primitive long ids default to 0 when unset, which is indistinguishable from a real 0.
         */
        private long inputId;
        private String inputNo;
        private String inputDate;
        private long inputUserId;
        private String inputUserName;
        /**
         * An int status with no meaning defined in this class; an unset value reads as 0.
         */
        private int status;
        private String summary;

        public long getInputId() {
            return inputId;
        }

        public void setInputId(long inputId) {
            this.inputId = inputId;
        }

        public String getInputNo() {
            return inputNo;
        }

        public void setInputNo(String inputNo) {
            this.inputNo = inputNo;
        }

        public String getInputDate() {
            return inputDate;
        }

        public void setInputDate(String inputDate) {
            this.inputDate = inputDate;
        }

        public long getInputUserId() {
            return inputUserId;
        }

        public void setInputUserId(long inputUserId) {
            this.inputUserId = inputUserId;
        }

        public String getInputUserName() {
            return inputUserName;
        }

        public void setInputUserName(String inputUserName) {
            this.inputUserName = inputUserName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
