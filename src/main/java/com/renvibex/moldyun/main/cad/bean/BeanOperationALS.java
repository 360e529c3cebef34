/*
 * Holds the operations of an ECN task as a code, a message and DataBean rows, each with a file
 * name, a part number, a quantity and a hold flag.
 */
package com.renvibex.moldyun.main.cad.bean;

import java.util.List;

/**
 * Operations (holds) of an ECN task (reply of BeanOperation).
 */
public class BeanOperationALS {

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
        private String fileName;
        private String partNo;
        /**
         * The quantity is kept as text, so it is not checked as a number here, and any arithmetic
         * needs parsing first.
         */
        private String quantity;
        private boolean holdFlag;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        /**
         * This boolean getter uses the get prefix rather than is and pairs with setHoldFlag under
         * the property name holdFlag. A missing flag reads as false.
         */
        public boolean getHoldFlag() {
            return holdFlag;
        }

        public void setHoldFlag(boolean holdFlag) {
            this.holdFlag = holdFlag;
        }
    }
}
