/*
 * Response shape for a capacity warning by line: an int code, a message and a nested Data holding
 * one cell's counters. Data holds the cell id, a start-up time kept as a string, an overall
 * progress float, counts of all, finished, working and error tasks, and two long time totals. The
 * getters and setters do no checks, so values are stored exactly as given.
 */
package com.renvibex.moldyun.main.mas.bean;

public class BeanCapacityWarnByLineALS {

    private int code;
    private String message;
    /**
     * Stays null until setData is called, so callers must check it before reading any counter.
     */
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Every numeric field here is a primitive: if nothing sets it, it reads 0, so a missing value
     * cannot be told apart from a real zero.
     */
    public static class Data {

        private String cellId;
        private String startUpTime;
        /**
         * Kept as a float exactly as received; this class does not compute it from finishCount and
         * allTaskCount.
         */
        private float overallProgress;
        private int allTaskCount;
        private int finishCount;
        /**
         * Both time totals are long, while the task counts are int.
         */
        private long allTaskTime;
        private int workingCount;
        private int errorCount;
        private long workingTime;

        public String getCellId() {
            return cellId;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public String getStartUpTime() {
            return startUpTime;
        }

        public void setStartUpTime(String startUpTime) {
            this.startUpTime = startUpTime;
        }

        public float getOverallProgress() {
            return overallProgress;
        }

        public void setOverallProgress(float overallProgress) {
            this.overallProgress = overallProgress;
        }

        public int getAllTaskCount() {
            return allTaskCount;
        }

        public void setAllTaskCount(int allTaskCount) {
            this.allTaskCount = allTaskCount;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public long getAllTaskTime() {
            return allTaskTime;
        }

        public void setAllTaskTime(long allTaskTime) {
            this.allTaskTime = allTaskTime;
        }

        public int getWorkingCount() {
            return workingCount;
        }

        public void setWorkingCount(int workingCount) {
            this.workingCount = workingCount;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public void setErrorCount(int errorCount) {
            this.errorCount = errorCount;
        }

        public long getWorkingTime() {
            return workingTime;
        }

        public void setWorkingTime(long workingTime) {
            this.workingTime = workingTime;
        }
    }
}
