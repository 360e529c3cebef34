/*
 * Models the reply to an inbound barcode scan, where one scan can resolve to either an item or a
 * storage location. The nested DataBean holds an int barcodeDataType next to two payload fields,
 * inputData for an item and posDetailData for a location.
 */
package com.renvibex.moldyun.main.warehouse.bean;

/**
 * 扫码入库应答（URL_M4.WHS_PIS_ScanBarCode_URL）：物料标签或库位标签
 */
public class BeanPisScannerALS {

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
         * The class keeps no link between this value and the two payload fields; setting one
         * payload does not clear the other, so callers read the type and then null-check the
         * matching field.
         */
        private int barcodeDataType;
        private BeanBasePisItem inputData;
        private BeanStorageLocationData posDetailData;

        public int getBarcodeDataType() {
            return barcodeDataType;
        }

        public void setBarcodeDataType(int barcodeDataType) {
            this.barcodeDataType = barcodeDataType;
        }

        public BeanBasePisItem getInputData() {
            return inputData;
        }

        public void setInputData(BeanBasePisItem inputData) {
            this.inputData = inputData;
        }

        public BeanStorageLocationData getPosDetailData() {
            return posDetailData;
        }

        public void setPosDetailData(BeanStorageLocationData posDetailData) {
            this.posDetailData = posDetailData;
        }
    }
}
