/*
 * Models the response of the big-process work list: a numeric code, a message and a list of
 * DataBean rows, one per planned phase task. Each field has a getter and a setter. Of the getters,
 * only getProductFileId and getProjectName in DataBean turn null into an empty string, so the
 * other String getters can still return null.
 */
package com.renvibex.moldyun.main.pm.bean;

import java.util.List;

public class BeanBigAgendaWorkALS {

    private int code;
    private String message;
    /**
     * Nothing here creates a default list, so this stays null when the response has no list; check
     * it before iterating.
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
     * One row of the list. productFileId is a String here, while the detail response's DataBean
     * holds it as a long, so the value cannot move between the two beans unchanged.
     */
    public static class DataBean {
        /**
         * moldNo : 模号
         * planPhaseName : 阶段名称
         * productFileId : 模型文件ID
         * projectName : 项目名称
         * realWorkTimeStr : 实际工时,带单位
         * workTimeStr : 计划工时，带单位
         */

        private String moldNo;
        /**
         * owner is kept as a long, unlike the String owner filter in BeanBigAgendaWork.
         */
        private long owner;
        /**
         * Held as a float, while BeanBigReportWork's percentage field is a String, so convert it
         * when reporting.
         */
        private float percentage;
        private long planEndTime;
        private String planPhaseName;
        private long planStartTime;
        /**
         * BeanBigReportWork takes this id as a long, but BeanBigWorkDetail's pmPlanInstPhaseId is
         * a String, so it must be converted for the detail request.
         */
        private long pmPlanInstPhaseId;
        private String productFileId;
        private String projectName;
        /**
         * Worked time arrives as text that already includes its unit; this row keeps no numeric
         * value beside it.
         */
        private String realWorkTimeStr;
        private String workTimeStr;
        private int worklogStatus;

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public long getOwner() {
            return owner;
        }

        public void setOwner(long owner) {
            this.owner = owner;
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

        public String getPlanPhaseName() {
            return planPhaseName;
        }

        public void setPlanPhaseName(String planPhaseName) {
            this.planPhaseName = planPhaseName;
        }

        public long getPlanStartTime() {
            return planStartTime;
        }

        public void setPlanStartTime(long planStartTime) {
            this.planStartTime = planStartTime;
        }

        public long getPmPlanInstPhaseId() {
            return pmPlanInstPhaseId;
        }

        public void setPmPlanInstPhaseId(long pmPlanInstPhaseId) {
            this.pmPlanInstPhaseId = pmPlanInstPhaseId;
        }

        public String getProductFileId() {
            // Returns an empty string in place of null, so callers can use the result without a
            // null check.
            return productFileId==null?"":productFileId;
        }

        public void setProductFileId(String productFileId) {
            this.productFileId = productFileId;
        }

        public String getProjectName() {
            // Same null-to-empty rule as getProductFileId.
            return projectName==null?"":projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRealWorkTimeStr() {
            return realWorkTimeStr;
        }

        public void setRealWorkTimeStr(String realWorkTimeStr) {
            this.realWorkTimeStr = realWorkTimeStr;
        }

        public String getWorkTimeStr() {
            return workTimeStr;
        }

        public void setWorkTimeStr(String workTimeStr) {
            this.workTimeStr = workTimeStr;
        }

        public int getWorklogStatus() {
            return worklogStatus;
        }

        public void setWorklogStatus(int worklogStatus) {
            this.worklogStatus = worklogStatus;
        }
    }
}
