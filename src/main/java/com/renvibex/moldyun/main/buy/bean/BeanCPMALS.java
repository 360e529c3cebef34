/*
 * Reply wrapper whose data is a list of purchase request summaries. Each is a flat bean of id,
 * number, requester, date, status codes and a summary line. No method turns codes into text.
 * inputStatusName arrives alongside inputStatus, but requestStatus has no name field here, so its
 * label has to be mapped from the code by whoever reads it.
 */
package com.renvibex.moldyun.main.buy.bean;

import java.util.List;

/**
 * Purchase requests (reply of BeanCP). requestStatus 0 not submitted, 1 to audit,
 * 2 passed, 3 refused, 5 partly approved; inputStatus a POEnum.InputStatus code.
 */
public class BeanCPMALS {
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
         * A long id paired with the text buyPrNo, the same pair that BeanCpNoALS lists for its
         * side menu.
         */
        private long buyPrId;
        private String buyPrNo;
        /**
         * Kept as unparsed text, so sorting or comparing dates needs parsing first.
         */
        private String requestDate;
        private String requestDeptName;
        private String requestUserName;
        /**
         * Codes outside the listed set are not rejected; the int keeps whatever value was set, and
         * stays 0 if never set.
         */
        private int requestStatus;
        private int inputStatus;
        /**
         * A label sent together with inputStatus; nothing here keeps the two in step.
         */
        private String inputStatusName;
        /**
         * Free text shown as is; this bean neither builds nor shortens it.
         */
        private String summary;

        public long getBuyPrId() {
            return buyPrId;
        }

        public void setBuyPrId(long buyPrId) {
            this.buyPrId = buyPrId;
        }

        public String getBuyPrNo() {
            return buyPrNo;
        }

        public void setBuyPrNo(String buyPrNo) {
            this.buyPrNo = buyPrNo;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public String getRequestDeptName() {
            return requestDeptName;
        }

        public void setRequestDeptName(String requestDeptName) {
            this.requestDeptName = requestDeptName;
        }

        public String getRequestUserName() {
            return requestUserName;
        }

        public void setRequestUserName(String requestUserName) {
            this.requestUserName = requestUserName;
        }

        public int getRequestStatus() {
            return requestStatus;
        }

        public void setRequestStatus(int requestStatus) {
            this.requestStatus = requestStatus;
        }

        public int getInputStatus() {
            return inputStatus;
        }

        public void setInputStatus(int inputStatus) {
            this.inputStatus = inputStatus;
        }

        public String getInputStatusName() {
            return inputStatusName;
        }

        public void setInputStatusName(String inputStatusName) {
            this.inputStatusName = inputStatusName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
