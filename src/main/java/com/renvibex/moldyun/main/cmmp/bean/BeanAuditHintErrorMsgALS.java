/*
 * Holds the three parts of the reply: a numeric code, a top-level message and a list of entries.
 * Each entry pairs a data type and its default message with a list of strings. The class has only
 * getters and setters and checks or copies nothing, so fields never set stay null and code stays
 * 0.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import java.util.List;

/**
 * Error reply of an audit refused for incomplete base data (codes 10027 and 300018):
 * each entry names the data type, its message and the items to complete.
 */
public class BeanAuditHintErrorMsgALS {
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

    public static class DataBean {
        private String dataType;
        private String defaultMessage;
        /**
         * Items still to fill in for that data type; the setter keeps the list it is given, and
         * the field is null until then.
         */
        private List<String> list;

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getDefaultMessage() {
            return defaultMessage;
        }

        public void setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
