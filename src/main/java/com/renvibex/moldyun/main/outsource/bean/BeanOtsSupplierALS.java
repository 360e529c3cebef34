/*
 * Holds a reply of code, message and a list of suppliers, each a numeric id with a name, exposed
 * to the side menu by the annotation on DataBean.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Outsourcing suppliers (reply of BeanOtsSupplier) for the side menu under "otsSupplierKey".
 */
public class BeanOtsSupplierALS {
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
     * varId and varName are getter names as unchecked strings; BeanSupplierByProcessALS uses the
     * same two getter names but under supplierKey rather than otsSupplierKey, so the two lists
     * differ only in their key.
     */
    @SlideMenuAnnotations(varId = "getSupplierId", varName = "getSupplierName", varKey = "otsSupplierKey", varChild = "")
    public static class DataBean {
        private long supplierId;
        private String supplierName;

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
    }
}
