/*
 * Holds machine utilisation rates and splits them into low, middle and high groups against
 * Global.LOW_RATE and Global.HIGH_RATE, each group returned as a fresh list. DataBean stores the
 * rate as a fraction, reports it times 100, and picks a color for its group lazily.
 */
package com.renvibex.moldyun.main.oee.bean;

import android.graphics.Color;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class BeanMachineRateAls {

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

    /**
     * Each getData* method builds a new list and returns an empty list when data is null or empty.
     * Low includes LOW_RATE itself, middle excludes both bounds, and high includes HIGH_RATE.
     */
    public List<DataBean> getDataLow() {
        List<DataBean> dataBeanList = new ArrayList<>();
        if (null != data && data.size() > 0) {
            for (DataBean dataBean : data) {
                // Compares the percentage from getRate, not the stored fraction.
                if (dataBean.getRate() <= Global.LOW_RATE)
                    dataBeanList.add(dataBean);
            }
        }
        return dataBeanList;
    }

    public List<DataBean> getDataMiddle() {
        List<DataBean> dataBeanList = new ArrayList<>();
        if (null != data && data.size() > 0) {
            for (DataBean dataBean : data) {
                if (dataBean.getRate() < Global.HIGH_RATE && dataBean.getRate() > Global.LOW_RATE)
                    dataBeanList.add(dataBean);
            }
        }
        return dataBeanList;
    }

    public List<DataBean> getDataHigh() {
        List<DataBean> dataBeanList = new ArrayList<>();
        if (null != data && data.size() > 0) {
            for (DataBean dataBean : data) {
                if (dataBean.getRate() >= Global.HIGH_RATE)
                    dataBeanList.add(dataBean);
            }
        }
        return dataBeanList;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String machineName;
        private float rate;
        private int color_2;

        public String getMachineName() {
            // Adds " :" as a label suffix, so "M1" gives "M1 :"; a null or empty name gives ""
            // without the suffix.
            if (machineName == null || machineName.isEmpty()) return "";
            return machineName + " :";
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public float getRate() {
            // A stored 0.85, for example, is reported as 85.
            return rate * 100;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        /**
         * An explicit color wins over the computed one, unless it is 0, which getColor treats as
         * unset.
         */
        public void setColor(int color) {
            color_2 = color;
        }

        public int getColor() {
            // 0 marks the color as not yet computed; once a color is set it is cached and the
            // resources are not read again.
            if (color_2 == 0) {
                float rate_ = getRate();
                if (rate_ <= Global.LOW_RATE) {
                    color_2 = Color.parseColor(AppUtil.getRessString(R.color.oee_rate_low));
                } else if (rate_ > Global.LOW_RATE && rate_ < Global.HIGH_RATE) {
                    color_2 = Color.parseColor(AppUtil.getRessString(R.color.oee_rate_middle));
                } else if (rate_ >= Global.HIGH_RATE) {
                    color_2 = Color.parseColor(AppUtil.getRessString(R.color.oee_rate_high));
                }
            }
            return color_2;
        }
    }
}
