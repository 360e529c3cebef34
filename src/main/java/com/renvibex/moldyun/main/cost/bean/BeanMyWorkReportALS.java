/*
 * Holds one period's list of my work entries beside code and message. Both the outer class and
 * each DataBean are Serializable, so the whole answer can be written out, as long as the List
 * instance stored in data is itself serializable. Each entry keeps task, process and timing
 * details, with the times held as text.
 */
package com.renvibex.moldyun.main.cost.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 周期内我的工时
 */
public class BeanMyWorkReportALS implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * Kept as a String here, unlike the long ids in the other beans, so comparing task ids
         * means comparing text.
         */
        private String taskId;
        /**
         * Plain int; an entry without a flag reads 0. This class fixes no meaning for its values.
         */
        private int taskFlag;
        private String taskName;
        private String processName;
        private String processNote;
        private String realStartTime;
        private String realEndTime;
        /**
         * realStartTime, realEndTime and realTime are all strings; nothing here parses them or
         * checks that realTime fits between start and end.
         */
        private String realTime;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public int getTaskFlag() {
            return taskFlag;
        }

        public void setTaskFlag(int taskFlag) {
            this.taskFlag = taskFlag;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getProcessNote() {
            return processNote;
        }

        public void setProcessNote(String processNote) {
            this.processNote = processNote;
        }

        public String getRealStartTime() {
            return realStartTime;
        }

        public void setRealStartTime(String realStartTime) {
            this.realStartTime = realStartTime;
        }

        public String getRealEndTime() {
            return realEndTime;
        }

        public void setRealEndTime(String realEndTime) {
            this.realEndTime = realEndTime;
        }

        public String getRealTime() {
            return realTime;
        }

        public void setRealTime(String realTime) {
            this.realTime = realTime;
        }
    }

}
