/*
 * Wraps code, message and a list of Data entries, one per section, each holding a task count and
 * two durations.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Load of a line per section (reply of MAS_LineLoad_URL, request BeanLineLoad): task count,
 * waiting and working time in minutes.
 */
public class BeanLineLoadALS {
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

    /**
     * Sections are identified only by name, and the list keeps the order in which it was received.
     */
    public static class Data {
        private String sectionName;
        /**
         * Primitive int, so a count that is never set reads as 0.
         */
        private int allTaskCount;
        /**
         * waitTime and workingTime are long minutes. For a section with 90 minutes waiting and 30
         * working, the wait share is 90 of 120, or 75 percent.
         */
        private long waitTime;
        private long workingTime;

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public int getAllTaskCount() {
            return allTaskCount;
        }

        public void setAllTaskCount(int allTaskCount) {
            this.allTaskCount = allTaskCount;
        }

        public long getWaitTime() {
            return waitTime;
        }

        public void setWaitTime(long waitTime) {
            this.waitTime = waitTime;
        }

        public long getWorkingTime() {
            return workingTime;
        }

        public void setWorkingTime(long workingTime) {
            this.workingTime = workingTime;
        }
    }
}
