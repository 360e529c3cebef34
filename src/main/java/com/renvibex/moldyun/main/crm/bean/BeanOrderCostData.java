/*
 * Holds one cost row for display: a cost type, plus order and actual amounts with their units. The
 * two amount getters round to two decimals with NumUtils and pass the text through BigDecimal, so
 * it prints without exponent notation.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.utils.Tools.NumUtils;

import java.math.BigDecimal;

public class BeanOrderCostData {
    /**
     * These defaults never survive, because the only constructor assigns all five fields; a null
     * passed in stays null.
     */
    private String costType = "";
    private double orderCost = 0;
    private String orderUnit = "";
    private double actualCoat = 0;
    private String actuyalUnit = "";

    public BeanOrderCostData(String costType, double orderCost, String orderUnit, double actualCoat, String actuyalUnit) {
        this.costType = costType;
        this.orderCost = orderCost;
        this.orderUnit = orderUnit;
        this.actualCoat = actualCoat;
        this.actuyalUnit = actuyalUnit;
    }

    public String getCostType() {
        return costType;
    }

    public String getOrderCost() {
        // If the rounded text comes out in exponent form, such as 1.0E7, toPlainString turns it
        // into 10000000; text BigDecimal cannot parse, such as NaN, throws NumberFormatException.
        String val = NumUtils.roundToReserveDecimals(2, orderCost)+"";

        BigDecimal big = new BigDecimal(val);

        return big.toPlainString();
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getActualCoat() {
        // Same path as getOrderCost, applied to actualCoat.
        String val = NumUtils.roundToReserveDecimals(2, actualCoat)+"";

        BigDecimal big = new BigDecimal(val);

        return big.toPlainString();
    }

    public String getActuyalUnit() {
        return actuyalUnit;
    }
}
