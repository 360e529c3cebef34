/*
 * Holds the reply's code and message plus one data object with four lists of day entries:
 * purchase, receive, working and send. Each entry pairs a day text with a float total. All four
 * lists share that entry type, so a change to DataBeanX affects all four series.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import java.util.List;

/**
 * Dashboard figures, reply of BeanCmmpHome: one daily series each for
 * purchase, receive, working and send.
 */
public class BeanCmmpHomeALS {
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
        /**
         * The four series are separate lists; nothing here requires them to have the same length
         * or the same days, and any of them may be null.
         */
        private List<DataBeanX> purchase;
        private List<DataBeanX> receive;
        private List<DataBeanX> working;
        private List<DataBeanX> send;

        public List<DataBeanX> getPurchase() {
            return purchase;
        }

        public void setPurchase(List<DataBeanX> purchase) {
            this.purchase = purchase;
        }

        public List<DataBeanX> getReceive() {
            return receive;
        }

        public void setReceive(List<DataBeanX> receive) {
            this.receive = receive;
        }

        public List<DataBeanX> getWorking() {
            return working;
        }

        public void setWorking(List<DataBeanX> working) {
            this.working = working;
        }

        public List<DataBeanX> getSend() {
            return send;
        }

        public void setSend(List<DataBeanX> send) {
            this.send = send;
        }

        public static class DataBeanX {
            /**
             * Day label kept as text; no date parsing is done here.
             */
            private String dateDay;
            /**
             * Stored as a float, so large or fractional totals keep only float precision, about
             * seven significant digits.
             */
            private float total;

            public String getDateDay() {
                return dateDay;
            }

            public void setDateDay(String dateDay) {
                this.dateDay = dateDay;
            }

            public float getTotal() {
                return total;
            }

            public void setTotal(float total) {
                this.total = total;
            }
        }
    }
}
