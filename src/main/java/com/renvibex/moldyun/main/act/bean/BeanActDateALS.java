/*
 * Response holding task counts per date, plus a max used to scale bars. getMax derives max from
 * the data when none was given, and getDataClearZero drops dates with no tasks. Both handle a null
 * data list.
 */
package com.renvibex.moldyun.main.act.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按日期统计的任务数量
 */
public class BeanActDateALS {

    private int code;
    private String message;
    private List<DataBean> data;
    private int max;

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

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * The largest quantity of data when the reply gives no max; at least 1, as it divides the bars.
     */
    public int getMax() {
        // Writes the result back into the field, so later calls reuse it. For example, quantities
        // 3, 7 and 0 give 7, while an all-zero or null list gives 1.
        if (max <= 0 && data != null)
            for (DataBean d : data) max = Math.max(max, d.getQuantity());
        return Math.max(max, 1);
    }

    /**
     * The dates of data that have tasks.
     */
    public List<DataBean> getDataClearZero() {
        List<DataBean> list = new ArrayList<>();
        if (data != null)
            for (DataBean d : data) if (d.getQuantity() > 0) list.add(d);
        return list;
    }

    public static class DataBean {

        private String date;
        private int quantity;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }

}
