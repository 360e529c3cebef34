/*
 * Adapts a list of per-day entries, each a date string and a count, to BeanBaseDateLable, so every
 * day offers an id, label, value, color and short date; getMaxValue gives the largest count.
 */
package com.renvibex.moldyun.main.outsource.bean;

import android.graphics.Color;

import com.renvibex.moldyun.base.BeanBaseDateLable;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * Lines to be received per day (reply of BeanOtsDateLable), shown
 * as the day strip of the receiving list; a day's id is its date, which the receive pick list takes.
 */
public class BeanOtsDateLableALS {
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

    /**
     * Keeps the largest total, starting from 0: totals 3, 7, 5 give 7, and an empty list gives 0,
     * as would all-negative totals; a null data throws NullPointerException in the loop.
     */
    public int getMaxValue() {
        int maxValue = 0;
        for (DataBean bean : data) {
            if (maxValue < bean.getTotal()) {
                maxValue = bean.getTotal();
            }
        }
        return maxValue;
    }

    public static class DataBean extends BeanBaseDateLable {
        private String date;
        private int total;

        public DataBean() {
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String getId() {
            return date;
        }

        @Override
        public String getLable() {
            // Concatenation gives the decimal text, so a total of 12 shows as "12".
            return "" + total;
        }

        @Override
        public int getColor() {
            // The same fixed color for every day, parsed again on each call.
            return Color.parseColor("#2196f3");
        }

        @Override
        public double getValue() {
            return total;
        }

        @Override
        public String getDate() {
            // Parses the date with DateUtils.timeformat into a timestamp and formats it again with
            // timeformatMd; if the check on date fails it returns an empty string, while getId
            // keeps the raw text.
            if (StringUtil.isNotNUllEmpty(date))
                return DateUtils.getDate(DateUtils.getTimestamp(DateUtils.timeformat, date), DateUtils.timeformatMd);
            return "";
        }
    }
}
