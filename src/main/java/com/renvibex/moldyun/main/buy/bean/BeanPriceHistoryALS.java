/*
 * Reply whose data is a single object, not a list as in most wrappers of this package, holding a
 * list of price history entries. Each entry has a commPartNumberId, a price text and a pricing
 * rule code. No lookup helper exists, so readers scan the list for a matching id.
 */
package com.renvibex.moldyun.main.buy.bean;

import java.util.List;

/**
 * Last purchase prices per common part number (reply of BeanPriceHistory).
 */
public class BeanPriceHistoryALS {
    private int code;
    private String message;
    /**
     * A single object, null until set, so check it before reaching poItemPriceHistoryList.
     */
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
         * May be null or empty even when data is present; entries are in the order received.
         */
        private List<PoItemPriceHistoryListBean> poItemPriceHistoryList;

        public List<PoItemPriceHistoryListBean> getPoItemPriceHistoryList() {
            return poItemPriceHistoryList;
        }

        public void setPoItemPriceHistoryList(List<PoItemPriceHistoryListBean> poItemPriceHistoryList) {
            this.poItemPriceHistoryList = poItemPriceHistoryList;
        }

        public static class PoItemPriceHistoryListBean {
            /**
             * Kept as a String, so matching it against a numeric id needs a conversion or a string
             * comparison.
             */
            private String commPartNumberId;
            /**
             * The price is text, with no parsing or rounding here; callers parse it before use.
             */
            private String presetHisPrice;
            /**
             * An int rule code stored with the price; it is 0 if never set.
             */
            private int pricingRule;

            public String getCommPartNumberId() {
                return commPartNumberId;
            }

            public void setCommPartNumberId(String commPartNumberId) {
                this.commPartNumberId = commPartNumberId;
            }

            public String getPresetHisPrice() {
                return presetHisPrice;
            }

            public void setPresetHisPrice(String presetHisPrice) {
                this.presetHisPrice = presetHisPrice;
            }

            public int getPricingRule() {
                return pricingRule;
            }

            public void setPricingRule(int pricingRule) {
                this.pricingRule = pricingRule;
            }
        }
    }
}
