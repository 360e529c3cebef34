/*
 * Holds a reply listing machines by numeric id and name. Each row carries the side-menu annotation
 * and also extends BaseData. One object can therefore serve a menu keyed by mfMachineKey and any
 * code written against BaseData, which gets the id as text.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import com.renvibex.moldyun.main.common.data.BaseData;
import java.util.List;

/**
 * Machines of a section (reply of BeanMfMachineBySectionId and BeanArrangeMachine), for the machine grid dialog and the side menu ("mfMachineKey").
 */
public class BeanMfMachineALS {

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
     * The varId and varName strings spell getMachineId and getMachineName exactly; keep them in
     * step with any rename of those getters.
     */
    @SlideMenuAnnotations(varId = "getMachineId", varName = "getMachineName", varKey = "mfMachineKey", varChild = "")
    public static class DataBean extends BaseData {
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

        @Override
        public String getBaseId() {
            // Concatenating with an empty string gives the decimal text of the id; for example,
            // machineId 42 becomes "42".
            return "" + machineId;
        }

        @Override
        public String getBaseVaule_1() {
            return machineName;
        }

        @Override
        public String getBaseVaule_2() {
            // A machine has no second value, so an empty string is returned rather than null.
            return "";
        }

        @Override
        public String getEqualsId() {
            // Reuses getBaseId, so the equality id is the same text as the base id.
            return getBaseId();
        }
    }
}
