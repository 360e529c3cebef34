/*
 * Holds one period's filled-in report as a single data object beside code and message: ids, the
 * period bounds as text, required and actual hours, a review status and a user name. Both classes
 * are Serializable, so the whole answer or just data can be put into an Intent; a new field must
 * also be Serializable or transient.
 */
package com.renvibex.moldyun.main.cost.bean;

import java.io.Serializable;

/**
 * 周期填报数据（传给工时表页面）
 */
public class BeanSubmitDetailsALS implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * periodId and approvalId are longs and read 0 when the answer leaves them out.
         */
        private long periodId;
        private long approvalId;
        private String periodStartTime;
        private String periodEndTime;
        /**
         * needWorkTime and totalRealTime are floats, so hours like 7.5 are exact, but a value such
         * as 0.1 is stored only approximately, about 0.100000001. Comparing the two with == can
         * miss hours that look equal on screen.
         */
        private float needWorkTime;
        private float totalRealTime;
        /**
         * A plain int whose values are not named in this class.
         */
        private int reviewStatus;
        private String userName;

        public long getPeriodId() {
            return periodId;
        }

        public void setPeriodId(long periodId) {
            this.periodId = periodId;
        }

        public long getApprovalId() {
            return approvalId;
        }

        public void setApprovalId(long approvalId) {
            this.approvalId = approvalId;
        }

        public String getPeriodStartTime() {
            return periodStartTime;
        }

        public void setPeriodStartTime(String periodStartTime) {
            this.periodStartTime = periodStartTime;
        }

        public String getPeriodEndTime() {
            return periodEndTime;
        }

        public void setPeriodEndTime(String periodEndTime) {
            this.periodEndTime = periodEndTime;
        }

        public float getNeedWorkTime() {
            return needWorkTime;
        }

        public void setNeedWorkTime(float needWorkTime) {
            this.needWorkTime = needWorkTime;
        }

        public float getTotalRealTime() {
            return totalRealTime;
        }

        public void setTotalRealTime(float totalRealTime) {
            this.totalRealTime = totalRealTime;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

}
