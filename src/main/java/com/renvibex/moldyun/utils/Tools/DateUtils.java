/*
 * Converts between date strings, epoch-millisecond timestamps and calendar fields, and builds
 * display text for weekdays, relative message times and durations. Parsing goes through the two
 * getTimestamp overloads and formatting through getDate(long, String); most other methods chain
 * the two, for example parsing with one pattern, formatting with timeformat, then appending a
 * fixed clock time. The pattern strings are public, non-final statics read by every method, so
 * reassigning one changes them all. A timestamp of 0 acts as the failure value: getDate turns any
 * value at or below zero into an empty string, so a failed parse ends as "". Labels come from
 * string resources through AppUtil, and duration arithmetic is done by BigDecimalUtils.
 */
package com.renvibex.moldyun.utils.Tools;

import android.util.Log;

import com.renvibex.moldyun.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * 一天的毫秒数
     */
    public static long oneDay = 1000 * 60 * 60 * 24;

    public static String timeformat = "yyyy-MM-dd";
    public static String timeformatM = "MM";
    public static String timeformatY = "yyyy";
    public static String timeformatHm = "HH:mm";
    public static String timeformatMd = "MM-dd";
    public static String timeformatYM = "yyyy-MM";
    public static String timeformatMdHm = "MM-dd HH:mm";
    public static String timeformatYMdHm = "yyyy-MM-dd HH:mm";
    public static String timeformatOnlyHM = "HH:mm";
    public static String timeformatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static String timeformatOnlyHMS = "HH:mm:ss";
    public static String timeformat_HZ_Md = "MM月dd日";
    public static String timeformatYYMMDD = "yyMMdd";
    public static String timeformat_HZ_YM = "yyyy年MM月";
    public static String timeformat_XX_Md = "MM/dd";
    public static String timeformat_XX_YM = "yyyy/MM";
    public static String timeformat_XX_YMd = "yyyy/MM/dd";

    /** 加载时的年、月（0起）、日，供日历用 */
    public static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    public static final int MONTH = Calendar.getInstance().get(Calendar.MONTH);
    public static final int DAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /** month从0起 */
    public static int getMonthDays(int year, int month) {
        // clear() drops the current time-of-day first, so only year, month and day 1 are set;
        // getActualMaximum then applies leap years, e.g. (2024, 1) gives 29.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 当月1日是星期几：周日为1 */
    public static int getFirstDayWeek(int year, int month) {
        // Clearing first makes the result depend only on year and month, with the first of that
        // month at midnight in the default zone.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 依次尝试常用格式解析时间字符串，纯数字（长度大于6）按时间戳处理
     *
     * @return
     */
    public static long getTimestamp(String StrTime) {
        // Returns 0 for null or empty input and when no pattern parses, so callers must treat 0 as
        // "no time".
        long times = 0;
        // DateFormat.parse(String) ignores trailing text, so the longest patterns come first to
        // keep full precision: "2024-05-01 10:20" fails yyyy-MM-dd HH:mm:ss for lack of seconds
        // and then matches yyyy-MM-dd HH:mm instead of losing the time.
        String[] returnStrArr = {timeformatYMDHMS, timeformatYMdHm, timeformatMdHm, timeformat, timeformatYM,
                timeformat_XX_YMd, timeformatY, timeformatYYMMDD};
        if (!StringUtil.isNotNUllEmpty(StrTime)) return times;
        // Exactly six digits are read as yyMMdd before the numeric check below, e.g. "240501"
        // becomes 1 May 2024 at local midnight; if that parse fails, the loop still tries every
        // pattern.
        if (StrTime.matches("^\\d{6}$")) {
            try {
                SimpleDateFormat returnfdateformat = new SimpleDateFormat(timeformatYYMMDD, Locale.getDefault());
                returnfdateformat.setLenient(false);
                Date returnfd = returnfdateformat.parse(StrTime);
                if (returnfd != null) return returnfd.getTime();
            } catch (ParseException e) {
            }
        }
        // Longer digit strings accepted by StringUtil.isNumber are taken as millisecond timestamps
        // without parsing.
        if (StringUtil.isNumber(StrTime) && StrTime.length() > 6) {
            return StringUtil.stringToLong(StrTime);
        } else {
            // The bound 8 equals the length of returnStrArr; adding a pattern to the array also
            // needs this count raised.
            for (int s = 0; s < 8; s++) {
                try {
                    // Each attempt uses the default locale and device time zone and is
                    // non-lenient, so out-of-range fields such as month 13 fail instead of rolling
                    // over.
                    SimpleDateFormat returnfdateformat = new SimpleDateFormat(returnStrArr[s], Locale.getDefault());
                    returnfdateformat.setLenient(false);
                    Date returnfd = returnfdateformat.parse(StrTime);
                    if (returnfd != null) times = returnfd.getTime();
                } catch (ParseException e) {
                }
                // Only a positive result ends the search; a parse landing at or before the epoch
                // counts as a miss and the next pattern is tried.
                if (times > 0) return times;
            }
        }
        return times;
    }

    /**
     * Here a numeric string returns as a timestamp even though a pattern is given, and a parse
     * failure logs the stack trace and returns 0.
     */
    public static long getTimestamp(String fromatType, String StrTime) {
        if (!StringUtil.isNotNUllEmpty(StrTime)) return 0;
        if (StringUtil.isNumber(StrTime)) return StringUtil.stringToLong(StrTime);
        // No locale or leniency is set, so the default locale applies and out-of-range fields roll
        // over.
        SimpleDateFormat fdateformat = new SimpleDateFormat(fromatType);
        long times = 0;
        try {
            Date fd = fdateformat.parse(StrTime);
            times = fd.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * 将时间戳格式化为日期字符串
     *
     * @return
     */
    public static String getDate(long times, String format) {
        // This is where the 0 failure value from the parsers becomes "". Locale.CHINA affects only
        // text fields such as month names; the time zone is the device default.
        if (times <= 0) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        String date = simpleDateFormat.format(times);
        return date;
    }

    /**
     * 将时间字符串转换为指定格式
     *
     * @return
     */
    public static String getDate(String StrTime, String format) {
        // Auto-detects the input format, then reformats; unparseable input gives "".
        return getDate(getTimestamp(StrTime), format);
    }

    /**
     * 获取当前时间的格式化字符串
     *
     * @return
     */
    public static String getDate(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        String date = simpleDateFormat.format(System.currentTimeMillis());
        return date;
    }

    /**
     * 将beforFormat格式的time时间转换为afterFormat格式
     *
     * @param time         需要转换的时间
     * @param beforFormat  转换时间前的格式
     * @param afterFormat  转换时间后的格式
     * @return
     */
    public static String getFormatChange(String beforFormat, String afterFormat, String time) {
        // Argument order is both patterns first and the time last, unlike getFormatSwap.
        long changeTemp = DateUtils.getTimestamp(beforFormat, time);
        return DateUtils.getDate(changeTemp, afterFormat);
    }

    /**
     * 自动识别time的格式并转换为afterFormat格式
     *
     * @param time        需要转换的时间
     * @param afterFormat 转换时间后的格式
     * @return
     */
    public static String getFormatChange(String afterFormat, String time) {
        if (time == null || time.isEmpty()) return "";
        long changeTemp = DateUtils.getTimestamp(time);
        return DateUtils.getDate(changeTemp, afterFormat);
    }

    /**
     * 以当前系统时间为基准点，倒推几天（用于设置默认统计时间）
     *
     * @param gap 相差天数
     * @return String[0] 起始时间， String[1] 结束时间
     */
    public static String[] getGapDateStartAndEnd(long gap, String formatType) {
        String[] array = new String[2];
        //以当前时间为基准点，倒推数天（用于设置默认统计时间）
        long currTime = System.currentTimeMillis();
        // The 1000L literal makes the product long so large gaps do not overflow int; gap 7 puts
        // the start exactly 7×24 hours before now. Both ends use the same pattern, so a date-only
        // pattern yields a whole-day range.
        long StartTime = currTime - (gap * 24 * 60 * 60 * 1000L);
        array[0] = DateUtils.getDate(StartTime, formatType); //统计开始时间
        array[1] = DateUtils.getDate(currTime, formatType); //统计结束时间
        return array;
    }

    /**
     * 获取指定格式化时间（ 00:00:00 ）
     *
     * @param times
     * @return
     */
    public static String getStartTime(long times) {
        // A non-positive times leaves the date part empty, so the result is just a space and the
        // clock suffix.
        String RatxDate = DateUtils.getDate(times, DateUtils.timeformat);
        return RatxDate + " " + "00:00:00";//_始
    }

    /**
     * 获取指定格式化时间（ 00:00）
     *
     * @param times
     * @return
     */
    public static String getStartTime_m(long times) {
        String RatxDate = DateUtils.getDate(times, DateUtils.timeformat);
        return RatxDate + " " + "00:00";//_始
    }


    /**
     * 获取指定格式化时间（ 00:00:00 ）
     *
     * @param date
     * @return
     */
    public static String getStartTime(String date, String currFormat) {
        // Parses with currFormat, keeps only the yyyy-MM-dd part, then appends midnight.
        if (!StringUtil.isNotNUllEmpty(date)) return "";
        long times = DateUtils.getTimestamp(currFormat, date);
        String RatxDate = DateUtils.getDate(times, DateUtils.timeformat);
        return RatxDate + " " + "00:00:00";//_始
    }

    /**
     * 获取指定格式化时间（ 23:59:59 ）
     *
     * @param times
     * @return
     */
    public static String getEndTime(long times) {
        // Same as getStartTime but with the last second of the day appended.
        String RatxDate = DateUtils.getDate(times, DateUtils.timeformat);
        return RatxDate + " " + "23:59:59";//_终
    }

    /**
     * 获取指定格式化时间（ 23:59）
     *
     * @param times
     * @return
     */
    public static String getEndTime_m(long times) {
        String RatxDate = DateUtils.getDate(times, DateUtils.timeformat);
        return RatxDate + " " + "23:59";//_终
    }

    /**
     * 获取指定格式化时间（ 23:59:59 ）
     *
     * @param date
     * @return
     */
    public static String getEndTime(String date, String currFormat) {
        if (!StringUtil.isNotNUllEmpty(date)) return "";
        long times = DateUtils.getTimestamp(currFormat, date);
        String RatxDate = DateUtils.getDate(times, DateUtils.timeformat);
        return RatxDate + " " + "23:59:59";//_终
    }

    /**
     * 根据时间戳显示时间的周几
     *
     * @param time
     * @return
     */
    public static String getWeekdata(long time) {
        // Formats the timestamp to yyyy-MM-dd and splits it back into numbers; times must be
        // positive, because an empty date string makes Integer.valueOf throw.
        String dateString = getDate(time, "yyyy-MM-dd");
        Logger.v("shijiancuo", dateString);
        String[] dateString1 = dateString.split("-");
        int year = Integer.valueOf(dateString1[0]);
        // Calendar months are zero-based, so "05" becomes 4.
        int month = Integer.valueOf(dateString1[1]) - 1;
        int date = Integer.valueOf(dateString1[2]);
        Calendar calendar = Calendar.getInstance();
        // set keeps the current time-of-day fields, but only the date affects DAY_OF_WEEK.
        calendar.set(year, month, date);
        Log.d("DateView", "DateView:First:" + calendar.getFirstDayOfWeek());
        String week = "";
        // The result is the resource prefix followed by the Week name for Calendar's day, with
        // Sunday as 1.
        String weekForXQ = AppUtil.getRessString(R.string.weekForXQ);
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week = weekForXQ + Week.日.getName();
                break;
            case Calendar.MONDAY:
                week = weekForXQ + Week.一.getName();
                break;
            case Calendar.TUESDAY:
                week = weekForXQ + Week.二.getName();
                break;
            case Calendar.WEDNESDAY:
                week = weekForXQ + Week.三.getName();
                break;
            case Calendar.THURSDAY:
                week = weekForXQ + Week.四.getName();
                break;
            case Calendar.FRIDAY:
                week = weekForXQ + Week.五.getName();
                break;
            case Calendar.SATURDAY:
                week = weekForXQ + Week.六.getName();
                break;
            default:
                week = weekForXQ + Week.日.getName();
                break;
        }
        return week;
    }

    /**
     * Each code matches Calendar.DAY_OF_WEEK, starting with Sunday at 1. Names are read from
     * resources once, when the enum is first initialized, so a later language change is not picked
     * up by these constants.
     */
    public enum Week {
        日(1, AppUtil.getRessString(R.string.week01)),
        一(2, AppUtil.getRessString(R.string.week02)),
        二(3, AppUtil.getRessString(R.string.week03)),
        三(4, AppUtil.getRessString(R.string.week04)),
        四(5, AppUtil.getRessString(R.string.week05)),
        五(6, AppUtil.getRessString(R.string.week06)),
        六(7, AppUtil.getRessString(R.string.week07)),
        ;
        String name;
        int code;

        Week(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * 根据时间戳和时间周期判断直播内容
     *
     * @param Ratxstarttime
     * @param Ratxendtime
     * @return
     */
    public static String getTimeatatus(long Ratxstarttime, long Ratxendtime) {
        // The checks run in order: now at or after end gives the first label, a start still ahead
        // gives the second, and only a strictly open interval gives the third; a start exactly
        // equal to now returns "".
        long Ratxdate = System.currentTimeMillis();
        if (Ratxdate >= Ratxendtime) {
            return "结束";
        } else if (Ratxstarttime > Ratxdate) {
            return "预告";
        } else if (Ratxstarttime < Ratxdate && Ratxendtime > Ratxdate) {
            return "直播";
        } else {
            return "";
        }
    }

    /**
     * 获取今天0时0分0秒的时间戳（按东八区计算）
     *
     * @return
     */
    public static long getTodayZero() {
        Date date = new Date();
        // Shifted 8 hours ((17 - 9) = 8) ahead, the remainder modulo oneDay lands on the UTC+8
        // date's start. Shifting back gives midnight at UTC+8, whatever the device time zone is.
        long milliseconds = date.getTime() + ((17 - 9) * 3600 * 1000);
        // Example: 16:00 UTC is midnight of the next day at UTC+8; adding 8 hours lands exactly on
        // a UTC day boundary, the remainder is 0, and subtracting 8 hours returns 16:00 UTC.
        milliseconds = milliseconds - milliseconds % oneDay;
        return milliseconds - ((17 - 9) * 3600 * 1000);
    }

    /**
     * 获取指定时间 0时0分0秒起始时间戳
     *
     * @return
     */
    public static long getAppointedDayZeroTime(String fromatType, String strTime) {
        // Round trip: parse with the given pattern, keep only the date, and parse that at local
        // midnight. A failed parse yields 0, then "", then 0 again.
        long times = getTimestamp(fromatType, strTime);
        String Ratxdate = getDate(times, timeformat);
        long returnRatxtime = getTimestamp(timeformat, Ratxdate);
        return returnRatxtime;
    }

    /**
     * 获取指定时间23时59分59秒的时间戳
     *
     * @return
     */
    public static long getSpecifiedDateLastTime(String fromatType, String strTime) {
        // Same round trip as getAppointedDayZeroTime, but the date is re-parsed with 23:59:59
        // appended.
        long times = getTimestamp(fromatType, strTime);
        String Ratxdate = getDate(times, timeformat);
        long returnRatxtime = getTimestamp(timeformatYMDHMS, Ratxdate + " 23:59:59");
        return returnRatxtime;
    }

    /**
     * 切换时间格式
     *
     * @param time
     * @param oldFormat
     * @return
     */
    public static String getFormatSwap(String time, String oldFormat, String Format) {
        // Same as getFormatChange(before, after, time), with the time argument first.
        long times = getTimestamp(oldFormat, time);
        return getDate(times, Format);
    }

    /**
     * 生成当前日期对应小时的时间戳
     *
     * @param date
     * @param hour  HH:mm
     * @return
     */
    public static long getHourtoCurrdaytime(String date, String hour) {
        // date must be yyyy-MM-dd and hour HH:mm, because they are joined with a space and parsed
        // as one string.
        return getTimestamp("yyyy-MM-dd HH:mm", date + " " + hour);
    }


    /**
     * string类型转换为Calendar类型
     * strTime要转换的string类型的时间，formatType要转换的格式yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日
     * HH时mm分ss秒，
     * strTime的时间格式必须与formatType的时间格式相同，解析失败时返回当前时间
     *
     * @return
     */

    public static Calendar getStringToCalendar(String strTime, String formatType) {
        // Default locale and lenient parsing apply; on a ParseException the new Date() stays, so
        // the calendar holds the current time.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = new Date();
        try {
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;

    }

    /**
     * 获取当月的 月初
     */
    public static String getMonthStart(String format) {
        // Only the day of month is changed, so a pattern with hours shows the current clock time
        // on the 1st.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        Date time = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(time);
    }

    /**
     * 获取当月的 月末
     */
    public static String getMonthEnd(String format) {
        Calendar c = Calendar.getInstance();
        // getActualMaximum gives the length of the current month, leap years included; the
        // time-of-day stays as now.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date time = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(time);
    }

    // 求出当前日期往前month个月的第day天的日期
    public static String getFirstDayThePreviousMonth(int month, String day, String fromatType) {
        // Works with the 1-based month and wraps at most once: in March (3) with month 5, 3 - 5 =
        // -2 becomes 10 of the previous year. For the result to be a valid month, month must be
        // less than the current month plus 12.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH) + 1;
        m = m - month;
        if (m <= 0) {
            m += 12;
            year -= 1;
        }
        // Builds an unpadded string such as "2024-3-1"; SimpleDateFormat reads single-digit months
        // and days for MM and dd, and day must be digits for the parse to succeed.
        String formatDate = year + "-" + m + "-" + day;
        return getFormatChange(DateUtils.timeformat, fromatType, formatDate);
    }

    /**
     * 获取当前日期的往前几周的第一天和最后一天
     *
     * @param week
     * @param fromatType
     * @return
     */
    public static String[] getFirstDayThePreviousWeek(int week, String fromatType) {
        // On a Wednesday (3) with week 1 this is 7 + 2 = 9 days back, which is the Monday of the
        // previous week; the returned end is now, not the end of that week.
        int numBack = (week * 7) + (getTodayWeekDays() - 1);//回到上一周的日期
        String[] times = getGapDateStartAndEnd(numBack, fromatType);
        return times;
    }

    /**
     * 获得今天是本周的第几天（周一为1，周日为7）
     */
    public static int getTodayWeekDays() {
        Calendar cal = Calendar.getInstance();
        // Calendar counts Sunday as 1, so subtracting 1 makes Monday 1 and leaves Sunday at 0,
        // which is then mapped to 7.
        int weekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
        weekDay = weekDay == 0 ? 7 : weekDay;
        return weekDay;
    }

    /**
     * 获得本月1号是星期几（周一为1，周日为7）
     */
    public static int getMonthFirstDayWeekDays() {
        Calendar cal = Calendar.getInstance();
        // Moves to the 1st of this month and applies the same Monday-first conversion as
        // getTodayWeekDays.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int weekDay = cal.get(Calendar.DAY_OF_WEEK) - 1;
        weekDay = weekDay == 0 ? 7 : weekDay;
        return weekDay;
    }

    /**
     * 获取当前月份的天数
     *
     * @return
     */
    public static int getCurrentMonthDays() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = 28;
        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; the initial 28
        // is always replaced, since the switch covers months 1 to 12.
        boolean leap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = leap ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * 获取当前年份
     *
     * @return
     */
    public static int getCurrentYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * 获取指定年月底的时间 2018-2
     *
     * @return
     */
    public static String getSpecifyYearMonthEndDate(String date, String separator) {
        // contains treats separator literally, but split treats it as a regular expression, so
        // characters such as "." or "|" need escaping.
        if (StringUtil.isNotNUllEmpty(date) && date.contains(separator)) {
            // Only an input of exactly two parts is extended: "2018-2" with "-" gives 2018 and 2,
            // not a leap year, so "2018-2-28". A month outside 1 to 12 falls to the February rule,
            // and any other input returns unchanged.
            String[] fs = date.split(separator);
            int day = 28;
            if (fs != null && fs.length == 2) {
                int year = StringUtil.stringToInt(fs[0].trim());
                int month = StringUtil.stringToInt(fs[1].trim());
                boolean leap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
                switch (month) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        day = 31;
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        day = 30;
                        break;
                    case 2:
                    default:
                        day = leap ? 29 : 28;
                        break;
                }
                date += separator + day;
            }
        }
        return date;
    }

    /**
     * 获取当前月份-（自然月）
     *
     * @return
     */
    public static int getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取指定日期加上若干个月后的日期
     *
     * @param month
     * @param strtime
     * @return
     */
    public static String getPreviousMonthsSpecified(int month, String strtime, String fromatType) {
        // Adds month, so a negative value goes back. Calendar.add clamps the day, e.g. 31 January
        // plus 1 gives the last day of February. The output is always yyyy-MM-dd, whatever the
        // input pattern.
        long times = getTimestamp(fromatType, strtime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(times));
        cal.add(Calendar.MONTH, month);
        return getDate(cal.getTime().getTime(), timeformat);
    }


    /**
     * 获取指定日期（）往前几天的日期
     *
     * @param day
     * @param strtime
     * @return
     */
    public static String getPreviousDaysSpecified(int day, String strtime, String fromatType) {
        // Subtracts exactly day × 24 hours, so a positive day moves back, and formats in the same
        // pattern the input used.
        long times = getTimestamp(fromatType, strtime);
        long ntime = oneDay * day;
        return DateUtils.getDate(times - ntime, fromatType);
    }

    /**
     * 以当前系统时间为基准点，格式化信息时间显示
     *
     * @param times
     * @return
     */
    public static String timeFormattingForMsg(long times) {
        if (times == 0) return "";
        long nowtimes = System.currentTimeMillis();
        String returnstr;
        int nowYear = DateUtils.getCurrentYear();
        // Bounds of the current year in the device time zone; the "12-31 23:59:59" string is
        // parsed as one second before midnight.
        long currentyearlastdatatime = getTimestamp(timeformatYMDHMS, nowYear + "-12-31 23:59:59");
        long currentyerrfitsdatatime = getTimestamp(timeformatYMDHMS, nowYear + "-01-01 00:00:00");
        // Future and past times are each split into bands with strict comparisons, so a time
        // exactly on a band edge falls through to the full-date form.
        if (times >= nowtimes) {
            if (times < nowtimes + 3600000) {
                long usedTime = times - nowtimes;
                // Integer division floors the minutes, e.g. 59 min 50 s ahead shows 59.
                returnstr = usedTime / (60 * 1000) + "min" + AppUtil.getRessString(R.string.after);
            } else if (nowtimes + 3600000 < times && times < getTodayZero() + oneDay) {
                String hmstime = DateUtils.getDate(times, DateUtils.timeformatHm);
                returnstr = hmstime;
            } else if (getTodayZero() + oneDay < times && times < getTodayZero() + oneDay * 2) {
                String hmstime = DateUtils.getDate(times, DateUtils.timeformatHm);
                returnstr = AppUtil.getRessString(R.string.tomorrow) + " " + hmstime;
            } else if (getTodayZero() + oneDay * 2 < times && times < currentyearlastdatatime) {
                String hmstime = DateUtils.getDate(times, DateUtils.timeformatMdHm);
                returnstr = hmstime;
            } else {
                String hmstime = DateUtils.getDate(times, DateUtils.timeformat);
                returnstr = hmstime;
            }
        } else {
            if (times > nowtimes - 3600000) {
                long usedTime = nowtimes - times;
                // Example: a message 30 minutes old gives "30min" followed by the before resource.
                returnstr = usedTime / (60 * 1000) + "min" + AppUtil.getRessString(R.string.before);
            } else if (times < nowtimes - 3600000 && times > getTodayZero()) {
                String hmstime = DateUtils.getDate(times, DateUtils.timeformatHm);
                returnstr = hmstime;
            } else if (times < getTodayZero() && times > (getTodayZero() - oneDay)) {
                String hmstime = DateUtils.getDate(times, DateUtils.timeformatHm);
                returnstr = AppUtil.getRessString(R.string.yesterday) + " " + hmstime;
            } else if (times < (getTodayZero() - oneDay) && times > (getTodayZero() - oneDay * 6)) {
                String hmstime = DateUtils.getDate(times, DateUtils.timeformatHm);
                String week = DateUtils.getWeekdata(times);
                week = week.replace(AppUtil.getRessString(R.string.weekForXQ), AppUtil.getRessString(R.string.weekForZ));
                returnstr = week + " " + hmstime;
            } else if (times < getTodayZero() - oneDay * 6 && times > currentyerrfitsdatatime) {
                String hmstime = DateUtils.getDate(times, DateUtils.timeformatMdHm);
                returnstr = hmstime;
            } else {
                String hmstime = DateUtils.getDate(times, DateUtils.timeformat);
                returnstr = hmstime;
            }
        }
        return returnstr;
    }

    /**
     * 时间换算 分钟、小时、天，最大值天
     *
     * @param mintime
     * @return
     */
    public static String[] minTimeToMattingForMsg(double mintime) {
        // Both fields are "" for zero or negative input. Under 60 minutes, the value is kept with
        // one decimal and trailing zeros trimmed; 90 gives 1.5 and "h"; 3000 gives 3000 / 1440 ≈
        // 2.08, rounded to "2.1" with the day label; 120 gives "2.0", since Double.toString is not
        // trimmed here.
        String[] timesnum = new String[]{"", ""};
        if (mintime <= 0) return timesnum;
        if (mintime < 60) {
            timesnum[0] = BigDecimalUtils.formatAndTirm(mintime, 1);
            timesnum[1] = "min";
        } else if (mintime >= 60 && mintime < 1440) {
            timesnum[0] = BigDecimalUtils.divide(mintime, 60, 1).toString();
            timesnum[1] = "h";
        } else if (mintime >= 1440) {
            timesnum[0] = BigDecimalUtils.divide(mintime, 1440, 1).toString();
            timesnum[1] = AppUtil.getRessString(R.string.common_day);
        }
        return timesnum;
    }

    /**
     * 时间换算 分钟、小时、天，最大值天
     *
     * @param mintime
     * @param tag     最大单位：min 或 h
     * @return
     */
    public static String[] minTimeToMattingForMsg(double mintime, String tag) {
        String[] timesnum = new String[]{"", ""};
        if (mintime <= 0) return timesnum;
        // tag caps the unit: "min" keeps minutes at any size, and "h" stops at hours, so 3000 with
        // "h" gives 50.0, trimmed to "50".
        if (mintime < 60 || "min".equals(tag)) {
            timesnum[0] = BigDecimalUtils.formatAndTirm(mintime, 1);
            timesnum[1] = "min";
        } else if ((mintime >= 60 && mintime < 1440) || "h".equals(tag)) {
            timesnum[0] = BigDecimalUtils.trimZero(BigDecimalUtils.divide(mintime, 60, 1).toString());
            timesnum[1] = "h";
        } else if (mintime >= 1440) {
            timesnum[0] = BigDecimalUtils.trimZero(BigDecimalUtils.divide(mintime, 1440, 1).toString());
            timesnum[1] = AppUtil.getRessString(R.string.common_day);
        }
        return timesnum;
    }


    /**
     * 时间换算 天、小时、分钟、秒
     *
     * @param longTime     时间数值（毫秒）
     * @param strHDMs      返回的时间格式（1s，2min，3h，4d、大小写无所谓），例如：最大值时间单位 天，最小单位时间为 小时，就传 new String[]{"d","h"}
     * @param decimalPlace 保留小数位数
     * @return
     */
    public static String longTimeForMsg(long longTime, String[] strHDMs, int decimalPlace) {
        // Walks the units in the caller's order: each unit but the last takes the whole quotient
        // and passes the remainder on, and the last divides what is left with decimalPlace
        // decimals. Example: 90,061,000 ms with {"d","h"} and 0 gives 1 day, remainder 3,661,000,
        // then 3,661,000 / 3,600,000 rounds to 1.0, giving "1d1h".
        String re = "";
        if (longTime == 0) return "";

        /* 记录正负值,
       among变量默认为false，表示正数，为true表示负数*/
        boolean among = false;
        //如果为负数，记录符号后取绝对值
        if (longTime < 0) {
            // among is false at this point, so this sets it to true and records a negative input.
            among = among ? false : !among;
            longTime = Math.abs(longTime);
        }
        if (strHDMs != null && strHDMs.length > 0) {
            String[] timesnum = new String[strHDMs.length];
            long oneSecond = 1000;
            long oneMinute = 1000 * 60;
            long oneHour = 1000 * 60 * 60;
            long oneDay = 1000 * 60 * 60 * 24;
            long preserid = 0;
            for (int s = 0; s < strHDMs.length; s++) {
                String hdmstr = StringUtil.removeStrNull(strHDMs[s]);
                // An unrecognized unit keeps period 1, so it counts milliseconds and is appended
                // with its own text.
                long period = 1;
                if ("d".equalsIgnoreCase(hdmstr)) {
                    period = oneDay;//换算日（大）
                } else if ("h".equalsIgnoreCase(hdmstr)) {
                    period = oneHour;//换算小时（中）

                } else if ("min".equalsIgnoreCase(hdmstr)) {
                    period = oneMinute;//换算分钟（小）
                } else if ("s".equalsIgnoreCase(hdmstr)){
                    period = oneSecond;//换算秒（小）
                }
                if (s == strHDMs.length - 1) {
                    // With a single unit the whole value is divided with decimals, e.g. 5,400,000
                    // ms with {"h"} and 1 gives "1.5h".
                    if (preserid == 0 && s == 0) {
                        Double preser = BigDecimalUtils.divide(longTime, period, decimalPlace);
                        timesnum[s] = StringUtil.removeDoubleNull(preser) == 0 ? "" : preser + "";
                    } else {
                        // Once the remainder reaches zero, every later unit gets "" and is left
                        // out.
                        if (preserid > 0) {
                            Double preser = BigDecimalUtils.divide(preserid, period, decimalPlace);
                            timesnum[s] = StringUtil.removeDoubleNull(preser) == 0 ? "" : preser + "";
                        } else {
                            timesnum[s] = "";
                        }
                    }
                } else {
                    if (preserid == 0 && s == 0) {
                        timesnum[s] = StringUtil.numToStrRemoveZero(longTime / period, false);
                        preserid = longTime % period;

                    } else {
                        if (preserid > 0) {
                            timesnum[s] = StringUtil.numToStrRemoveZero(preserid / period, false);
                            preserid %= period;
                        } else {
                            timesnum[s] = "";
                        }
                    }
                }
                // Units with empty text are skipped, and trimZero removes a trailing ".0" from the
                // decimal division.
                if (!StringUtil.removeStrNull(timesnum[s]).equals("")) {
                    re += BigDecimalUtils.trimZero(timesnum[s]) + hdmstr;
                }
            }
        }
        // The minus sign is put back in front of the whole text, e.g. "-1d1h".
        re = among ? "-" + re : re;
        return re;
    }


}
