/*
 * Models the response for one purchase order with its item lines: a status code, a message and a
 * DataBean payload. DataBean holds the order header (number, supplier, currency, tax, invoice,
 * urgency and status values) plus the list of BeanBaseBuyItem lines. Nothing here validates or
 * derives values; each getter returns exactly what its setter stored. Monetary totals are kept as
 * text, while ids, levels and flags are primitives that read as 0 when never set.
 */
package com.renvibex.moldyun.main.buy.bean;

import java.util.List;

public class BeanBuyItemALS {

    /**
     * code : 0
     * data : {"buyPoItemVOList":[{"buyPoId":70414113,"buyPoItemId":70414114,"buyPoItemNo":"PO-SUB200766827134","buyPrId":1039155294916878337,"buyPrItemId":1039155294916878341,"buyUnitName":"公斤","commPartNumberId":67100093,"comprehensiveUnitPrice":99.88,"createTime":"2021-10-20 10:04:43","discountRate":1,"discountType":1,"equivalentRatioDenominator":1,"equivalentRatioMolecule":1,"mainSubRatio":1,"preparePartNumberId":1,"preparePartNumberName":"准备部件名称","prepareQuantity":7,"purchaseInUnitPrice":3000,"purchaseInUnitPriceCurrencyId":2,"purchaseOrderDate":"2021-10-20","purchaseOrderItemQuantity":1.32,"purchaseQuantity":1,"quantity":1,"remainingQuantity":0,"requestQuantity":1,"requirementDate":"2021-10-20","totalTaxExcludedPriceSum":90.78,"totalTaxIncludedPriceSum":99.88,"updateTime":"2021-10-20 10:04:34","validFlag":1},{"buyPoId":70414113,"buyPoItemId":70414114,"buyPoItemNo":"PO-SUB20076682","buyPrId":1039155294916878337,"buyPrItemId":1039155294916878341,"buyUnitName":"公斤","commPartNumberId":670100093,"comprehensiveUnitPrice":99.88,"createTime":"2021-10-20 10:04:43","discountRate":1,"discountType":1,"equivalentRatioDenominator":1,"equivalentRatioMolecule":1,"mainSubRatio":1,"preparePartNumberId":1,"preparePartNumberName":"准备部件名称","prepareQuantity":7,"purchaseInUnitPrice":100,"purchaseInUnitPriceCurrencyId":2,"purchaseOrderDate":"2021-10-20","purchaseOrderItemQuantity":1.32,"purchaseQuantity":1,"quantity":1,"remainingQuantity":0,"requestQuantity":1,"requirementDate":"2021-10-20","totalTaxExcludedPriceSum":90.78,"totalTaxIncludedPriceSum":99.88,"updateTime":"2021-10-20 10:04:34","validFlag":1}],"buyPoNo":"PO-SUB200766827134","currencyId":2,"emergentLevel":1,"fileIdList":[],"invoiceType":1,"totalInvoicePrice":99.88}
     * message : 操作成功
     */

    private int code;
    /**
     * The payload stays null until set, and the class does not check code itself, so callers test
     * code and data before reading the order.
     */
    private DataBean data;
    /**
     * Text reply from the server, such as a success notice, shown alongside code.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the payload as stored, which may be null.
     */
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
     * Being a static nested class, DataBean can be created without an enclosing BeanBuyItemALS
     * instance.
     */
    public static class DataBean {
        /**
         * 单据创建日期
         */
        private String requestDate;
        /**
         * 订单日期
         */
        private String orderDate;
        /**
         * Primitive int: when never set it reads as 0, so a missing status cannot be told apart
         * from a status of 0.
         */
        private int purchaseOrderStatus;//采购订单状态 草稿new、审核中pending、已审核approved、已完成complete、已驳回reject、已取消cancel

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public int getPurchaseOrderStatus() {
            return purchaseOrderStatus;
        }

        public void setPurchaseOrderStatus(int purchaseOrderStatus) {
            this.purchaseOrderStatus = purchaseOrderStatus;
        }

        /**
         * 含税总价
         */
        private String totalTaxIncludedPrice;
        /**
         * 不含税总价
         */
        private String totalUntaxedPrice;

        /**
         * Stored as String, so no rounding happens here; callers parse it before any arithmetic
         * and must handle null.
         */
        public String getTotalTaxIncludedPrice() {
            return totalTaxIncludedPrice;
        }

        public void setTotalTaxIncludedPrice(String totalTaxIncludedPrice) {
            this.totalTaxIncludedPrice = totalTaxIncludedPrice;
        }

        public String getTotalUntaxedPrice() {
            return totalUntaxedPrice;
        }

        public void setTotalUntaxedPrice(String totalUntaxedPrice) {
            this.totalUntaxedPrice = totalUntaxedPrice;
        }

