/*
 * Holds a status code, a message and a list of per-order-type summary rows. It is a plain data
 * holder and does not extend BaseBeanRequest, so it carries no endpoint of its own. The getters
 * and setters only store and return values: nothing is validated, converted or defaulted.
 */
package com.renvibex.moldyun.main.report.bean;

import java.util.List;

public class BeanHomeWorkOrderTypeALS {

    private int code;
    private String message;
    /**
     * Stays null until setData is called, so getData can return null rather than an empty list.
     */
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

    /**
     * One row per order type. Every counter is kept as a String, so a caller that needs arithmetic
     * must parse it and deal with empty or non-numeric text itself.
     */
    public static class Data {

        private String annualBacklog;
        private String completionTomorrow;
        private String completionsToday;
        private String expired;
        private String highestPriorityLevel;
        private String orderTypeName;
        /**
         * Like the other fields, this getter returns null when the value was never set; no field
         * in this class falls back to an empty string.
         */
        private String yearsCompleted;

        public String getAnnualBacklog() {
            return annualBacklog;
        }

        public void setAnnualBacklog(String annualBacklog) {
            this.annualBacklog = annualBacklog;
        }

        public String getCompletionTomorrow() {
            return completionTomorrow;
        }

        public void setCompletionTomorrow(String completionTomorrow) {
            this.completionTomorrow = completionTomorrow;
        }

        public String getCompletionsToday() {
            return completionsToday;
        }

        public void setCompletionsToday(String completionsToday) {
            this.completionsToday = completionsToday;
        }

        public String getExpired() {
            return expired;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public String getHighestPriorityLevel() {
            return highestPriorityLevel;
        }

        public void setHighestPriorityLevel(String highestPriorityLevel) {
            this.highestPriorityLevel = highestPriorityLevel;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public String getYearsCompleted() {
            return yearsCompleted;
        }

        public void setYearsCompleted(String yearsCompleted) {
            this.yearsCompleted = yearsCompleted;
        }
    }
}
