/*
 * Holds one period's status as data beside code and message: two int status fields and nothing
 * else.
 */
package com.renvibex.moldyun.main.cost.bean;

/**
 * 周期详情
 */
public class BeanPeriodDetailALS {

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

        /**
         * Both statuses are plain ints with no names for their values here. A status the answer
         * leaves out reads 0, so code testing for 0 cannot tell it from a missing value.
         */
        private int archivelStatus;
        private int reportStatus;

        public int getArchivelStatus() {
            return archivelStatus;
        }

        public void setArchivelStatus(int archivelStatus) {
            this.archivelStatus = archivelStatus;
        }

        public int getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(int reportStatus) {
            this.reportStatus = reportStatus;
        }
    }

}
