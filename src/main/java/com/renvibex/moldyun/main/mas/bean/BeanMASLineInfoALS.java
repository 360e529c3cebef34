/*
 * Wraps code, message and one DataBean with the line's image reference, running and total machine
 * counts, an operation rate and start and close times.
 */
package com.renvibex.moldyun.main.mas.bean;

/**
 * Line summary of the old line home MASHomeActivity (reply of MASLineInfo_URL, request
 * BeanMASLineInfo); the counts come as text.
 */
public class BeanMASLineInfoALS {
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
        private String lineImg;
        /**
         * The counts are Strings, so a ratio needs parsing first. For "6" running of "8" total,
         * Integer.parseInt gives 6 and 8, while a null or non-numeric value would throw
         * NumberFormatException.
         */
        private String machineRunNum;
        private String machineTotalNum;
        /**
         * A double, unlike the float rates of the newer line replies; its scale is not stated in
         * this class.
         */
        private double machineRate;
        /**
         * startTime and closeTime stay as raw strings with no format applied here.
         */
        private String startTime;
        private String closeTime;

        public String getLineImg() {
            return lineImg;
        }

        public void setLineImg(String lineImg) {
            this.lineImg = lineImg;
        }

        public String getMachineRunNum() {
            return machineRunNum;
        }

        public void setMachineRunNum(String machineRunNum) {
            this.machineRunNum = machineRunNum;
        }

        public String getMachineTotalNum() {
            return machineTotalNum;
        }

        public void setMachineTotalNum(String machineTotalNum) {
            this.machineTotalNum = machineTotalNum;
        }

        public double getMachineRate() {
            return machineRate;
        }

        public void setMachineRate(double machineRate) {
            this.machineRate = machineRate;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }
    }
}
