/*
 * Models a code, message and data envelope whose data is a list of DataBean rows, each a flat set
 * of ids, currencies, prices and three groups of cost figures. Every member is a plain field with
 * a getter and a setter; no method derives, validates or converts anything, so totals and currency
 * amounts are only what was stored. Primitive fields that are never set read 0, so an absent
 * number cannot be told apart from a real zero. DataBean implements Serializable while the outer
 * class does not.
 */
package com.renvibex.moldyun.main.crm.bean;

import java.io.Serializable;
import java.util.List;

public class BeanOrderCostALS {

    /**
     * code and message are stored as given; nothing here compares code with any success value.
     */
    private int code;
    private String message;
    /**
     * data is null until setData is called or something fills the field, so a caller iterating it
     * has to allow for null as well as an empty list.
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

    /**
     * The passed list itself is kept, not a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row. Being static, it is created without an outer instance, and being Serializable
     * with only primitive and String fields, a row can be written whole with Java object
     * serialization.
     */
    public static class DataBean implements Serializable {

        /**
         * Ids are primitive longs, so 0 stands for a value never set. crmBusinessOrderId has the
         * same name as the request field in BeanCloseOrder, a Long, and in BeanOrderE, a long, so
         * a row's id can be copied straight into either.
         */
        private long crmBusinessOrderId;
        /**
         * These names differ from the customerId and projectId filters of BeanOrderCost, so moving
         * a row's ids into that query has to be done field by field.
         */
        private long crmInformalCustomerId;
        private long crmInformalProjectId;
        /**
         * moldId shares its name with the Long moldId fields of BeanCloseOrder and BeanOrderCost;
         * moldNo is a separate String, null when unset.
         */
        private long moldId;
        private String moldNo;
        private String businessOrderNo;
        private long crmQuotationId;
        /**
         * status and statusHis are raw ints with no mapping in this class, and their setters
         * accept any value.
         */
        private int status;
        private int statusHis;
        /**
         * Three id, code and name triples are kept: this plain currency set, the quoted one and
         * the base one. Nothing links them, so setting one field leaves the other two of its
         * triple and the other triples as they were.
         */
        private long currencyId;
        private String currencyCode;
        private String currencyName;
        private long tenantId;
        private long createUserId;
        /**
         * createTime and updateTime stay as the Strings received, with no parsing, so any sorting
         * or comparing of them works on text, not on time.
         */
        private String createTime;
        private long updateUserId;
        private String updateTime;
        private int validFlag;
        private String productName;
        private String productItemNo;
        private String quotedCurrencyCode;
        private String quotedCurrencyName;
        private long quotedCurrencyId;
        /**
         * quotedPrice sits beside the quotedCurrency fields and baseFinalPrice beside the
         * baseCurrency fields; the class converts nothing, so each price matches its currency only
         * as far as the data that set it.
         */
        private double quotedPrice;
        private String baseCurrencyCode;
        private String baseCurrencyName;
        private double baseFinalPrice;
        /**
         * productImageId is a long id, 0 when never set, not the image data.
         */
        private long productImageId;
        private String informalCustomerName;
        private String informalProjectName;
        /**
         * Same name as the Long field BeanCloseOrder uses for the lose-order reason, so a row's
         * value can be handed to that request directly.
         */
        private long crmLoseOrderReasonId;
        /**
         * sortOrder is a double here, while BeanAddCrmProjectAndCustomer keeps a field of that
         * name as an Integer, so a value moved between them needs an explicit conversion.
         */
        private double sortOrder;
        /**
         * finalPrice, baseFinalPrice, quotedPrice and actualTotalPrice are separate stored
         * numbers; none is computed from another.
         */
        private double finalPrice;
        //管理费、设计费、其它、料费、配件费、射出成型费、组装费、试模费
        private double orderMfCost;//管理费
        private double orderDesignCost;//设计费
        private double orderOtherCost;//其它
        private double orderMaterialCost;//料费
        private double orderAccessoriesCost;//配件费
        /**
         * The actual group covers management, design, trial, material, accessories, the injection
         * molding division, the assembly division and a total; it has no other-cost field, so
         * orderOtherCost has no actual counterpart.
         */
        private double actualMfCost;//管理费(实际)
        private double actualDesignCost;//设计费(实际)
        private double actualTryCost;//试模费(实际)
        private double actualMaterialCost;//料费(实际)
        private double actualAccessoriesCost;//配件费(实际)
        private double actualOutCost;//射出成型事业部(实际)
        private double actualAsmCost;//组装事业部(实际)
        /**
         * Stored as received, not summed from the actual fields above; after changing one part,
         * set the total too or the two will disagree.
         */
        private double actualTotalCost;//总费用(实际)


