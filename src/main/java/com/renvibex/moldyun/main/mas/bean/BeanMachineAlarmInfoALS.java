/*
 * Carries a reply envelope whose data is a list of alarm rows. Each row gives a cell name, a
 * machine name, a machine type name, the alarm text and its time, all kept as plain strings with
 * no parsing or ordering done here.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Alarm messages of the lines' machines (reply of MAS_MachineAlarmInfo_URL, request
 * BeanMachineAlarmInfo, paged).
 */
public class BeanMachineAlarmInfoALS {
    /**
     * Reads 0 until setCode runs, and message and data stay null until their setters run; getData
     * returns the stored list itself, so a caller that changes it changes this reply.
     */
    private int code;
    private String message;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String cellName;
        private String machineName;
        private String machineTypeName;
        private String warnMessage;
        /**
         * Kept as text exactly as set; any date parsing or formatting falls to the caller.
         */
        private String warnTime;

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getMachineTypeName() {
            return machineTypeName;
        }

        public void setMachineTypeName(String machineTypeName) {
            this.machineTypeName = machineTypeName;
        }

        public String getWarnMessage() {
            return warnMessage;
        }

        public void setWarnMessage(String warnMessage) {
            this.warnMessage = warnMessage;
        }

        public String getWarnTime() {
            return warnTime;
        }

        public void setWarnTime(String warnTime) {
            this.warnTime = warnTime;
        }
    }
}
