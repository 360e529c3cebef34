/*
 * Wraps one section's rate response: a code, a message and a DataBean holding the section id,
 * name, rate and a list of WeekRateBean entries. Several getters reshape values for display
 * instead of returning them as stored. Rates are scaled by 100, the section name gets a localized
 * suffix, and week dates are parsed and reformatted, with an empty string whenever that fails.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * OEE home rate response, which exposes the weekly rate list through getData and the section
 * itself through getDataBean.
 */
public class BeanOEEHomeRateALS {

    private int code;
    private DataBean data;
    private String message;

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

    /**
     * Returns the week list straight from data, so the result is null either when data was never
     * set or when data holds no weekRate list.
     */
    public List<DataBean.WeekRateBean> getData() {
        if (data == null) {
            return null;
        } else {
            return data.getWeekRate();
        }
    }

    /**
     * The section of this response, rate and weekly rates together; null when data is null.
     */
    public DataBean getDataBean() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private long sectionId;
        private float rate;
        private String sectionName;
        private List<WeekRateBean> weekRate;

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public float getRate() {
            // Scales the stored fraction to a percentage on every read; for example, 0.85 becomes
            // about 85.0 after float rounding. The field keeps the raw value, so passing this
            // result back into setRate would store a value 100 times larger.
            return rate * 100;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public String getSectionName() {
            // Appends the localized oeehome_nowclass_rate text and writes the result back into the
            // field. The contains check then makes later calls return the same string instead of
            // appending the text again. A name that StringUtil.isNotNUllEmpty rejects is returned
            // unchanged.
            if (StringUtil.isNotNUllEmpty(sectionName) && !sectionName.contains(AppUtil.getRessString(R.string.oeehome_nowclass_rate))) {
                sectionName = sectionName + AppUtil.getRessString(R.string.oeehome_nowclass_rate);
            }
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public List<WeekRateBean> getWeekRate() {
            return weekRate;
        }

        public void setWeekRate(List<WeekRateBean> weekRate) {
            this.weekRate = weekRate;
        }

        public static class WeekRateBean {

            private String date;
            private float rate;

            public String getDate() {
                if (date != null) {
                    long time = 0;
                    try {
                        // A parse failure is caught and printed, which leaves time at 0.
                        time = DateUtils.getTimestamp(DateUtils.timeformat, date);//将字符串转为时间日期
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only a nonzero timestamp is reformatted with DateUtils.timeformatMd; a null
                    // date, a failed parse or a timestamp of 0 all fall through to the empty
                    // string.
                    if (time != 0) {
                        return DateUtils.getDate(time, DateUtils.timeformatMd);
                    }
                }
                return "";
            }

            public void setDate(String date) {
                this.date = date;
            }

            public float getRate() {
                // Applies the same 100 scaling as DataBean.getRate to each week entry.
                return rate * 100;
            }

            public void setRate(float rate) {
                this.rate = rate;
            }
        }
    }
}
