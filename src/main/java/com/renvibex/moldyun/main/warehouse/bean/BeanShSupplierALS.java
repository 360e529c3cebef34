/*
 * Holds a supplier list response: code, message and DataBean rows, each with a long supplier id
 * and a supplier name.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 供应商列表应答（URL_M4.WHS_SH_Supplier_URL），侧滑菜单
 */
public class BeanShSupplierALS {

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
     * varKey "supplier" tags this row type, while varId and varName spell getSupplierId and
     * getSupplierName; a getter rename must be mirrored in these strings.
     */
    @SlideMenuAnnotations(varKey = "supplier", varId = "getSupplierId", varName = "getSupplierName", varChild = "")
    public static class DataBean {
        /**
         * Primitive long, so a row whose id was never set holds 0 rather than null.
         */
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
