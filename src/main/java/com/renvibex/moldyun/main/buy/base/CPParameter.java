/*
 * Carries the inputs for one purchase request line: a quantity kept as raw text, a date, the
 * receiving factory and the cost-bearing department as id and name pairs, and a special-use flag.
 * Only the quantity is interpreted, and it is parsed on each read according to an item type that
 * the caller supplies.
 */
package com.renvibex.moldyun.main.buy.base;

import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;

public class CPParameter implements Serializable {
    private String requestQuantity, date;
    private long factoryId, costAcceptDeptId;
    private String factoryName, costAcceptDeptName;
    private int speciallyUseFlag;

    /**
     * Null or empty text returns 0, and text that does not parse also yields 0 because the
     * swallowed exception leaves RQ at its starting value. Item type 2 returns the parsed value as
     * is, so "2.6" gives 2.6, while every other type passes it through
     * NumUtils.roundToReserveDecimals with 0.
     */
    public float getRequestQuantity(int itemType) {
        if (StringUtil.isNotNUllEmpty(requestQuantity)) {
            float RQ = 0;
            try {
                RQ = Float.valueOf(requestQuantity);
            } catch (Exception e) {
            }
            if (itemType != 2)
                return NumUtils.roundToReserveDecimals(0, RQ);
            else
                return RQ;
        }
        return 0;
    }

    /**
     * The text is stored unparsed, so bad input is only noticed, and turned into 0, when
     * getRequestQuantity reads it.
     */
    public void setRequestQuantity(String requestQuantity) {
        this.requestQuantity = requestQuantity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public int getSpeciallyUseFlag() {
        return speciallyUseFlag;
    }

    public void setSpeciallyUseFlag(int speciallyUseFlag) {
        this.speciallyUseFlag = speciallyUseFlag;
    }

    public long getCostAcceptDeptId() {
        return costAcceptDeptId;
    }

    public void setCostAcceptDeptId(long costAcceptDeptId) {
        this.costAcceptDeptId = costAcceptDeptId;
    }

    public String getCostAcceptDeptName() {
        return costAcceptDeptName;
    }

    public void setCostAcceptDeptName(String costAcceptDeptName) {
        this.costAcceptDeptName = costAcceptDeptName;
    }

}
