/*
 * Holds a parsed response for adding purchase-order items to a receipt: a status code, a message
 * and a list of DataBean rows. Each row carries part identifiers, the requested and received
 * quantities as floats, a flag and the receive item id, all through plain getters and setters.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import java.util.List;

/**
 * 收货 Po 添加时 接收数据
 */
public class BeanSHAddPoInfoALS {

    /**
     * code : 200
     * message : 操作成功
     * data : [{"modldNo":"","pnBuyUnitName":"","needIqcFlag":0,"partNumber":"","partNo":"","receiveQuantity":0.0,"requestQuantity":3,"receiveItemId":4715627895634314}]
     */

    private int code;
    private String message;
    /**
     * No initializer, so this stays null until setData runs or a parser fills it; code that loops
     * over getData() must handle null as well as an empty list.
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
     * One receive item row. Its String fields start as the empty string rather than null, so an
     * instance made with the no-arg constructor returns "" from those getters until it is set;
     * passing null to a setter still replaces the default.
     */
    public static class DataBean {
        /**
         * modldNo :
         * pnBuyUnitName :
         * needIqcFlag : 0
         * partNumber :
         * partNo :
         * receiveQuantity : 0.0
         * requestQuantity : 3
         * receiveItemId : 4715627895634314
         */

        private String modldNo = "";
        private int needIqcFlag;
        private String partNumber = "";
        private String partNo = "";
        /**
         * A float keeps only about seven significant digits, so whole numbers such as the sample's
         * 3 and 0.0 are exact, but long decimals may be rounded.
         */
        private float receiveQuantity;
        private float requestQuantity;
        /**
         * Long because sample ids such as 4715627895634314 are far above Integer.MAX_VALUE
         * (2147483647) and would not fit in an int.
         */
        private long receiveItemId;
        private String pnBuyUnitName = "";

        public float getReceiveQuantity() {
            return receiveQuantity;
        }

        public void setReceiveQuantity(float receiveQuantity) {
            this.receiveQuantity = receiveQuantity;
        }

        public String getPnBuyUnitName() {
            return pnBuyUnitName;
        }

        public void setPnBuyUnitName(String pnBuyUnitName) {
            this.pnBuyUnitName = pnBuyUnitName;
        }

        public String getModldNo() {
            return modldNo;
        }

        public void setModldNo(String modldNo) {
            this.modldNo = modldNo;
        }

        public int getNeedIqcFlag() {
            return needIqcFlag;
        }

        public void setNeedIqcFlag(int needIqcFlag) {
            this.needIqcFlag = needIqcFlag;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public long getReceiveItemId() {
            return receiveItemId;
        }

        public void setReceiveItemId(long receiveItemId) {
            this.receiveItemId = receiveItemId;
        }

        public float getRequestQuantity() {
            return requestQuantity;
        }

        public void setRequestQuantity(float requestQuantity) {
            this.requestQuantity = requestQuantity;
        }
    }
}
