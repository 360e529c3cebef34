/*
 * Holds a response made of an integer code, a message and one DataBean that describes a single
 * quote task: customer and order references, product and mold sizes, prices with and without tax,
 * two separate sets of currency fields, and a list of QuoteTaskSubsBean subtotal rows. Values go
 * in only through setters and come out through getters. No method here validates, converts or
 * links fields, with one exception: getTotalPrice walks quoteTaskSubs and adds up each row's
 * subtotalPrice. Object fields start null and numeric fields start at zero until they are set.
 */
package com.renvibex.moldyun.main.crm.bean;

import java.util.List;

public class BeanQuoteTaskALS {

    /**
     * code and message are stored exactly as given. No method here inspects code, so data can be
     * read whatever value code holds.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
     * Carries the task detail. Its numeric fields are primitives, so a value that was never set
     * reads as 0 or 0.0 and cannot be told apart from a real zero. String and List fields read
     * null instead.
     */
    public static class DataBean {

        private long crmQuoteTplId;
        private long crmQuoteTaskId;
        private long crmBusinessOrderId;
        private String quotationNo;
        private String informalCustomerName;
        private String businessOrderNo;
        private String informalProjectName;
        private String industryTypeName;
        private String customerWindow;
        private String productName;
        /**
         * The taxed and untaxed contract prices are stored side by side. Nothing here derives one
         * from the other with taxRatio, so changing one through its setter leaves the other as it
         * was.
         */
        private double contractPrice;
        private double contractPriceNoTax;
        private double productLength;
        private double productWidth;
        private double productHeight;
        /**
         * cavityNum is kept as a String rather than a number, so a caller that needs to calculate
         * with the cavity count must parse it first.
         */
        private String cavityNum;
        private String cavityMaterial;
        private double deliverCycle;
        private double discount;
        /**
         * currencyName, currencyCode and currencyId form one set, and the quoteCurrency fields
         * form a second, independent set. exchangeRate is stored, but no method here applies it to
         * either set or to any price.
         */
        private String currencyName;
        private String currencyCode;
        private long currencyId;
        private double exchangeRate;
        private String moldKind;
        private int moldLife;
        private double moldLength;
        private double moldWidth;
        private double moldHeight;
        private int shape;
        private double taxRatio;
        private String glueInject;
        private int quoteType;
        private String quoteTplName;
        /**
         * The mold total prices are set independently. getTotalPrice neither reads nor updates
         * them, so the two can disagree with the sum of the subtotal rows.
         */
        private double moldTotalPrice;
        private double moldTotalPriceNoTax;
        private String deliverCycleUnit;
        /**
         * selectContractPrice is held apart from contractPrice, and no method here chooses between
         * them.
         */
        private double selectContractPrice;
        private long quoteCurrencyId;
        private String quoteCurrencyCode;
        private String quoteCurrencyName;
        private long productFileId;
        private String moldNo;
        private String quoterName;
        private String quoterPhoneNum;
        /**
         * quoterTime is kept as a string, with no parsing or format check.
         */
        private String quoterTime;
        private String taskFinishUserName;

        /**
         * quoteTaskSubs starts null. Its getter returns the field as it is, so callers must check
         * for null themselves; getTotalPrice guards against null on its own. The setter keeps the
         * caller's list reference, so later changes to that list show up in the next total.
         */
        private List<QuoteTaskSubsBean> quoteTaskSubs;

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getIndustryTypeName() {
            return industryTypeName;
        }

        public void setIndustryTypeName(String industryTypeName) {
            this.industryTypeName = industryTypeName;
        }

        public String getQuoterName() {
            return quoterName;
        }

        public void setQuoterName(String quoterName) {
            this.quoterName = quoterName;
        }

        public String getQuoterPhoneNum() {
            return quoterPhoneNum;
        }

        public void setQuoterPhoneNum(String quoterPhoneNum) {
            this.quoterPhoneNum = quoterPhoneNum;
        }

        public String getQuoterTime() {
            return quoterTime;
        }

        public void setQuoterTime(String quoterTime) {
            this.quoterTime = quoterTime;
        }

        public String getTaskFinishUserName() {
            return taskFinishUserName;
        }

        public void setTaskFinishUserName(String taskFinishUserName) {
            this.taskFinishUserName = taskFinishUserName;
        }

