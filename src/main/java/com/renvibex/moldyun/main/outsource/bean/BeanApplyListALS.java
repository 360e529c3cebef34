/*
 * Wraps the outsourcing request list reply: code, message and a list of DataBean rows. Each row
 * carries the request's id and number, date, requester, department, status and summary. A row
 * travels inside an Intent, so it is Serializable. The pick list reads it through annotation
 * strings, so getRequestId and getRequestNo serve as its menu id and label.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.io.Serializable;
import java.util.List;

/**
 * Outsourcing requests (reply of BeanApplyList). A row is passed to the edit
 * screen in an Intent and is the side menu entry "outNoKey" of the purchase pick list; the edit
 * screen fills its header rows from the field names (ots_applyE.json / ots_applyD.json).
 */
public class BeanApplyListALS {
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
     * The annotation names the getters as strings, so renaming getRequestId, getRequestNo or the
     * key outNoKey must be done in both places; the compiler does not compare them.
     */
    @SlideMenuAnnotations(varId = "getRequestId", varName = "getRequestNo", varKey = "outNoKey", varChild = "")
    public static class DataBean implements Serializable {
        private long requestId;
        private String requestNo;
        /**
         * requestDate is kept as the text received, and no date parsing happens here.
         */
        private String requestDate;
        private String requestByName;
        private long requestDeptId;
        private String requestDeptName;
        /**
         * requestStatus is a raw int whose codes are not defined in this class; unset, it reads 0.
         */
        private int requestStatus;
        private String summary;

        public long getRequestId() {
            return requestId;
        }

        public void setRequestId(long requestId) {
            this.requestId = requestId;
        }

        public String getRequestNo() {
            return requestNo;
        }

        public void setRequestNo(String requestNo) {
            this.requestNo = requestNo;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public String getRequestByName() {
            return requestByName;
        }

        public void setRequestByName(String requestByName) {
            this.requestByName = requestByName;
        }

        public long getRequestDeptId() {
            return requestDeptId;
        }

        public void setRequestDeptId(long requestDeptId) {
            this.requestDeptId = requestDeptId;
        }

        public String getRequestDeptName() {
            return requestDeptName;
        }

        public void setRequestDeptName(String requestDeptName) {
            this.requestDeptName = requestDeptName;
        }

        public int getRequestStatus() {
            return requestStatus;
        }

        public void setRequestStatus(int requestStatus) {
            this.requestStatus = requestStatus;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
