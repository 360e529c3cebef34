/*
 * Carries the shift list reply: code and message plus a list of DataBean rows, each a shift with
 * its id, name and time range.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

/**
 * Work shifts (reply of ShiftList_URL, request BeanShift): id, name and the time range "HH:mm-
 * HH:mm" as value.
 */
public class BeanShiftALs {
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
        /**
         * All three fields are strings, including the id, so any numeric use of showId needs
         * parsing by the caller. showValue holds the whole range in one string, such as
         * "08:00-20:00", and nothing here splits it into start and end.
         */
        private String showId;
        private String showName;
        private String showValue;

        public String getShowId() {
            return showId;
        }

        public void setShowId(String showId) {
            this.showId = showId;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getShowValue() {
            return showValue;
        }

        public void setShowValue(String showValue) {
            this.showValue = showValue;
        }
    }
}
