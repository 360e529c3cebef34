/*
 * Subclass of BeanSatutsLabALS.DataBean that overrides the machine-count getter and setter to use
 * its own machineNum field.
 */
package com.renvibex.moldyun.main.oee.data;

import com.renvibex.moldyun.main.oee.bean.BeanSatutsLabALS;

public class MachineStatusData extends BeanSatutsLabALS.DataBean {

    /**
     * 设备数量
     */
    private int machineNum;

    @Override
    public int getMachineNum() {
        return machineNum;
    }

    @Override
    public void setMachineNum(int machineNum) {
        this.machineNum = machineNum;
    }
}
