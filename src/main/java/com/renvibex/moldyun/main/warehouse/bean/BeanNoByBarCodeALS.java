/*
 * Holds the reply that turns a scanned barcode into a document reference: code, message and a
 * DataBean carrying the document's id, number and type. The type is a String, so callers branch on
 * its text.
 */
package com.renvibex.moldyun.main.warehouse.bean;

/**
 * 条码解析单号应答（URL_M4.WHS_SH_NoByBarCode_URL）
 */
public class BeanNoByBarCodeALS {

    private int code;
    private String message;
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
         * Primitive long: if the id was never set it reads 0, so callers should check the code
         * before trusting it.
         */
        private long oddId;
        private String oddNo;
        private String oddType;

        public long getOddId() {
            return oddId;
        }

        public void setOddId(long oddId) {
            this.oddId = oddId;
        }

        public String getOddNo() {
            return oddNo;
        }

        public void setOddNo(String oddNo) {
            this.oddNo = oddNo;
        }

        public String getOddType() {
            return oddType;
        }

        public void setOddType(String oddType) {
            this.oddType = oddType;
        }
    }
}
