/*
 * Holds a response for a list of outsourcing rows: a status code, a message and a data wrapper
 * whose inner list holds one DataBeanX per row. The outer getData skips the wrapper and hands
 * callers the list itself, so callers do not need DataBean. Most row values are stored and
 * returned as given. The exceptions are getPartNo, getProcessObject and getBatchName, which return
 * underscore-prefixed text, and getPartInfo, which joins those three behind the mold number into
 * one label. Delivery punctuality is kept as a nullable Boolean and is exposed both raw and as a
 * 0, 1 or 2 code.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope: code and message describe the response and data holds the payload wrapper. A
 * field that is never set keeps its default, which is 0 for code and null for the other two.
 */
public class BeanOtsSHQListALS {

    /**
     * The payload sits one level down, inside DataBean, so the row list is read through this
     * wrapper rather than stored here directly.
     */
    private DataBean data;
    private int code;
    private String message;

    /**
     * Returns the inner list, not the DataBean given to setData. The result is null when no
     * wrapper was set, and also when the wrapper exists but its list was never set, so callers
     * must check for null before iterating.
     */
    public List<DataBean.DataBeanX> getData() {
        if (null != this.data) {
            return this.data.getData();
        }
        return null;
    }

    /**
     * Takes the whole wrapper, so this setter and the getter above use different types for the
     * same field.
     */
    public void setData(DataBean data) {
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

    public static class DataBean {

        /**
         * Row list; it stays null until set, and in that case the outer getData also returns null.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * One row. It implements Serializable and every field is a primitive, a String or a
         * Boolean, so a row can go through Java serialization on its own; the two enclosing
         * classes do not implement Serializable.
         */
        public static class DataBeanX implements Serializable {

            /**
             * Date values in this class are plain Strings kept exactly as set; nothing here
             * parses, formats or compares them.
             */
            private String applyDate;
            /**
             * Id fields are primitive longs, so an id that was never set reads as 0 rather than
             * null.
             */
            private long batchId;
            private String batchName;
            /**
             * Flags and modes such as cancelFlag, cmmCheck, manufactureMode and pricingRule are
             * bare ints; this class gives their values no meaning or range and never checks them.
             */
            private int cancelFlag;
            private int cmmCheck;
            private long deliveryAddressId;
            private String deliveryAddressName;
            private int manufactureMode;
            private long materialId;
            private String materialName;
            /**
             * Quantities are doubles that default to 0. None is derived from another here; each
             * total is stored as received.
             */
            private double meteringQuantity;
            private String mfNote;
            private long moldId;
            private String moldName;
            private String moldNo;
            private long moldTypeId;
            private String moldTypeName;
            private String orderType;
            private long partId;
            private String partNo;
            private int pricingRule;
            private String pricingRuleName;
            private long processId;
            private String processName;
            private String processObject;
            private long purchaseId;
            private long purchaseItemId;
            private String purchaseNo;
            private long purchasePoItemId;
            private double purchaseQuantity;
            private String purchasedDate;
            private long requestId;
            private long requestItemId;
            private String requestNo;
            private double requestQuantity;
            private String requiredDate;
            private long schPlanId;
            private long sectionId;
            private long supplierId;
            private String supplierName;
            private double totalDeliverQuantity;
            private double totalOutputQuantity;
            /**
             * unitPrice and totalPrice are stored separately. totalPrice is not computed from
             * unitPrice and a quantity, so the two can disagree if only one of them is changed.
             */
            private double unitPrice;
            private String workOrderNo;
            private String deliverDate;
            /**
             * Boxed, so it can hold null as a third state besides true and false;
             * getOnTimeDelivery maps that null to 0.
             */
            private Boolean onTimeDelivery;
            private long prtImgFileId;
            private String receiveDate;
            private String partName;
            private double totalPrice;
            /**
             * Both sort keys are doubles, and this class only stores them; it never compares them.
             */
            private double schPlanSortOrder;
            private double sortOrder;

            /**
             * requestBy is a long id that reads 0 when unset, and requestByName is display text;
             * the two are set independently and nothing keeps them matched.
             */
            private long requestBy;
            private String requestByName;
            private double totalReceiveQuantity;
            private double totalReturnQuantity;

            /**
             * Builds a label by plain concatenation: the raw moldNo, then the prefixed part
             * number, processing object and batch name. Each of the last three adds nothing when
             * its check rejects the value. With moldNo M01, partNo P2, batchName B1 and a
             * processObject the check rejects, the result is M01_P2_B1. moldNo has no prefix and
             * no check, so a null moldNo appears as the text null at the start, as Java string
             * concatenation does.
             */
            public String getPartInfo(){
                return getMoldNo() + getPartNo() + getProcessObject() + getBatchName();
            }

            public double getSchPlanSortOrder() {
                return schPlanSortOrder;
            }

            public void setSchPlanSortOrder(double schPlanSortOrder) {
                this.schPlanSortOrder = schPlanSortOrder;
            }

            public double getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(double sortOrder) {
                this.sortOrder = sortOrder;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getReceiveDate() {
                return receiveDate;
            }

            public void setReceiveDate(String receiveDate) {
                this.receiveDate = receiveDate;
            }

            public long getPrtImgFileId() {
                return prtImgFileId;
            }

            public void setPrtImgFileId(long prtImgFileId) {
                this.prtImgFileId = prtImgFileId;
            }

            public String getDeliverDate() {
                return deliverDate;
            }

            public void setDeliverDate(String deliverDate) {
                this.deliverDate = deliverDate;
            }


            /**
             * Returns the field as it is, including null. Assigning the result to a primitive
             * boolean unboxes it and throws NullPointerException when it is null, so use
             * getOnTimeDelivery where a value without null is needed.
             */
            public Boolean isOnTimeDelivery() {
                return onTimeDelivery;
            }

            // 0: unknown, 1: on time, 2: late
            public int getOnTimeDelivery() {
                // The null test comes first, so the Boolean is unboxed only when it holds a value;
                // true gives 1 and false gives 2.
                return onTimeDelivery == null ? 0 : (onTimeDelivery ? 1:2);
            }

            /**
             * Takes a primitive, so once it is called the field holds only true or false; this
             * setter cannot put it back to the unknown state that reads as 0.
             */
            public void setOnTimeDelivery(boolean onTimeDelivery) {
                this.onTimeDelivery = onTimeDelivery;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(String applyDate) {
                this.applyDate = applyDate;
            }

            public long getBatchId() {
                return batchId;
            }

            public void setBatchId(long batchId) {
                this.batchId = batchId;
            }

            /**
             * Returns the stored name with an underscore in front when StringUtil.isNotNUllEmpty
             * accepts it, and an empty string otherwise, never null. For B1 it returns _B1; this
             * is the piece getPartInfo appends last.
             */
            public String getBatchName() {
                return StringUtil.isNotNUllEmpty(batchName) ? "_"+batchName:"";
            }

            /**
             * Stores the value unchanged, so passing the getter's result back in doubles the
             * prefix. After setBatchName(getBatchName()) on B1, the getter returns __B1.
             */
            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public int getCancelFlag() {
                return cancelFlag;
            }

            public void setCancelFlag(int cancelFlag) {
                this.cancelFlag = cancelFlag;
            }

            public int getCmmCheck() {
                return cmmCheck;
            }

            public void setCmmCheck(int cmmCheck) {
                this.cmmCheck = cmmCheck;
            }

            public long getDeliveryAddressId() {
                return deliveryAddressId;
            }

            public void setDeliveryAddressId(long deliveryAddressId) {
                this.deliveryAddressId = deliveryAddressId;
            }

            public String getDeliveryAddressName() {
                return deliveryAddressName;
            }

            public void setDeliveryAddressName(String deliveryAddressName) {
                this.deliveryAddressName = deliveryAddressName;
            }

            public int getManufactureMode() {
                return manufactureMode;
            }

            public void setManufactureMode(int manufactureMode) {
                this.manufactureMode = manufactureMode;
            }

            public long getMaterialId() {
                return materialId;
            }

            public void setMaterialId(long materialId) {
                this.materialId = materialId;
            }

            public String getMaterialName() {
                return materialName;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public double getMeteringQuantity() {
                return meteringQuantity;
            }

            public void setMeteringQuantity(double meteringQuantity) {
                this.meteringQuantity = meteringQuantity;
            }

            public String getMfNote() {
                return mfNote;
            }

            public void setMfNote(String mfNote) {
                this.mfNote = mfNote;
            }

            public long getMoldId() {
                return moldId;
            }

            public void setMoldId(long moldId) {
                this.moldId = moldId;
            }

            public String getMoldName() {
                return moldName;
            }

            public void setMoldName(String moldName) {
                this.moldName = moldName;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public long getMoldTypeId() {
                return moldTypeId;
            }

            public void setMoldTypeId(long moldTypeId) {
                this.moldTypeId = moldTypeId;
            }

            public String getMoldTypeName() {
                return moldTypeName;
            }

            public void setMoldTypeName(String moldTypeName) {
                this.moldTypeName = moldTypeName;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public long getPartId() {
                return partId;
            }

            public void setPartId(long partId) {
                this.partId = partId;
            }

            /**
             * Same prefix rule as getBatchName: P2 becomes _P2, and a rejected value becomes an
             * empty string. The field is private and this is its only reader, so code outside this
             * class cannot get the bare part number from it.
             */
            public String getPartNo() {
                return StringUtil.isNotNUllEmpty(partNo) ? "_"+partNo:"";
            }

            /**
             * Stores the raw part number; only the getter adds the underscore.
             */
            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public int getPricingRule() {
                return pricingRule;
            }

            public void setPricingRule(int pricingRule) {
                this.pricingRule = pricingRule;
            }

            public String getPricingRuleName() {
                return pricingRuleName;
            }

            public void setPricingRuleName(String pricingRuleName) {
                this.pricingRuleName = pricingRuleName;
            }

            public long getProcessId() {
                return processId;
            }

            public void setProcessId(long processId) {
                this.processId = processId;
            }

            public String getProcessName() {
                return processName;
            }

            public void setProcessName(String processName) {
                this.processName = processName;
            }

            /**
             * Same prefix rule again: a processObject of W3 reads back as _W3.
             */
            public String getProcessObject() {
                return StringUtil.isNotNUllEmpty(processObject) ? "_"+processObject:"";
            }

            public void setProcessObject(String processObject) {
                this.processObject = processObject;
            }

            public long getPurchaseId() {
                return purchaseId;
            }

            public void setPurchaseId(long purchaseId) {
                this.purchaseId = purchaseId;
            }

            public long getPurchaseItemId() {
                return purchaseItemId;
            }

            public void setPurchaseItemId(long purchaseItemId) {
                this.purchaseItemId = purchaseItemId;
            }

            public String getPurchaseNo() {
                return purchaseNo;
            }

            public void setPurchaseNo(String purchaseNo) {
                this.purchaseNo = purchaseNo;
            }

            public long getPurchasePoItemId() {
                return purchasePoItemId;
            }

            public void setPurchasePoItemId(long purchasePoItemId) {
                this.purchasePoItemId = purchasePoItemId;
            }

            public double getPurchaseQuantity() {
                return purchaseQuantity;
            }

            public void setPurchaseQuantity(double purchaseQuantity) {
                this.purchaseQuantity = purchaseQuantity;
            }

            public String getPurchasedDate() {
                return purchasedDate;
            }

            public void setPurchasedDate(String purchasedDate) {
                this.purchasedDate = purchasedDate;
            }

            public long getRequestId() {
                return requestId;
            }

            public void setRequestId(long requestId) {
                this.requestId = requestId;
            }

            public long getRequestItemId() {
                return requestItemId;
            }

            public void setRequestItemId(long requestItemId) {
                this.requestItemId = requestItemId;
            }

            public String getRequestNo() {
                return requestNo;
            }

            public void setRequestNo(String requestNo) {
                this.requestNo = requestNo;
            }

            public double getRequestQuantity() {
                return requestQuantity;
            }

            public void setRequestQuantity(double requestQuantity) {
                this.requestQuantity = requestQuantity;
            }

            public String getRequiredDate() {
                return requiredDate;
            }

            public void setRequiredDate(String requiredDate) {
                this.requiredDate = requiredDate;
            }

            public long getSchPlanId() {
                return schPlanId;
            }

            public void setSchPlanId(long schPlanId) {
                this.schPlanId = schPlanId;
            }

            public long getSectionId() {
                return sectionId;
            }

            public void setSectionId(long sectionId) {
                this.sectionId = sectionId;
            }

            public long getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(long supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public double getTotalDeliverQuantity() {
                return totalDeliverQuantity;
            }

            public void setTotalDeliverQuantity(double totalDeliverQuantity) {
                this.totalDeliverQuantity = totalDeliverQuantity;
            }

            public double getTotalOutputQuantity() {
                return totalOutputQuantity;
            }

            public void setTotalOutputQuantity(double totalOutputQuantity) {
                this.totalOutputQuantity = totalOutputQuantity;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getWorkOrderNo() {
                return workOrderNo;
            }

            public void setWorkOrderNo(String workOrderNo) {
                this.workOrderNo = workOrderNo;
            }

            public long getRequestBy() {
                return requestBy;
            }

            public void setRequestBy(long requestBy) {
                this.requestBy = requestBy;
            }

            public String getRequestByName() {
                return requestByName;
            }

            public void setRequestByName(String requestByName) {
                this.requestByName = requestByName;
            }

            public double getTotalReceiveQuantity() {
                return totalReceiveQuantity;
            }

            public void setTotalReceiveQuantity(double totalReceiveQuantity) {
                this.totalReceiveQuantity = totalReceiveQuantity;
            }

            public double getTotalReturnQuantity() {
                return totalReturnQuantity;
            }

            public void setTotalReturnQuantity(double totalReturnQuantity) {
                this.totalReturnQuantity = totalReturnQuantity;
            }
        }
    }

}
