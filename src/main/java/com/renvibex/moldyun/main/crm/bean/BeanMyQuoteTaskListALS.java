/*
 * Holds one page of the caller's quote tasks: the reply's data is a DataBeanX wrapper with a total
 * count and the rows, and the outer getData unwraps it straight to the rows. Setting takes the
 * wrapper while getting yields the inner list, so the pair is not symmetric. Each row is a flat
 * set of task, customer, project and cost fields with plain accessors.
 */
package com.renvibex.moldyun.main.crm.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * My quote tasks, reply of BeanMyQuoteTaskList (paged like
 * BeanQuoteTaskOListALS). getData returns the rows of the page, never null.
 */
public class BeanMyQuoteTaskListALS {
    private int code;
    private String message;
    /**
     * Stays null until setData; the outer class exposes the rows through getData but has no getter
     * for this wrapper itself.
     */
    private DataBeanX data;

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
     * Returns the wrapper's own list when both levels are present, so edits to it change the
     * stored page; otherwise it builds a fresh ArrayList on each call, and anything added to that
     * is not kept. For example, data {totalCount: 3} with no list gives an empty list of size 0
     * despite the count of 3.
     */
    public List<DataBeanX.DataBean> getData() {
        if (data != null && data.getData() != null) {
            return data.getData();
        }
        return new ArrayList<>();
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Page wrapper; totalCount is kept as sent and is not checked against the number of rows in
     * data.
     */
    public static class DataBeanX {
        private int totalCount;
        private List<DataBean> data;

        /**
         * totalCount reaches callers only through a DataBeanX reference, since the outer getData
         * returns the rows, not the wrapper.
         */
        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private long crmQuoteTaskId;
            private String quotationNo;
            /**
             * quoteType, taskStatus and taskEditSource are raw int codes from the reply; nothing
             * in this class maps them to names or checks their range.
             */
            private int quoteType;
            private String quoteTaskType;
            private int taskStatus;
            private int taskEditSource;
            private String levelName;
            /**
             * Stored as the reply's text; no parsing or validation of the color happens here.
             */
            private String levelColor;
            /**
             * Held as a long, so the cost is kept as a whole number.
             */
            private long expenseCost;
            private String informalCustomerName;
            private String informalProjectName;
            private String orderCreateUserName;

            public long getCrmQuoteTaskId() {
                return crmQuoteTaskId;
            }

            public void setCrmQuoteTaskId(long crmQuoteTaskId) {
                this.crmQuoteTaskId = crmQuoteTaskId;
            }

            public String getQuotationNo() {
                return quotationNo;
            }

            public void setQuotationNo(String quotationNo) {
                this.quotationNo = quotationNo;
            }

            public int getQuoteType() {
                return quoteType;
            }

            public void setQuoteType(int quoteType) {
                this.quoteType = quoteType;
            }

            public String getQuoteTaskType() {
                return quoteTaskType;
            }

            public void setQuoteTaskType(String quoteTaskType) {
                this.quoteTaskType = quoteTaskType;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public int getTaskEditSource() {
                return taskEditSource;
            }

            public void setTaskEditSource(int taskEditSource) {
                this.taskEditSource = taskEditSource;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public String getLevelColor() {
                return levelColor;
            }

            public void setLevelColor(String levelColor) {
                this.levelColor = levelColor;
            }

            public long getExpenseCost() {
                return expenseCost;
            }

            public void setExpenseCost(long expenseCost) {
                this.expenseCost = expenseCost;
            }

            public String getInformalCustomerName() {
                return informalCustomerName;
            }

            public void setInformalCustomerName(String informalCustomerName) {
                this.informalCustomerName = informalCustomerName;
            }

            public String getInformalProjectName() {
                return informalProjectName;
            }

            public void setInformalProjectName(String informalProjectName) {
                this.informalProjectName = informalProjectName;
            }

            public String getOrderCreateUserName() {
                return orderCreateUserName;
            }

            public void setOrderCreateUserName(String orderCreateUserName) {
                this.orderCreateUserName = orderCreateUserName;
            }
        }
    }
}
