/*
 * Maps one machine's lost work time reply whose data is one object: an image URL, the real start
 * and end times as text, and the lost time total as a double.
 */
package com.renvibex.moldyun.main.oee.bean;

/**
 * Lost work time of one machine in a period (reply of SCADA_WorkLosseTimeForMachine_URL, request
 * BeanMachineWorkLosseTime); the total is in minutes.
 */
public class BeanMachineWorkLosseTimeALS {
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
        private String imageUrl;
        /**
         * Start and end times are kept as text, so any span between them must be computed by the
         * reader after parsing both.
         */
        private String realStartTime;
        private String realEndTime;
        /**
         * A primitive double, so a missing total reads as 0.0; to show hours divide by 60, so 90.0
         * minutes gives 1.5 hours.
         */
        private double workTimeLoseTotal;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getRealStartTime() {
            return realStartTime;
        }

        public void setRealStartTime(String realStartTime) {
            this.realStartTime = realStartTime;
        }

        public String getRealEndTime() {
            return realEndTime;
        }

        public void setRealEndTime(String realEndTime) {
            this.realEndTime = realEndTime;
        }

        public double getWorkTimeLoseTotal() {
            return workTimeLoseTotal;
        }

        public void setWorkTimeLoseTotal(double workTimeLoseTotal) {
            this.workTimeLoseTotal = workTimeLoseTotal;
        }
    }
}
