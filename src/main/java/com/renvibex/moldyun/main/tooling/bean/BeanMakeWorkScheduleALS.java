/*
 * Holds a reply of per-status rows. Each row carries a status id, name, colour, ratio, batch
 * count, count and total time. Both the outer reply and each row implement Serializable, so the
 * whole object, list included, can be written out as one value. For that to work, the list held in
 * data must itself be serializable.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Work-hour axis of the work report (reply of BeanMakeWorkSchedule): one row per status; passed whole as an extra.
 */
public class BeanMakeWorkScheduleALS implements Serializable {

    private int code;
    private String message;
    /**
     * One entry per status; stays null until setData is called.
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

    public static class DataBean implements Serializable {
        private int statusId;
        private String statusName;
        /**
         * The colour is kept as text exactly as received; nothing here parses or checks it.
         */
        private String statusColor;
        /**
         * A float share for the status, stored as received. The class does no scaling, so the
         * sender decides whether it is a fraction or a percentage.
         */
        private float statusRatio;
        private int batchNum;
        private int num;
        /**
         * Total time is kept as a string, so no arithmetic is done on it here. Callers that sum or
         * compare durations must parse it first.
         */
        private String totalTime;

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public float getStatusRatio() {
            return statusRatio;
        }

        public void setStatusRatio(float statusRatio) {
            this.statusRatio = statusRatio;
        }

        public int getBatchNum() {
            return batchNum;
        }

        public void setBatchNum(int batchNum) {
            this.batchNum = batchNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }
    }
}
