/*
 * Holds the informal-customer reply as a code, a message and a list of customers; each customer
 * carries a numeric id and a name, and a SlideMenuAnnotations tag on the item class names the
 * getters that supply them.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Informal customers, reply of BeanCustomer (its callers show it in the side
 * menu under the key "crmCustomerKey" and read the picked id as a number).
 */
public class BeanCustomerALS {
    private int code;
    private String message;
    /**
     * Null until set; getData returns it unchanged.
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

    /**
     * varId and varName are this class's getter names written as strings, so renaming
     * getCrmInformalCustomerId or getInformalCustomerName must be mirrored here or the tag names a
     * method that no longer exists.
     */
    @SlideMenuAnnotations(varId = "getCrmInformalCustomerId", varName = "getInformalCustomerName", varKey = "crmCustomerKey", varChild = "")
    public static class DataBean {
        private long crmInformalCustomerId;
        private String informalCustomerName;

        public long getCrmInformalCustomerId() {
            return crmInformalCustomerId;
        }

        public void setCrmInformalCustomerId(long crmInformalCustomerId) {
            this.crmInformalCustomerId = crmInformalCustomerId;
        }

        public String getInformalCustomerName() {
            return informalCustomerName;
        }

        public void setInformalCustomerName(String informalCustomerName) {
            this.informalCustomerName = informalCustomerName;
        }
    }
}
