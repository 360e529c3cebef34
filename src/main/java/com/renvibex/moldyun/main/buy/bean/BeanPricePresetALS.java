/*
 * Reply whose data holds two separate lists of preset prices, one keyed by materialId and one by
 * commPartNumberId. Each entry has a unit price text and a pricing rule code. Nothing here chooses
 * between the lists or builds a map, so a reader picks the list by the line's key and scans it for
 * a matching id. Either list may be null on its own.
 */
package com.renvibex.moldyun.main.buy.bean;

import java.util.List;

/**
 * Preset prices of a supplier (reply of BeanPricePreset): by material id for part
 * number classes 2 and 3, by common part number id for the others.
 */
public class BeanPricePresetALS {
    private int code;
    private String message;
    /**
     * A single object, null until set; guard it before reading either list.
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
         * Entries keyed by material id. This list may be null or empty regardless of the other
         * one.
         */
        private List<PriceMaterialVOListBean> priceMaterialVOList;
        /**
         * Entries keyed by common part number id. They have the same shape as
         * PoItemPriceHistoryListBean in BeanPriceHistoryALS, except the price field is
         * presetUnitPrice instead of presetHisPrice.
         */
        private List<PricePartNumberListBean> pricePartNumberList;

        public List<PriceMaterialVOListBean> getPriceMaterialVOList() {
            return priceMaterialVOList;
        }

        public void setPriceMaterialVOList(List<PriceMaterialVOListBean> priceMaterialVOList) {
            this.priceMaterialVOList = priceMaterialVOList;
        }

        public List<PricePartNumberListBean> getPricePartNumberList() {
            return pricePartNumberList;
        }

        public void setPricePartNumberList(List<PricePartNumberListBean> pricePartNumberList) {
            this.pricePartNumberList = pricePartNumberList;
        }

        public static class PriceMaterialVOListBean {
            /**
             * A String id, so matching against a numeric material id needs a conversion.
             */
            private String materialId;
            /**
             * The unit price is kept as text; parse it before any arithmetic, since no numeric
             * form is stored.
             */
            private String presetUnitPrice;
            /**
             * An int rule code that goes with the price; it is 0 if never set.
             */
            private int pricingRule;

            public String getMaterialId() {
                return materialId;
            }

            public void setMaterialId(String materialId) {
                this.materialId = materialId;
            }

            public String getPresetUnitPrice() {
                return presetUnitPrice;
            }

            public void setPresetUnitPrice(String presetUnitPrice) {
                this.presetUnitPrice = presetUnitPrice;
            }

            public int getPricingRule() {
                return pricingRule;
            }

            public void setPricingRule(int pricingRule) {
                this.pricingRule = pricingRule;
            }
        }

        /**
         * Apart from the id's name, this bean has the same field types as PriceMaterialVOListBean,
         * so code handling both reads presetUnitPrice and pricingRule the same way.
         */
        public static class PricePartNumberListBean {
            /**
             * A String id, compared as text unless the reader converts it.
             */
            private String commPartNumberId;
            private String presetUnitPrice;
            private int pricingRule;

            public String getCommPartNumberId() {
                return commPartNumberId;
            }

            public void setCommPartNumberId(String commPartNumberId) {
                this.commPartNumberId = commPartNumberId;
            }

            public String getPresetUnitPrice() {
                return presetUnitPrice;
            }

            public void setPresetUnitPrice(String presetUnitPrice) {
                this.presetUnitPrice = presetUnitPrice;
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
