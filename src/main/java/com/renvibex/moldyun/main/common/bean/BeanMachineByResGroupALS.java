/*
 * Models a response carrying an integer code, a message and a list of groups, each group holding
 * its own list of machine records, three levels deep through the nested static classes DataBean
 * and EmsMachineList. There is no logic beyond field access: every getter returns the stored field
 * and every setter overwrites it. A caller filling or reading a response therefore works top-down,
 * from the outer object to data, then to each group's emsMachineList. Nothing is shared between
 * instances and no call order is required, but the lists stay null until a setter assigns them.
 */
package com.renvibex.moldyun.main.common.bean;

import java.util.List;

/**
 * Outer envelope. Because code is a primitive int, a freshly constructed instance reports 0 until
 * setCode runs, while message and data start as null.
 */
public class BeanMachineByResGroupALS {

    /**
     * Holds the response status as an int; this class itself attaches no meaning to any value.
     */
    private int code;
    private String message;
    /**
     * Holds one DataBean per group. getData hands back this same list reference, so changes made
     * through the returned list show up in this object.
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

    /**
     * Stores the caller's list as given rather than copying it, so later edits to that list by the
     * caller are visible here as well.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group entry, with its name, section, tenant and audit fields, plus the nested machine
     * records reached through emsMachineList.
     */
    public static class DataBean {

