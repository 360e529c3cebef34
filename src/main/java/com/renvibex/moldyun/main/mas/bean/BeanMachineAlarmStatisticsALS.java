/*
 * Wraps a list of per-date rows; each row holds the date as text, one machine's int alarm count
 * and a float average beside it, so both values for a date come from the same row.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Daily alarm count of one machine beside the line average (reply of
 * MAS_MachineAlarmStatistics_URL, request BeanMachineAlarmStatistics).
 */
public class BeanMachineAlarmStatisticsALS {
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
        private String date;
        private int warnCount;
        /**
         * A float, unlike the int warnCount, so it can hold a fractional value; it reads 0.0 until
         * set.
         */
        private float cellAvgWarnCount;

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

        public float getCellAvgWarnCount() {
            return cellAvgWarnCount;
        }

        public void setCellAvgWarnCount(float cellAvgWarnCount) {
            this.cellAvgWarnCount = cellAvgWarnCount;
        }
    }
}
