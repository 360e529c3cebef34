/*
 * Holds one return's detail response: code, message and a single DataBean rather than a list. The
 * DataBean carries the return's header fields, its item lines as BeanBaseThItem objects and a list
 * of file strings.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 退货单详情应答（URL_M4.WHS_TH_Edit_URL）
 */
public class BeanThInfoALS {

    private int code;
    private String message;
    /**
     * A single object, unlike BeanTHALS where data is a list. The header fields repeat those of a
     * BeanTHALS row except returnUserId, which this class does not have.
     */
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
        private long returnId;
        private String returnNo;
        /**
         * Raw response text; nothing here parses it.
         */
        private String returnDate;
        private String returnUserRealName;
        private int status;
        private String summary;
        /**
         * The item lines use BeanBaseThItem, the same type as in BeanThWaitItemALS, so a change to
         * that type affects both the detail response and the waiting-items response. The list
         * stays null until set.
         */
        private List<BeanBaseThItem> returnItemResultVOList;
        /**
         * Plain strings, one per file; this class neither parses nor checks them.
         */
        private List<String> files;

        public long getReturnId() {
            return returnId;
        }

        public void setReturnId(long returnId) {
            this.returnId = returnId;
        }

        public String getReturnNo() {
            return returnNo;
        }

        public void setReturnNo(String returnNo) {
            this.returnNo = returnNo;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public String getReturnUserRealName() {
            return returnUserRealName;
        }

        public void setReturnUserRealName(String returnUserRealName) {
            this.returnUserRealName = returnUserRealName;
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

        public List<BeanBaseThItem> getReturnItemResultVOList() {
            return returnItemResultVOList;
        }

        public void setReturnItemResultVOList(List<BeanBaseThItem> returnItemResultVOList) {
            this.returnItemResultVOList = returnItemResultVOList;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }
    }
}
