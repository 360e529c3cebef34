/*
 * Holds the EMS home totals as a code, a message and one DataBean: machine, type and section
 * counts plus a per-section list of machine counts. All members are plain accessors, and nothing
 * here computes or checks any total.
 */
package com.renvibex.moldyun.main.ems.bean;

import java.util.List;

/**
 * EMS home totals, reply of BeanEmsHome.
 */
public class BeanEmsHomeALS {
    private int code;
    private String message;
    /**
     * Single object, null until set; every count is read through it.
     */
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
         * The three counts are kept as sent; nothing ties machineSectionNum to the size of
         * machineSection or totalMachineNum to the sum of each section's machineNum.
         */
        private int totalMachineNum;
        private int machineTypeNum;
        private int machineSectionNum;
        /**
         * Returned as stored; null until set.
         */
        private List<MachineSectionBean> machineSection;

        public int getTotalMachineNum() {
            return totalMachineNum;
        }

        public void setTotalMachineNum(int totalMachineNum) {
            this.totalMachineNum = totalMachineNum;
        }

        public int getMachineTypeNum() {
            return machineTypeNum;
        }

        public void setMachineTypeNum(int machineTypeNum) {
            this.machineTypeNum = machineTypeNum;
        }

        public int getMachineSectionNum() {
            return machineSectionNum;
        }

        public void setMachineSectionNum(int machineSectionNum) {
            this.machineSectionNum = machineSectionNum;
        }

        public List<MachineSectionBean> getMachineSection() {
            return machineSection;
        }

        public void setMachineSection(List<MachineSectionBean> machineSection) {
            this.machineSection = machineSection;
        }

        /**
         * One section's name with its machine count, in the order the list holds them.
         */
        public static class MachineSectionBean {
            private String sectionName;
            private int machineNum;

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public int getMachineNum() {
                return machineNum;
            }

            public void setMachineNum(int machineNum) {
                this.machineNum = machineNum;
            }
        }
    }
}
