/*
 * Holds an int code, a message and a list of schedule rows. Each row has a batch id, a task name,
 * an int status, a float completion rate, a work-hours value and a picture id, and accessors only
 * store and return fields.
 */
package com.renvibex.moldyun.main.report.bean;

import java.util.List;

/**
 * 零件进度列表
 */
public class BeanPartScheduleALS {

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
         * batchId is a String here, while the part-info bean stores batchId as a long. Moving an
         * id between the two needs a conversion such as Long.parseLong, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String batchId;
        private String taskName;
        private int status;
        /**
         * Primitive float, 0.0f when unset; no scale or range is enforced.
         */
        private float completionRate;
        /**
         * Work hours are text, not a number, so sums or comparisons need parsing first.
         */
        private String workHours;
        private String picId;

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public float getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(float completionRate) {
            this.completionRate = completionRate;
        }

        public String getWorkHours() {
            return workHours;
        }

        public void setWorkHours(String workHours) {
            this.workHours = workHours;
        }

        public String getPicId() {
            return picId;
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }
    }

}
