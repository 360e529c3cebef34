/*
 * Holds the CAM task list reply as plain getter and setter beans. It carries a status code and
 * message, then a list of task rows. Each row has ids, names, statuses, an estimated time and a
 * nested list of spark type and gap entries.
 */
package com.renvibex.moldyun.main.cam.bean;

import java.util.List;

/**
 * Cam任务列表返回bean
 */

public class BeanCamTaskALS  {

    /**
     * Primitive int, so a reply that never sets it reads as 0.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called, so readers must check it before iterating.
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
     * One task row of the reply; its primitive fields default to 0 and its object fields to null
     * when not set.
     */
    public static class DataBean {

        private String fileId;
        /**
         * batchTaskId, commTaskId and camScheduleId are kept as long, while fileId is kept as
         * text.
         */
        private long batchTaskId;
        private String processName;
        private String commTaskStatus;
        private String completeStatus;
        private long commTaskId;
        /**
         * Stored as a bare int of minutes; the getter never returns this number, only display text
         * built from it.
         */
        private int esiTime;
        private String cappUserName;
        private String taskName;
        private long camScheduleId;
        private String materialName;
        /**
         * Primitive int, so an unset work log status reads as 0.
         */
        private int worklogStatus;
        /**
         * Null until setClassMapList is called.
         */
        private List<ClassMapListBean> classMapList;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public long getBatchTaskId() {
            return batchTaskId;
        }

        public void setBatchTaskId(long batchTaskId) {
            this.batchTaskId = batchTaskId;
        }

        public long getCamScheduleId() {
            return camScheduleId;
        }

        public void setCamScheduleId(long camScheduleId) {
            this.camScheduleId = camScheduleId;
        }

        public String getCappUserName() {
            return cappUserName;
        }

        public void setCappUserName(String cappUserName) {
            this.cappUserName = cappUserName;
        }

        public int getWorklogStatus() {
            return worklogStatus;
        }

        public void setWorklogStatus(int worklogStatus) {
            this.worklogStatus = worklogStatus;
        }

        public long getCommTaskId() {
            return commTaskId;
        }

        public void setCommTaskId(long commTaskId) {
            this.commTaskId = commTaskId;
        }

        public String getCommTaskStatus() {
            return commTaskStatus;
        }

        public void setCommTaskStatus(String commTaskStatus) {
            this.commTaskStatus = commTaskStatus;
        }

        public String getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(String completeStatus) {
            this.completeStatus = completeStatus;
        }

        /**
         * Returns formatted text rather than the stored int: esiTime 45 gives " (45min)", with a
         * leading space and brackets, and an unset value gives " (0min)".
         */
        public String getEsiTime() {
            return " (" + esiTime + "min)";
        }

        /**
         * Takes the plain minute count, unlike the getter, which hands back a String.
         */
        public void setEsiTime(int esiTime) {
            this.esiTime = esiTime;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public List<ClassMapListBean> getClassMapList() {
            return classMapList;
        }

        public void setClassMapList(List<ClassMapListBean> classMapList) {
            this.classMapList = classMapList;
        }

        /**
         * One entry of classMapList, pairing a spark type name with a numeric gap.
         */
        public static class ClassMapListBean {

            private String sparkType;
            /**
             * Primitive double, so an unset gap reads as 0.0.
             */
            private double gap;

            public double getGap() {
                return gap;
            }

            public void setGap(double gap) {
                this.gap = gap;
            }

            public String getSparkType() {
                return sparkType;
            }

            public void setSparkType(String sparkType) {
                this.sparkType = sparkType;
            }
        }
    }
}
