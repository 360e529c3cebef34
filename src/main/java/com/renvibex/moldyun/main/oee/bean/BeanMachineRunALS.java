/*
 * Maps a machine run reply whose data is one object: active and total machine counts as text and
 * two operation rates as doubles, one for the day and one for the shift. It holds values only,
 * with no logic.
 */
package com.renvibex.moldyun.main.oee.bean;

/**
 * Running machines and operation rates of the followed machines (reply of MachineRunNum_URL,
 * request BeanMachineRun).
 */
public class BeanMachineRunALS {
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
         * Counts come as strings, so arithmetic needs parsing: Integer.parseInt("12") gives 12,
         * while null or non-digit text throws NumberFormatException.
         */
        private String activeMachineNum;
        private String totalMachineNum;
        /**
         * The rates are primitive doubles, so a missing rate reads as 0.0 and cannot be told apart
         * from a real zero.
         */
        private double dayActiveRate;
        private double shiftActiveRate;

        public String getActiveMachineNum() {
            return activeMachineNum;
        }

        public void setActiveMachineNum(String activeMachineNum) {
            this.activeMachineNum = activeMachineNum;
        }

        public String getTotalMachineNum() {
            return totalMachineNum;
        }

        public void setTotalMachineNum(String totalMachineNum) {
            this.totalMachineNum = totalMachineNum;
        }

        public double getDayActiveRate() {
            return dayActiveRate;
        }

        public void setDayActiveRate(double dayActiveRate) {
            this.dayActiveRate = dayActiveRate;
        }

        public double getShiftActiveRate() {
            return shiftActiveRate;
        }

        public void setShiftActiveRate(double shiftActiveRate) {
            this.shiftActiveRate = shiftActiveRate;
        }
    }
}
