/*
 * Maps an alarm count reply into a code, a message and a list of rows. Each row has room for both
 * a machine identity and an alarm identity plus a count; the rows are plain storage with no logic,
 * so the reader picks the fields that match the grouping it asked for.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

/**
 * Alarm counts, one row per machine or per alarm number as queryType asks (reply of
 * MachineAlarmNum_URL, request BeanAlarmNum).
 */
public class BeanMachineAlarmALS {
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fields the reply leaves out stay null for the text fields and 0 for the count, since nothing
     * here sets defaults.
     */
    public static class DataBean {
        private String machineId;
        private String machineName;
        private String alarmNo;
        private String alarmContent;
        /**
         * alarmNum is a primitive int, so a missing count cannot be told apart from a real count
         * of 0.
         */
        private int alarmNum;

        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getAlarmNo() {
            return alarmNo;
        }

        public void setAlarmNo(String alarmNo) {
            this.alarmNo = alarmNo;
        }

        public String getAlarmContent() {
            return alarmContent;
        }

        public void setAlarmContent(String alarmContent) {
            this.alarmContent = alarmContent;
        }

        public int getAlarmNum() {
            return alarmNum;
        }

        public void setAlarmNum(int alarmNum) {
            this.alarmNum = alarmNum;
        }
    }
}
