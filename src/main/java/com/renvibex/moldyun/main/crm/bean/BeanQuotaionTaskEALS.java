/*
 * Models a quotation-task response: an envelope of code, data and message wraps a nested DataBean.
 * DataBean carries the quote's ids, currencies, delivery cycle, mold and product dimensions,
 * several price pairs with and without tax, and a list of BeanQuoteTaskSubsALS sub-items. Most
 * price getters pass the stored double through BigDecimalUtils.roundToReserveDecimals with 4 on
 * every read, while the setters keep the raw value, so a field and its getter can differ. The
 * generic getPriceTax/getPriceNoTax accessors and their setters choose between the product and
 * mold-total fields by comparing quoteType to the product-quote code in CrmEnum.QuotationType, so
 * quoteType has to be set before they are used.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.enumUtils.CrmEnum;

import java.util.List;

/**
 * Outer envelope in which code and message travel beside the payload; data stays null until
 * setData is called.
 */
public class BeanQuotaionTaskEALS {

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
     * Payload of one quotation task, with prices stored as double rather than BigDecimal; each
     * field setter assigns its argument without any validation.
     */
    public static class DataBean {

        private String businessOrderNo;
        private String cavityMaterial;
        private String cavityNum;
        /**
         * Tax-included and tax-excluded contract prices are stored independently, and nothing here
         * derives one from the other through taxRatio, so changing one leaves the other as it was.
         */
        private double contractPrice;
        private double contractPriceNoTax;
        private long crmBusinessOrderId;
        /**
         * Ids are primitive longs, so an id that was never set reads as 0 rather than null.
         */
        private long crmQuoteTaskId;
        private long crmQuoteTplId;
        private String currencyCode;
        private long currencyId;
        private String currencyName;
        private String customerWindow;
        /**
         * The delivery cycle is a bare count whose unit travels separately in deliverCycleUnit, so
         * both are needed to read it.
         */
        private int deliverCycle;
        private String deliverCycleUnit;

        private double moldTotalPriceNoTax;
        private String quotationNo;
        private String quoteCurrencyCode;
        private long quoteCurrencyId;
        private String quoteCurrencyName;
        private String quoteTplName;
        private String quoterName;
        private String quoterPhoneNum;
        private String remark;

        /**
         * taxRatio is only stored and returned; no method in this class applies it to any price.
         */
        private double taxRatio;
        private double transactionPrice;
        private double transactionPriceNoTax;


        /**
         * selectContractPrice, shape and taskEditSource are int codes that are stored and returned
         * unchanged; none of them affects the price routing here.
         */
        private int selectContractPrice;
        private int shape;
        private String quoterTime;
        private int taskEditSource;

        /**
         * Reads go through roundToReserveDecimals with 4, but setProductPriceNoTax stores the
         * unrounded value; getPriceNoTax reaches this getter for product quotes.
         */
        public double getProductPriceNoTax() {
            return BigDecimalUtils.roundToReserveDecimals(4, productPriceNoTax);
        }

        public void setProductPriceNoTax(double productPriceNoTax) {
            this.productPriceNoTax = productPriceNoTax;
        }

        private double productPriceNoTax;
        private double productPrice;
        /**
         * Text forms of the contract prices are kept apart from the numeric contractPrice and
         * contractPriceNoTax, and no code here keeps the two in step.
         */
        private String contractPriceInput;
        private String contractPriceNoTaxInput;

