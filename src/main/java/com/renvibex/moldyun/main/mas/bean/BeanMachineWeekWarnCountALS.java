/*
 * Wraps a list of per-date entries, each pairing a date string with an int alarm count. The entry
 * type AlarmNums holds one day, and entries keep the order they were set in, since nothing here
 * sorts them.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Daily alarm count of one machine over the week (reply of MAS_MachineWeekWarnCount_URL, request
 * BeanMachineWeekWarnCount).
 */
public class BeanMachineWeekWarnCountALS {
    private int code;
    private String message;
    private List<AlarmNums> data;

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

    public List<AlarmNums> getData() {
        return data;
    }

    public void setData(List<AlarmNums> data) {
        this.data = data;
    }

    public static class AlarmNums {
        private String date;
        /**
         * A primitive int, so an unset count reads 0, the same as a day with no alarms.
         */
        private int warnCount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getWarnCount() {
            return warnCount;
        }

        public void setWarnCount(int warnCount) {
            this.warnCount = warnCount;
        }
    }
}
