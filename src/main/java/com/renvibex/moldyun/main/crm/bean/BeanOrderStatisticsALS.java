/*
 * Response model for order statistics: a code and a message plus a DataBean holding the quoting,
 * won and lost order counts and a list of per-week entries. getData() returns that summary object,
 * while getDatas() goes one level deeper and returns its weekly list. Each week entry's
 * getYearWeek() trims its label down to the part that starts at the first 第.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class BeanOrderStatisticsALS {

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

    /**
     * Shortcut to the weekly list; it returns null when data is null, and also when data exists
     * but its list was never set.
     */
    public List<DataBean.OrderOpSumVoListBean> getDatas() {
        if(data!=null)
        {
            return data.getOrderOpSumVoList();

        }
        return null;
    }


    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int quotingOrderNum;
        private int winOrderNum;
        private int loseOrderNum;
        private List<OrderOpSumVoListBean> orderOpSumVoList;

        public int getQuotingOrderNum() {
            return quotingOrderNum;
        }

        public void setQuotingOrderNum(int quotingOrderNum) {
            this.quotingOrderNum = quotingOrderNum;
        }

        public int getWinOrderNum() {
            return winOrderNum;
        }

        public void setWinOrderNum(int winOrderNum) {
            this.winOrderNum = winOrderNum;
        }

        public int getLoseOrderNum() {
            return loseOrderNum;
        }

        public void setLoseOrderNum(int loseOrderNum) {
            this.loseOrderNum = loseOrderNum;
        }

        public List<OrderOpSumVoListBean> getOrderOpSumVoList() {
            return orderOpSumVoList;
        }

        public void setOrderOpSumVoList(List<OrderOpSumVoListBean> orderOpSumVoList) {
            this.orderOpSumVoList = orderOpSumVoList;
        }

        /**
         * Per-week entry; its quotingOrderNum and winOorderNum are independent of the totals with
         * similar names on the outer DataBean.
         */
        public static class OrderOpSumVoListBean {

            private String yearWeek;
            private int orderQuantity;

            // 去掉年份，只保留从“第”开始的周次部分
            public String getYearWeek() {
                // Trims in place: the shortened text is written back to the field, so later calls
                // see it already trimmed. Text that StringUtil.isNotNUllEmpty rejects, or that has
                // no 第, comes back unchanged. Example: 'ab第3周' becomes '第3周', and a second call
                // returns '第3周' again.
                if(StringUtil.isNotNUllEmpty(yearWeek) && yearWeek.indexOf("第") >= 0)
                {
                    yearWeek=yearWeek.substring(yearWeek.indexOf("第"),yearWeek.length());
                }
                return yearWeek;
            }

            public void setYearWeek(String yearWeek) {
                this.yearWeek = yearWeek;
            }

            public int getOrderQuantity() {
                return orderQuantity;
            }

            public void setOrderQuantity(int orderQuantity) {
                this.orderQuantity = orderQuantity;
            }

            public int getQuotingOrderNum() {
                return quotingOrderNum;
            }

            public void setQuotingOrderNum(int quotingOrderNum) {
                this.quotingOrderNum = quotingOrderNum;
            }

            public int getWinOorderNum() {
                return winOorderNum;
            }

            public void setWinOorderNum(int winOorderNum) {
                this.winOorderNum = winOorderNum;
            }

            private int quotingOrderNum;
            private int winOorderNum;


        }
    }
}
