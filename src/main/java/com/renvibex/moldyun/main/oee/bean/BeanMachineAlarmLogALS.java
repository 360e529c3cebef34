/*
 * Maps an alarm log reply into a code, a message and a list of log rows. Each row holds six text
 * fields describing one alarm event, with no parsing or logic, so any formatting, sorting or
 * filtering happens in the code that reads it.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

/**
 * Alarm log rows (reply of MachineAlarmLOG_URL, request BeanAlarmLog).
 */
public class BeanMachineAlarmLogALS {
    private int code;
    private String message;
    /**
     * data has no initial value, so it is null until setData is called or the reply fills it;
     * check it before iterating.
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
        private String machineName;
        private String machineType;
        private String sectionName;
        /**
         * alarmNo is text rather than a number, so it is kept exactly as sent, including any
         * leading zeros or letters.
         */
        private String alarmNo;
        private String alarmContent;
        /**
         * alarmTime is kept as the reply's text; sorting rows by it compares strings, which
         * matches time order only when every value uses the same fixed-width format.
         */
        private String alarmTime;

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getMachineType() {
            return machineType;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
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

        public String getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
        }
    }
}
