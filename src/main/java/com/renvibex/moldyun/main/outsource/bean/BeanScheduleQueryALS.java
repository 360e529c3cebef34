/*
 * Holds a schedule-list response: a status code, a message and a list of DataBean rows. Each row
 * is a flat record of one outsourced purchase item, with dates and quantities as strings, plus an
 * ordered list of status nodes. getPartInfo builds one display line from four identifying fields.
 * getScrollToPosition scans the status nodes and returns the index of the last one whose status is
 * 1 or 2.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BeanScheduleQueryALS {

    /**
     * code and message are stored as received; nothing in this class checks them.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs, so a caller that iterates it has to allow for null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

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

    /**
     * Implements Serializable, and every field is a String or a list of OutsourceStatusVOListBean,
     * which is also Serializable, so a whole row can go through Java serialization as long as the
     * list instance itself is serializable.
     */
    public static class DataBean implements Serializable {
        private String purchaseItemId;
        private String batchId;
        private String purchaseStatus;
        private String purchaseNo;
        private String processName;
        /**
         * Dates are held as raw strings; nothing here parses or formats them.
         */
        private String requiredDate;
        private String moldNo;
        private String moldTypeName;
        private String partNo;
        private String partName;
        private String workOrderNo;
        private String processObject;
        private String batchName;
        /**
         * Quantities are strings too, so any sum or comparison needs parsing by the caller.
         */
        private String purchaseQuantity;
        private String totalReceiveQuantity;
        private String orderDate;
        private String requestBy;
        private String purchasedDate;
        private String purchaseUserName;
        private String purchaseUserId;
        private String deliverDate;
        private String supplierName;
        private String supplierId;
        private String receiveDate;
        private String requestByName;
        private String totalDeliverQuantity;
        private String approvedDate;
        private String deliverByName;
        private String deliverBy;
        private String requestDate;
        private String requestProcInstId;
        private String procInstId;
        private String prtImgFileId;
        /**
         * Ordered status nodes; their order is what getScrollToPosition's index refers to.
         */
        private List<OutsourceStatusVOListBean> outsourceStatusVOList;

        public String getRequiredDate() {
            return requiredDate;
        }

        public void setRequiredDate(String requiredDate) {
            this.requiredDate = requiredDate;
        }

        public String getPrtImgFileId() {
            return prtImgFileId;
        }

        public void setPrtImgFileId(String prtImgFileId) {
            this.prtImgFileId = prtImgFileId;
        }

        /**
         * Passes the mold number, part number, process object and batch name, in that order, with
         * "-" as the separator to StringUtil.strAddMark, so how null or empty pieces are handled
         * is decided there.
         */
        public String getPartInfo() {
            return StringUtil.strAddMark(new String[]{getMoldNo(), getPartNo(), getProcessObject(), getBatchName()}, "-");
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getTotalReceiveQuantity() {
            return totalReceiveQuantity;
        }

        public void setTotalReceiveQuantity(String totalReceiveQuantity) {
            this.totalReceiveQuantity = totalReceiveQuantity;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getDeliverBy() {
            return deliverBy;
        }

        public void setDeliverBy(String deliverBy) {
            this.deliverBy = deliverBy;
        }

        public String getMoldTypeName() {
            return moldTypeName;
        }

        public void setMoldTypeName(String moldTypeName) {
            this.moldTypeName = moldTypeName;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public void setPurchaseNo(String purchaseNo) {
            this.purchaseNo = purchaseNo;
        }

        public String getPurchasedDate() {
            return purchasedDate;
        }

        public void setPurchasedDate(String purchasedDate) {
            this.purchasedDate = purchasedDate;
        }

        public String getPurchaseUserName() {
            return purchaseUserName;
        }

        public void setPurchaseUserName(String purchaseUserName) {
            this.purchaseUserName = purchaseUserName;
        }

        public String getRequestBy() {
            return requestBy;
        }

        public void setRequestBy(String requestBy) {
            this.requestBy = requestBy;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public void setDeliverDate(String deliverDate) {
            this.deliverDate = deliverDate;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public String getPurchaseUserId() {
            return purchaseUserId;
        }

        public void setPurchaseUserId(String purchaseUserId) {
            this.purchaseUserId = purchaseUserId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getReceiveDate() {
            return receiveDate;
        }

        public void setReceiveDate(String receiveDate) {
            this.receiveDate = receiveDate;
        }

        public String getRequestByName() {
            return requestByName;
        }

        public void setRequestByName(String requestByName) {
            this.requestByName = requestByName;
        }

        public String getTotalDeliverQuantity() {
            return totalDeliverQuantity;
        }

        public void setTotalDeliverQuantity(String totalDeliverQuantity) {
            this.totalDeliverQuantity = totalDeliverQuantity;
        }

        public String getApprovedDate() {
            return approvedDate;
        }

        public void setApprovedDate(String approvedDate) {
            this.approvedDate = approvedDate;
        }

        public String getDeliverByName() {
            return deliverByName;
        }

        public void setDeliverByName(String deliverByName) {
            this.deliverByName = deliverByName;
        }

        public String getPurchaseItemId() {
            return purchaseItemId;
        }

        public void setPurchaseItemId(String purchaseItemId) {
            this.purchaseItemId = purchaseItemId;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public void setPurchaseQuantity(String purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        public String getPurchaseStatus() {
            return purchaseStatus;
        }

        public void setPurchaseStatus(String purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getRequestProcInstId() {
            return requestProcInstId;
        }

        public void setRequestProcInstId(String requestProcInstId) {
            this.requestProcInstId = requestProcInstId;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public List<OutsourceStatusVOListBean> getOutsourceStatusVOList() {
            return outsourceStatusVOList;
        }

        /**
         * 最后一个状态为 1 或 2 的节点位置
         */
        public int getScrollToPosition() {
            // Starting at 0 means a null list, an empty list or a list with no matching node all
            // give 0, the same answer as a match at index 0.
            int position = 0;
            if (outsourceStatusVOList != null && outsourceStatusVOList.size() > 0) {
                // The loop never breaks, so the last match wins. Worked case: statuses [1, 2, 0,
                // 1, 3] set position to 0, then 1, then 3, and index 4 does not match, so 3 is
                // returned.
                for (int i = 0; i < outsourceStatusVOList.size(); i++) {
                    OutsourceStatusVOListBean outsourceStatusVOListBean = outsourceStatusVOList.get(i);
                    // Only status values 1 and 2 count; any other value, including 0, is skipped.
                    if (outsourceStatusVOListBean.status == 1 || outsourceStatusVOListBean.status == 2) {
                        position = i;
                    }
                }
            }
            // Logs the chosen index at verbose level before returning it.
            Logger.v("huadongweizhi>", position);
            return position;
        }

        public void setOutsourceStatusVOList(List<OutsourceStatusVOListBean> outsourceStatusVOList) {
            this.outsourceStatusVOList = outsourceStatusVOList;
        }


        /**
         * One node of a row's status line: its status, display name and code, kept Serializable so
         * the enclosing DataBean stays serializable.
         */
        public static class OutsourceStatusVOListBean implements Serializable {
            /**
             * The only field getScrollToPosition reads; 1 and 2 mark the nodes it can land on.
             */
            private int status;
            private String name;
            /**
             * Stored as received; nothing in this class reads it.
             */
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
