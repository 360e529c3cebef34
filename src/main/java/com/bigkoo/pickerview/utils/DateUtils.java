/*
 * Converts between date strings, epoch-millisecond timestamps and Calendar objects using
 * SimpleDateFormat patterns. Parse failures never propagate: they print a stack trace and fall
 * back to 0 or to the current time. getDate turns non-positive timestamps into an empty string, so
 * a failed round trip yields "".
 */
package com.bigkoo.pickerview.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/***
 *时间格式
 * getTimestamp：获取时间戳
 * getDate：获取时间
 * timeformat：年月日
 * timeformatMdHM:详细时间
 * timeformatYMdHm：年月日，时分
 * timeformatYMDHMS：年月日时分秒
 */
public class DateUtils {
    public static String timeformat="yyyy-MM-dd";
    public static String timeformatMdHm="MM-dd HH:mm";
    public static String timeformatYMdHm="yyyy-MM-dd HH:mm";
    public static String timeformatYMDHMS="yyyy-MM-dd HH:mm:ss";
    public static long getTimestamp(String format, String date){
        // Returns 0 when the text does not match the format.
        long time = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date d = sdf.parse(date);
            time = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }
    public static String getDate(long timestamp, String format){
        if(timestamp<=0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(timestamp);
    }

    // 当天零点的时间戳（按东八区计算）
    public static long getTodayZero(){
        Date date = new Date();
        // Shift by eight hours, drop the remainder of a whole day, then shift back: 20:00 UTC
        // becomes 28:00, floors to 24:00, and minus 8h gives 16:00 UTC, which is midnight at
        // UTC+8.
        long time = (date.getTime()+8*60*60*1000)/(24*60*60*1000)*(24*60*60*1000)-8*60*60*1000;
        return time;
    }

    /**
     * 返回对应日期的时间戳
     * @param date 日期 2019-09-22
     * @param time 时间 15:58
     */
    public static long getHourtoCurrdaytime(String date,String time){
        // The joined text must fit yyyy-MM-dd HH:mm; otherwise getTimestamp returns 0.
        return getTimestamp("yyyy-MM-dd HH:mm",date+" "+time);
    }

    public static Calendar getStringToCalendar(String date,String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d  = new Date();

        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);

        return calendar;
    }

    public static List<Calendar> getStringToCalendarList(List<String> date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        List<Calendar> list = new ArrayList<>();

        if(date != null){
            for (String it:date) {
                // Unparseable entries become the current time, so the result has one Calendar per
                // input string; a null list gives an empty list.
                Date d  = new Date();
                try {
                    d = sdf.parse(it);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);
                list.add(calendar);
            }
        }


        return list;
    }

}
