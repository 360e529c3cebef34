/*
 * Holds the receive lines for picked deliveries as a code, a message and a list of DataBean rows.
 * Each row extends BeanEquals and returns deliverItemId from getEqualsId, so rows are matched by
 * that id alone. Each row also builds a display name from four of its fields through
 * StringUtil.strAddMark. The row fields mirror those of BeanAddReceveListALS, adding comboId and
 * custonDeliverQuantity and dropping the delivery date and the purchase quantity.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * Lines to receive for the picked delivered lines, reply of BeanAddReceiveInfoList.
 * The rows are posted back as BeanAddReceiveSave.receiveItemList; rows sharing a
 * comboId are picked together. Keyed by deliverItemId, like BeanAddReceveListALS.
 */
public class BeanAddReceiveInfoListALS {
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
     * Extending BeanEquals lets the row supply its own identity through getEqualsId below.
     */
    public static class DataBean extends BeanEquals {
        private String deliverItemId;
        /**
         * Nothing in this class reads comboId; it only carries the value as sent.
         */
        private String comboId;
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
         * deliverQuantity and custonDeliverQuantity are separate strings. Nothing here parses them
         * or checks one against the other, so e.g. "3" against "5" passes unchanged.
         */
        private String deliverQuantity;
        private String custonDeliverQuantity;

        public String getDeliverItemId() {
            return deliverItemId;
        }

        public void setDeliverItemId(String deliverItemId) {
            this.deliverItemId = deliverItemId;
        }

        public String getComboId() {
            return comboId;
        }

        public void setComboId(String comboId) {
            this.comboId = comboId;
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

        public String getDeliverQuantity() {
            return deliverQuantity;
        }

        public void setDeliverQuantity(String deliverQuantity) {
            this.deliverQuantity = deliverQuantity;
        }

        public String getCustonDeliverQuantity() {
            return custonDeliverQuantity;
        }

        public void setCustonDeliverQuantity(String custonDeliverQuantity) {
            this.custonDeliverQuantity = custonDeliverQuantity;
        }

        /**
         * Passes moldNo, partNo, processObject and batchName to StringUtil.strAddMark in that
         * fixed order, with "_" as the mark. The other two row classes make the same call, so all
         * three show a line under the same name pattern.
         */
        public String getCustomName() {
            return StringUtil.strAddMark(new String[]{moldNo, partNo, processObject, batchName}, "_");
        }

        @Override
        public String getEqualsId() {
            // Two rows with the same deliverItemId give the same id even when their comboId or
            // quantities differ; a row without this id returns null.
            return deliverItemId;
        }
    }
}
