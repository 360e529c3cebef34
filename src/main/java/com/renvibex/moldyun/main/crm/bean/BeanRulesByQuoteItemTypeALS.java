/*
 * Holds formula rules per quote item type: each DataBean names a rule and an item type and lists
 * FormulaListBean entries, each a column code, a column name and formula text. getFormulaData
 * turns one rule into a BeanFormulaData by looking up the item type's subtotal columns in
 * CrmEnum.SubDetails and joining the matching formulas.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.utils.enumUtils.CrmEnum;

import java.util.List;

/**
 * Cost formula rules per quote item type, reply of BeanRulesByQuoteItemType (a sample reply is
 * in BeanRulesByQuoteItemType). Each rule lists one formula per
 * calculated column.
 */
public class BeanRulesByQuoteItemTypeALS {
    private int code;
    private String message;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private long commColumnRuleId;
        private String columnRuleName;
        private String quoteItemType;
        private int quoteItemTypeCode;
        /**
         * Null is allowed here; getFormulaData then yields an empty formula.
         */
        private List<FormulaListBean> formulaList;

        public long getCommColumnRuleId() {
            return commColumnRuleId;
        }

        public void setCommColumnRuleId(long commColumnRuleId) {
            this.commColumnRuleId = commColumnRuleId;
        }

        public String getColumnRuleName() {
            return columnRuleName;
        }

        public void setColumnRuleName(String columnRuleName) {
            this.columnRuleName = columnRuleName;
        }

        public String getQuoteItemType() {
            return quoteItemType;
        }

        public void setQuoteItemType(String quoteItemType) {
            this.quoteItemType = quoteItemType;
        }

        public int getQuoteItemTypeCode() {
            return quoteItemTypeCode;
        }

        public void setQuoteItemTypeCode(int quoteItemTypeCode) {
            this.quoteItemTypeCode = quoteItemTypeCode;
        }

        public List<FormulaListBean> getFormulaList() {
            return formulaList;
        }

        public void setFormulaList(List<FormulaListBean> formulaList) {
            this.formulaList = formulaList;
        }

        /**
         * The rule as the quote form computes it: formulaName is the formula of the item's subtotal
         * column (CrmEnum.SubDetails), or the sum of them where that names several columns joined
         * by "&"; it is empty where no formula of the list gives the subtotal.
         */
        public BeanFormulaData getFormulaData() {
            // A new object is built on each call; the four identifying fields are copied so it
            // stands without the formula list.
            BeanFormulaData formulaData = new BeanFormulaData();
            formulaData.setCommColumnRuleId(commColumnRuleId);
            formulaData.setColumnRuleName(columnRuleName);
            formulaData.setQuoteItemType(quoteItemType);
            formulaData.setQuoteItemTypeCode(quoteItemTypeCode);
            String formula = "";
            // Must be non-null, since isEmpty is called on it; an empty string skips the search.
            String columns = CrmEnum.SubDetails.getColumnName(quoteItemTypeCode);
            if (formulaList != null && !columns.isEmpty()) {
                // Walks the subtotal columns in their own order, so the sum follows that order,
                // not the order of formulaList; a column listed twice here adds its formula twice.
                for (String column : columns.split("&")) {
                    for (FormulaListBean f : formulaList) {
                        // Entries with a null formula are passed over and the search goes on, so a
                        // later entry for the same column that has a formula is used instead.
                        if (column.equals(f.getColumnName()) && f.getFormula() != null) {
                            // With columns "a&b" and formulas "x*2" for a and "y+1" for b, the
                            // first pass gives "(x*2)" and the second "(x*2)+(y+1)"; a single
                            // column gives just "(x*2)".
                            formula = formula.isEmpty() ? "(" + f.getFormula() + ")" : formula + "+(" + f.getFormula() + ")";
                            // Stops at the first usable formula per column, so later duplicates in
                            // formulaList are ignored.
                            break;
                        }
                    }
                }
            }
            formulaData.setFormulaName(formula);
            return formulaData;
        }

        /**
         * One calculated column of a rule; columnName is what getFormulaData matches against the
         * subtotal columns, while columnCode is only stored.
         */
        public static class FormulaListBean {
            private String columnCode;
            private String columnName;
            private String formula;

            public String getColumnCode() {
                return columnCode;
            }

            public void setColumnCode(String columnCode) {
                this.columnCode = columnCode;
            }

            public String getColumnName() {
                return columnName;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }

            public String getFormula() {
                return formula;
            }

            public void setFormula(String formula) {
                this.formula = formula;
            }
        }
    }
}
