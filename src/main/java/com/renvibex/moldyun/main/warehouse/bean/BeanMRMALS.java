/*
 * Models the requisition list reply: code, message and a list of summary rows, one DataBean per
 * requisition. Each row keeps the requester's id and name, the department name, a date string, a
 * summary and two separate int state fields. Rows are Serializable so a single requisition can be
 * serialized apart from the envelope, which itself is not.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 领用单列表应答（URL_M4.WHS_MR_TakeList_URL）
 */
public class BeanMRMALS {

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
     * Serializable holds only because all fields are primitives or Strings; a field of another
     * type would have to be serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * Primitive longs default to 0 when never set.
         */
        private long whmsTakeId;
        private long takeUserId;
        private String takeUserName;
        /**
         * Kept as an unparsed string in whatever format it was set with.
         */
        private String takeDate;
        private String deptName;
        /**
         * status and takeStatus are two independent ints; this class neither links them nor gives
         * their values any meaning, and each defaults to 0.
         */
        private int status;
        private int takeStatus;
        private String summary;

        public long getWhmsTakeId() {
            return whmsTakeId;
        }

        public void setWhmsTakeId(long whmsTakeId) {
            this.whmsTakeId = whmsTakeId;
        }

        public long getTakeUserId() {
            return takeUserId;
        }

        public void setTakeUserId(long takeUserId) {
            this.takeUserId = takeUserId;
        }

        public String getTakeUserName() {
            return takeUserName;
        }

        public void setTakeUserName(String takeUserName) {
            this.takeUserName = takeUserName;
        }

        public String getTakeDate() {
            return takeDate;
        }

        public void setTakeDate(String takeDate) {
            this.takeDate = takeDate;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTakeStatus() {
            return takeStatus;
        }

        public void setTakeStatus(int takeStatus) {
            this.takeStatus = takeStatus;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
