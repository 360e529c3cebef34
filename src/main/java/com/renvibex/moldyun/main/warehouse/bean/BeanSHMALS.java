/*
 * Holds a parsed receipt list response: code, message and a list of DataBean rows. Each row
 * carries a receipt id, the receiving user's id and name, the receive date and summary as text, an
 * int status and a linkInfo string, and the row type is Serializable.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货单列表应答（URL_M4.WHS_SH_Manger_URL）
 */
public class BeanSHMALS {

    private int code;
    private String message;
    /**
     * Holds one entry per receipt, in whatever list the parser set; it stays null until setData is
     * called.
     */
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
     * Implements Serializable so a whole row can pass through Java serialization, for example as
     * an Android Intent extra or Bundle value. Every field is a primitive or a String, so nothing
     * else needs to be serializable.
     */
    public static class DataBean implements Serializable {
        private long receiveId;
        private long receiveUserId;
        private String receiveUserName;
        private String receiveDate;
        private int status;
        private String summary;
        private String linkInfo;

        public long getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(long receiveId) {
            this.receiveId = receiveId;
        }

        public long getReceiveUserId() {
            return receiveUserId;
        }

        public void setReceiveUserId(long receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        public void setReceiveUserName(String receiveUserName) {
            this.receiveUserName = receiveUserName;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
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

        public String getLinkInfo() {
            return linkInfo;
        }

        public void setLinkInfo(String linkInfo) {
            this.linkInfo = linkInfo;
        }
    }
}
