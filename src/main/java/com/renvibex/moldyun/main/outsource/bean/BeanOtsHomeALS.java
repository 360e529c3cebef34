/*
 * Holds a response of per-supplier delivery counts (code, message and a DataBean list) and splits
 * the suppliers into three on-time-rate buckets. Each DataBean computes its rate from its on-time
 * and total supply counts, and sorts by total supplies, then by on-time count, both descending.
 * getData and every bucket method sort the shared list in place before reading it, so reading
 * changes the list order. The bounds (below 50, 50 to 80 inclusive, above 80) cover every finite
 * rate, and the percent and label methods are built on the bucket sizes.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeanOtsHomeALS {

    /**
     * data stays null until setData is called, and every method below returns an empty list, 0 or
     * a label built from those when it is null.
     */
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

    /**
     * Sorts the held list in place on each call and returns that same list object, largest total
     * supply first.
     */
    public List<DataBean> getData() {
        if (null != data) {
            Collections.sort(data);
        }
        return data;
    }


    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 获取 低分
     */
    public List<DataBean> getLowData() {
        // A new list is built on each call, so changing it leaves data untouched, though it holds
        // the same DataBean objects. For example, 1 on-time out of 4 supplies gives a rate of 25
        // and lands here.
        List<DataBean> dataBeans = new ArrayList<>();

        if (null != data) {
            // Sorting first keeps the bucket in the same descending order as getData.
            Collections.sort(data);
            for (DataBean bean : data) {
                if (bean.getDeliveryRate() < 50) {
                    dataBeans.add(bean);
                }
            }
        }
        return dataBeans;
    }

    /**
     * 获取 中分
     */
    public List<DataBean> getMiddleData() {
        List<DataBean> dataBeans = new ArrayList<>();

        if (null != data) {
            Collections.sort(data);
            for (DataBean bean : data) {
                // Both ends are inclusive, so a rate of exactly 50 (1 on-time out of 2) or exactly
                // 80 lands in this middle bucket.
                if (bean.getDeliveryRate() >= 50 && bean.getDeliveryRate() <= 80) {
                    dataBeans.add(bean);
                }
            }
        }
        return dataBeans;
    }

    /**
     * 获取 高分
     */
    public List<DataBean> getHighData() {
        List<DataBean> dataBeans = new ArrayList<>();

        if (null != data) {
            Collections.sort(data);
            for (DataBean bean : data) {
                // Strictly above 80, so 80 itself stays in the middle bucket; 9 on-time out of 10
                // gives 90 and lands here.
                if (bean.getDeliveryRate() > 80) {
                    dataBeans.add(bean);
                }
            }
        }
        return dataBeans;
    }

    /**
     * Per-supplier counts. The rate is computed from these counts each time rather than read from
     * the stored deliveryRate field.
     */
    public static class DataBean implements Comparable<DataBean> {

        private int onTimeTimes;
        private long supplierId;
        private String supplierName;
        private int totalSupplyTimes;

        private double deliveryRate;
        private int delayTimes;

        public int getDelayTimes() {
            // If no delay count was set, there were supplies, and the stored deliveryRate field is
            // still 0, every supply is counted as delayed and the result is kept in the field. For
            // example, totalSupplyTimes 6 with nothing else set returns 6 from then on. The check
            // reads the stored field, which only setDeliveryRate changes, not the computed rate.
            if (delayTimes == 0 && totalSupplyTimes != 0 && deliveryRate == 0) {
                delayTimes = totalSupplyTimes;
            }
            return delayTimes;
        }

        public void setDelayTimes(int delayTimes) {
            this.delayTimes = delayTimes;
        }

        public double getDeliveryRate() {
            // Zero supplies gives 0 with no division, so a supplier with no supplies falls in the
            // low bucket.
            if (totalSupplyTimes == 0) {
                return 0;
            } else {
                // The on-time fraction to 3 decimals, times 100 to make a percent; for example 3
                // out of 4 gives 0.750 and then 75.0.
                return BigDecimalUtils.divide(onTimeTimes, totalSupplyTimes, 3) * 100.0;
            }

        }

        /**
         * getDeliveryRate never returns the value stored here; only getDelayTimes reads this
         * field.
         */
        public void setDeliveryRate(double deliveryRate) {
            this.deliveryRate = deliveryRate;
        }

        public int getOnTimeTimes() {
            return onTimeTimes;
        }

        public void setOnTimeTimes(int onTimeTimes) {
            this.onTimeTimes = onTimeTimes;
        }

        public long getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(long supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public int getTotalSupplyTimes() {
            return totalSupplyTimes;
        }

        public void setTotalSupplyTimes(int totalSupplyTimes) {
            this.totalSupplyTimes = totalSupplyTimes;
        }

        /**
         * 比较时按总数量大小进行比较，数量大的在前
         * 如果数量一样 按准时数大的在前
         *
         * @param b 被比较的对象
         */
        @Override
        public int compareTo(DataBean b) {
            // A larger total comes first, for example 10 before 4. With equal totals of 5, an
            // on-time count of 3 comes before 2. Equal on both gives 0, and since Collections.sort
            // is stable, such suppliers keep their existing order.
            int back = b.totalSupplyTimes - this.totalSupplyTimes;

            if (back == 0) {
                back = b.onTimeTimes - this.onTimeTimes;
            }
            return back;
        }
    }

    /**
     * Label is the bucket size, the po_home_pieLable_mark string resource, then the bucket's share
     * of all suppliers plus a % sign. For example, 2 low out of 5 gives "2", the mark, then
     * "40.0%".
     */
    public String getLowLable(){

        return getLowData().size()+ AppUtil.getRessString(R.string.po_home_pieLable_mark)+getLowOnTimeDelivery()+"%";
    }

    public String getHighLable(){

        // Same layout as the low label, using the above-80 bucket.
        return getHighData().size()+AppUtil.getRessString(R.string.po_home_pieLable_mark)+getHighOnTimeDelivery()+"%";
    }

    public String getMiddleLable(){

        // Same layout as the low label, using the 50-to-80 bucket.
        return getMiddleData().size()+AppUtil.getRessString(R.string.po_home_pieLable_mark)+getMiddleOnTimeDelivery()+"%";
    }

    /**
     * 准时交付率<50%
     */
    public double getLowOnTimeDelivery() {
        // Share of all suppliers that fall in the bucket, with 2 decimals. For example, 3 of 8
        // gives 300/8 = 37.5. A null data list gives 0. A null result from the divide is
        // reported as 0.
        if(null==data){
            return 0d;
        }
        Double d=BigDecimalUtils.divide(getLowData().size()*100,data.size(),2);
        if(null==d){
            return 0d;
        }else {
            return d;
        }
    }

    /**
     * 准时交付率>80%
     */
    public double getHighOnTimeDelivery() {
        // Same calculation as getLowOnTimeDelivery over the above-80 bucket; for example 2 out of
        // 8 suppliers gives 25.0.
        if(null==data){
            return 0d;
        }
        Double d=BigDecimalUtils.divide(getHighData().size()*100,data.size(),2);
        if(null==d){
            return 0d;
        }else {
            return d;
        }
    }

    /**
     * 50%<=准时交付率<=80%
     */
    public double getMiddleOnTimeDelivery() {
        // Same calculation over the 50-to-80 bucket. Because the three buckets share the list, the
        // low, middle and high shares add up to 100 apart from rounding to 2 decimals.
        if(null==data){
            return 0d;
        }
        Double d=BigDecimalUtils.divide(getMiddleData().size()*100,data.size(),2);
        if(null==d){
            return 0d;
        }else {
            return d;
        }
    }

}
