/*
 * Maps a maintenance list reply into a code, a message and a list of rows, each describing one
 * machine: a history record id, name, type, staff, picture, a numeric status and two downtime text
 * fields. There is no logic, only getters and setters over the stored values.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

/**
 * Machines waiting for or under maintenance (reply of MaintenanceList_URL, request
 * BeanMaintenanceList).
 */
public class BeanMaintenanceALS {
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

    public static class DataBean {
        /**
         * A long id holds values above 2147483647, the int maximum; narrowing it with (int)
         * silently wraps any id above that limit.
         */
        private long mfToolingStatusHisId;
        private String machineName;
        private String machineType;
        /**
         * maintenanceStaff is a single text field, kept exactly as sent.
         */
        private String maintenanceStaff;
        private String picture;
        /**
         * status is a primitive int, so a row without it reads as 0, the same as a reply that
         * sends 0; the meaning of each code is not defined here.
         */
        private int status;
        /**
         * Both downtime fields are kept as text, with no parsing or unit here, so the reader
         * formats them or computes with them.
         */
        private String startDowntime;
        private String downtime;

        public long getMfToolingStatusHisId() {
            return mfToolingStatusHisId;
        }

        public void setMfToolingStatusHisId(long mfToolingStatusHisId) {
            this.mfToolingStatusHisId = mfToolingStatusHisId;
        }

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

        public String getMaintenanceStaff() {
            return maintenanceStaff;
        }

        public void setMaintenanceStaff(String maintenanceStaff) {
            this.maintenanceStaff = maintenanceStaff;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStartDowntime() {
            return startDowntime;
        }

        public void setStartDowntime(String startDowntime) {
            this.startDowntime = startDowntime;
        }

        public String getDowntime() {
            return downtime;
        }

        public void setDowntime(String downtime) {
            this.downtime = downtime;
        }
    }
}
