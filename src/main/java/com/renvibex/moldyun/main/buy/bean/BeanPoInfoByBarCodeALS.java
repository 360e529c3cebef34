/*
 * Reply wrapper whose data is a list of beans holding only a purchase order number. Because it is
 * a list, zero, one or several numbers can come back for one code, and the list itself may be
 * null.
 */
package com.renvibex.moldyun.main.buy.bean;

import java.util.List;

/**
 * Purchase orders found by a scanned barcode (reply of BeanPONoByBarCode).
 */
public class BeanPoInfoByBarCodeALS {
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

    public static class DataBean {
        /**
         * The only field: there is no numeric order id, so readers identify the order by this text
         * alone.
         */
        private String buyPoNo;

        public String getBuyPoNo() {
            return buyPoNo;
        }

        public void setBuyPoNo(String buyPoNo) {
            this.buyPoNo = buyPoNo;
        }
    }
}
