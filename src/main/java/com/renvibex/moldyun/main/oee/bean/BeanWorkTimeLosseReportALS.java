/*
 * Response model rather than a request: it has no getUrl, and every field is reached only through
 * a getter and setter. It holds a code, a message and a list of DataBean rows, each with a time
 * range, machine, stop reason and loss figures.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

public class BeanWorkTimeLosseReportALS {
    /**
     * A primitive int, so it reads 0 until setCode is called.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called; getData returns this same list reference, so changes made
     * through it reach this object.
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
     * Static nested row type, so it can be created without an outer instance.
     */
    public static class DataBean {
        /**
         * accumulate and lossTime are floats, which keep only about seven significant digits, so
         * large totals are rounded.
         */
        private float accumulate;
        /**
         * Times are kept as plain Strings; nothing here parses or checks their format.
         */
        private String endTime;
        private float lossTime;
        /**
         * machineId and stopReasonId are primitive longs, so an unset value stays 0 rather than
         * null.
         */
        private long machineId;
        private String reasonName;
        private String startTime;
        private long stopReasonId;

        public float getAccumulate() {
            return accumulate;
        }

        public void setAccumulate(float accumulate) {
            this.accumulate = accumulate;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public float getLossTime() {
            return lossTime;
        }

        public void setLossTime(float lossTime) {
            this.lossTime = lossTime;
        }

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public String getReasonName() {
            return reasonName;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public long getStopReasonId() {
            return stopReasonId;
        }

        public void setStopReasonId(long stopReasonId) {
            this.stopReasonId = stopReasonId;
        }
    }
}
