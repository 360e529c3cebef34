/*
 * Holds a paged reply of delivered lines: a code and a message around a DataBeanX page that
 * carries a total count and the rows of one page. getData unwraps the page so callers get the row
 * list directly, while setData takes the whole wrapper. Each row extends BeanEquals, identifies
 * itself by deliverItemId, and builds a display name from four fields through
 * StringUtil.strAddMark.
 */
package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

/**
 * Delivered lines waiting to be received, reply of BeanAddReceveList
 * (paged like BeanAddSendListALS). A row is keyed by deliverItemId, the id the receive form asks
 * BeanAddReceiveInfoList for; its fields are also shown by CmmpListDetailActivity through
 * cmmp_addReceiveD.json.
 */
public class BeanAddReceveListALS {
    private int code;
    private String message;
    /**
     * Stored as the page wrapper. Only its row list is reachable through getData, and no getter
     * here returns totalCount.
     */
    private DataBeanX data;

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
        // Unwraps one level. With data unset the result is null rather than an empty list, so
        // callers must check for null; with a page of 3 rows it returns that list of 3.
        return data != null ? data.getData() : null;
    }

    /**
     * Takes DataBeanX while getData returns List<DataBean>, so writing and reading this property
     * use different types.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Page wrapper: totalCount and the rows of this page.
     */
    public static class DataBeanX {
        /**
         * Kept apart from the row list, so it is not the size of data, e.g. 45 here with 20 rows
         * on this page.
         */
        private int totalCount;
        private List<DataBean> data;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }

    public static class DataBean extends BeanEquals {
        private String deliverItemId;
        private String deliverNo;
        /**
         * deliverDate, like purchaseQuantity below, appears in these rows but not in the
         * BeanAddReceiveInfoListALS rows for the same deliverItemId.
         */
        private String deliverDate;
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
         * Both quantities are strings and are not parsed or compared here.
         */
        private String purchaseQuantity;
        private String deliverQuantity;

        public String getDeliverItemId() {
            return deliverItemId;
        }

        public void setDeliverItemId(String deliverItemId) {
            this.deliverItemId = deliverItemId;
        }

        public String getDeliverNo() {
            return deliverNo;
        }

        public void setDeliverNo(String deliverNo) {
            this.deliverNo = deliverNo;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(String deliverDate) {
            this.deliverDate = deliverDate;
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

        public String getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public void setPurchaseQuantity(String purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        public String getDeliverQuantity() {
            return deliverQuantity;
        }

        public void setDeliverQuantity(String deliverQuantity) {
            this.deliverQuantity = deliverQuantity;
        }

        public String getCustomName() {
            // Uses the same four fields, in the same order and with "_", as the info list, so a
            // line carries the same display name in both lists.
            return StringUtil.strAddMark(new String[]{moldNo, partNo, processObject, batchName}, "_");
        }

        @Override
        public String getEqualsId() {
            // Returns deliverItemId, the same value that BeanAddReceiveInfoListALS rows return, so
            // a row here and its info row give one shared equals id.
            return deliverItemId;
        }
    }
}
