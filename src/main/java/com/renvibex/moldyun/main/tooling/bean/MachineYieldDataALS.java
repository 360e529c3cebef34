/*
 * Holds an int code, a String message and a List of per-machine DataBean rows, each pairing a
 * machine id and name with pass and fail counts, ok and ng counts, type codes and a float percent.
 * Every method only reads or replaces one field; nothing is computed or checked.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

public class MachineYieldDataALS {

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

    /**
     * Returns the stored list itself, or null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private long machineId;
        private int passType;

        public int getPassType() {
            return passType;
        }

        public void setPassType(int passType) {
            this.passType = passType;
        }

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        private int failNum;

        public int getFailNum() {
            return failNum;
        }

        public void setFailNum(int failNum) {
            this.failNum = failNum;
        }

        public int getFailType() {
            return failType;
        }

        public void setFailType(int failType) {
            this.failType = failType;
        }

        public int getNg() {
            return ng;
        }

        public void setNg(int ng) {
            this.ng = ng;
        }

        public int getOk() {
            return ok;
        }

        public void setOk(int ok) {
            this.ok = ok;
        }

        /**
         * percent is stored as set and never derived from ok, ng, passNum or failNum; with ok 9
         * and ng 1 it stays 0.0 unless setPercent is called.
         */
        public float getPercent() {
            return percent;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        /**
         * Fields declared after their accessors behave the same as ones declared first, so
         * declaration order has no effect here.
         */
        private int failType;
        private int ng;
        private int ok;
        private float percent;
        private String machineName;
        private int passNum;

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public int getPassNum() {
            return passNum;
        }

        public void setPassNum(int passNum) {
            this.passNum = passNum;
        }
    }
}
