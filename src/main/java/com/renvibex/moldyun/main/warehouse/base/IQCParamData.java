/*
 * Holds one IQC record as a mutable, serializable bean: the part's number and category, the ids
 * tying it to its IQC and receiving lines, the problem description and classification, and the
 * received, NG, OK and special-use quantities. Each getter and setter reads or writes one field
 * directly, with no validation or derived values, so callers must keep the fields consistent with
 * one another.
 */
package com.renvibex.moldyun.main.warehouse.base;

import java.io.Serializable;

public class IQCParamData implements Serializable {
    private String partNumber;//	料号	物料信息
    private String typeName;//	物料类别	物料信息
    /**
     * Primitive ids default to 0 when never set, so an unset id cannot be told apart from an
     * explicit 0.
     */
    private long iqcItemId;//	IQC单内物料Id	物料信息
    private String iqcProblemDesc;//	IQC问题描述	问题点
    private long iqcProblemTypeId;//	IQC异常分类Id	问题点
    private String iqcProblemTypeName;//	IQC异常分类名称	问题点
    /**
     * The quantities are floats, so fractional amounts are kept, and nothing here checks that NG
     * plus OK equals the received quantity or that any value is non-negative.
     */
    private float ngQuantity;//	NG数量	NG问题点[物料信息]
    private float okQuantity;//	OK数量	问题点
    private long receiveItemId;//	进货单内物料Id	物料信息
    private float receiveQuantity;//	数量	物料信息
    private float specialUseQuantity;//	使用数量	问题点

    /**
     * Returns null until the setter is called, as with every String field here.
     */
    public String getIqcProblemTypeName() {
        return iqcProblemTypeName;
    }

    public void setIqcProblemTypeName(String iqcProblemTypeName) {
        this.iqcProblemTypeName = iqcProblemTypeName;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getIqcItemId() {
        return iqcItemId;
    }

    public void setIqcItemId(long iqcItemId) {
        this.iqcItemId = iqcItemId;
    }

    public String getIqcProblemDesc() {
        return iqcProblemDesc;
    }

    public void setIqcProblemDesc(String iqcProblemDesc) {
        this.iqcProblemDesc = iqcProblemDesc;
    }

    public long getIqcProblemTypeId() {
        return iqcProblemTypeId;
    }

    public void setIqcProblemTypeId(long iqcProblemTypeId) {
        this.iqcProblemTypeId = iqcProblemTypeId;
    }

    public float getNgQuantity() {
        return ngQuantity;
    }

    public void setNgQuantity(float ngQuantity) {
        this.ngQuantity = ngQuantity;
    }

    public float getOkQuantity() {
        return okQuantity;
    }

    public void setOkQuantity(float okQuantity) {
        this.okQuantity = okQuantity;
    }

    public long getReceiveItemId() {
        return receiveItemId;
    }

    public void setReceiveItemId(long receiveItemId) {
        this.receiveItemId = receiveItemId;
    }

    public float getSpecialUseQuantity() {
        return specialUseQuantity;
    }

    public void setSpecialUseQuantity(float specialUseQuantity) {
        this.specialUseQuantity = specialUseQuantity;
    }

    public float getReceiveQuantity() {
        return receiveQuantity;
    }

    /**
     * Stores any float unchanged, including negative values or NaN.
     */
    public void setReceiveQuantity(float receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }
}
