/*
 * Holds a reply listing discard records, each with an id, number, date, user id and real name,
 * integer status and summary. Only the row type implements Serializable. A single row can
 * therefore be passed on by itself, while the outer reply, which does not implement it, cannot be
 * written out.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报废单列表应答（URL_M4.WHS_BF_List_URL）
 */
public class BeanBFMALS {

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
     * A row holds only longs, ints and strings, so serializing it needs nothing further. The item
     * list and file ids of the detail reply are absent here.
     */
    public static class DataBean implements Serializable {
        private long discardId;
        private String discardNo;
        private String discardDate;
        /**
         * The row carries the user id as well as the real name, which the detail reply does not.
         */
        private long discardUserId;
        private String discardUserRealName;
        /**
         * A bare int status with no named codes here; compare it as a raw number.
         */
        private int status;
        private String summary;

        public long getDiscardId() {
            return discardId;
        }

        public void setDiscardId(long discardId) {
            this.discardId = discardId;
        }

        public String getDiscardNo() {
            return discardNo;
        }

        public void setDiscardNo(String discardNo) {
            this.discardNo = discardNo;
        }

        public String getDiscardDate() {
            return discardDate;
        }

        public void setDiscardDate(String discardDate) {
            this.discardDate = discardDate;
        }

        public long getDiscardUserId() {
            return discardUserId;
        }

        public void setDiscardUserId(long discardUserId) {
            this.discardUserId = discardUserId;
        }

        public String getDiscardUserRealName() {
            return discardUserRealName;
        }

        public void setDiscardUserRealName(String discardUserRealName) {
            this.discardUserRealName = discardUserRealName;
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
