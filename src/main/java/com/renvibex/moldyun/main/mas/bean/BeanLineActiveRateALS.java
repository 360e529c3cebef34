/*
 * Wraps code, message and one Data object holding machine counts, a float operation rate and the
 * estimated stop time as text.
 */
package com.renvibex.moldyun.main.mas.bean;

/**
 * Line overview (reply of MAS_LineActiveRate_URL, request BeanLineActiveRate): running and total
 * machines, shift operation rate in percent, estimated stop time.
 */
public class BeanLineActiveRateALS {
    private int code;
    private String message;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Both counts are plain ints. With 6 running of 8 total the ratio would be 75 percent, but
         * shiftActiveRate is a separate field from the reply and is not computed from these two
         * here.
         */
        private int activeMachineNum;
        private int totalMachineNum;
        /**
         * In percent, so a reading of 75 means 75 percent; it reads 0 when never set.
         */
        private float shiftActiveRate;
        /**
         * Kept as unparsed text; this class applies no time format.
         */
        private String estimatedDowntime;

        public int getActiveMachineNum() {
            return activeMachineNum;
        }

        public void setActiveMachineNum(int activeMachineNum) {
            this.activeMachineNum = activeMachineNum;
        }

        public int getTotalMachineNum() {
            return totalMachineNum;
        }

        public void setTotalMachineNum(int totalMachineNum) {
            this.totalMachineNum = totalMachineNum;
        }

        public float getShiftActiveRate() {
            return shiftActiveRate;
        }

        public void setShiftActiveRate(float shiftActiveRate) {
            this.shiftActiveRate = shiftActiveRate;
        }

        public String getEstimatedDowntime() {
            return estimatedDowntime;
        }

        public void setEstimatedDowntime(String estimatedDowntime) {
            this.estimatedDowntime = estimatedDowntime;
        }
    }
}
