/*
 * Models the response for one big-process work detail: a numeric code, a message and a single
 * DataBean rather than a list. DataBean gathers the phase task's ids, its planned and actual
 * times, remaining time, priority and log status. Several quantities come both as a number and as
 * a text field of the same name ending in Str, such as workTime and workTimeStr. Only getMoldNo,
 * getPlanPhaseName and getProjectName turn null into an empty string; the other String getters
 * pass null through.
 */
package com.renvibex.moldyun.main.pm.bean;

/**
 * 大流程工作详情返回数据
 */
public class BeanBigWorkDetailALS {

    private int code;
    /**
     * A single object, not a list; it is null if the response carries none, since nothing here
     * creates a default.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * The numeric ids are primitive longs, so an id the response leaves out reads as 0 and
         * cannot be told apart from a real 0.
         */
        private long folderId;
        private long moldId;
        private String moldNo;
        private long owner;
        private float percentage;
        private long planEndTime;
        private String planPhaseName;
        private long planStartTime;
        /**
         * planStatus is a bare int; this class maps none of its values to named states.
         */
        private int planStatus;
        private long pmPlanInstId;
        private long pmPlanInstPhaseId;
        private long pmPlanPhaseId;
        /**
         * Priority comes as a name plus a color string, both returned as received and possibly
         * null.
         */
        private String priorityLevelColor;
        private String priorityLevelName;
        /**
         * productFileId is a long here but a String in BeanBigAgendaWorkALS.DataBean, so convert
         * it when moving it between the two beans.
         */
        private long productFileId;
        private long projectId;
        private String projectName;
        /**
         * A String, matching the String realStartTime that BeanBigReportWork sends.
         */
        private String realStartTime;
        /**
         * realWorkTime, workTime and residualTime each have a matching Str field. The numeric and
         * text forms are set separately, and nothing here keeps them in step.
         */
        private double realWorkTime;
        private String realWorkTimeStr;
        private float residualTime;
        private String residualTimeStr;
        private long terminalCustomerId;
        private String terminalCustomerName;
        /**
         * unit is held apart from the numeric times, and this class never applies it to them.
         */
        private String unit;
        private double workTime;
        private String workTimeStr;
        private int worklogStatus;

        public long getFolderId() {
            return folderId;
        }

        public void setFolderId(long folderId) {
            this.folderId = folderId;
        }

        public long getMoldId() {
            return moldId;
        }

        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }



        public long getOwner() {
            return owner;
        }

        public void setOwner(long owner) {
            this.owner = owner;
        }


        public int getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(int planStatus) {
            this.planStatus = planStatus;
        }

        public long getPmPlanInstId() {
            return pmPlanInstId;
        }

        public void setPmPlanInstId(long pmPlanInstId) {
            this.pmPlanInstId = pmPlanInstId;
        }

        public long getPmPlanPhaseId() {
            return pmPlanPhaseId;
        }

        public void setPmPlanPhaseId(long pmPlanPhaseId) {
            this.pmPlanPhaseId = pmPlanPhaseId;
        }

        public String getPriorityLevelColor() {
            return priorityLevelColor;
        }

        public void setPriorityLevelColor(String priorityLevelColor) {
            this.priorityLevelColor = priorityLevelColor;
        }

        public String getPriorityLevelName() {
            return priorityLevelName;
        }

        public void setPriorityLevelName(String priorityLevelName) {
            this.priorityLevelName = priorityLevelName;
        }

        public long getProductFileId() {
            return productFileId;
        }

        public void setProductFileId(long productFileId) {
            this.productFileId = productFileId;
        }

        public long getProjectId() {
            return projectId;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }


        public long getTerminalCustomerId() {
            return terminalCustomerId;
        }

        public void setTerminalCustomerId(long terminalCustomerId) {
            this.terminalCustomerId = terminalCustomerId;
        }

        public String getTerminalCustomerName() {
            return terminalCustomerName;
        }

        public void setTerminalCustomerName(String terminalCustomerName) {
            this.terminalCustomerName = terminalCustomerName;
        }

        public int getWorklogStatus() {
            return worklogStatus;
        }

        public void setWorklogStatus(int worklogStatus) {
            this.worklogStatus = worklogStatus;
        }

        public String getMoldNo() {
            // A missing mold number reads as an empty string, so it can be shown or concatenated
            // directly.
            return moldNo==null?"":moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public float getPercentage() {
            return percentage;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public long getPlanEndTime() {
            return planEndTime;
        }

        public void setPlanEndTime(long planEndTime) {
            this.planEndTime = planEndTime;
        }

        public long getPlanStartTime() {
            return planStartTime;
        }

        public void setPlanStartTime(long planStartTime) {
            this.planStartTime = planStartTime;
        }

        public String getPlanPhaseName() {
            // Same rule as getMoldNo: null becomes an empty string.
            return planPhaseName==null?"":planPhaseName;
        }

        public void setPlanPhaseName(String planPhaseName) {
            this.planPhaseName = planPhaseName;
        }

        public long getPmPlanInstPhaseId() {
            return pmPlanInstPhaseId;
        }

        public void setPmPlanInstPhaseId(long pmPlanInstPhaseId) {
            this.pmPlanInstPhaseId = pmPlanInstPhaseId;
        }

        public String getProjectName() {
            // Same null-to-empty rule; unlike these three getters, getTerminalCustomerName and
            // getUnit can return null.
            return projectName==null?"":projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRealStartTime() {
            // Returned as the raw string, with no parsing here; any date handling is left to the
            // caller.
            return realStartTime;
        }

        public void setRealStartTime(String realStartTime) {
            this.realStartTime = realStartTime;
        }

        public double getRealWorkTime() {
            // A double, unlike the float percentage and residualTime, so keep the types straight
            // when copying between these fields.
            return realWorkTime;
        }

        public void setRealWorkTime(double realWorkTime) {
            this.realWorkTime = realWorkTime;
        }

        public String getRealWorkTimeStr() {
            return realWorkTimeStr;
        }

        public void setRealWorkTimeStr(String realWorkTimeStr) {
            this.realWorkTimeStr = realWorkTimeStr;
        }

        public float getResidualTime() {
            // A float kept beside residualTimeStr; the two can disagree if they are set
            // separately.
            return residualTime;
        }

        public void setResidualTime(float residualTime) {
            this.residualTime = residualTime;
        }

        public String getResidualTimeStr() {
            return residualTimeStr;
        }

        public void setResidualTimeStr(String residualTimeStr) {
            this.residualTimeStr = residualTimeStr;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public double getWorkTime() {
            return workTime;
        }

        public void setWorkTime(double workTime) {
            this.workTime = workTime;
        }

        public String getWorkTimeStr() {
            return workTimeStr;
        }

        public void setWorkTimeStr(String workTimeStr) {
            this.workTimeStr = workTimeStr;
        }

    }
}
