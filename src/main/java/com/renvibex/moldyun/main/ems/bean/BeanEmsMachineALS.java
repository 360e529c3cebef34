/*
 * Holds a machine list as a code, a message and items of id and name, tagged with
 * SlideMenuAnnotations under the key "emsMachineKey"; all members are plain accessors.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Machines for the side menu, reply of BeanEmsMachineBySectionId.
 */
public class BeanEmsMachineALS {
    private int code;
    private String message;
    /**
     * Null until set; getData returns it unchanged.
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

    /**
     * varId and varName name this class's getters as strings, so renaming getMachineId or
     * getMachineName must be mirrored here.
     */
    @SlideMenuAnnotations(varKey = "emsMachineKey", varId = "getMachineId", varName = "getMachineName", varChild = "")
    public static class DataBean {
        /**
         * A 64-bit id; narrowing it to int would lose values above 2147483647.
         */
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
}
