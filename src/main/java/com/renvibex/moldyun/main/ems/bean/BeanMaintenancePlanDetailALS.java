/*
 * Wraps one DataBean that pairs a machine id with a MaintenanceParam, a type from the ems.data
 * package rather than a nested bean here. Both levels are plain get/set with no logic.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.main.ems.data.MaintenanceParam;

/**
 * A machine's maintenance plan for one month, reply of BeanMaintentancePlanDetail; machineId 0 when none.
 */
public class BeanMaintenancePlanDetailALS {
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
         * Primitive long, so callers test for 0 rather than for null.
         */
        private long machineId;
        /**
         * Object reference that is null until set, so check it before reading the plan; the outer
         * data field can likewise be null.
         */
        private MaintenanceParam maintenanceParam;

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public MaintenanceParam getMaintenanceParam() {
            return maintenanceParam;
        }

        public void setMaintenanceParam(MaintenanceParam maintenanceParam) {
            this.maintenanceParam = maintenanceParam;
        }
    }
}
