/*
 * Holds a reply listing customers, each a numeric id with a name. The row type carries an
 * annotation that names its id and name getters and the key mfCustomerKey.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Terminal customers (reply of common BeanCustomer), shown in the side menu under "mfCustomerKey".
 */
public class BeanMfCustomerALS {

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
     * The varId and varName strings spell this class's getter names exactly. Renaming
     * getCustomerId or getCustomerName leaves those strings naming no method, so keep them in
     * step. The empty varChild names no child getter.
     */
    @SlideMenuAnnotations(varId = "getCustomerId", varName = "getCustomerName", varKey = "mfCustomerKey", varChild = "")
    public static class DataBean {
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