        /**
         * The cvt fields pair one to one with orderMfCost through orderAccessoriesCost, plus
         * cvtOrderTotalCost, which has no unprefixed partner, and cvtQuotedPrice, which pairs with
         * quotedPrice.
         */
        private double cvtOrderMfCost;
        private double cvtOrderDesignCost;
        private double cvtOrderOtherCost;
        private double cvtOrderMaterialCost;
        private double cvtOrderAccessoriesCost;
        private double cvtOrderTotalCost;
        private double cvtQuotedPrice;
        /**
         * actualTotalPrice is kept apart from actualTotalCost; both are plain stored doubles with
         * no link between them.
         */
        private double actualTotalPrice;
        /**
         * procInstId is a String, unlike the numeric ids above, so it is null rather than 0 when
         * never set.
         */
        private String procInstId;

        /**
         * The getters and setters below only read and write their own field; no setter checks
         * range or sign, so a negative or NaN cost is stored as is.
         */
        public double getActualAccessoriesCost() {
            return actualAccessoriesCost;
        }

        public void setActualAccessoriesCost(double actualAccessoriesCost) {
            this.actualAccessoriesCost = actualAccessoriesCost;
        }

        public double getActualAsmCost() {
            return actualAsmCost;
        }

        public void setActualAsmCost(double actualAsmCost) {
            this.actualAsmCost = actualAsmCost;
        }

        public double getActualDesignCost() {
            return actualDesignCost;
        }

        public void setActualDesignCost(double actualDesignCost) {
            this.actualDesignCost = actualDesignCost;
        }

        public double getActualMaterialCost() {
            return actualMaterialCost;
        }

        public void setActualMaterialCost(double actualMaterialCost) {
            this.actualMaterialCost = actualMaterialCost;
        }

        public double getActualMfCost() {
            return actualMfCost;
        }

        public void setActualMfCost(double actualMfCost) {
            this.actualMfCost = actualMfCost;
        }

        public double getActualOutCost() {
            return actualOutCost;
        }

        public void setActualOutCost(double actualOutCost) {
            this.actualOutCost = actualOutCost;
        }

        public double getActualTotalCost() {
            return actualTotalCost;
        }

        /**
         * Setting the total does not touch the parts, and setting any part does not touch the
         * total.
         */
        public void setActualTotalCost(double actualTotalCost) {
            this.actualTotalCost = actualTotalCost;
        }

        public double getActualTotalPrice() {
            return actualTotalPrice;
        }

        public void setActualTotalPrice(double actualTotalPrice) {
            this.actualTotalPrice = actualTotalPrice;
        }

        public double getActualTryCost() {
            return actualTryCost;
        }

        public void setActualTryCost(double actualTryCost) {
            this.actualTryCost = actualTryCost;
        }

        public String getBaseCurrencyCode() {
            return baseCurrencyCode;
        }

        public void setBaseCurrencyCode(String baseCurrencyCode) {
            this.baseCurrencyCode = baseCurrencyCode;
        }

        public String getBaseCurrencyName() {
            return baseCurrencyName;
        }

        public void setBaseCurrencyName(String baseCurrencyName) {
            this.baseCurrencyName = baseCurrencyName;
        }

        public double getBaseFinalPrice() {
            return baseFinalPrice;
        }

        public void setBaseFinalPrice(double baseFinalPrice) {
            this.baseFinalPrice = baseFinalPrice;
        }

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public long getCrmBusinessOrderId() {
            return crmBusinessOrderId;
        }

        /**
         * Any long is accepted, including 0, which then reads the same as an id that was never
         * set.
         */
        public void setCrmBusinessOrderId(long crmBusinessOrderId) {
            this.crmBusinessOrderId = crmBusinessOrderId;
        }

        public long getCrmInformalCustomerId() {
            return crmInformalCustomerId;
        }

        public void setCrmInformalCustomerId(long crmInformalCustomerId) {
            this.crmInformalCustomerId = crmInformalCustomerId;
        }

        public long getCrmInformalProjectId() {
            return crmInformalProjectId;
        }

        public void setCrmInformalProjectId(long crmInformalProjectId) {
            this.crmInformalProjectId = crmInformalProjectId;
        }

        public long getCrmLoseOrderReasonId() {
            return crmLoseOrderReasonId;
        }

        public void setCrmLoseOrderReasonId(long crmLoseOrderReasonId) {
            this.crmLoseOrderReasonId = crmLoseOrderReasonId;
        }

        public long getCrmQuotationId() {
            return crmQuotationId;
        }

