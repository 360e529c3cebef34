/*
 * Holds an output-detail response: code and message around a DataBean that carries the output
 * header, its file list and a list of BeanBaseOPItem rows. Every member is a private field reached
 * through a plain getter and setter pair, with no logic beyond storing and returning. Only the two
 * real-name Strings have an initial value, the empty string. All other references, lists included,
 * stay null until set, and numeric fields read 0.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

public class BeanOpInfoALS {


    /**
     * code : 10655
     * data : {"factoryId":1048559,"factoryName":"","files":["link 2D"],"outputDate":"2020-07-08 00:00:00","outputId":1200898,"outputItemResultVOList":[{"moldNo":"11-INSI-00089-00","partNo":"1100768","partNumberId":1110750,"remark":"12","takeQuantity":"12","version":"0","waitTakeQuantity":0}],"outputNo":"ck00001","outputType":1,"outputUserId":1048614,"status":1,"summary":"关于描述","takeUserId":1048570}
     * message : 操作成功
     */

    private int code;
    /**
     * data is null until setData runs, so code that reads fields from getData must check it first.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Output header plus items. moldNo and barcode appear in no sample above, so a source that
     * omits them leaves both null.
     */
    public static class DataBean {
        /**
         * factoryId : 1048559
         * factoryName :
         * files : ["link 2D"]
         * outputDate : 2020-07-08 00:00:00
         * outputId : 1200898
         * outputItemResultVOList : [{"moldNo":"11-INSI-00089-00","partNo":"1100768","partNumberId":1110750,"remark":"12","takeQuantity":"12","version":"0","waitTakeQuantity":0}]
         * outputNo : ck00001
         * outputType : 1
         * outputUserId : 1048614
         * status : 1
         * summary : 关于描述
         * takeUserId : 1048570
         */
        private String moldNo;
        /**
         * These start as empty strings so a missing name shows as blank, though a later setter
         * call with null replaces that default.
         */
        private String takeUserRealName = "";
        private String outputUserRealName = "";

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getOutputUserRealName() {
            return outputUserRealName;
        }

        public void setOutputUserRealName(String outputUserRealName) {
            this.outputUserRealName = outputUserRealName;
        }

        public String getTakeUserRealName() {
            return takeUserRealName;
        }

        public void setTakeUserRealName(String takeUserRealName) {
            this.takeUserRealName = takeUserRealName;
        }

        /**
         * The sample shows factoryName as an empty value, yet the field has no default, so it is
         * null rather than empty until setFactoryName runs.
         */
        private long factoryId;
        private String factoryName;
        private String outputDate;
        private long outputId;
        private String outputNo;
        private int outputType;
        private long outputUserId;
        private int status;
        private String summary;
        private long takeUserId;
        /**
         * The getters hand back the stored list objects themselves, so changes made through a
         * returned list reach this object.
         */
        private List<String> files;
        private List<BeanBaseOPItem> outputItemResultVOList;
        private String barcode;

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public long getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(long factoryId) {
            this.factoryId = factoryId;
        }

        public String getOutputDate() {
            return outputDate;
        }

        public void setOutputDate(String outputDate) {
            this.outputDate = outputDate;
        }

        public long getOutputId() {
            return outputId;
        }

        public void setOutputId(long outputId) {
            this.outputId = outputId;
        }

        public String getOutputNo() {
            return outputNo;
        }

        public void setOutputNo(String outputNo) {
            this.outputNo = outputNo;
        }

        /**
         * outputType and status are plain ints, and an absent value reads 0.
         */
        public int getOutputType() {
            return outputType;
        }

        public void setOutputType(int outputType) {
            this.outputType = outputType;
        }

        public long getOutputUserId() {
            return outputUserId;
        }

        public void setOutputUserId(long outputUserId) {
            this.outputUserId = outputUserId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public long getTakeUserId() {
            return takeUserId;
        }

        public void setTakeUserId(long takeUserId) {
            this.takeUserId = takeUserId;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public List<BeanBaseOPItem> getOutputItemResultVOList() {
            return outputItemResultVOList;
        }

        public void setOutputItemResultVOList(List<BeanBaseOPItem> outputItemResultVOList) {
            this.outputItemResultVOList = outputItemResultVOList;
        }

    }
}
