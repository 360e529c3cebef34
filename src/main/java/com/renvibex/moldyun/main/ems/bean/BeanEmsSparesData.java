/*
 * Model of one spare part used by a repair or maintenance record, with part, quantity, price,
 * currency and audit fields. getEqualsId gives BeanEquals an identity built from whichever spare
 * id is present, preferring the maintenance one. A few getters apply defaults instead of returning
 * the raw field: a zero exchange rate reads as 1, an empty currency code reads as CNY, and the
 * text quantity is parsed into a number that is never null.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class BeanEmsSparesData extends BeanEquals {
    /**
     * Returns emsMaintainRecordSpareId when StringUtil.isNotNUllEmpty accepts it, otherwise
     * emsRepairSpareId passed through StringUtil.removeStrNull. For example, a maintenance spare
     * id "12" with a repair spare id "7" gives "12"; when the maintenance id is rejected, the
     * repair id is used.
     */
    @Override
    public String getEqualsId() {
        return StringUtil.isNotNUllEmpty(getEmsMaintainRecordSpareId())?getEmsMaintainRecordSpareId():StringUtil.removeStrNull(getEmsRepairSpareId()) ;
    }


    //维修申请id
    private String emsRepairRequestId;
    //维修备件记录id
    private String emsRepairSpareId;
    //汇率
    private double exchangeRate;
    //顺序号
    private int numOrder;
    //备件/通用件
    private long commPartNumberId;
    //创建时间	string
    private String createTime;
    //创建用户id
    private long createUserId;
    //币种
    private String currencyCode;
    //币种ID
    private long currencyId;
    //保养记录id
    private long emsMaintainRecordId;
    //保养记录备件id
    private String emsMaintainRecordSpareId;
    //备件/通用件编码
    private String partNumber;
    //备件/通用件名称
    private String partNumberDesc;
    //数量
    private String quantity;
    //排序号
    private double sortOrder;
    //	备件小计价格: 单价*数量的结果 number
    private double spareSubTotalPrice;
    //	备件单价：输入的单价 number
    private double spareUnitPrice;
    //	租户id string
    private long tenantId;
    //	更新时间 string
    private String updateTime;
    //	更新用户id string
    private long updateUserId;
    //	有效性标识，0：无效，1：有效 integer
    private int validFlag;


    public String getEmsRepairRequestId() {
        return emsRepairRequestId;
    }

    public void setEmsRepairRequestId(String emsRepairRequestId) {
        this.emsRepairRequestId = emsRepairRequestId;
    }

    public String getEmsRepairSpareId() {
        return emsRepairSpareId;
    }

    public void setEmsRepairSpareId(String emsRepairSpareId) {
        this.emsRepairSpareId = emsRepairSpareId;
    }

    /**
     * A stored rate of 0, which is also the value when the rate was never set, reads as 1, so
     * multiplying by it leaves an amount unchanged; a stored rate of 6.5 is returned as 6.5. The
     * field itself is not changed.
     */
    public double getExchangeRate() {
        return exchangeRate==0?1:exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public int getNumOrder() {
        return numOrder;
    }

    public void setNumOrder(int numOrder) {
        this.numOrder = numOrder;
    }

    public long getCommPartNumberId() {
        return commPartNumberId;
    }

    public void setCommPartNumberId(long commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Falls back to "CNY" whenever the stored code fails StringUtil.isNotNUllEmpty. The field
     * keeps its raw value, so only this getter applies the default.
     */
    public String getCurrencyCode() {
        return StringUtil.isNotNUllEmpty(currencyCode)?currencyCode:"CNY";
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * Primitive long, so it reads 0 when never set.
     */
    public long getEmsMaintainRecordId() {
        return emsMaintainRecordId;
    }

    public void setEmsMaintainRecordId(long emsMaintainRecordId) {
        this.emsMaintainRecordId = emsMaintainRecordId;
    }

    public String getEmsMaintainRecordSpareId() {
        return emsMaintainRecordSpareId;
    }

    public void setEmsMaintainRecordSpareId(String emsMaintainRecordSpareId) {
        this.emsMaintainRecordSpareId = emsMaintainRecordSpareId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartNumberDesc() {
        return partNumberDesc;
    }

    public void setPartNumberDesc(String partNumberDesc) {
        this.partNumberDesc = partNumberDesc;
    }

    /**
     * Raw quantity text as set; getQuantityD gives the numeric form for arithmetic.
     */
    public String getQuantity() {
        return quantity;
    }

    /**
     * Parses quantity with StringUtil.stringToDouble; when that returns null the result is 0.0, so
     * the boxed result can be unboxed without a null check. A quantity of "3" paired with a unit
     * price of 2.5 matches the 7.5 subtotal described for spareSubTotalPrice.
     */
    public Double getQuantityD(){
        Double v = StringUtil.stringToDouble(quantity);
        return v==null?0:v;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(double sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Stored as given; nothing in this class multiplies unit price by quantity, so setting either
     * one does not update this value.
     */
    public double getSpareSubTotalPrice() {
        return spareSubTotalPrice;
    }

    public void setSpareSubTotalPrice(double spareSubTotalPrice) {
        this.spareSubTotalPrice = spareSubTotalPrice;
    }

    public double getSpareUnitPrice() {
        return spareUnitPrice;
    }

    public void setSpareUnitPrice(double spareUnitPrice) {
        this.spareUnitPrice = spareUnitPrice;
    }

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }
}
