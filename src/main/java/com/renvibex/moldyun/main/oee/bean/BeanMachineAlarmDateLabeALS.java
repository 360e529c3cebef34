/*
 * Holds per-date alarm counts for a chart, exposes each entry through the BeanBaseDateLable
 * methods, and reports the largest count.
 */
package com.renvibex.moldyun.main.oee.bean;

import android.graphics.Color;

import com.renvibex.moldyun.base.BeanBaseDateLable;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class BeanMachineAlarmDateLabeALS {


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
     * 获取最大值
     *
     * @return
     */
    public int getMaxValue() {
        // Starting at 0 means an empty list gives 0, and data must be non-null or the loop throws
        // NullPointerException; for example, counts 3, 7 and 5 give 7.
        int maxValue = 0;
        for (DataBean dataBean : data) {
            if (maxValue < dataBean.getAlarmNun()) {
                maxValue = dataBean.getAlarmNun();
            }
        }
        return maxValue;
    }

    public static class DataBean extends BeanBaseDateLable {
        private String date;
        private int alarmNun;

        public void setDate(String date) {
            this.date = date;
        }

        public void setAlarmNun(int alarmNun) {
            this.alarmNun = alarmNun;
        }

        public int getAlarmNun() {
            return alarmNun;
        }

        /**
         * The id is the raw date string, while getDate returns the reformatted one.
         */
        @Override
        public String getId() {
            return date;
        }

        @Override
        public String getLable() {
            return "";
        }

        @Override
        public int getColor() {
            // Every entry uses the same red, parsed again on each call.
            return Color.parseColor("#ff0000");
        }

        @Override
        public double getValue() {
            // The chart value is the count widened to double.
            return alarmNun;
        }

        @Override
        public String getDate() {
            // Parses the date with DateUtils.timeformat and formats it again with timeformatMd; a
            // null or empty date gives "".
            if (StringUtil.isNotNUllEmpty(date))
                return DateUtils.getDate(DateUtils.getTimestamp(DateUtils.timeformat, date), DateUtils.timeformatMd);
            return "";
        }


        public DataBean() {
        }

    }
}
