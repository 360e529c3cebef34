package com.renvibex.moldyun.main.oee.bean;

/**
 * One machine found by the machine search: id and name.
 */
public class MachineSeachInfo {
    private long machineId;
    private String machineName;

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }
}
