/*
 * Carries a reply envelope with a list of rows. Each row names a type and gives its OK, NG and
 * total counts, an OK rate and an average rate. The row mirrors BeanMachineFPYALS.Data.MachineData
 * without typeId, so code written for one shape maps field by field to the other.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Daily first-pass yield of one machine with the line average (reply of
 * MAS_MachineFPYStatistics_URL, request BeanMachineFPYStatistics); rates in percent.
 */
public class BeanMachineFPYStatisticsALS {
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
         * The only label on a row; with no id field, two rows with the same name cannot be told
         * apart here.
         */
        private String typeName;
        private int okCount;
        private int ngCount;
        private int total;
        private float okRate;
        /**
         * Stored as set beside okRate; no field in this class is derived from another.
         */
        private float averageRate;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getOkCount() {
            return okCount;
        }

        public void setOkCount(int okCount) {
            this.okCount = okCount;
        }

        public int getNgCount() {
            return ngCount;
        }

        public void setNgCount(int ngCount) {
            this.ngCount = ngCount;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public float getOkRate() {
            return okRate;
        }

        public void setOkRate(float okRate) {
            this.okRate = okRate;
        }

        public float getAverageRate() {
            return averageRate;
        }

        public void setAverageRate(float averageRate) {
            this.averageRate = averageRate;
        }
    }
}
