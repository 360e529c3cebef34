/*
 * Maps a daily stop-time reply whose data is one object holding two lists of date and total-time
 * entries, one list over all reasons and one for the chosen reasons. Both lists use the same
 * DataBeanX entry type, so code reading either series uses the same two getters.
 */
package com.renvibex.moldyun.main.oee.bean;

import java.util.List;

/**
 * Daily stop time of a machine, over all reasons and for the chosen reason (reply of
 * SCADA_MachineDateStopTime_URL, request BeanMachineDateStopTime).
 */
public class BeanMachineDateStopTimeALS {
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<DataBeanX> all;
        /**
         * Nothing here ties byReasonIds to all in length or order, so pairing the two series by
         * index assumes the reply aligns them; matching entries on date does not.
         */
        private List<DataBeanX> byReasonIds;

        public List<DataBeanX> getAll() {
            return all;
        }

        public void setAll(List<DataBeanX> all) {
            this.all = all;
        }

        public List<DataBeanX> getByReasonIds() {
            return byReasonIds;
        }

        public void setByReasonIds(List<DataBeanX> byReasonIds) {
            this.byReasonIds = byReasonIds;
        }
    }

    /**
     * DataBeanX sits beside DataBean rather than inside it, so it is referred to as
     * BeanMachineDateStopTimeALS.DataBeanX.
     */
    public static class DataBeanX {
        private String date;
        /**
         * totalTime is a primitive float, so an entry without a total reads as 0.0.
         */
        private float totalTime;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(float totalTime) {
            this.totalTime = totalTime;
        }
    }
}
