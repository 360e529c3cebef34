/*
 * Holds one cost formula row: a rule id and names, a sub-item code and name, and a column name
 * derived from the code. Only setQuoteItemTypeCode writes calculateColumnName, by looking the code
 * up in CrmEnum.SubDetails, so the two stay in step only through that setter.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.utils.enumUtils.CrmEnum;

public class BeanFormulaData {
    private long commColumnRuleId;
    private String formulaName;//成本，公式名称
    /**
     * @see com.renvibex.moldyun.utils.enumUtils.CrmEnum.SubDetails
     */
    private int quoteItemTypeCode;//成本，小项代码
    private String quoteItemType;//成本，小项名称
    private String columnRuleName;
    /**
     * Has a getter but no setter; it changes only when setQuoteItemTypeCode runs.
     */
    private String calculateColumnName;

    public String getCalculateColumnName() {
        return calculateColumnName;
    }

    public String getColumnRuleName() {
        return columnRuleName;
    }

    public void setColumnRuleName(String columnRuleName) {
        this.columnRuleName = columnRuleName;
    }

    public long getCommColumnRuleId() {
        return commColumnRuleId;
    }

    public void setCommColumnRuleId(long commColumnRuleId) {
        this.commColumnRuleId = commColumnRuleId;
    }

    public String getFormulaName() {
        return formulaName;
    }

    public void setFormulaName(String formulaName) {
        this.formulaName = formulaName;
    }

    public int getQuoteItemTypeCode() {
        return quoteItemTypeCode;
    }

    public void setQuoteItemTypeCode(int quoteItemTypeCode) {
        this.quoteItemTypeCode = quoteItemTypeCode;
        // Deriving the name here keeps it matched to the code; an instance filled without calling
        // this setter keeps calculateColumnName null.
        this.calculateColumnName = CrmEnum.SubDetails.getColumnName(quoteItemTypeCode);
    }

    public String getQuoteItemType() {
        return quoteItemType;
    }

    public void setQuoteItemType(String quoteItemType) {
        this.quoteItemType = quoteItemType;
    }
}
