/*
 * Holds a result made of a code, a message and a DataBean with overall and per-band (high, middle,
 * low) on-time counts and delivery rates, plus a supplier list for each band. Suppliers are
 * ordered by their own compareTo. The band getters apply that order in place to the stored lists,
 * while getTotalSuppliers applies it to a merged copy. Each SuppliersBean formats its own on-time
 * percentage, and DataBean builds a label for each band from that band's count and rate.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.NumUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeanPoHomeALS {

    /**
     * code, data and message are the outer envelope; getData returns null until setData has stored
     * a value, so DataBean is not created implicitly.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each band keeps a count (…OnTimeNum), a rate (…OnTimeDelivery) and a supplier list, and
     * onTimeNum and onTimeDelivery hold the overall pair; the rates are plain floats that the
     * label methods print with a trailing percent sign.
     */
    public static class DataBean {

        private float highOnTimeDelivery;
        private int lowOnTimeNum;
        /**
         * Any of the three range lists can be null: getTotalSuppliers skips a null list, and the
         * matching band getter returns it as null.
         */
        private List<SuppliersBean> middleRangeList;
        private int highOnTimeNum;
        private float middleOnTimeDelivery;
        private List<SuppliersBean> lowRangeList;
        private List<SuppliersBean> highRangeList;
        private float lowOnTimeDelivery;
        private int middleOnTimeNum;
        private float onTimeDelivery;
        private int onTimeNum;

        /**
         * Copies high, then middle, then low into a new ArrayList and sorts the copy, so the
         * stored lists keep their order here; with all three null the result is an empty list, not
         * null, and a supplier present in two bands appears twice. Collections.sort is stable, so
         * two suppliers equal on both orderNum and onTimeNum keep the high-middle-low order of
         * addition.
         */
        public List<SuppliersBean> getTotalSuppliers() {
            List<SuppliersBean> result = new ArrayList<>();
            if (highRangeList != null)
                result.addAll(highRangeList);
            if (middleRangeList != null)
                result.addAll(middleRangeList);
            if (lowRangeList != null)
                result.addAll(lowRangeList);
            Collections.sort(result);
            return result;
        }

        public float getHighOnTimeDelivery() {
            return highOnTimeDelivery;
        }

        public void setHighOnTimeDelivery(float highOnTimeDelivery) {
            this.highOnTimeDelivery = highOnTimeDelivery;
        }

        public int getLowOnTimeNum() {
            return lowOnTimeNum;
        }

        public void setLowOnTimeNum(int lowOnTimeNum) {
            this.lowOnTimeNum = lowOnTimeNum;
        }

        public int getHighOnTimeNum() {
            return highOnTimeNum;
        }

        public void setHighOnTimeNum(int highOnTimeNum) {
            this.highOnTimeNum = highOnTimeNum;
        }

        public float getMiddleOnTimeDelivery() {
            return middleOnTimeDelivery;
        }

        public void setMiddleOnTimeDelivery(float middleOnTimeDelivery) {
            this.middleOnTimeDelivery = middleOnTimeDelivery;
        }

        public float getLowOnTimeDelivery() {
            return lowOnTimeDelivery;
        }

        public void setLowOnTimeDelivery(float lowOnTimeDelivery) {
            this.lowOnTimeDelivery = lowOnTimeDelivery;
        }

        public int getMiddleOnTimeNum() {
            return middleOnTimeNum;
        }

        public void setMiddleOnTimeNum(int middleOnTimeNum) {
            this.middleOnTimeNum = middleOnTimeNum;
        }

        public float getOnTimeDelivery() {
            return onTimeDelivery;
        }

        public void setOnTimeDelivery(float onTimeDelivery) {
            this.onTimeDelivery = onTimeDelivery;
        }

        public int getOnTimeNum() {
            return onTimeNum;
        }

        public void setOnTimeNum(int onTimeNum) {
            this.onTimeNum = onTimeNum;
        }

        /**
         * Sorts the stored list in place on every call, so the very list passed to
         * setHighRangeList is reordered and must allow modification (an unmodifiable list makes
         * Collections.sort throw UnsupportedOperationException).
         */
        public List<SuppliersBean> getHighRangeList() {
            if (highRangeList != null)
                Collections.sort(highRangeList);
            return highRangeList;
        }

        public void setHighRangeList(List<SuppliersBean> highRangeList) {
            this.highRangeList = highRangeList;
        }

        /**
         * Same in-place sort as getHighRangeList, applied to the middle list.
         */
        public List<SuppliersBean> getMiddleRangeList() {
            if (middleRangeList != null)
                Collections.sort(middleRangeList);
            return middleRangeList;
        }

        public void setMiddleRangeList(List<SuppliersBean> middleRangeList) {
            this.middleRangeList = middleRangeList;
        }

        /**
         * Same in-place sort as getHighRangeList, applied to the low list.
         */
        public List<SuppliersBean> getLowRangeList() {
            if (lowRangeList != null)
                Collections.sort(lowRangeList);
            return lowRangeList;
        }

        public void setLowRangeList(List<SuppliersBean> lowRangeList) {
            this.lowRangeList = lowRangeList;
        }

        /**
         * One supplier's order counts; its compareTo is the ordering behind every sort in
         * DataBean.
         */
        public static class SuppliersBean implements Comparable<SuppliersBean> {

            private int orderNum;
            private int delayNum;
            private int onTimeNum;
            /**
             * Code and name start as empty strings rather than null, but a setter can still store
             * null.
             */
            private String supplierCode = "";
            private String supplierName = "";

            /**
             * Percentage of orders on time, computed from onTimeNum and orderNum (delayNum is not
             * used), with "%" appended to the rounded number.
             */
            public String getPercent() {
                if (orderNum != 0) {
                    // The division is on floats, so the fraction is kept before rounding: 2 on
                    // time out of 3 orders gives 200 / 3 = 66.67.
                    return NumUtils.roundToReserveDecimals(2, onTimeNum * 100f / orderNum) + "%";
                } else {
                    // With no orders it returns a fixed string instead of dividing; a float
                    // division by zero would give NaN for 0/0 or Infinity otherwise.
                    return "0.0%";
                }

            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public int getDelayNum() {
                return delayNum;
            }

            public void setDelayNum(int delayNum) {
                this.delayNum = delayNum;
            }

            public int getOnTimeNum() {
                return onTimeNum;
            }

            public void setOnTimeNum(int onTimeNum) {
                this.onTimeNum = onTimeNum;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            // 按订单数降序，订单数相同时按准时数降序
            @Override
            public int compareTo(SuppliersBean o) {
                // Example: this has 5 orders and o has 3, so 3 - 5 = -2 and this sorts before o;
                // with equal orders, 4 on time against 2 on time puts the 4 first by the same
                // subtraction.
                int cha = o.orderNum - this.orderNum;
                if (cha == 0) {
                    return o.onTimeNum - this.onTimeNum;
                } else {
                    return cha;
                }
            }
        }

        //饼图下注释文字语句
        public String getLowLable() {
            // Joins the count, the localized text of R.string.po_home_pieLable_mark and the rate
            // plus "%"; the float uses Java's default string form, so a count of 3 and a rate of
            // 75 give "3", the resource text, then "75.0%". The resource is looked up on every
            // call.
            return getLowOnTimeNum() + AppUtil.getRessString(R.string.po_home_pieLable_mark) + getLowOnTimeDelivery() + "%";
        }

        public String getHighLable() {
            // Same layout as getLowLable, using the high band's count and rate.
            return getHighOnTimeNum() + AppUtil.getRessString(R.string.po_home_pieLable_mark) + getHighOnTimeDelivery() + "%";
        }

        public String getMiddleLable() {
            // Same layout as getLowLable, using the middle band's count and rate.
            return getMiddleOnTimeNum() + AppUtil.getRessString(R.string.po_home_pieLable_mark) + getMiddleOnTimeDelivery() + "%";
        }
    }
}
