/*
 * Holds an int code, a message and a list of per-month rows; each row pairs a month label with its
 * own list of work-order-type names and counts. The nesting is two lists deep: getData() gives the
 * rows, and each row's getOrderTypeCountList() gives its pairs. Either level may be null if it was
 * never set.
 */
package com.renvibex.moldyun.main.report.bean;

import java.util.List;

/**
 * 综合报表首页-各月各类型工单数
 */
public class BeanHomeWorkOrderALS {

    private int code;
    private String message;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        /**
         * The month is plain text; nothing parses or sorts it, so rows keep the order of the list
         * they came in.
         */
        private String dateMonth;
        private List<OrderTypeCountList> orderTypeCountList;

        public String getDateMonth() {
            return dateMonth;
        }

        public void setDateMonth(String dateMonth) {
            this.dateMonth = dateMonth;
        }

        public List<OrderTypeCountList> getOrderTypeCountList() {
            return orderTypeCountList;
        }

        public void setOrderTypeCountList(List<OrderTypeCountList> orderTypeCountList) {
            this.orderTypeCountList = orderTypeCountList;
        }

        /**
         * Despite the plural name, this class is one name/count pair; the list is the field in
         * Data that holds these pairs.
         */
        public static class OrderTypeCountList {

            private String orderTypeName;
            /**
             * Primitive int, so a missing count reads as 0.
             */
            private int orderTypeCount;

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public void setOrderTypeName(String orderTypeName) {
                this.orderTypeName = orderTypeName;
            }

            public int getOrderTypeCount() {
                return orderTypeCount;
            }

            public void setOrderTypeCount(int orderTypeCount) {
                this.orderTypeCount = orderTypeCount;
            }
        }

    }
}
