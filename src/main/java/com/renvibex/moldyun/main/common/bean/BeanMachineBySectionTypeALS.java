/*
 * Holds machines in two levels: data is a list of groups, each group has a type code and its own
 * list of machines, and each machine has a long id and a name. A picker reaches a machine by
 * walking a group and then that group's mcList.
 */
package com.renvibex.moldyun.main.common.bean;

import java.util.List;

/**
 * Machines grouped by section type, answer of BeanMachineBySectionType (read by the machine
 * pickers).
 */
public class BeanMachineBySectionTypeALS {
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
         * Typed as a String, not a number, and identifies the group that the machines below belong
         * to.
         */
        private String typeCode;
        /**
         * Left null in a group whose list was never set, so code walking the groups has to check
         * it before iterating.
         */
        private List<McListBean> mcList;

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public List<McListBean> getMcList() {
            return mcList;
        }

        public void setMcList(List<McListBean> mcList) {
            this.mcList = mcList;
        }

        public static class McListBean {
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
}
