/*
 * Holds the delivery address reply: code, message and a list of address rows, each a long id and a
 * free-text display name.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

/**
 * Delivery addresses (reply of BeanDeliveryAddress); the first is the default.
 */
public class BeanDeliveryAddressALS {
    private int code;
    private String message;
    /**
     * The list keeps the order it was received in. Since the first entry is the default, reading
     * index 0 of an empty list throws IndexOutOfBoundsException and a null list throws
     * NullPointerException, so callers should check it first.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An unset id reads 0.
         */
        private long deliveryAddressId;
        private String deliveryAddressName;

        public long getDeliveryAddressId() {
            return deliveryAddressId;
        }

        public void setDeliveryAddressId(long deliveryAddressId) {
            this.deliveryAddressId = deliveryAddressId;
        }

        public String getDeliveryAddressName() {
            return deliveryAddressName;
        }

        public void setDeliveryAddressName(String deliveryAddressName) {
            this.deliveryAddressName = deliveryAddressName;
        }
    }
}
