/*
 * Holds the reply code, the message and a send order's lines, each storing twelve text fields.
 * These are the four that build the task name, the part, material and process names, two
 * quantities, and the numbers of the linked receiving, delivery and purchase documents. The task
 * name is computed on each call from the current field values.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * Lines of a send order, reply of BeanSendDetail. The task name is
 * built like BeanReceivDetailALS's.
 */
public class BeanSendDetailALS {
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
        private String moldNo;
        private String partNo;
        private String processObject;
        private String batchName;
        private String partName;
        private String materialName;
        private String processName;
        /**
         * Both quantities are text, so comparing delivered with sent needs the caller to parse
         * them, and to handle an empty or non-numeric value there.
         */
        private String deliverQuantity;
        private String sendQuantity;
        /**
         * Numbers of the receiving order, delivery note and purchase order this line ties to, kept
         * as text only. No ids are held, so this row cannot be looked up by id.
         */
        private String receiveNo;
        private String deliverNo;
        private String purchaseNo;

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

        public String getDeliverQuantity() {
            return deliverQuantity;
        }

        public void setDeliverQuantity(String deliverQuantity) {
            this.deliverQuantity = deliverQuantity;
        }

        public String getSendQuantity() {
            return sendQuantity;
        }

        public void setSendQuantity(String sendQuantity) {
            this.sendQuantity = sendQuantity;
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

        /**
         * Passes moldNo, partNo, processObject and batchName, in that order, with the mark "_" to
         * StringUtil.strAddMark and returns its result. The quantity and document fields do not
         * affect the name, so two lines that differ only in those get the same task name.
         */
        public String getTaskName() {
            return StringUtil.strAddMark(new String[]{moldNo, partNo, processObject, batchName}, "_");
        }
    }
}
