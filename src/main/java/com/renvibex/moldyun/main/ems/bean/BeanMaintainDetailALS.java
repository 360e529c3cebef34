/*
 * Holds an integer code, a message string and one DataBean with the fields of a single maintain
 * item, each reached only through plain getters and setters. No method here checks or converts a
 * value, so what a setter receives is exactly what the matching getter later returns. Unset
 * numbers read as 0, and unset strings and the data object read as null.
 */
package com.renvibex.moldyun.main.ems.bean;

public class BeanMaintainDetailALS {

    /**
     * Primitive int, so a bean whose code was never set reports 0 rather than null.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers that read nested fields must check it first.
     */
    private DataBean data;
    private String message;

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
     * Static nested class, so it can be created and filled without an enclosing
     * BeanMaintainDetailALS instance.
     */
    public static class DataBean {

        private String benchmark;
        /**
         * The ids here are long, unlike maintainUser further down, which is an int and so can hold
         * at most Integer.MAX_VALUE.
         */
        private long createUserId;
        private long emsMaintainItemId;
        private String maintainCondition;
        private String maintainContent;
        private String maintainMethod;
        private long maintainNo;
        /**
         * The field and its getter and setter all keep this exact spelling, so any code that
         * matches fields by name must use it too.
         */
        private String maintainPositon;
        /**
         * maintainType and maintainTypeName are stored separately, and nothing here keeps the
         * number and the name consistent.
         */
        private long maintainType;
        private String maintainTypeName;
        /**
         * Held as a double, so a fractional sort key such as 1.5 is kept exactly as given.
         */
        private double sortOrder;
        private long tenantId;
        private long updateUserId;
        /**
         * Times are plain strings, and nothing here parses them, so their format is whatever the
         * setter was given.
         */
        private String updateTime;
        private String createTime;

        /**
         * machineTypeId and machineTypeName are independent fields, so setting one leaves the
         * other unchanged.
         */
        private long machineTypeId;
        private String machineTypeName;
        public String getMaintainTypeName() {
            return maintainTypeName;
        }

        public void setMaintainTypeName(String maintainTypeName) {
            this.maintainTypeName = maintainTypeName;
        }

        public String getMachineTypeName() {
            return machineTypeName;
        }

        public void setMachineTypeName(String machineTypeName) {
            this.machineTypeName = machineTypeName;
        }
        /**
         * This field is declared between methods, but field order has no effect in Java, so it
         * behaves like the fields above.
         */
        private String updateName;

        public String getUpdateName() {
            return updateName;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }
        public long getMachineTypeId() {
            return machineTypeId;
        }

        public void setMachineTypeId(long machineTypeId) {
            this.machineTypeId = machineTypeId;
        }

        /**
         * These are primitive ints, so an unset maintainUser or validFlag reads as 0, and no
         * method here gives either value a meaning.
         */
        private int maintainUser;
        private int validFlag;

        public String getMaintainPositon() {
            return maintainPositon;
        }

        public void setMaintainPositon(String maintainPositon) {
            this.maintainPositon = maintainPositon;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getEmsMaintainItemId() {
            return emsMaintainItemId;
        }

        public void setEmsMaintainItemId(long emsMaintainItemId) {
            this.emsMaintainItemId = emsMaintainItemId;
        }

        public int getMaintainUser() {
            return maintainUser;
        }

        public void setMaintainUser(int maintainUser) {
            this.maintainUser = maintainUser;
        }

        public String getBenchmark() {
            return benchmark;
        }

        public void setBenchmark(String benchmark) {
            this.benchmark = benchmark;
        }

        public String getMaintainContent() {
            return maintainContent;
        }

        public void setMaintainContent(String maintainContent) {
            this.maintainContent = maintainContent;
        }

        public String getMaintainMethod() {
            return maintainMethod;
        }

        public void setMaintainMethod(String maintainMethod) {
            this.maintainMethod = maintainMethod;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public String getMaintainCondition() {
            return maintainCondition;
        }

        public void setMaintainCondition(String maintainCondition) {
            this.maintainCondition = maintainCondition;
        }

        public long getMaintainNo() {
            return maintainNo;
        }

        public void setMaintainNo(long maintainNo) {
            this.maintainNo = maintainNo;
        }

        public long getMaintainType() {
            return maintainType;
        }

        public void setMaintainType(long maintainType) {
            this.maintainType = maintainType;
        }

    }
}
