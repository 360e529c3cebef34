/*
 * Wraps the accompanying tool reply of a purchase order: code, message and a list of tool rows.
 * Each row holds an id, name, quantity, type, return flag and the owning purchase id. The same
 * rows go back in the update request, so their field names and types have to stay as they are.
 */
package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

/**
 * Accompanying tools of an outsourcing purchase order (reply of BeanKDBitsTool);
 * the rows are sent back as BeanKDBitsUpDate.outsourceAttachmentList. attachmentType is an
 * OtsEnum.KDBitsTools code, 0 when not chosen; backFlag 1 means the tool comes back.
 */
public class BeanKDBitsToolALS {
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
         * attachmentId, attachmentQuantity and purchaseId are strings here, while BeanBuyListALS
         * holds purchaseId as a long, so matching a tool to an order needs a conversion.
         */
        private String attachmentId;
        private String attachmentName;
        private String attachmentQuantity;
        /**
         * attachmentType is public and also has a getter and setter, so it can be changed directly
         * or through setAttachmentType. Unset, it reads 0, the not-chosen case.
         */
        public int attachmentType;
        /**
         * backFlag is an int, so any value is held as given, and only 1 has a stated meaning.
         */
        private int backFlag;
        private String purchaseId;

        public String getAttachmentId() {
            return attachmentId;
        }

        public void setAttachmentId(String attachmentId) {
            this.attachmentId = attachmentId;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public String getAttachmentQuantity() {
            return attachmentQuantity;
        }

        public void setAttachmentQuantity(String attachmentQuantity) {
            this.attachmentQuantity = attachmentQuantity;
        }

        public int getAttachmentType() {
            return attachmentType;
        }

        public void setAttachmentType(int attachmentType) {
            this.attachmentType = attachmentType;
        }

        public int getBackFlag() {
            return backFlag;
        }

        public void setBackFlag(int backFlag) {
            this.backFlag = backFlag;
        }

        public String getPurchaseId() {
            return purchaseId;
        }

        public void setPurchaseId(String purchaseId) {
            this.purchaseId = purchaseId;
        }
    }
}
