package com.renvibex.moldyun.main.tooling.dao;

import com.renvibex.moldyun.utils.Tools.DateUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 日期选择的数据类
 */
public class CMMSideData {
    /**
     * Times are epoch milliseconds.
     */
    private long startTime;
    private long endTime;
    //1.今天 2.上一周 3，上一个月 4 上3个月
    private int timeTpye;
    private List<CMMModleData> list;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTimeTpye() {
        return timeTpye;
    }

    public void setTimeTpye(int timeTpye) {
        this.timeTpye = timeTpye;
    }

    public List<CMMModleData> getList() {
        return list;
    }

    public void setList(List<CMMModleData> list) {
        this.list = list;
    }

    public CMMSideData(long startTime, long endTime, List<CMMModleData> list) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.list = list;
        // An equal start and end leaves timeTpye at 0 (no preset).
        if (this.startTime != this.endTime)
            setTimeTpye();
    }


    /**
     * 设置 时间类型，1.今天 2.上一周 3，上一个月 4 上3个月
     */
    public void setTimeTpye() {
        timeTpye = 0;
        // Assumes timeformat renders year-month-day as three "-" separated numbers, so the joined
        // range splits into 6 parts. Any other shape leaves the type at 0.
        String dateString = DateUtils.getDate(startTime, DateUtils.timeformat) + "-" + DateUtils.getDate(endTime, DateUtils.timeformat);
        String[] dates = null;
        if (dateString != null && !dateString.isEmpty())
            dates = dateString.split("-");
        if (dates != null && dates.length == 6) {
            // Differences of the year, month (counting whole years) and day fields between end and start.
            int g = Integer.parseInt(dates[3]) - Integer.parseInt(dates[0]);
            int y = g * 12 + Integer.parseInt(dates[4]) - Integer.parseInt(dates[1]);
            int r = Integer.parseInt(dates[5]) - Integer.parseInt(dates[2]);
            //只能选择到今天
            if ((endTime - DateUtils.getTodayZero()) >= 0 && g <= 1) {
                if (y == 0 && r == 0)
                    timeTpye = 1;
                else if (endTime - startTime <= 604800000L && endTime - startTime >= 518400000L)
                    timeTpye = 2;
                else if (y == 1 && r == 0)
                    timeTpye = 3;
                else if (y == 3 && r == 0)
                    timeTpye = 4;
            }
        }
    }

    /**
     * @param timeTpye 1.今天 2.上一周 3，上一个月 4 上3个月
     */
    public void getSelectedTime(int timeTpye) {
        String todayString = DateUtils.getDate(DateUtils.getTodayZero(), DateUtils.timeformat);
        String[] dates = null;
        if (todayString != null && !todayString.isEmpty())
            dates = todayString.split("-");
        // If today's date does not split into three fields, neither time changes.
        if (dates != null && dates.length == 3) {
            int y = Integer.parseInt(dates[0]);
            int m = Integer.parseInt(dates[1]);
            int r = Integer.parseInt(dates[2]);

            //结束时间为今天（结束时间实际为当前时间）
            endTime = System.currentTimeMillis();
            //今天
            if (timeTpye == 1) {
                startTime = DateUtils.getTodayZero();
            }
            //上一周
            else if (timeTpye == 2) {
                // Six days before today's midnight, so together with today it covers seven
                // calendar days.
                startTime = DateUtils.getTodayZero() - 518400000L;
            }
            //上个月
            else if (timeTpye == 3) {
                String timeXg;
                // January wraps to December of the year before; the day of month is capped at the
                // last day of that month.
                if ((m - 1) == 0) {
                    y -= 1;
                    m = 12;
                    timeXg = y + "-" + m + "-" + r;
                } else {
                    m -= 1;
                    timeXg = y + "-" + m + "-" + capDay(y, m, r);
                }
                startTime = DateUtils.getTimestamp(DateUtils.timeformat, timeXg);
            }
            //上3个月
            else if (timeTpye == 4) {
                String timeXg;
                // Months 1 to 3 wrap into the previous year, e.g. month 2 gives month 11 (2 + 9)
                // of the year before; the day of month is capped at the last day of that month.
                if (m - 3 <= 0) {
                    y -= 1;
                    m += 9;
                    timeXg = y + "-" + m + "-" + r;
                } else {
                    m -= 3;
                    timeXg = y + "-" + m + "-" + capDay(y, m, r);
                }
                startTime = DateUtils.getTimestamp(DateUtils.timeformat, timeXg);
            }
        }
    }

    /** The day r, or the last day of month m (1-12) of year y where that month is shorter. */
    private static int capDay(int y, int m, int r) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(y, m - 1, 1);
        return Math.min(r, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
