/*
 * Holds an int code, a message and a list of workpiece jobs, each a long id with a name; members
 * only store and return fields.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Reply of BeanArrangeJobs: the jobs that could not be arranged (empty when all were).
 */
public class BeanArrangeJobsALS {

    private int code;
    private String message;
    /**
     * Null until set and distinct from an empty list, so any test for the empty case should check
     * for null first.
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

    public static class DataBean {
        /**
         * Primitive long, 0 when unset.
         */
        private long workpieceJobId;
        private String workpieceJobName;

        public long getWorkpieceJobId() {
            return workpieceJobId;
        }

        public void setWorkpieceJobId(long workpieceJobId) {
            this.workpieceJobId = workpieceJobId;
        }

        public String getWorkpieceJobName() {
            return workpieceJobName;
        }

        public void setWorkpieceJobName(String workpieceJobName) {
            this.workpieceJobName = workpieceJobName;
        }
    }
}
