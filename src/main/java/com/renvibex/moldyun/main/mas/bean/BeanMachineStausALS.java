/*
 * Holds a reply envelope whose data is a list of machine rows. Each row gives the machine id and
 * name, its type, cell and image address, the current status name and colour, a rate and two task
 * progress values. It also holds start and end times, the current task and a list of rack tasks.
 * Both task places use the shared TaskData type, which holds only a record name.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Machine status rows of the lines (reply of MAS_MachineStatus_URL, request BeanMachineStaus,
 * paged): shift rate and task progress as fractions, endTime as epoch milliseconds, current task
 * and rack tasks.
 */
public class BeanMachineStausALS {
    private int code;
    private String message;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * A primitive long, so it reads 0 if never set.
         */
        private long machineId;
        private String mcName;
        private String machineTypeName;
        private String cellName;
        private String imgUrl;
        private String statusName;
        private String statusColor;
        /**
         * A primitive double, so an unset rate reads 0.0 and cannot be told apart from a real
         * zero.
         */
        private double mcRate;
        /**
         * A boxed Double, unlike mcRate, so an unset value stays null; callers must null-check
         * before unboxing, or a NullPointerException follows. The same holds for cellTaskPer.
         */
        private Double mcTaskPer;
        private Double cellTaskPer;
        private String startTime;
        /**
         * Kept as a String even though the class comment gives it as epoch milliseconds, so a
         * caller must parse it, for example with Long.parseLong, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String endTime;
        /**
         * Null until set; it uses the same TaskData type as the rack entries.
         */
        private TaskData curTask;
        /**
         * Null until set, and stored by reference rather than copied.
         */
        private List<TaskData> rackInfoList;

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public String getMcName() {
            return mcName;
        }

        public void setMcName(String mcName) {
            this.mcName = mcName;
        }

        public String getMachineTypeName() {
            return machineTypeName;
        }

        public void setMachineTypeName(String machineTypeName) {
            this.machineTypeName = machineTypeName;
        }

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(String statusColor) {
            this.statusColor = statusColor;
        }

        public double getMcRate() {
            return mcRate;
        }

        public void setMcRate(double mcRate) {
            this.mcRate = mcRate;
        }

        public Double getMcTaskPer() {
            return mcTaskPer;
        }

        public void setMcTaskPer(Double mcTaskPer) {
            this.mcTaskPer = mcTaskPer;
        }

        public Double getCellTaskPer() {
            return cellTaskPer;
        }

        public void setCellTaskPer(Double cellTaskPer) {
            this.cellTaskPer = cellTaskPer;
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

        public TaskData getCurTask() {
            return curTask;
        }

        public void setCurTask(TaskData curTask) {
            this.curTask = curTask;
        }

        public List<TaskData> getRackInfoList() {
            return rackInfoList;
        }

        public void setRackInfoList(List<TaskData> rackInfoList) {
            this.rackInfoList = rackInfoList;
        }
    }

    /**
     * Declared at the outer level, not inside Data, and used for both curTask and rackInfoList, so
     * a field added here affects both.
     */
    public static class TaskData {
        private String recordName;

        public String getRecordName() {
            return recordName;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }
    }
}
