/*
 * Holds a server response for maintenance plans: an int code, a message and a list of DataBean
 * rows, one per machine. Each row carries the machine's identity, network, status and rate
 * attributes, plus a map of plan entries keyed by string and a year. getDescribe turns that map
 * into one display line: it sorts the keys with MapKeyComparator, then appends the month_2 string
 * resource and each entry's own description. gettEmsMaintainPlanMap creates the map on first use,
 * but getDescribe reads the field directly, so a row whose map was never set or fetched describes
 * itself as an empty string. getEqualsId, overridden from BeanEquals, returns machineId alone as
 * text.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.compare.MapKeyComparator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class BeanMaintenancePlanALS {

    /**
     * Kept as received; no method in this class reads it.
     */
    private int code;
    private String message;
    /**
     * May stay null when the response carries no list; getData returns it as is and does not
     * substitute an empty list.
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
     * One machine row. Every field has a plain getter and setter; only getDescribe,
     * gettEmsMaintainPlanMap and getEqualsId compute anything.
     */
    public static class DataBean extends BeanEquals {

        /**
         * This is the only input of getEqualsId, so two rows with the same machineId give the same
         * id string no matter how their other fields differ.
         */
        private long machineId;
        private String tenantId;
        /**
         * Second address and port, stored apart from machineIp1 and machinePort; no method here
         * relates the two pairs.
         */
        private String machineIp2;
        private int machinePort2;
        private long machineTypeId;
        private int validFlag;
        private int shareStatus;
        private String createTime;
        private long createUserId;
        private String updateTime;
        private long updateUserId;
        private String machineFixedAssetNumber;
        private String machineSerialNumber;
        private String machineAssetName;
        private String machineIp1;
        private int machinePort;
        private String machineUser;
        private String machinePsw;
        private String machineAlias;
        private String barcode;
        private int scadaFlag;
        private int collectFlag;
        private int noProgramDownloadAble;
        private int chuckCount;
        /**
         * Held as a double, so fractional sort values are kept.
         */
        private double sortOrder;
        private long sectionId;
        private long deptId;
        private int machineStatus;
        private int automationFlag;
        private String groupName;
        private int adjustOnMachine;
        private int checkOnMachine;
        private int programFormat;
        private String machineType;
        private String computerIp;
        private double maxRate;
        private double targetRate;
        private double capacity;
        private int runningStatus;
        private double clampTime;
        private double workHourCoeff;
        /**
         * Read and written through two accessor pairs, getcAxis/setcAxis and getCAxis/setCAxis.
         * Both pairs touch this one field, so a value set through either pair is seen by both.
         */
        private int cAxis;
        private int debugStatus;
        private String machineName;
        private double workRate;
        private int worklogFlag;
        private double rateRatio;
        private String sectionName;
        private int machineObject;

        /**
         * Builds one text line from the plan map. Keys are taken in comparator order, and for each
         * key with a non-null entry it appends the key, the month_2 resource string and that
         * entry's getDescribe, then a full-width comma; the final comma is dropped at the end.
         * Returns an empty string when the map is null or empty, or holds only null values.
         */
        public String getDescribe() {
            // Accumulates by plain string concatenation and starts empty, so a null map returns
            // "".
            String content = "";
            // Reads the field instead of calling gettEmsMaintainPlanMap, so calling this method
            // never creates the map.
            if (tEmsMaintainPlanMap != null) {
                // order the months by key
                Map<String, BeanMaintainPlanA> treeMap = new TreeMap<>(new MapKeyComparator());
                // Copies the entries into the TreeMap so iteration follows MapKeyComparator
                // instead of the stored map's own order; the stored map is left unchanged. Keys
                // the comparator treats as equal collapse into a single TreeMap entry, so only one
                // of them is printed.
                treeMap.putAll(tEmsMaintainPlanMap);
                Set<String> set = treeMap.keySet();
                // Example: keys "3" and "10" map to entries describing A and B. If
                // MapKeyComparator puts "3" first, the result is 3, month label, A, comma, 10,
                // month label, B, with the trailing comma removed.
                for (String count : set) {
                    BeanMaintainPlanA beanMaintainPlanA = treeMap.get(count);
                    // A key whose entry is null is skipped entirely and adds neither its key nor a
                    // separator.
                    if (beanMaintainPlanA != null) {
                        // The key is printed exactly as stored, followed by the month_2 string
                        // resource fetched through AppUtil.getRessString.
                        content = content + (count + AppUtil.getRessString(R.string.month_2));
                        // The separator is the full-width comma "，", not the ASCII comma, and it
                        // must match the endsWith check below for the trim to work.
                        content = content + beanMaintainPlanA.getDescribe() + "，";
                    }
                }
                // Removes only the one trailing separator the loop added. If nothing was appended,
                // this check fails and the empty string is returned unchanged.
                if (content.endsWith("，")) {
                    content = content.substring(0, content.length() - 1);
                }
            }
            return content;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public int getcAxis() {
            return cAxis;
        }

        public void setcAxis(int cAxis) {
            this.cAxis = cAxis;
        }

        /**
         * If the map is null, creates a new empty HashMap and stores it, so entries a caller puts
         * into the returned map are later seen by getDescribe. After this call the field stays
         * non-null until settEmsMaintainPlanMap(null) is called.
         */
        public Map<String, BeanMaintainPlanA> gettEmsMaintainPlanMap() {
            if (tEmsMaintainPlanMap == null) {
                tEmsMaintainPlanMap = new HashMap<>();
            }
            return tEmsMaintainPlanMap;
        }

        /**
         * Stores the given map object itself without copying it, so later changes to the caller's
         * map show up here. Passing null makes the next gettEmsMaintainPlanMap call create a fresh
         * map.
         */
        public void settEmsMaintainPlanMap(Map<String, BeanMaintainPlanA> tEmsMaintainPlanMap) {
            this.tEmsMaintainPlanMap = tEmsMaintainPlanMap;
        }

        /**
         * Starts null. It becomes an empty HashMap through the getter, or any map (or null)
         * through the setter; the key text is printed before the month label in getDescribe.
         */
        private Map<String, BeanMaintainPlanA> tEmsMaintainPlanMap;

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getMachineIp2() {
            return machineIp2;
        }

        public void setMachineIp2(String machineIp2) {
            this.machineIp2 = machineIp2;
        }

        public int getMachinePort2() {
            return machinePort2;
        }

        public void setMachinePort2(int machinePort2) {
            this.machinePort2 = machinePort2;
        }

        public long getMachineTypeId() {
            return machineTypeId;
        }

        public void setMachineTypeId(long machineTypeId) {
            this.machineTypeId = machineTypeId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public int getShareStatus() {
            return shareStatus;
        }

        public void setShareStatus(int shareStatus) {
            this.shareStatus = shareStatus;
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

        public String getMachineFixedAssetNumber() {
            return machineFixedAssetNumber;
        }

        public void setMachineFixedAssetNumber(String machineFixedAssetNumber) {
            this.machineFixedAssetNumber = machineFixedAssetNumber;
        }

        public String getMachineSerialNumber() {
            return machineSerialNumber;
        }

        public void setMachineSerialNumber(String machineSerialNumber) {
            this.machineSerialNumber = machineSerialNumber;
        }

        public String getMachineAssetName() {
            return machineAssetName;
        }

        public void setMachineAssetName(String machineAssetName) {
            this.machineAssetName = machineAssetName;
        }

        public String getMachineIp1() {
            return machineIp1;
        }

        public void setMachineIp1(String machineIp1) {
            this.machineIp1 = machineIp1;
        }

        public int getMachinePort() {
            return machinePort;
        }

        public void setMachinePort(int machinePort) {
            this.machinePort = machinePort;
        }

        public String getMachineUser() {
            return machineUser;
        }

        public void setMachineUser(String machineUser) {
            this.machineUser = machineUser;
        }

        public String getMachinePsw() {
            return machinePsw;
        }

        public void setMachinePsw(String machinePsw) {
            this.machinePsw = machinePsw;
        }

        public String getMachineAlias() {
            return machineAlias;
        }

        public void setMachineAlias(String machineAlias) {
            this.machineAlias = machineAlias;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public int getScadaFlag() {
            return scadaFlag;
        }

        public void setScadaFlag(int scadaFlag) {
            this.scadaFlag = scadaFlag;
        }

        public int getCollectFlag() {
            return collectFlag;
        }

        public void setCollectFlag(int collectFlag) {
            this.collectFlag = collectFlag;
        }

        public int getNoProgramDownloadAble() {
            return noProgramDownloadAble;
        }

        public void setNoProgramDownloadAble(int noProgramDownloadAble) {
            this.noProgramDownloadAble = noProgramDownloadAble;
        }

        public int getChuckCount() {
            return chuckCount;
        }

        public void setChuckCount(int chuckCount) {
            this.chuckCount = chuckCount;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public long getDeptId() {
            return deptId;
        }

        public void setDeptId(long deptId) {
            this.deptId = deptId;
        }

        public int getMachineStatus() {
            return machineStatus;
        }

        public void setMachineStatus(int machineStatus) {
            this.machineStatus = machineStatus;
        }

        public int getAutomationFlag() {
            return automationFlag;
        }

        public void setAutomationFlag(int automationFlag) {
            this.automationFlag = automationFlag;
        }

        public int getAdjustOnMachine() {
            return adjustOnMachine;
        }

        public void setAdjustOnMachine(int adjustOnMachine) {
            this.adjustOnMachine = adjustOnMachine;
        }

        public int getCheckOnMachine() {
            return checkOnMachine;
        }

        public void setCheckOnMachine(int checkOnMachine) {
            this.checkOnMachine = checkOnMachine;
        }

        public int getProgramFormat() {
            return programFormat;
        }

        public void setProgramFormat(int programFormat) {
            this.programFormat = programFormat;
        }

        public double getRateRatio() {
            return rateRatio;
        }

        public void setRateRatio(double rateRatio) {
            this.rateRatio = rateRatio;
        }

        public String getMachineType() {
            return machineType;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public String getComputerIp() {
            return computerIp;
        }

        public void setComputerIp(String computerIp) {
            this.computerIp = computerIp;
        }

        public double getMaxRate() {
            return maxRate;
        }

        public void setMaxRate(double maxRate) {
            this.maxRate = maxRate;
        }

        public double getTargetRate() {
            return targetRate;
        }

        public void setTargetRate(double targetRate) {
            this.targetRate = targetRate;
        }

        public double getCapacity() {
            return capacity;
        }

        public void setCapacity(double capacity) {
            this.capacity = capacity;
        }

        public int getRunningStatus() {
            return runningStatus;
        }

        public void setRunningStatus(int runningStatus) {
            this.runningStatus = runningStatus;
        }

        public double getClampTime() {
            return clampTime;
        }

        public void setClampTime(double clampTime) {
            this.clampTime = clampTime;
        }

        public double getWorkHourCoeff() {
            return workHourCoeff;
        }

        public void setWorkHourCoeff(double workHourCoeff) {
            this.workHourCoeff = workHourCoeff;
        }

        /**
         * Same field as getcAxis, so both spellings return identical values.
         */
        public int getCAxis() {
            return cAxis;
        }

        public void setCAxis(int cAxis) {
            this.cAxis = cAxis;
        }

        public int getDebugStatus() {
            return debugStatus;
        }

        public void setDebugStatus(int debugStatus) {
            this.debugStatus = debugStatus;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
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

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        /**
         * Defaults to 0 when never set; no method here combines it with the plan map keys.
         */
        private int year;

        /**
         * Returns machineId as decimal text; for example, 1024 gives "1024". Concatenating with
         * the empty string performs the long-to-String conversion.
         */
        @Override
        public String getEqualsId() {
            return machineId + "";
        }
    }
}
