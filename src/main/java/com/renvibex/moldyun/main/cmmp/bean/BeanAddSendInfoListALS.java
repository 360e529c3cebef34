/*
 * Holds the send lines for picked received lines as a code, a message and a list of DataBean rows.
 * Each row extends BeanEquals, returns receiveItemId from getEqualsId, and builds a display name
 * from four fields through StringUtil.strAddMark, matching the receive-side classes. Unlike
 * BeanAddReceiveInfoListALS, a row is keyed by a receive item instead of a delivery item and adds
 * receiveNo. It holds a received quantity and custonSendQuantity in place of the two delivery
 * quantities.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * Lines to send for the picked received lines, reply of BeanAddSendInfoList.
 * The rows are posted back as BeanAddSendSave.receiveItemList; rows sharing a comboId
 * are picked together. Keyed by receiveItemId, like BeanAddSendListALS.
 */
public class BeanAddSendInfoListALS {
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
     * Extending BeanEquals lets the row give its identity through getEqualsId below.
     */
    public static class DataBean extends BeanEquals {
        /**
         * The key of the row. The receive-side rows use deliverItemId, while the send side keys by
         * the received item.
         */
        private String receiveItemId;
        /**
         * Nothing in this class reads comboId; it only carries the value as sent.
         */
        private String comboId;
        /**
         * receiveNo and deliverNo are both kept, so a row carries a receipt number as well as a
         * delivery number.
         */
        private String receiveNo;
        private String deliverNo;
        private String purchaseNo;
        private String customerName;
        private String moldNo;
        private String partNo;
        private String processObject;
        private String batchName;
        private String partName;
        private String materialName;
        private String processName;
        /**
         * receiveQuantity and custonSendQuantity are separate strings. Nothing here parses them or
         * checks the send value against the received one, so e.g. "8" against "5" passes
         * unchanged.
         */
        private String receiveQuantity;
        private String custonSendQuantity;

        public String getReceiveItemId() {
            return receiveItemId;
        }

        public void setReceiveItemId(String receiveItemId) {
            this.receiveItemId = receiveItemId;
        }

        public String getComboId() {
            return comboId;
        }

        public void setComboId(String comboId) {
            this.comboId = comboId;
        }

        public String getReceiveNo() {
            return receiveNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
        }

        public String getDeliverNo() {
            return deliverNo;
        }

        public void setDeliverNo(String deliverNo) {
            this.deliverNo = deliverNo;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public void setPurchaseNo(String purchaseNo) {
            this.purchaseNo = purchaseNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getReceiveQuantity() {
            return receiveQuantity;
        }

        public void setReceiveQuantity(String receiveQuantity) {
            this.receiveQuantity = receiveQuantity;
        }

        public String getCustonSendQuantity() {
            return custonSendQuantity;
        }

        public void setCustonSendQuantity(String custonSendQuantity) {
            this.custonSendQuantity = custonSendQuantity;
        }

        public String getCustomName() {
            // Uses the same four fields, in the same order and with "_", as the receive-side
            // classes, so a part shows under one name pattern on both sides.
            return StringUtil.strAddMark(new String[]{moldNo, partNo, processObject, batchName}, "_");
        }

        @Override
        public String getEqualsId() {
            // Two rows with the same receiveItemId give the same id whatever their quantities or
            // comboId; a row without this id returns null.
            return receiveItemId;
        }
    }
}
