/*
 * Stores one subtotal row of a quote task: its name and price, plus the rule, task, template and
 * template-subtotal ids. It only holds values and computes nothing.
 */
package com.renvibex.moldyun.main.crm.bean;

public class BeanQuoteTaskSubsALS {

    /**
     * The ids are boxed Long values and stay null until set. subtotalPrice is a primitive double
     * that reads 0.0 when unset, so an absent price and a zero price look the same.
     */
    private Long commColumnRuleId;
    private Long crmQuoteTaskId;
    private Long crmQuoteTplId;
    private Long quoteTaskSubId;
    private Long quoteTplSubId;
    private String subtotalName;
    private double subtotalPrice;

    public Long getCommColumnRuleId() {
        return commColumnRuleId;
    }

    public void setCommColumnRuleId(Long commColumnRuleId) {
        this.commColumnRuleId = commColumnRuleId;
    }

    public Long getCrmQuoteTplId() {
        return crmQuoteTplId;
    }

    public void setCrmQuoteTplId(Long crmQuoteTplId) {
        this.crmQuoteTplId = crmQuoteTplId;
    }

    public Long getCrmQuoteTaskId() {
        return crmQuoteTaskId;
    }

    public void setCrmQuoteTaskId(Long crmQuoteTaskId) {
        this.crmQuoteTaskId = crmQuoteTaskId;
    }

    public Long getQuoteTaskSubId() {
        return quoteTaskSubId;
    }

    public void setQuoteTaskSubId(Long quoteTaskSubId) {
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

    public Long getQuoteTplSubId() {
        return quoteTplSubId;
    }

    public void setQuoteTplSubId(Long quoteTplSubId) {
        this.quoteTplSubId = quoteTplSubId;
    }
}
