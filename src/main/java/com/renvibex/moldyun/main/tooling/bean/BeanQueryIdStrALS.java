/*
 * Holds a response envelope with an integer code, a message and a single DataBean. DataBean keeps
 * user and machine details both as flat fields and as the nested UserBean and MachineBean. Its
 * getters for userId, realName, machineId and machineName compare dataType with the USER or
 * MACHINE code from MfEnum.WorklogBatchDataType; when the code matches and the nested object is
 * present, they copy the nested value into the flat field before returning it. Otherwise they
 * return whatever was set directly.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.utils.enumUtils.MfEnum;

public class BeanQueryIdStrALS {

    private int code;
    private String message;
    /**
     * A single object rather than a list, null until set, so readers must check it before calling
     * its getters.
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

    /**
     * Its derived getters write into the fields they read, so calling a getter can change the
     * bean's state: after getUserId with a matching dataType, the userId field holds the nested
     * user's id, and a value set earlier through setUserId is gone.
     */
    public static class DataBean {
        /**
         * 用户id
         */
        private String globalUserId;

        private String userId;
        private String realName;
        /**
         * Selects which nested object the derived getters consult; it defaults to 0, and a nested
         * object is consulted only when dataType equals the USER or MACHINE code.
         */
        private int dataType;
        private String machineTypeId;
        private String machineId;
        private String machineName;
        private String batchId;
        private String schId;
        private String schPlanId;

        private UserBean tUpmsUser;

        private MachineBean machine;

        public String getGlobalUserId() {
            return globalUserId;
        }

        public void setGlobalUserId(String globalUserId) {
            this.globalUserId = globalUserId;
        }

        public String getUserId() {
            // Example: with dataType equal to the USER code and tUpmsUser holding userId "u7", a
            // prior setUserId("x") is overwritten and "u7" is returned; with tUpmsUser null, or
            // dataType any other value, "x" is returned.
            if(MfEnum.WorklogBatchDataType.USER.getCode() == dataType && null != tUpmsUser){
                userId = tUpmsUser.getUserId();
            }
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRealName() {
            // Same rule as getUserId: whenever dataType matches USER and tUpmsUser is present,
            // realName is replaced by the nested user's realName, which may itself be null.
            if(MfEnum.WorklogBatchDataType.USER.getCode() == dataType && null != tUpmsUser){
                realName = tUpmsUser.getRealName();
            }
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMachineName() {
            // Mirrors the user case for machines: when dataType matches the MACHINE code and
            // machine is set, the nested machineName overwrites the stored one, even if it is
            // null.
            if(MfEnum.WorklogBatchDataType.MACHINE.getCode() == dataType && null != machine){
                machineName = machine.getMachineName();
            }
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        /**
         * Plain getter: unlike machineId and machineName, it ignores dataType and the nested
         * machine and returns only what was set here.
         */
        public String getMachineTypeId() {
            return machineTypeId;
        }

        public void setMachineTypeId(String machineTypeId) {
            this.machineTypeId = machineTypeId;
        }

        public String getMachineId() {
            // Reads machine.getMachineId under the same condition as getMachineName, so both
            // derived machine fields come from the same nested object when they apply.
            if(MfEnum.WorklogBatchDataType.MACHINE.getCode() == dataType && null != machine){
                machineId = machine.getMachineId();
            }
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getSchId() {
            return schId;
        }

        public void setSchId(String schId) {
            this.schId = schId;
        }

        public String getSchPlanId() {
            return schPlanId;
        }

        public void setSchPlanId(String schPlanId) {
            this.schPlanId = schPlanId;
        }

        /**
         * The accessor names keep the field's lowercase t prefix, as gettUpmsUser and
         * settUpmsUser.
         */
        public UserBean gettUpmsUser() {
            return tUpmsUser;
        }

        public void settUpmsUser(UserBean tUpmsUser) {
            this.tUpmsUser = tUpmsUser;
        }

        public MachineBean getMachine() {
            return machine;
        }

        public void setMachine(MachineBean machine) {
            this.machine = machine;
        }

        /**
         * Plain holder for the nested user; DataBean reads only its userId and realName, and
         * DataBean's getGlobalUserId returns DataBean's own field, not this one.
         */
        public static class UserBean {
            private String realName;
            private String tenantId;
            private String globalUserId;
            private String userName;
            private String userId;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public String getGlobalUserId() {
                return globalUserId;
            }

            public void setGlobalUserId(String globalUserId) {
                this.globalUserId = globalUserId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Plain holder for the nested machine; DataBean derives machineId and machineName from it,
         * while its barcode, sectionId, alias and tenant fields are reached only through
         * getMachine.
         */
        public static class MachineBean {
            private String machineName;
            private String barcode;
            private String machineTypeId;
            private String sectionId;
            private String machineAlias;
            private String machineId;
            private String tenantId;

            public String getMachineName() {
                return machineName;
            }

            public void setMachineName(String machineName) {
                this.machineName = machineName;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getMachineTypeId() {
                return machineTypeId;
            }

            public void setMachineTypeId(String machineTypeId) {
                this.machineTypeId = machineTypeId;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public String getMachineAlias() {
                return machineAlias;
            }

            public void setMachineAlias(String machineAlias) {
                this.machineAlias = machineAlias;
            }

            public String getMachineId() {
                return machineId;
            }

            public void setMachineId(String machineId) {
                this.machineId = machineId;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }
        }
    }
}
