/*
 * Holds one day of a work cycle as a week label plus a timestamp, and turns that timestamp into
 * month-day or year-month-day text through DateUtils on every call, so the text always follows
 * time.
 */
package com.renvibex.moldyun.main.cost.bean;

import com.renvibex.moldyun.utils.Tools.DateUtils;

/**
 * 工时周期中的一天：页签上的星期和日期
 */
public class WorkCycleData {

    private String week;
    private long time;

    public WorkCycleData(String week, long time) {
        this.week = week;
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public long getTime() {
        return time;
    }

    public String getDateMD() {
        return DateUtils.getDate(time, DateUtils.timeformatMd);
    }

    public String getDateYMD() {
        return DateUtils.getDate(time, DateUtils.timeformat);
    }
}
