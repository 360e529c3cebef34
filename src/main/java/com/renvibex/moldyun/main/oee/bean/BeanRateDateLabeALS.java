/*
 * Maps a daily operation-rate reply into a code, a message and a list of day entries. Each entry
 * extends BeanBaseDateLable and answers its id, label, colour, value and display date from two
 * stored fields, the raw date string and the float rate, so date-label views can draw it without
 * knowing this reply.
 */
package com.renvibex.moldyun.main.oee.bean;

import android.graphics.Color;
import com.renvibex.moldyun.base.BeanBaseDateLable;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import java.util.List;

/**
 * Daily operation rates shown in the date strip of the rate analysis (reply of
 * SCADA_OEE_DateRate_URL, request BeanDateRate). The raw date is the item id.
 */
public class BeanRateDateLabeALS {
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

    public static class DataBean extends BeanBaseDateLable {
        private String dateStr;
        private float rate;

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        @Override
        public String getId() {
            // Two entries with the same dateStr share one id.
            return dateStr;
        }

        @Override
        public String getLable() {
            // Float concatenation: a rate of 85.5 gives "85.5%", and a rate of 85 gives "85.0%"
            // because Float.toString keeps one decimal for whole numbers.
            return rate + "%";
        }

        @Override
        public int getColor() {
            // Every entry returns the same fixed colour, parsed again on each call.
            return Color.parseColor("#004cff");
        }

        @Override
        public double getValue() {
            // The float rate widens to double exactly, but decimal values keep their float error:
            // 0.1f becomes 0.10000000149011612.
            return rate;
        }

        @Override
        public String getDate() {
            // The stored date is parsed with DateUtils.timeformat into a timestamp and formatted
            // again with DateUtils.timeformatMd, so dateStr must follow the first pattern; when
            // the check fails the result is an empty string, not null.
            if (StringUtil.isNotNUllEmpty(dateStr))
                return DateUtils.getDate(DateUtils.getTimestamp(DateUtils.timeformat, dateStr), DateUtils.timeformatMd);
            return "";
        }
    }
}