        private String createUserId;
        private String validFlag;
        private String createTime;
        /**
         * updateUserId is a String for the group but a long on each machine, while createUserId is
         * a String at both levels.
         */
        private String updateUserId;
        private String sortOrder;
        private String tenantId;
        /**
         * The group id is a long here, while EmsMachineList keeps its own resourceGroupId as a
         * String. Matching a machine to its group therefore means converting one side first, for
         * example Long.parseLong on the machine's value before comparing it with this field.
         */
        private long resourceGroupId;
        private String updateTime;
        /**
         * sectionId is a String at this level but a long inside EmsMachineList, another type
         * difference to bridge when comparing the two.
         */
        private String sectionId;
        private String groupName;
        /**
         * Nested machine list for this group. Like data on the outer class, it starts as null and
         * is passed in and out by reference.
         */
        private List<EmsMachineList> emsMachineList;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(String validFlag) {
            this.validFlag = validFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public long getResourceGroupId() {
            return resourceGroupId;
        }

        public void setResourceGroupId(long resourceGroupId) {
            this.resourceGroupId = resourceGroupId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public List<EmsMachineList> getEmsMachineList() {
            return emsMachineList;
        }

        /**
         * Replaces the whole machine list for the group. Passing null leaves the group with no
         * list, and getEmsMachineList then returns null.
         */
        public void setEmsMachineList(List<EmsMachineList> emsMachineList) {
            this.emsMachineList = emsMachineList;
        }

        /**
         * One machine record inside a group. Its numeric ids are stored as long (machineId,
         * machineTypeId, shiftId, sectionId, calendarId, deptId, updateUserId). Values that read
         * as numbers or rates (capacity, targetRate, rateRatio, workRate, maxRate, workHourCoeff,
         * chuckCount) are kept as String, so any arithmetic on them needs parsing first and has to
         * cope with null.
         */
        public static class EmsMachineList {

            private String createUserId;
            private String validFlag;
            private String createTime;
            private long updateUserId;
            private String sortOrder;
            private String tenantId;
            /**
             * As a primitive long, machineId reads 0 on a new instance until setMachineId is
             * called, so 0 cannot be told apart from an id that was never set.
             */
            private long machineId;
            private long machineTypeId;
            private long shiftId;
            private String shareStatus;
            private long sectionId;
            private String machineName;
            /**
             * Kept as a String, unlike DataBean.resourceGroupId, which is a long; see that field
             * before comparing the two.
             */
            private String resourceGroupId;
            private String machineAlias;
            private String barcode;
            private String machineSerialNumber;
            private String machineIp1;
            /**
             * calendarId, like the other long fields, defaults to 0 rather than null.
             */
            private long calendarId;
            private String capacity;
            private String machineIp2;
            private String machineUser;
            /**
             * machineStatus and machineStatusName are stored independently. Setting one does not
             * update the other, so code that changes the status sets both to keep them consistent.
             */
            private String machineStatus;
            private String machineStatusName;
            private String targetRate;
            private String machinePsw;
            private String rateRatio;
            private String collectFlag;
            private String automationFlag;
            private String programFormat;
            private String computerIp;
            private String updateTime;
            /**
             * deptId is a long and therefore never null, unlike the String-typed flags around it.
             */
            private long deptId;
            private String machineObject;
            private String worklogFlag;
            private String workHourCoeff;
            private String runningStatus;
            private String chuckCount;
            private String workRate;
            private String machineFixedAssetNumber;
            /**
             * The field is cAxis but the accessors are getCAxis and setCAxis. Under the JavaBeans
             * naming rule, a name whose first two letters are capitals keeps them, so
             * property-based tools see CAxis rather than cAxis.
             */
            private String cAxis;
            private String machineAssetName;
            private String maxRate;

            /**
             * Accessors in this class are not in field-declaration order, so look them up by name
             * rather than by position.
             */
            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getWorkRate() {
                return workRate;
            }

            public void setWorkRate(String workRate) {
                this.workRate = workRate;
            }

            public String getComputerIp() {
                return computerIp;
            }

            public void setComputerIp(String computerIp) {
                this.computerIp = computerIp;
            }

            public String getMachineFixedAssetNumber() {
                return machineFixedAssetNumber;
            }

            public void setMachineFixedAssetNumber(String machineFixedAssetNumber) {
                this.machineFixedAssetNumber = machineFixedAssetNumber;
            }

            public String getValidFlag() {
                return validFlag;
            }

            public void setValidFlag(String validFlag) {
                this.validFlag = validFlag;
            }

            public String getCollectFlag() {
                return collectFlag;
            }

            public void setCollectFlag(String collectFlag) {
                this.collectFlag = collectFlag;
            }

            public String getMachineObject() {
                return machineObject;
            }

            public void setMachineObject(String machineObject) {
                this.machineObject = machineObject;
            }

            public String getWorklogFlag() {
                return worklogFlag;
            }

            public void setWorklogFlag(String worklogFlag) {
                this.worklogFlag = worklogFlag;
            }

            public String getMachineName() {
                return machineName;
            }

            public void setMachineName(String machineName) {
                this.machineName = machineName;
            }

            public String getMachineSerialNumber() {
                return machineSerialNumber;
            }

            public void setMachineSerialNumber(String machineSerialNumber) {
                this.machineSerialNumber = machineSerialNumber;
            }

            public String getCapacity() {
                return capacity;
            }

            public void setCapacity(String capacity) {
                this.capacity = capacity;
            }

            public String getTargetRate() {
                return targetRate;
            }

            public void setTargetRate(String targetRate) {
                this.targetRate = targetRate;
            }

            public String getRunningStatus() {
                return runningStatus;
            }

            public void setRunningStatus(String runningStatus) {
                this.runningStatus = runningStatus;
            }

            public String getMachineIp1() {
                return machineIp1;
            }

            public void setMachineIp1(String machineIp1) {
                this.machineIp1 = machineIp1;
            }

            /**
             * Returns the String group id. To match it against DataBean.getResourceGroupId, which
             * returns a long, convert one side first; for example, "42" parses to 42L.
             */
            public String getResourceGroupId() {
                return resourceGroupId;
            }

            public void setResourceGroupId(String resourceGroupId) {
                this.resourceGroupId = resourceGroupId;
            }

            public String getWorkHourCoeff() {
                return workHourCoeff;
            }

            public void setWorkHourCoeff(String workHourCoeff) {
                this.workHourCoeff = workHourCoeff;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getMachineIp2() {
                return machineIp2;
            }

            public void setMachineIp2(String machineIp2) {
                this.machineIp2 = machineIp2;
            }

            public long getMachineTypeId() {
                return machineTypeId;
            }

            public void setMachineTypeId(long machineTypeId) {
                this.machineTypeId = machineTypeId;
            }

            public long getShiftId() {
                return shiftId;
            }

            public void setShiftId(long shiftId) {
                this.shiftId = shiftId;
            }

            public String getMachineStatus() {
                return machineStatus;
            }

            public void setMachineStatus(String machineStatus) {
                this.machineStatus = machineStatus;
            }

            public String getRateRatio() {
                return rateRatio;
            }

            public void setRateRatio(String rateRatio) {
                this.rateRatio = rateRatio;
            }

            /**
             * Returns a long, whereas DataBean.getUpdateUserId returns a String.
             */
            public long getUpdateUserId() {
                return updateUserId;
            }

            public void setUpdateUserId(long updateUserId) {
                this.updateUserId = updateUserId;
            }

            public String getProgramFormat() {
                return programFormat;
            }

            public void setProgramFormat(String programFormat) {
                this.programFormat = programFormat;
            }

            public long getDeptId() {
                return deptId;
            }

            public void setDeptId(long deptId) {
                this.deptId = deptId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the section id as a long, while DataBean.getSectionId returns a String.
             */
            public long getSectionId() {
                return sectionId;
            }

            public void setSectionId(long sectionId) {
                this.sectionId = sectionId;
            }

            public String getMaxRate() {
                return maxRate;
            }

            public void setMaxRate(String maxRate) {
                this.maxRate = maxRate;
            }

            public String getMachineAlias() {
                return machineAlias;
            }

            public void setMachineAlias(String machineAlias) {
                this.machineAlias = machineAlias;
            }

            public String getMachineUser() {
                return machineUser;
            }

            public void setMachineUser(String machineUser) {
                this.machineUser = machineUser;
            }

            public long getMachineId() {
                return machineId;
            }

            public void setMachineId(long machineId) {
                this.machineId = machineId;
            }

            public String getMachinePsw() {
                return machinePsw;
            }

            public void setMachinePsw(String machinePsw) {
                this.machinePsw = machinePsw;
            }

            public long getCalendarId() {
                return calendarId;
            }

            public void setCalendarId(long calendarId) {
                this.calendarId = calendarId;
            }

            public String getAutomationFlag() {
                return automationFlag;
            }

            public void setAutomationFlag(String automationFlag) {
                this.automationFlag = automationFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getMachineStatusName() {
                return machineStatusName;
            }

            public void setMachineStatusName(String machineStatusName) {
                this.machineStatusName = machineStatusName;
            }

            public String getChuckCount() {
                return chuckCount;
            }

            public void setChuckCount(String chuckCount) {
                this.chuckCount = chuckCount;
            }

            public String getCAxis() {
                return cAxis;
            }

            public void setCAxis(String cAxis) {
                this.cAxis = cAxis;
            }

            public String getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(String sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public String getMachineAssetName() {
                return machineAssetName;
            }

            public void setMachineAssetName(String machineAssetName) {
                this.machineAssetName = machineAssetName;
            }

            public String getShareStatus() {
                return shareStatus;
            }

            public void setShareStatus(String shareStatus) {
                this.shareStatus = shareStatus;
            }
        }
    }
}