        public String getInformalProjectName() {
            return informalProjectName;
        }

        public void setInformalProjectName(String informalProjectName) {
            this.informalProjectName = informalProjectName;
        }

        /**
         * productPartNumberNo is declared among the accessors rather than with the other fields.
         * It behaves like any other field.
         */
        private String productPartNumberNo;

        public String getProductPartNumberNo() {
            return productPartNumberNo;
        }

        public void setProductPartNumberNo(String productPartNumberNo) {
            this.productPartNumberNo = productPartNumberNo;
        }


        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public long getCrmBusinessOrderId() {
            return crmBusinessOrderId;
        }

        public void setCrmBusinessOrderId(long crmBusinessOrderId) {
            this.crmBusinessOrderId = crmBusinessOrderId;
        }

        public String getCavityMaterial() {
            return cavityMaterial;
        }

        public void setCavityMaterial(String cavityMaterial) {
            this.cavityMaterial = cavityMaterial;
        }

        public String getCavityNum() {
            return cavityNum;
        }

        public void setCavityNum(String cavityNum) {
            this.cavityNum = cavityNum;
        }

        public double getContractPrice() {
            return contractPrice;
        }

        public void setContractPrice(double contractPrice) {
            this.contractPrice = contractPrice;
        }

        public double getContractPriceNoTax() {
            return contractPriceNoTax;
        }

        public void setContractPriceNoTax(double contractPriceNoTax) {
            this.contractPriceNoTax = contractPriceNoTax;
        }

        public long getCrmQuoteTaskId() {
            return crmQuoteTaskId;
        }

        public void setCrmQuoteTaskId(long crmQuoteTaskId) {
            this.crmQuoteTaskId = crmQuoteTaskId;
        }

        public long getCrmQuoteTplId() {
            return crmQuoteTplId;
        }

