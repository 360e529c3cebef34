/*
 * Holds the detail reply for one discard record: its id, number, date, user name, integer status
 * and summary, plus a list of item rows and a list of file ids. The payload is a single object.
 * The list reply carries the same header fields per row; here the header adds the item list and
 * file ids but has no user id.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 报废单详情应答（URL_M4.WHS_BF_Edit_URL）
 */
public class BeanBFItemInfoALS {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long discardId;
        private String discardNo;
        /**
         * The date is kept as text exactly as received, with no parsing here.
         */
        private String discardDate;
        private String discardUserRealName;
        /**
         * The status is a bare int whose codes are not named in this class, so callers compare raw
         * numbers.
         */
        private int status;
        private String summary;
        /**
         * Item rows use the shared BeanBaseBFItem type. The list stays null until set, so check
         * for null before iterating.
         */
        private List<BeanBaseBFItem> discardItemResultVOList;
        /**
         * Files are referenced only by id strings, with no names or addresses kept alongside.
         */
        private List<String> fileIdList;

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

        public List<BeanBaseBFItem> getDiscardItemResultVOList() {
            return discardItemResultVOList;
        }

        public void setDiscardItemResultVOList(List<BeanBaseBFItem> discardItemResultVOList) {
            this.discardItemResultVOList = discardItemResultVOList;
        }

        public List<String> getFileIdList() {
            return fileIdList;
        }

        public void setFileIdList(List<String> fileIdList) {
            this.fileIdList = fileIdList;
        }
    }
}
