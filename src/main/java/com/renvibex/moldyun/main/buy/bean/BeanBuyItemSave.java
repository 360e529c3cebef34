/*
 * Body for saving or submitting a purchase order; poItemList carries all item lines as one string,
 * and getUrl selects the save-or-submit endpoint.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

public class BeanBuyItemSave extends BaseBeanRequest {
    public String buyPoNo, taxRate, totalInvoicePrice, totalPriceSum, totalTaxIncluded, poItemList;
    public Long baseCurrency, supplierId, tradingCurrency;
    public Integer purchaseOrderStatus, emergentLevel, invoiceType, includeTaxFlag;

    @Override
    public String getUrl() {
        return URL_M4.PO_Buy_SaveOrSubmit();
    }
}
