/*
 * Carries the reply code, the message and a list of customers, each holding just a numeric id and
 * a name.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Customer list, reply of BeanCustomer (its callers show it in the side menu
 * under the key "customerKey" and read the picked id as a number).
 */
public class BeanCustomerALS {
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The varId and varName strings are the exact names of the two getters below, so renaming
     * either getter needs the matching string changed too; varChild is empty.
     */
    @SlideMenuAnnotations(varId = "getCustomerId", varName = "getCustomerName", varKey = "customerKey", varChild = "")
    public static class DataBean {
        /**
         * Held as a long; a customer never given an id keeps 0.
         */
        private long customerId;
        private String customerName;

        public long getCustomerId() {
            return customerId;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }
    }
}
