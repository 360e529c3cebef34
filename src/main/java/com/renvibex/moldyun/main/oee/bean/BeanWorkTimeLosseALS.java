/*
 * Holds a work-time-loss response: a code and message plus DataBean entries, each with a date
 * string, a total time and a list of status-history records. The records are plain data, set and
 * read through accessors: machine, section, shift, status, time span, repair report and tenant
 * fields. Only two methods compute anything. isCheckAll compares the size of a record list with a
 * second list, and getEqualsId turns mfToolingStatusHisId into the text id for the BeanEquals
 * override.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * 工作时间损失
 */
public class BeanWorkTimeLosseALS {

    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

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

    /**
     * One entry of the response list; totalTime is kept as set and is not recomputed from the
     * records.
     */
    public static class DataBean {

        private String date;
        private double totalTime;
        private List<TOeeStatusHisVOListBean> tOeeStatusHisVOList;

        /**
         * True only when both lists pass StringUtil.isNotNUllEmpty and have equal sizes. Only
         * sizes are compared, so three records against any three given items gives true, and an
         * empty record list gives false.
         */
        public boolean isCheckAll(List<TOeeStatusHisVOListBean> sdata) {
            return StringUtil.isNotNUllEmpty(tOeeStatusHisVOList)&&StringUtil.isNotNUllEmpty(sdata)&&tOeeStatusHisVOList.size()==sdata.size();
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(double totalTime) {
            this.totalTime = totalTime;
        }

        public List<TOeeStatusHisVOListBean> getTOeeStatusHisVOList() {
            return tOeeStatusHisVOList;
        }

        public void setTOeeStatusHisVOList(List<TOeeStatusHisVOListBean> tOeeStatusHisVOList) {
            this.tOeeStatusHisVOList = tOeeStatusHisVOList;
        }

    }

    /**
     * Extends BeanEquals and supplies getEqualsId from mfToolingStatusHisId alone; every other
     * field is a plain value with a getter and setter.
     */
    public static class TOeeStatusHisVOListBean extends BeanEquals{

        /**
         * Ids are mixed: machineId, sectionId, workshiftId and mfToolingStatusHisId are long
         * primitives that read as 0 when never set, while stopReasonId, tenantId and
         * resourceGroupId are strings that stay null when never set.
         */
        private String stopReasonId;
        private String maintainStatus;
        /**
         * statusId, statusName and statusColor are stored separately; nothing here derives one
         * from another.
         */
        private int statusId;
        private long machineId;
        private String statusName;
        private String tenantId;
        private long sectionId;
        private long workshiftId;
        /**
         * Two start and end pairs exist, startTime/endTime and statusStartTime/statusEndTime; each
         * getter returns its own field and none is computed from another.
         */
        private String startTime;
        private String endTime;
        private String machineName;
        private String machineTypeName;
        private String fixEvaluate;
        /**
         * Source of getEqualsId; left unset it is 0, which gives the id "0".
         */
        private long mfToolingStatusHisId;
        private String resourceGroupId;
        private String statusColor;
        private String statusStartTime;
        private String statusEndTime;
        /**
         * The total time is held twice, as text here and as a double in statusTotalTimeB, and
         * neither setter updates the other.
         */
        private String statusTotalTime;
        private String stopAnalyseStatus;
        private int conversionRunTab;
        private String debugTab;
        private double statusTotalTimeB;
        private String machineFixedAssetNumber;//机台资产编号
        private String sectionName;//工站名称
        private String reasonName;//报修原因
        private String applyUserId;//报修人id
        private String applyUserName;//报修人名称
        /**
         * Held apart from applyUserId and applyUserName; no accessor copies one into another.
         */
        private String reporter;
        //时间段开始时间
        private String allStartingTime;
        public String getReporter() {
            return reporter;
        }

        public void setReporter(String reporter) {
            this.reporter = reporter;
        }

        public String getReasonName() {
            return reasonName;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        public String getStopReasonId() {
            return stopReasonId;
        }

        public void setStopReasonId(String stopReasonId) {
            this.stopReasonId = stopReasonId;
        }




        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getApplyUserId() {
            return applyUserId;
        }

        public void setApplyUserId(String applyUserId) {
            this.applyUserId = applyUserId;
        }


        public long getMfToolingStatusHisId() {
            return mfToolingStatusHisId;
        }

        public void setMfToolingStatusHisId(long mfToolingStatusHisId) {
            this.mfToolingStatusHisId = mfToolingStatusHisId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }



        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public long getWorkshiftId() {
            return workshiftId;
        }

        public void setWorkshiftId(long workshiftId) {
            this.workshiftId = workshiftId;
        }

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public String getAllStartingTime() {
            return allStartingTime;
        }

        public void setAllStartingTime(String allStartingTime) {
            this.allStartingTime = allStartingTime;
        }
        public String getMaintainStatus() {
            return maintainStatus;
        }

        public void setMaintainStatus(String maintainStatus) {
            this.maintainStatus = maintainStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getResourceGroupId() {
            return resourceGroupId;
        }

        public void setResourceGroupId(String resourceGroupId) {
            this.resourceGroupId = resourceGroupId;
        }

        public String getDebugTab() {
            return debugTab;
        }

        public void setDebugTab(String debugTab) {
            this.debugTab = debugTab;
        }

        public int getConversionRunTab() {
            return conversionRunTab;
        }

        public void setConversionRunTab(int conversionRunTab) {
            this.conversionRunTab = conversionRunTab;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getMachineTypeName() {
            return machineTypeName;
        }

        public void setMachineTypeName(String machineTypeName) {
            this.machineTypeName = machineTypeName;
        }

        public String getMachineFixedAssetNumber() {
            return machineFixedAssetNumber;
        }

        public void setMachineFixedAssetNumber(String machineFixedAssetNumber) {
            this.machineFixedAssetNumber = machineFixedAssetNumber;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getFixEvaluate() {
            return fixEvaluate;
        }

        public void setFixEvaluate(String fixEvaluate) {
            this.fixEvaluate = fixEvaluate;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public String getStatusStartTime() {
            return statusStartTime;
        }

        public void setStatusStartTime(String statusStartTime) {
            this.statusStartTime = statusStartTime;
        }

        public String getStatusEndTime() {
            return statusEndTime;
        }

        public void setStatusEndTime(String statusEndTime) {
            this.statusEndTime = statusEndTime;
        }

        public String getStatusTotalTime() {
            return statusTotalTime;
        }

        public void setStatusTotalTime(String statusTotalTime) {
            this.statusTotalTime = statusTotalTime;
        }

        public double getStatusTotalTimeB() {
            return statusTotalTimeB;
        }

        public void setStatusTotalTimeB(double statusTotalTimeB) {
            this.statusTotalTimeB = statusTotalTimeB;
        }

        public String getStopAnalyseStatus() {
            return stopAnalyseStatus;
        }

        public void setStopAnalyseStatus(String stopAnalyseStatus) {
            this.stopAnalyseStatus = stopAnalyseStatus;
        }

        @Override
        public String getEqualsId() {
            // Builds decimal text from mfToolingStatusHisId, e.g. 17 gives "17", then passes it
            // through StringUtil.removeStrNull; concatenating a long never yields null.
            return StringUtil.removeStrNull(getMfToolingStatusHisId()+"");
        }
    }
}
