/*
 * Describes a task list response: a code and a message plus a list of task rows, each row a
 * DataBean. The wrapper starts out with code 1 and message "succ", while data stays null until
 * set. Each row is a flat holder whose times and counts arrive as strings. Two getters clean their
 * field in place by stripping the text "undefined". Each row exposes taskId as its equality key
 * through BeanEquals, and toString renders a row as JSON-shaped text.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：
 * 查询已排、完成、未排列表
 */
public class BeanMakeWorkALS implements Serializable {
    /**
     * Starts at 1, paired with message "succ" below, so an instance made with new and never filled
     * already carries this pair; any parser that leaves these fields untouched keeps them.
     */
    private int code = 1;
    private String message = "succ";


    /**
     * No default list: getData returns null until setData runs, so callers iterate only after a
     * null check.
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
     * One task row; it implements Serializable itself, and its own fields are strings, ints and
     * longs.
     */
    public static class DataBean extends BeanEquals implements Serializable {

        private String batchName;
        private long batchTaskId;
        /**
         * Time fields such as deliveryTime, preStartTime, preEndTime and stopTime are kept as the
         * raw strings received; nothing here parses or validates them.
         */
        private String deliveryTime;
        private String incomingMaterial;
        private String nextProcessName;
        private String preEndTime;
        private String preStartTime;
        private String priorityLevelName;
        private String processName;
        private String remark;
        private String schMainRemark;
        private String schNotes;
        private String stopTime;
        /**
         * taskId is the row's identity, turned into text by getEqualsId; batchTaskId is a separate
         * id that toString leaves out.
         */
        private long taskId;
        private String taskName;
        private int taskStatus;
        private int taskFlag;
        private String workHours;
        private String workOrderNo;
        private String workpieceNameList;
        private String workpieceNum;

        public int getTaskFlag() {
            return taskFlag;
        }

        public void setTaskFlag(int taskFlag) {
            this.taskFlag = taskFlag;
        }

        public long getBatchTaskId() {
            return batchTaskId;
        }

        public void setBatchTaskId(long batchTaskId) {
            this.batchTaskId = batchTaskId;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getIncomingMaterial() {
            return incomingMaterial;
        }

        public void setIncomingMaterial(String incomingMaterial) {
            this.incomingMaterial = incomingMaterial;
        }

        public String getNextProcessName() {
            return nextProcessName;
        }

        public void setNextProcessName(String nextProcessName) {
            this.nextProcessName = nextProcessName;
        }

        public String getPreEndTime() {
            return preEndTime;
        }

        public void setPreEndTime(String preEndTime) {
            this.preEndTime = preEndTime;
        }

        public String getPreStartTime() {
            return preStartTime;
        }

        public void setPreStartTime(String preStartTime) {
            this.preStartTime = preStartTime;
        }

        public String getPriorityLevelName() {
            return priorityLevelName;
        }

        public void setPriorityLevelName(String priorityLevelName) {
            this.priorityLevelName = priorityLevelName;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getRemark() {
            // Strips every occurrence of the literal text "undefined", even inside longer words,
            // and stores the result back, so the field itself changes on the first read. For
            // example, "fix undefined" becomes "fix ", and a null remark stays null.
            if(remark!=null){
                remark = remark.replace("undefined","");
            }
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSchMainRemark() {
            return schMainRemark;
        }

        public void setSchMainRemark(String schMainRemark) {
            this.schMainRemark = schMainRemark;
        }

        public String getSchNotes() {
            // Same in-place cleanup as getRemark, applied to schNotes; null passes through, and
            // later reads find nothing left to strip.
            if(schNotes!=null){
                schNotes = schNotes.replace("undefined","");
            }
            return schNotes;
        }

        public void setSchNotes(String schNotes) {
            this.schNotes = schNotes;
        }

        public String getStopTime() {
            return stopTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getWorkHours() {
            return workHours;
        }

        public void setWorkHours(String workHours) {
            this.workHours = workHours;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public String getWorkpieceNameList() {
            return workpieceNameList;
        }

        public void setWorkpieceNameList(String workpieceNameList) {
            this.workpieceNameList = workpieceNameList;
        }

        public String getWorkpieceNum() {
            return workpieceNum;
        }

        public void setWorkpieceNum(String workpieceNum) {
            this.workpieceNum = workpieceNum;
        }

        @Override
        public String getEqualsId() {
            // Concatenating with "" turns the long into decimal text, so taskId 42 gives "42" and
            // an unset taskId gives "0".
            return taskId+"";
        }

        @Override
        public String toString() {
            // Builds JSON-shaped text by plain concatenation from the raw fields, so remark and
            // schNotes still show "undefined" unless their getters already ran. Every value,
            // numbers included, is wrapped in quotes, so taskStatus 3 prints "taskStatus":"3". A
            // null field prints as "null" in quotes, and batchTaskId and taskFlag are left out.
            return "{" +
                    "\"batchName\":\"" + batchName + "\"" +
                    ",\"deliveryTime\":\"" + deliveryTime + "\"" +
                    ",\"incomingMaterial\":\"" + incomingMaterial + "\"" +
                    ",\"nextProcessName\":\"" + nextProcessName + "\"" +
                    ",\"preEndTime\":\"" + preEndTime + "\"" +
                    ",\"preStartTime\":\"" + preStartTime + "\"" +
                    ",\"priorityLevelName\":\"" + priorityLevelName + "\"" +
                    ",\"processName\":\"" + processName + "\"" +
                    ",\"remark\":\"" + remark + "\"" +
                    ",\"schMainRemark\":\"" + schMainRemark + "\"" +
                    ",\"schNotes\":\"" + schNotes + "\"" +
                    ",\"stopTime\":\"" + stopTime + "\"" +
                    ",\"taskId\":\"" + taskId + "\"" +
                    ",\"taskName\":\"" + taskName + "\"" +
                    ",\"taskStatus\":\"" + taskStatus + "\"" +
                    ",\"workHours\":\"" + workHours + "\"" +
                    ",\"workOrderNo\":\"" + workOrderNo + "\"" +
                    ",\"workpieceNameList\":\"" + workpieceNameList + "\"" +
                    ",\"workpieceNum\":\"" + workpieceNum + "\"" +
                    '}';
        }
    }
}
