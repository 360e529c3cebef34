/*
 * Carries a reply envelope whose data is a list of per-date entries, each pairing a date string
 * with a float rate. The entry type is named OpertionRateList, but each instance holds a single
 * day's value, not a list.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Daily operation rate (fraction) of one machine over the week (reply of MAS_MachineWeekRate_URL,
 * request BeanMachineWeekRate).
 */
public class BeanMachineWeekRateALS {
    private int code;
    private String message;
    private List<OpertionRateList> data;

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

    public List<OpertionRateList> getData() {
        return data;
    }

    public void setData(List<OpertionRateList> data) {
        this.data = data;
    }

    public static class OpertionRateList {
        private String date;
        /**
         * A float that stays 0.0 when unset, so a missing day and a zero rate look the same.
         */
        private float mcRate;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getMcRate() {
            return mcRate;
        }

        public void setMcRate(float mcRate) {
            this.mcRate = mcRate;
        }
    }
}