        public void setCrmQuoteTplId(long crmQuoteTplId) {
            this.crmQuoteTplId = crmQuoteTplId;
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

        public void setCurrencyId(long currencyId) {
            this.currencyId = currencyId;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public String getCustomerWindow() {
            return customerWindow;
        }

        public void setCustomerWindow(String customerWindow) {
            this.customerWindow = customerWindow;
        }

        public double getDeliverCycle() {
            return deliverCycle;
        }

        public void setDeliverCycle(double deliverCycle) {
            this.deliverCycle = deliverCycle;
        }

        public String getDeliverCycleUnit() {
            return deliverCycleUnit;
        }

        public void setDeliverCycleUnit(String deliverCycleUnit) {
            this.deliverCycleUnit = deliverCycleUnit;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(double exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public String getGlueInject() {
            return glueInject;
        }

        public void setGlueInject(String glueInject) {
            this.glueInject = glueInject;
        }

        public String getInformalCustomerName() {
            return informalCustomerName;
        }

        public void setInformalCustomerName(String informalCustomerName) {
            this.informalCustomerName = informalCustomerName;
        }

        public double getMoldHeight() {
            return moldHeight;
        }

        public void setMoldHeight(double moldHeight) {
            this.moldHeight = moldHeight;
        }

        public String getMoldKind() {
            return moldKind;
        }

        public void setMoldKind(String moldKind) {
            this.moldKind = moldKind;
        }

        public double getMoldLength() {
            return moldLength;
        }

        public void setMoldLength(double moldLength) {
            this.moldLength = moldLength;
        }

        public int getMoldLife() {
            return moldLife;
        }

        public void setMoldLife(int moldLife) {
            this.moldLife = moldLife;
        }

        public double getMoldTotalPrice() {
            return moldTotalPrice;
        }

        public void setMoldTotalPrice(double moldTotalPrice) {
            this.moldTotalPrice = moldTotalPrice;
        }

        public double getMoldTotalPriceNoTax() {
            return moldTotalPriceNoTax;
        }

        public void setMoldTotalPriceNoTax(double moldTotalPriceNoTax) {
            this.moldTotalPriceNoTax = moldTotalPriceNoTax;
        }

        public double getMoldWidth() {
            return moldWidth;
        }

        public void setMoldWidth(double moldWidth) {
            this.moldWidth = moldWidth;
        }

        public long getProductFileId() {
            return productFileId;
        }

        public void setProductFileId(long productFileId) {
            this.productFileId = productFileId;
        }

        public double getProductHeight() {
            return productHeight;
        }

        public void setProductHeight(double productHeight) {
            this.productHeight = productHeight;
        }

        public double getProductLength() {
            return productLength;
        }

        public void setProductLength(double productLength) {
            this.productLength = productLength;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getProductWidth() {
            return productWidth;
        }

        public void setProductWidth(double productWidth) {
            this.productWidth = productWidth;
        }

        public String getQuotationNo() {
            return quotationNo;
        }

        public void setQuotationNo(String quotationNo) {
            this.quotationNo = quotationNo;
        }

        public String getQuoteCurrencyCode() {
            return quoteCurrencyCode;
        }

        public void setQuoteCurrencyCode(String quoteCurrencyCode) {
            this.quoteCurrencyCode = quoteCurrencyCode;
        }

        public long getQuoteCurrencyId() {
            return quoteCurrencyId;
        }

        public void setQuoteCurrencyId(long quoteCurrencyId) {
            this.quoteCurrencyId = quoteCurrencyId;
        }

        public String getQuoteCurrencyName() {
            return quoteCurrencyName;
        }

        public void setQuoteCurrencyName(String quoteCurrencyName) {
            this.quoteCurrencyName = quoteCurrencyName;
        }

        public String getQuoteTplName() {
            return quoteTplName;
        }

        public void setQuoteTplName(String quoteTplName) {
            this.quoteTplName = quoteTplName;
        }

        public int getQuoteType() {
            return quoteType;
        }

        public void setQuoteType(int quoteType) {
            this.quoteType = quoteType;
        }

        public double getSelectContractPrice() {
            return selectContractPrice;
        }

        public void setSelectContractPrice(double selectContractPrice) {
            this.selectContractPrice = selectContractPrice;
        }

        public int getShape() {
            return shape;
        }

        public void setShape(int shape) {
            this.shape = shape;
        }

        public double getTaxRatio() {
            return taxRatio;
        }

        public void setTaxRatio(double taxRatio) {
            this.taxRatio = taxRatio;
        }

        public List<QuoteTaskSubsBean> getQuoteTaskSubs() {
            return quoteTaskSubs;
        }

        public void setQuoteTaskSubs(List<QuoteTaskSubsBean> quoteTaskSubs) {
            this.quoteTaskSubs = quoteTaskSubs;
        }

        /**
         * Recomputes the sum from the current list on every call; nothing is cached. A null list
         * or an empty list gives 0.0, and null entries are skipped. Example: subtotals [120.5,
         * null, 79.5] give 0.0 + 120.5 = 120.5, then 120.5 + 79.5 = 200.0.
         */
        public double getTotalPrice() {

            // The long literal 0L is widened to the double 0.0, so the sum starts at zero.
            double price = 0L;
            if (quoteTaskSubs != null) {
                for (QuoteTaskSubsBean subsBean : quoteTaskSubs) {
                    if (subsBean != null) {
                        // Reads the private subtotalPrice field directly instead of calling its
                        // getter. Java allows this because members of a nested class are
                        // accessible anywhere inside the same top-level class.
                        price = price + subsBean.subtotalPrice;
                    }
                }
            }


            return price;
        }

        /**
         * One named subtotal row of a quote task. Only subtotalPrice takes part in getTotalPrice;
         * the ids and the name are carried through unchanged. Its primitive ids and price read 0
         * when unset.
         */
        public static class QuoteTaskSubsBean {
            private long crmQuoteTaskId;
            private long quoteTaskSubId;
            private String subtotalName;
            private double subtotalPrice;

            public long getCrmQuoteTaskId() {
                return crmQuoteTaskId;
            }

            public void setCrmQuoteTaskId(long crmQuoteTaskId) {
                this.crmQuoteTaskId = crmQuoteTaskId;
            }

            public long getQuoteTaskSubId() {
                return quoteTaskSubId;
            }

            public void setQuoteTaskSubId(long quoteTaskSubId) {
                this.quoteTaskSubId = quoteTaskSubId;
            }

            public String getSubtotalName() {
                return subtotalName;
            }

            public void setSubtotalName(String subtotalName) {
                this.subtotalName = subtotalName;
            }

            public double getSubtotalPrice() {
                return subtotalPrice;
            }

            public void setSubtotalPrice(double subtotalPrice) {
                this.subtotalPrice = subtotalPrice;
            }
        }
    }
}