        /**
         * buyPoId : 70414113
         * buyPoItemVOList : [{"buyPoId":70414113,"buyPoItemId":70414114,"buyPoItemNo":"PO-SUB200766827134","buyPrId":1039155294916878337,"buyPrItemId":1039155294916878341,"buyUnitName":"公斤","commPartNumberId":67100093,"comprehensiveUnitPrice":99.88,"createTime":"2021-10-20 10:04:43","discountRate":1,"discountType":1,"equivalentRatioDenominator":1,"equivalentRatioMolecule":1,"mainSubRatio":1,"preparePartNumberId":1,"preparePartNumberName":"准备部件名称","prepareQuantity":7,"purchaseInUnitPrice":3000,"purchaseInUnitPriceCurrencyId":2,"purchaseOrderDate":"2021-10-20","purchaseOrderItemQuantity":1.32,"purchaseQuantity":1,"quantity":1,"remainingQuantity":0,"requestQuantity":1,"requirementDate":"2021-10-20","totalTaxExcludedPriceSum":90.78,"totalTaxIncludedPriceSum":99.88,"updateTime":"2021-10-20 10:04:34","validFlag":1},{"buyPoId":70414113,"buyPoItemId":70414114,"buyPoItemNo":"PO-SUB20076682","buyPrId":1039155294916878337,"buyPrItemId":1039155294916878341,"buyUnitName":"公斤","commPartNumberId":670100093,"comprehensiveUnitPrice":99.88,"createTime":"2021-10-20 10:04:43","discountRate":1,"discountType":1,"equivalentRatioDenominator":1,"equivalentRatioMolecule":1,"mainSubRatio":1,"preparePartNumberId":1,"preparePartNumberName":"准备部件名称","prepareQuantity":7,"purchaseInUnitPrice":100,"purchaseInUnitPriceCurrencyId":2,"purchaseOrderDate":"2021-10-20","purchaseOrderItemQuantity":1.32,"purchaseQuantity":1,"quantity":1,"remainingQuantity":0,"requestQuantity":1,"requirementDate":"2021-10-20","totalTaxExcludedPriceSum":90.78,"totalTaxIncludedPriceSum":99.88,"updateTime":"2021-10-20 10:04:34","validFlag":1}]
         * buyPoNo : PO-SUB200766827134
         * currencyId : 2
         * emergentLevel : 1
         * fileIdList : []
         * invoiceType : 1
         * totalInvoicePrice : 99.88
         */

        private long buyPoId;
        private String buyPoNo;
        /**
         * The primitive fields below default to 0 when never set, so an absent currency, urgency
         * level, invoice type, tax flag or supplier id reads as 0.
         */
        private long currencyId;
        private int emergentLevel;
        private int invoiceType;
        private int includeTaxFlag;
        private long supplierId;
        private String supplierName;
        /**
         * A float holds a rate such as 0.13 only approximately, unlike the text totals.
         */
        private float taxRate;
        /**
         * Like the two totals above, the invoice total is kept as text, exactly as set.
         */
        private String totalInvoicePrice;
        /**
         * Null until set; the getter does not turn null into an empty list.
         */
        private List<String> fileIdList;
        /**
         * The lines keep the order of the list they were set with.
         */
        private List<BeanBaseBuyItem> buyPoItemVOList;

        public long getBuyPoId() {
            return buyPoId;
        }

        public void setBuyPoId(long buyPoId) {
            this.buyPoId = buyPoId;
        }

        public String getBuyPoNo() {
            return buyPoNo;
        }

        public void setBuyPoNo(String buyPoNo) {
            this.buyPoNo = buyPoNo;
        }

        public long getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(long currencyId) {
            this.currencyId = currencyId;
        }

        public int getEmergentLevel() {
            return emergentLevel;
        }

        public void setEmergentLevel(int emergentLevel) {
            this.emergentLevel = emergentLevel;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public int getIncludeTaxFlag() {
            return includeTaxFlag;
        }

        public void setIncludeTaxFlag(int includeTaxFlag) {
            this.includeTaxFlag = includeTaxFlag;
        }

        public long getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(long supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() { return supplierName; }

        public void setSupplierName(String supplierName) { this.supplierName = supplierName; }

        public float getTaxRate() { return taxRate; }

        public void setTaxRate(float taxRate) { this.taxRate = taxRate; }

        public String getTotalInvoicePrice() {
            return totalInvoicePrice;
        }

        public void setTotalInvoicePrice(String totalInvoicePrice) {
            this.totalInvoicePrice = totalInvoicePrice;
        }

        /**
         * Returns the stored list itself, not a copy, so edits by the caller change this bean.
         */
        public List<String> getFileIdList() {
            return fileIdList;
        }

        public void setFileIdList(List<String> fileIdList) {
            this.fileIdList = fileIdList;
        }

        /**
         * The getter name ends in a doubled t while the setter's does not, so callers must use
         * getBuyPoItemVOListt to read the list; it returns the stored list uncopied.
         */
        public List<BeanBaseBuyItem> getBuyPoItemVOListt() {
            return buyPoItemVOList;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through the
         * getter.
         */
        public void setBuyPoItemVOList(List<BeanBaseBuyItem> buyPoItemVOList) {
            this.buyPoItemVOList = buyPoItemVOList;
        }

    }
}