        public void setCrmQuotationId(long crmQuotationId) {
            this.crmQuotationId = crmQuotationId;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public long getCurrencyId() {
            return currencyId;
        }

        /**
         * Changing currencyId leaves currencyCode and currencyName untouched, so update all three
         * together.
         */
        public void setCurrencyId(long currencyId) {
            this.currencyId = currencyId;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public double getCvtOrderAccessoriesCost() {
            return cvtOrderAccessoriesCost;
        }

        public void setCvtOrderAccessoriesCost(double cvtOrderAccessoriesCost) {
            this.cvtOrderAccessoriesCost = cvtOrderAccessoriesCost;
        }

        public double getCvtOrderDesignCost() {
            return cvtOrderDesignCost;
        }

        public void setCvtOrderDesignCost(double cvtOrderDesignCost) {
            this.cvtOrderDesignCost = cvtOrderDesignCost;
        }

        public double getCvtOrderMaterialCost() {
            return cvtOrderMaterialCost;
        }

        public void setCvtOrderMaterialCost(double cvtOrderMaterialCost) {
            this.cvtOrderMaterialCost = cvtOrderMaterialCost;
        }

        public double getCvtOrderMfCost() {
            return cvtOrderMfCost;
        }

        public void setCvtOrderMfCost(double cvtOrderMfCost) {
            this.cvtOrderMfCost = cvtOrderMfCost;
        }

        public double getCvtOrderOtherCost() {
            return cvtOrderOtherCost;
        }

        public void setCvtOrderOtherCost(double cvtOrderOtherCost) {
            this.cvtOrderOtherCost = cvtOrderOtherCost;
        }

        public double getCvtOrderTotalCost() {
            return cvtOrderTotalCost;
        }

        /**
         * Not recomputed from the cvt parts; callers set it separately whenever a part changes.
         */
        public void setCvtOrderTotalCost(double cvtOrderTotalCost) {
            this.cvtOrderTotalCost = cvtOrderTotalCost;
        }

        public double getCvtQuotedPrice() {
            return cvtQuotedPrice;
        }

        public void setCvtQuotedPrice(double cvtQuotedPrice) {
            this.cvtQuotedPrice = cvtQuotedPrice;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(double finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getInformalCustomerName() {
            return informalCustomerName;
        }

        public void setInformalCustomerName(String informalCustomerName) {
            this.informalCustomerName = informalCustomerName;
        }

        public String getInformalProjectName() {
            return informalProjectName;
        }

        public void setInformalProjectName(String informalProjectName) {
            this.informalProjectName = informalProjectName;
        }

        public long getMoldId() {
            return moldId;
        }

        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public double getOrderAccessoriesCost() {
            return orderAccessoriesCost;
        }

        public void setOrderAccessoriesCost(double orderAccessoriesCost) {
            this.orderAccessoriesCost = orderAccessoriesCost;
        }

        public double getOrderDesignCost() {
            return orderDesignCost;
        }

        public void setOrderDesignCost(double orderDesignCost) {
            this.orderDesignCost = orderDesignCost;
        }

        public double getOrderMaterialCost() {
            return orderMaterialCost;
        }

        public void setOrderMaterialCost(double orderMaterialCost) {
            this.orderMaterialCost = orderMaterialCost;
        }

        public double getOrderMfCost() {
            return orderMfCost;
        }

        public void setOrderMfCost(double orderMfCost) {
            this.orderMfCost = orderMfCost;
        }

        public double getOrderOtherCost() {
            return orderOtherCost;
        }

        public void setOrderOtherCost(double orderOtherCost) {
            this.orderOtherCost = orderOtherCost;
        }

        public long getProductImageId() {
            return productImageId;
        }

        public void setProductImageId(long productImageId) {
            this.productImageId = productImageId;
        }

        public String getProductItemNo() {
            return productItemNo;
        }

        public void setProductItemNo(String productItemNo) {
            this.productItemNo = productItemNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getQuotedCurrencyCode() {
            return quotedCurrencyCode;
        }

        public void setQuotedCurrencyCode(String quotedCurrencyCode) {
            this.quotedCurrencyCode = quotedCurrencyCode;
        }

        public long getQuotedCurrencyId() {
            return quotedCurrencyId;
        }

        /**
         * As with currencyId, the quoted code and name are not updated along with the id.
         */
        public void setQuotedCurrencyId(long quotedCurrencyId) {
            this.quotedCurrencyId = quotedCurrencyId;
        }

        public String getQuotedCurrencyName() {
            return quotedCurrencyName;
        }

        public void setQuotedCurrencyName(String quotedCurrencyName) {
            this.quotedCurrencyName = quotedCurrencyName;
        }

        public double getQuotedPrice() {
            return quotedPrice;
        }

        public void setQuotedPrice(double quotedPrice) {
            this.quotedPrice = quotedPrice;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        /**
         * Takes a double, so fractional sort values survive, and ordering rows by this field
         * compares doubles.
         */
        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatusHis() {
            return statusHis;
        }

        public void setStatusHis(int statusHis) {
            this.statusHis = statusHis;
        }

        public long getTenantId() {
            return tenantId;
        }

        public void setTenantId(long tenantId) {
            this.tenantId = tenantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public String getProcInstId() {
            return procInstId;
        }

        /**
         * null is accepted and simply stored.
         */
        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }
    }
}
