/*
 * Holds one section's daily rates as a list of date and rate pairs. getMaxValue reads the list set
 * by setData and derives the top of the chart axis from it.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.utils.Tools.NumUtils;
import java.util.List;

/**
 * Daily operation rates of a section for the line chart (reply of SCADA_OEE_DateRate_URL, request
 * BeanSectionRate).
 */
public class BeanSectionRateALS {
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
     * Top of the percentage axis, from the largest rate.
     */
    public float getMaxValue() {
        // Starting at 0 means an empty list yields 0 and negative rates never raise the maximum,
        // while a null list throws NullPointerException in the loop. With rates 37.5, 82 and 64
        // the loop ends at 82, and NumUtils.getMaxValueForFive turns that into the axis top.
        float max = 0;
        for (DataBean bean : data) {
            if (max < bean.getRate()) max = bean.getRate();
        }
        return NumUtils.getMaxValueForFive(max, true);
    }

    public static class DataBean {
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
    }
}
