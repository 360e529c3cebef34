/*
 * Wraps a list of per-day spot-check tallies in the code/message/data envelope. Each DataBean is a
 * flat record of one date string and three int counts, with no derived values.
 */
package com.renvibex.moldyun.main.ems.bean;

import java.util.List;

/**
 * Spot-check counts per day, reply of BeanMachineSpotDataStatistics.
 */
public class BeanMachineSpotDataStatisticsALS {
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

    public static class DataBean {
        /**
         * The date is kept as text, so sorting or matching days means comparing or parsing
         * strings.
         */
        private String date;
        /**
         * An int count that is not set reads as 0, the same value as a real count of zero.
         */
        private int haveSpotNumber;
        /**
         * No relation among the three counts is enforced here; for example, qualifiedNumber 5 with
         * haveSpotNumber 3 is accepted as given.
         */
        private int qualifiedNumber;
        private int confirmedNumber;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getHaveSpotNumber() {
            return haveSpotNumber;
        }

        public void setHaveSpotNumber(int haveSpotNumber) {
            this.haveSpotNumber = haveSpotNumber;
        }

        public int getQualifiedNumber() {
            return qualifiedNumber;
        }

        public void setQualifiedNumber(int qualifiedNumber) {
            this.qualifiedNumber = qualifiedNumber;
        }

        public int getConfirmedNumber() {
            return confirmedNumber;
        }

        public void setConfirmedNumber(int confirmedNumber) {
            this.confirmedNumber = confirmedNumber;
        }
    }
}