        public double getProductPrice() {
            return BigDecimalUtils.roundToReserveDecimals(4, productPrice);
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public String getContractPriceInput() {
            return contractPriceInput;
        }

        public void setContractPriceInput(String contractPriceInput) {
            this.contractPriceInput = contractPriceInput;
        }

        public String getContractPriceNoTaxInput() {
            return contractPriceNoTaxInput;
        }

        public void setContractPriceNoTaxInput(String contractPriceNoTaxInput) {
            this.contractPriceNoTaxInput = contractPriceNoTaxInput;
        }

        /**
         * Transaction prices get the same read-time rounding as contract prices, and the taxed and
         * untaxed pair is likewise stored independently.
         */
        public double getTransactionPrice() {
            return BigDecimalUtils.roundToReserveDecimals(4, transactionPrice);
        }

        public void setTransactionPrice(double transactionPrice) {
            this.transactionPrice = transactionPrice;
        }

        public double getTransactionPriceNoTax() {
            return BigDecimalUtils.roundToReserveDecimals(4, transactionPriceNoTax);
        }

        public void setTransactionPriceNoTax(double transactionPriceNoTax) {
            this.transactionPriceNoTax = transactionPriceNoTax;
        }

        public String getContractTransactionDate() {
            return contractTransactionDate;
        }

        public void setContractTransactionDate(String contractTransactionDate) {
            this.contractTransactionDate = contractTransactionDate;
        }

        /**
         * The date is held as a String, with no parsing or format check in this class.
         */
        private String contractTransactionDate;

        /**
         * Returns the stored list itself, so a caller that adds or removes items changes this
         * bean's list; it is null until setQuoteTaskSubs is called.
         */
        public List<BeanQuoteTaskSubsALS> getQuoteTaskSubs() {

            return quoteTaskSubs;
        }

        public void setQuoteTaskSubs(List<BeanQuoteTaskSubsALS> quoteTaskSubs) {


            this.quoteTaskSubs = quoteTaskSubs;
        }

        private List<BeanQuoteTaskSubsALS> quoteTaskSubs;

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public String getCavityMaterial() {
            return cavityMaterial;
        }

        public void setCavityMaterial(String cavityMaterial) {
            this.cavityMaterial = cavityMaterial;
        }

        /**
         * The cavity count is kept as text, so nothing here checks that it is numeric.
         */
        public String getCavityNum() {
            return cavityNum;
        }

        public void setCavityNum(String cavityNum) {
            this.cavityNum = cavityNum;
        }

        public double getContractPrice() {
            return BigDecimalUtils.roundToReserveDecimals(4, contractPrice);
        }

        public void setContractPrice(double contractPrice) {
            this.contractPrice = contractPrice;
        }

        public double getContractPriceNoTax() {
            return BigDecimalUtils.roundToReserveDecimals(4, contractPriceNoTax);
        }

        public void setContractPriceNoTax(double contractPriceNoTax) {
            this.contractPriceNoTax = contractPriceNoTax;
        }

        public long getCrmBusinessOrderId() {
            return crmBusinessOrderId;
        }

        public void setCrmBusinessOrderId(long crmBusinessOrderId) {
            this.crmBusinessOrderId = crmBusinessOrderId;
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

        public int getDeliverCycle() {
            return deliverCycle;
        }

        public void setDeliverCycle(int deliverCycle) {
            this.deliverCycle = deliverCycle;
        }

        public String getDeliverCycleUnit() {
            return deliverCycleUnit;
        }

        public void setDeliverCycleUnit(String deliverCycleUnit) {
            this.deliverCycleUnit = deliverCycleUnit;
        }



        /**
         * Unlike the price fields, the discount and exchangeRate getters return the raw stored
         * double without rounding.
         */
        private double discount;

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

        private double exchangeRate;
        private String glueInject;
        private String industryTypeName;
        private String informalCustomerName;
        private String informalProjectName;

        public String getGlueInject() {
            return glueInject;
        }

        public void setGlueInject(String glueInject) {
            this.glueInject = glueInject;
        }

        public String getIndustryTypeName() {
            return industryTypeName;
        }

        public void setIndustryTypeName(String industryTypeName) {
            this.industryTypeName = industryTypeName;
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

        /**
         * Mold total prices also round on read; getPriceTax and getPriceNoTax fall back to these
         * whenever quoteType is not the product-quote code.
         */
        public double getMoldTotalPrice() {
            return BigDecimalUtils.roundToReserveDecimals(4, moldTotalPrice);
        }

        public void setMoldTotalPrice(double moldTotalPrice) {
            this.moldTotalPrice = moldTotalPrice;
        }

        public double getMoldTotalPriceNoTax() {
            return BigDecimalUtils.roundToReserveDecimals(4, moldTotalPriceNoTax);
        }

        // Product quotes use the product price, all others the mold total price
        public double getPriceNoTax() {
            // quoteType is read at each call, so changing it later makes this return the other
            // field without moving any stored value; an unset quoteType is 0 and is compared as
            // such.
            if (quoteType == CrmEnum.QuotationType.产品报价.getCode()) {
                return getProductPriceNoTax();
            } else {
                return getMoldTotalPriceNoTax();
            }
        }

        /**
         * Writes only one field: with quoteType equal to the product-quote code,
         * setPriceNoTax(80.0) stores 80.0 in productPriceNoTax and leaves moldTotalPriceNoTax
         * untouched, and for any other quoteType it is the reverse.
         */
        public void setPriceNoTax(double priceNoTax) {
             if (quoteType == CrmEnum.QuotationType.产品报价.getCode()) {
                setProductPriceNoTax(priceNoTax);
            } else {
                setMoldTotalPriceNoTax(priceNoTax);
            }

        }
        /**
         * Tax-included counterpart of getPriceNoTax with the same branch; the rounding is done by
         * the chosen getter, not here.
         */
        public double getPriceTax() {
           if (quoteType == CrmEnum.QuotationType.产品报价.getCode()) {
                return getProductPrice();
            } else {
                return getMoldTotalPrice();
            }
        }

        /**
         * Stores the raw value in the field chosen by quoteType at call time: setPriceTax(120.0)
         * with a non-product quoteType goes to moldTotalPrice, and if quoteType is then switched
         * to the product code, getPriceTax returns productPrice instead.
         */
        public void setPriceTax(double priceTax) {
              if (quoteType == CrmEnum.QuotationType.产品报价.getCode()) {
                setProductPrice(priceTax);
            } else {
                setMoldTotalPrice(priceTax);
            }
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

        public String getProductPartNumberNo() {
            return productPartNumberNo;
        }

        public void setProductPartNumberNo(String productPartNumberNo) {
            this.productPartNumberNo = productPartNumberNo;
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

        /**
         * Selects the branch in the four generic price accessors by comparison with
         * CrmEnum.QuotationType.产品报价.getCode().
         */
        private int quoteType;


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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSelectContractPrice() {
            return selectContractPrice;
        }

        public void setSelectContractPrice(int selectContractPrice) {
            this.selectContractPrice = selectContractPrice;
        }

        public int getShape() {
            return shape;
        }

        public void setShape(int shape) {
            this.shape = shape;
        }

        public int getTaskEditSource() {
            return taskEditSource;
        }

        public void setTaskEditSource(int taskEditSource) {
            this.taskEditSource = taskEditSource;
        }

        public double getTaxRatio() {
            return taxRatio;
        }

        public void setTaxRatio(double taxRatio) {
            this.taxRatio = taxRatio;
        }


        /**
         * Mold dimensions are plain doubles with no unit recorded in this class, and their getters
         * return them unrounded.
         */
        private double moldHeight;
        private String moldKind;
        private double moldLength;
        private int moldLife; //模寿命
        private double moldTotalPrice;
        private double moldWidth;


        /**
         * Product fields are returned as stored; productFileId is a primitive long that reads 0
         * when it was never set.
         */
        private long productFileId;
        private double productHeight;
        private double productLength;
        private String productName;//产品名
        private String productPartNumberNo;
        private double productWidth;

    }

}
