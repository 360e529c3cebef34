/*
 * Request bean that saves a purchase order with its BeanItemBuyPart lines, supplier, purchaser,
 * currency and tax settings, and sends it to the URL_M4 buy-save endpoint. Every amount, rate and
 * id is held as a String, so this class does no number formatting or range checking.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

public class BeanOtsBuySave extends BaseBeanRequest {

    /**
     * 联系人
     */
    public String contactPerson;
    /**
     * 币种
     */
    public String currencyId;
    /**
     * 采购紧急度
     */
    public String  emergentLevel;
    /**
     * 含税标志,Y/N
     */
    public String includeTaxFlag;
    /**
     * 发票类型
     */
    public String invoiceType;

    /**
     * 采购单明细
     */
    public List<BeanItemBuyPart> purchaseItemList;
    /**
     * 货款含发票费总金额
     */
    public String  totalInvoicePrice;
    /**
     * 采购单总金额
     */
    public String  totalTaxIncludedPrice;
    /**
     * 货款不含发总金额
     */
    public String  totalUntaxedPrice;
    /**
     * Both package flags are primitive booleans. They hold false unless set to true and, unlike
     * the String fields, can never be null.
     */
    public boolean  packageProgram;
    public boolean packageEle;
    /**
     * 采购人员 id
     */
    public String  purchaseUserId;
    /**
     * 采购部门 id
     */
    public String  purchaseDeptId;

    /**
     * 采购单 id
     */
    public String  purchaseId;

    /**
     * 供应商 id
     */
    public String  supplierId;

    /**
     * 税率
     */
    public String  taxRate;

    @Override
    public String getUrl() {
        return URL_M4.OTS_BuySave_URL();
    }
}
