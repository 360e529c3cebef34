/*
 * Nests the status segments two lists deep: the reply's data is a list of Data, and each Data
 * holds an mcList of segments. Each segment has a status code, a name, a colour string and a
 * duration in milliseconds. Segments order themselves by duration, so sorting an mcList by natural
 * order puts the longest first.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Recent status segments of a machine (reply of MAS_MachineStatusByToday_URL, request
 * BeanMachineRealTimeStatus); segments with the longest time sort first.
 */
public class BeanMachineRealTimeStatusALS {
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
     * Only a wrapper around mcList; a reader walks data first, then each entry's mcList, and
     * either list may be null until set.
     */
    public static class Data {
        private List<McList> mcList;

        public List<McList> getMcList() {
            return mcList;
        }

        public void setMcList(List<McList> mcList) {
            this.mcList = mcList;
        }

        public static class McList implements Comparable<McList> {
            /**
             * A boxed Integer, so it stays null when unset; unboxing it into an int then throws
             * NullPointerException.
             */
            private Integer statusCode;
            private String statusName;
            private String statusColor;
            private long statusTimeMs;

            public Integer getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(Integer statusCode) {
                this.statusCode = statusCode;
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

            public long getStatusTimeMs() {
                return statusTimeMs;
            }

            public void setStatusTimeMs(long statusTimeMs) {
                this.statusTimeMs = statusTimeMs;
            }

            /**
             * Swapped arguments give descending order: 12000 and 5000 ms sort as 12000, then 5000.
             * Long.compare avoids the overflow that subtracting two longs and casting to int could
             * hit.
             */
            @Override
            public int compareTo(McList o) {
                // Longer durations first.
                return Long.compare(o.statusTimeMs, statusTimeMs);
            }
        }
    }
}
