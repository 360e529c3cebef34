/*
 * Pairs a specoalValue string with a formula string. Both are held as plain text; nothing here
 * parses or evaluates the formula.
 */
package com.renvibex.moldyun.main.crm.bean;

public class BeanSpecoalFormulaData {
    private String specoalValue;//特殊的具体值
    private String formula;

    public String getSpecoalValue() {
        return specoalValue;
    }

    public void setSpecoalValue(String specoalValue) {
        this.specoalValue = specoalValue;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
