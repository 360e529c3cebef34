/*
 * Carries a machine list response: an int code, a message and a list of DataBean machine records.
 * Each record holds configuration, status and rate values, with one getter and setter per field.
 * The only getter that derives anything is getEqualsId, which builds a string key from machineId
 * for the BeanEquals base class. Primitive fields read as 0 or 0.0 and strings as null when unset,
 * while the two boxed Double fields, maxRate and rateRatio, read as null. Only those two can
 * therefore tell an absent value from zero.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.List;

public class BeanSRSMachineRateALS {

    /**
     * Response status number; it is a primitive, so it reads 0 when the response never set it.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs; setData and getData pass the same list reference through without
     * copying it, so edits made through one are visible through the other.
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
     * Extends BeanEquals and supplies its key through getEqualsId at the end of this class. The
     * key depends on machineId alone, so two records with the same machineId give equal keys even
     * when every other field differs.
     */
    public static class DataBean extends BeanEquals {

        /**
         * Status and option values such as adjustOnMachine, automationFlag, checkOnMachine and
         * collectFlag are plain ints with no range check; any int that is set is returned as is,
         * and 0 when never set.
         */
        private int adjustOnMachine;
        private int automationFlag;
        private String barcode;
        /**
         * Read and written only through getCAxis and setCAxis, whose names use a capital C unlike
         * the field.
         */
        private int cAxis;
        /**
         * Ids such as calendarId, deptId, resourceGroupId and shiftId are primitive longs that
         * read 0 when unset, so an id of 0 can mean either an unset value or a real 0.
         */
        private long calendarId;
        private double capacity;
        private int checkOnMachine;
        private int chuckCount;
        /**
         * Decimal measures such as capacity and clampTime are primitive doubles, so an unset value
         * reads 0.0, the same as a real zero.
         */
        private double clampTime;
        private int collectFlag;
        /**
         * Addresses and ports (computerIp, machineIp1, machineIp2, machinePort, machinePort2) are
         * stored exactly as set; nothing here parses or validates the address text or limits the
         * port numbers to a range.
         */
        private String computerIp;
        /**
         * Times are kept as raw strings, unlike WeekRateBean.getDate in BeanOEEHomeRateALS, which
         * parses and reformats its date.
         */
        private String createTime;
        private long createUserId;
        private int debugStatus;
        private long deptId;
        private String deptName;
        /**
         * Name strings such as machineAlias, machineAssetName and machineName are returned exactly
         * as set, with no suffix added, unlike BeanOEEHomeRateALS.DataBean.getSectionName.
         */
        private String machineAlias;
        private String machineAssetName;
        private String machineFixedAssetNumber;
        /**
         * This is the only field that getEqualsId reads, so changing it through setMachineId
         * changes the record's key.
         */
        private long machineId;
        private String machineIp1;
        private String machineIp2;
        private String machineName;
        private int machineObject;
        private int machinePort;
        private int machinePort2;
        private String machinePsw;
        private String machineSerialNumber;
        /**
         * The numeric machineStatus and the text machineStatusName are separate fields that are
         * set independently; nothing here derives one from the other or checks that they agree.
         */
        private int machineStatus;
        private String machineStatusName;
        private String machineType;
        private long machineTypeId;
        private String machineUser;
        /**
         * Boxed Double, unlike the primitive rates below, so it stays null when the response
         * leaves it out. Assigning getMaxRate's result to a primitive double unboxes it and throws
         * NullPointerException when the value is null.
         */
        private Double maxRate;
        private int noProgramDownloadAble;
        private int programFormat;
        /**
         * Boxed like maxRate and with the same null case: it is null when unset, and unboxing a
         * null value throws NullPointerException.
         */
        private Double rateRatio;
        private long resourceGroupId;
        private int runningStatus;
        private int scadaFlag;
        /**
         * Section id as a primitive long that defaults to 0, kept alongside the sectionName and
         * sectionTypeName strings, which are stored independently of it.
         */
        private long sectionId;
        private String sectionName;
        private String sectionTypeName;
        private int shareStatus;
        private long shiftId;
        /**
         * Kept as a double, so a fractional order value is returned exactly as set.
         */
        private double sortOrder;
        /**
         * targetRate and workRate are primitive doubles that read 0.0 when unset. No scaling is
         * applied here, unlike the getRate methods of BeanOEEHomeRateALS, which multiply by 100.
         */
        private double targetRate;
        private String tenantId;
        private String updateTime;
        private long updateUserId;
        private String updateUserName;
        private int validFlag;
        /**
         * Coefficient stored and returned unchanged; when unset it reads 0.0 and no other default
         * is applied.
         */
        private double workHourCoeff;
        private double workRate;
        private int worklogFlag;
        /**
         * Server id as a primitive long, 0 when unset, with serverName held separately as text.
         */
        private long serverId;
        private String serverName;
        /**
         * The values autoSafeCoor, manualSafeCoor and ballPosition are plain strings; nothing here
         * splits them or parses them into numbers.
         */
        private String autoSafeCoor;
        private String manualSafeCoor;
        private String ballPosition;

        public int getAdjustOnMachine() {
            return adjustOnMachine;
        }

        public void setAdjustOnMachine(int adjustOnMachine) {
            this.adjustOnMachine = adjustOnMachine;
        }

        public int getAutomationFlag() {
            return automationFlag;
        }

        public void setAutomationFlag(int automationFlag) {
            this.automationFlag = automationFlag;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public int getCAxis() {
            return cAxis;
        }

        public void setCAxis(int cAxis) {
            this.cAxis = cAxis;
        }

        public long getCalendarId() {
            return calendarId;
        }

        public void setCalendarId(long calendarId) {
            this.calendarId = calendarId;
        }

        public double getCapacity() {
            return capacity;
        }

        public void setCapacity(double capacity) {
            this.capacity = capacity;
        }

        public int getCheckOnMachine() {
            return checkOnMachine;
        }

        public void setCheckOnMachine(int checkOnMachine) {
            this.checkOnMachine = checkOnMachine;
        }

        public int getChuckCount() {
            return chuckCount;
        }

        public void setChuckCount(int chuckCount) {
            this.chuckCount = chuckCount;
        }

        public double getClampTime() {
            return clampTime;
        }

        public void setClampTime(double clampTime) {
            this.clampTime = clampTime;
        }

        public int getCollectFlag() {
            return collectFlag;
        }

        public void setCollectFlag(int collectFlag) {
            this.collectFlag = collectFlag;
        }

        public String getComputerIp() {
            return computerIp;
        }

        public void setComputerIp(String computerIp) {
            this.computerIp = computerIp;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public int getDebugStatus() {
            return debugStatus;
        }

        public void setDebugStatus(int debugStatus) {
            this.debugStatus = debugStatus;
        }

        public long getDeptId() {
            return deptId;
        }

        public void setDeptId(long deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getMachineAlias() {
            return machineAlias;
        }

        public void setMachineAlias(String machineAlias) {
            this.machineAlias = machineAlias;
        }

        public String getMachineAssetName() {
            return machineAssetName;
        }

        public void setMachineAssetName(String machineAssetName) {
            this.machineAssetName = machineAssetName;
        }

        public String getMachineFixedAssetNumber() {
            return machineFixedAssetNumber;
        }

        public void setMachineFixedAssetNumber(String machineFixedAssetNumber) {
            this.machineFixedAssetNumber = machineFixedAssetNumber;
        }

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public String getMachineIp1() {
            return machineIp1;
        }

        public void setMachineIp1(String machineIp1) {
            this.machineIp1 = machineIp1;
        }

        public String getMachineIp2() {
            return machineIp2;
        }

        public void setMachineIp2(String machineIp2) {
            this.machineIp2 = machineIp2;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public int getMachineObject() {
            return machineObject;
        }

        public void setMachineObject(int machineObject) {
            this.machineObject = machineObject;
        }

        public int getMachinePort() {
            return machinePort;
        }

        public void setMachinePort(int machinePort) {
            this.machinePort = machinePort;
        }

        public int getMachinePort2() {
            return machinePort2;
        }

        public void setMachinePort2(int machinePort2) {
            this.machinePort2 = machinePort2;
        }

        public String getMachinePsw() {
            return machinePsw;
        }

        public void setMachinePsw(String machinePsw) {
            this.machinePsw = machinePsw;
        }

        public String getMachineSerialNumber() {
            return machineSerialNumber;
        }

        public void setMachineSerialNumber(String machineSerialNumber) {
            this.machineSerialNumber = machineSerialNumber;
        }

        public int getMachineStatus() {
            return machineStatus;
        }

        public void setMachineStatus(int machineStatus) {
            this.machineStatus = machineStatus;
        }

        public String getMachineStatusName() {
            return machineStatusName;
        }

        public void setMachineStatusName(String machineStatusName) {
            this.machineStatusName = machineStatusName;
        }

        public String getMachineType() {
            return machineType;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public long getMachineTypeId() {
            return machineTypeId;
        }

        public void setMachineTypeId(long machineTypeId) {
            this.machineTypeId = machineTypeId;
        }

        public String getMachineUser() {
            return machineUser;
        }

        public void setMachineUser(String machineUser) {
            this.machineUser = machineUser;
        }

        /**
         * Returns the boxed value as stored, which may be null, so the caller has to check it
         * before using it as a number.
         */
        public Double getMaxRate() {
            return maxRate;
        }

        public void setMaxRate(Double maxRate) {
            this.maxRate = maxRate;
        }

        public int getNoProgramDownloadAble() {
            return noProgramDownloadAble;
        }

        public void setNoProgramDownloadAble(int noProgramDownloadAble) {
            this.noProgramDownloadAble = noProgramDownloadAble;
        }

        public int getProgramFormat() {
            return programFormat;
        }

        public void setProgramFormat(int programFormat) {
            this.programFormat = programFormat;
        }

        /**
         * May return null like getMaxRate; the stored object is returned unchanged.
         */
        public Double getRateRatio() {
            return rateRatio;
        }

        public void setRateRatio(Double rateRatio) {
            this.rateRatio = rateRatio;
        }

        public long getResourceGroupId() {
            return resourceGroupId;
        }

        public void setResourceGroupId(long resourceGroupId) {
            this.resourceGroupId = resourceGroupId;
        }

        public int getRunningStatus() {
            return runningStatus;
        }

        public void setRunningStatus(int runningStatus) {
            this.runningStatus = runningStatus;
        }

        public int getScadaFlag() {
            return scadaFlag;
        }

        public void setScadaFlag(int scadaFlag) {
            this.scadaFlag = scadaFlag;
        }

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getSectionTypeName() {
            return sectionTypeName;
        }

        public void setSectionTypeName(String sectionTypeName) {
            this.sectionTypeName = sectionTypeName;
        }

        public int getShareStatus() {
            return shareStatus;
        }

        public void setShareStatus(int shareStatus) {
            this.shareStatus = shareStatus;
        }

        public long getShiftId() {
            return shiftId;
        }

        public void setShiftId(long shiftId) {
            this.shiftId = shiftId;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public double getTargetRate() {
            return targetRate;
        }

        public void setTargetRate(double targetRate) {
            this.targetRate = targetRate;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public double getWorkHourCoeff() {
            return workHourCoeff;
        }

        public void setWorkHourCoeff(double workHourCoeff) {
            this.workHourCoeff = workHourCoeff;
        }

        public double getWorkRate() {
            return workRate;
        }

        public void setWorkRate(double workRate) {
            this.workRate = workRate;
        }

        public int getWorklogFlag() {
            return worklogFlag;
        }

        public void setWorklogFlag(int worklogFlag) {
            this.worklogFlag = worklogFlag;
        }

        public long getServerId() {
            return serverId;
        }

        public void setServerId(long serverId) {
            this.serverId = serverId;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getAutoSafeCoor() {
            return autoSafeCoor;
        }

        public void setAutoSafeCoor(String autoSafeCoor) {
            this.autoSafeCoor = autoSafeCoor;
        }

        public String getManualSafeCoor() {
            return manualSafeCoor;
        }

        public void setManualSafeCoor(String manualSafeCoor) {
            this.manualSafeCoor = manualSafeCoor;
        }

        public String getBallPosition() {
            return ballPosition;
        }

        public void setBallPosition(String ballPosition) {
            this.ballPosition = ballPosition;
        }

        /**
         * Builds the key by concatenating the long machineId with an empty string; for example,
         * 1024 gives "1024". A record whose machineId was never set gives "0", so all such records
         * share one key.
         */
        @Override
        public String getEqualsId() {
            return machineId + "";
        }
    }
}
