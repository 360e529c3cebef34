/*
 * Holds one purchase entry's quantity, unit price, delivery date, pricing rule and remark. The
 * numeric setters take text and fall back to 0 when it does not parse, and the quantity getter
 * depends on a pricing rule that the caller passes in.
 */
package com.renvibex.moldyun.main.buy.base;

import com.renvibex.moldyun.utils.Tools.NumUtils;

import java.io.Serializable;

public class BuyParameter implements Serializable {
    private float quantity;//数量（可0.9）
    private float measuringUnitPrice;//计量单价
    private String deliveryDate;//要求交货期
    private Integer pricingRule;//计价方式
    private String remark;//备注

    public Integer getPricingRule() {
        return pricingRule;
    }

    public void setPricingRule(Integer pricingRule) {
        this.pricingRule = pricingRule;
    }

    /**
     * This uses the pricingRule argument rather than the field. For rule 3 the quantity goes
     * through NumUtils.roundToReserveDecimals with 0, and any other rule returns it unchanged.
     */
    public float getQuantity(int pricingRule) {
        if (pricingRule == 3) {
            return NumUtils.roundToReserveDecimals(0, quantity);
        } else
            return quantity;
    }

    /**
     * Float.valueOf throws on null or on text such as "abc", and both cases leave quantity at 0
     * instead of failing the caller, while "0.9" stores 0.9f.
     */
    public void setQuantity(String quantity) {
        try {
            this.quantity = Float.valueOf(quantity);
        } catch (Exception e) {
            this.quantity = 0;
        }
    }

    public float getMeasuringUnitPrice() {
        return measuringUnitPrice;
    }

    public void setMeasuringUnitPrice(String measuringUnitPrice) {
        try {
            this.measuringUnitPrice = Float.valueOf(measuringUnitPrice);
        } catch (Exception e) {
            this.measuringUnitPrice = 0;
        }
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
