/*
 * Holds one purchase item's ids, part and material descriptions, quantities, prices and
 * timestamps, and adapts them to the BaseSearchData accessors. Several date getters turn an
 * all-digit value into formatted text through DateUtils and write that text back into the field,
 * so what a field holds depends on whether its getter has already run. The total and the rounded
 * metering quantity are computed on each read from meteringQuantity, unitPrice and pricingRule
 * instead of being taken from stored fields. Identity in equals and hashCode rests on the
 * requisition line id, or on the common part id when no requisition line id is set.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.main.common.base.BaseSearchData;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class BeanBaseBuyItem extends BaseSearchData implements Serializable, Cloneable {
    private Long approveUserId;//审批人ID
    private Float balancePrice;//待清算费用
    private Float balanceQuantity;//待清算数量
    private Float bookQuantity;
    private String brandName;//品牌
    private Long buyPoId;//采购单ID
    private Long buyPoItemId;//采购单行ID
    private String buyPoNo;//采购单No
    private String buyPrNo;//请购单号
    private Integer buyStatus;//采购状态
    private String buyUnitName;//采购单位名称
    private Integer cancelFlag;//取消标识
    private Long buyPrId;//请购单ID
    private Long buyPrItemId;//请购单行ID
    private Long commPartNumberId;//零件ID
    private String materialId;//材料编码ID
    private Long costAcceptDeptId;//费用承担部门ID
    private String createTime;//创建时间
    private Long createUserId;//创建者ID
    private Long currencyId;//币种ID
    private String deliveryDate;//要求交货期
    private Integer emergentLevel;//紧急度
    private Integer invoiceType;//票据类型
    private String materialName;//材料编码名称
    /**
     * This is the raw value. getMeteringQuantity rounds it only on read and only under pricing
     * rule 3, while getTotalPrice and getMeteringQuantityF use it unrounded.
     */
    private BigDecimal meteringQuantity;//计量数量
    private String modelSpec;//型号规格
    private String partNum;//物料编码(编码)
    private String partNumber;//物料编码(名称)
    private String partNumberClassName;//物料分类名称
    private String partNumberDesc;//物料描述
    private Float pieceUnitPrice;//计件单价
    private String poRemark;//采购单备注
    private String prItemRemake;//请购单行备注
    private String prepareTypeName;
    private Integer pricingRule;//计价方式
    private String productName;//（指定）模具名称
    private String presetUnitPrice;//预设单价
    private Long purchaseUserId;//采购人ID
    private String purchaseUserName;//采购人名字
    private Long receiveFactoryId;//收货地点
    private String remark;//请购备注
    /**
     * The field is boxed, so the Float overload of setRequestQuantity can leave it null, whereas
     * the float overload always stores a number.
     */
    private Float requestQuantity;//请购数量
    private String requirementDate;//请购需求时间
    private Double sortOrder;
    private Float speciallyUseFlag;//特殊用途标签
    private Long supplierId;//供应商ID
    private Float taxRate;//税率
    private Integer tenantId;
    private Float totalInvoicePrice;//含票总金额
    /**
     * This field is written only by setTotalPrice and read only by getTotalPrice_str, because
     * getTotalPrice recomputes the amount instead.
     */
    private BigDecimal totalPrice;//计量总金额
    private Float totalTaxIncludedPrice;//含税供货价
    private Float totalUntaxedPrice;//未税供货价
    private String unitCode;//计量单位编码
    private String unitEnName;
    private String unitName;
    private BigDecimal unitPrice;//计量单价
    private String updateTime;
    private Long updateUserId;
    private Integer validFlag;
    private int partNumberClass;//物料分类
    private String partNumberImgFileId;//零件主图
    private String partNumImgId;//零件详情图
    private String version;//版本
    private String workOrderNo;//工单单号
    private Long buyObjectRefId;
    private String moldNo, partCode, partNo, processObject;
    /**
     * Starts at 1 so that getQuantity, which unboxes into an int, has a value even when the data
     * never set one.
     */
    private Integer quantity = 1;/*数量*/

    /**
     * Copies through super.clone. On CloneNotSupportedException it logs and returns null, so code
     * that copies items has to handle a null result.
     */
    @Override
    public BeanBaseBuyItem clone() {
        BeanBaseBuyItem o = null;
        try {
            o = (BeanBaseBuyItem) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.v("clone ", "BeanBaseBuyItem ，复制错误");
            e.printStackTrace();
        }
        return o;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * A null argument keeps the current value, which is 1 on a new object, instead of overwriting
     * it, and this keeps the unboxing in getQuantity from meeting null.
     */
    public void setQuantity(Integer quantity) {
        if (quantity != null)
            this.quantity = quantity;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public int getPartNumberClass() {
        return partNumberClass;
    }

    public void setPartNumberClass(int partNumberClass) {
        this.partNumberClass = partNumberClass;
    }

    public String getPartNumberClassName() {
        return partNumberClassName;
    }

    public void setPartNumberClassName(String partNumberClassName) {
        this.partNumberClassName = partNumberClassName;
    }

    public String getPartNumberImgFileId() {
        return partNumberImgFileId;
    }

    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    public String getPartNumImgId() {
        return partNumImgId;
    }

    public void setPartNumImgId(String partNumImgId) {
        this.partNumImgId = partNumImgId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    /**
     * The boxed overload stores null as is, so getRequestQuantity can return null, and
     * getBasePrNum hands that value to StringUtil.removeFloatNull.
     */
    public void setRequestQuantity(Float requestQuantity) {
        this.requestQuantity = requestQuantity;
    }

    public String getPresetUnitPrice() {
        return presetUnitPrice;
    }

    public void setPresetUnitPrice(String presetUnitPrice) {
        this.presetUnitPrice = presetUnitPrice;
    }

    public Long getApproveUserId() {
        return approveUserId;
    }

    public void setApproveUserId(Long approveUserId) {
        this.approveUserId = approveUserId;
    }

    public Float getBalancePrice() {
        return balancePrice;
    }

    public void setBalancePrice(Float balancePrice) {
        this.balancePrice = balancePrice;
    }

    public Float getBalanceQuantity() {
        return balanceQuantity;
    }

    public void setBalanceQuantity(Float balanceQuantity) {
        this.balanceQuantity = balanceQuantity;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Long getBuyPoId() {
        return buyPoId;
    }

    public void setBuyPoId(Long buyPoId) {
        this.buyPoId = buyPoId;
    }

    public Long getBuyPoItemId() {
        return buyPoItemId;
    }

    public void setBuyPoItemId(Long buyPoItemId) {
        this.buyPoItemId = buyPoItemId;
    }

    public String getBuyPoNo() {
        return buyPoNo;
    }

    public void setBuyPoNo(String buyPoNo) {
        this.buyPoNo = buyPoNo;
    }

    public Long getBuyPrId() {
        return buyPrId;
    }

    public void setBuyPrId(Long buyPrId) {
        this.buyPrId = buyPrId;
    }

    public Long getBuyPrItemId() {
        return buyPrItemId;
    }

    /**
     * LONG类型，为空时返回0
     */
    public Long getBuyPrItemIdL() {
        return buyPrItemId==null?0:buyPrItemId;
    }

    public void setBuyPrItemId(Long buyPrItemId) {
        this.buyPrItemId = buyPrItemId;
    }

    public String getBuyPrNo() {
        return buyPrNo;
    }

    public void setBuyPrNo(String buyPrNo) {
        this.buyPrNo = buyPrNo;
    }

    /**
     * An unset flag reads as 1, so callers never receive null, while a stored 0 is returned
     * unchanged.
     */
    public Integer getCancelFlag() {
        return cancelFlag==null?1:cancelFlag;
    }

    public void setCancelFlag(Integer cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public Long getCommPartNumberId() {
        return commPartNumberId;
    }

    public void setCommPartNumberId(Long commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }

    public Long getCostAcceptDeptId() {
        return costAcceptDeptId;
    }

    public void setCostAcceptDeptId(Long costAcceptDeptId) {
        this.costAcceptDeptId = costAcceptDeptId;
    }

    /**
     * A value that StringUtil.isNumber accepts is read as a long and formatted with
     * timeformatYMDHMS. The formatted text replaces the field, so later calls and serialization
     * see the text and the number is gone. Non-numeric or null values come back untouched.
     */
    public String getCreateTime() {
        if(StringUtil.isNumber(createTime))
            createTime=DateUtils.getDate(StringUtil.stringToLong(createTime), DateUtils.timeformatYMDHMS);
        return  createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * This getter and getDeliveryDateStr both write their converted text back into deliveryDate,
     * with the same format. Whichever runs first on a numeric value decides what the field
     * holds. After that, isNumber decides whether the other one converts at all.
     */
    public String getDeliveryDate() {
        if(StringUtil.isNumber(deliveryDate))
            deliveryDate= DateUtils.getDate(StringUtil.stringToLong(deliveryDate),DateUtils.timeformat);
        // Stored date text D is returned as D plus " 00:00:00", and a null field stays null
        // instead of becoming the suffix alone.
        return deliveryDate==null?null:deliveryDate+" 00:00:00";
    }
    /**
     * Returns the field without the time suffix that getDeliveryDate appends.
     */
    public String getDeliveryDateStr() {
        if(StringUtil.isNumber(deliveryDate))
            deliveryDate=DateUtils.getDate(StringUtil.stringToLong(deliveryDate),DateUtils.timeformat);
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Integer getEmergentLevel() {
        return emergentLevel;
    }

    public void setEmergentLevel(Integer emergentLevel) {
        this.emergentLevel = emergentLevel;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * Null reads as 0. The value is not rounded even under pricing rule 3, so it can differ from
     * getMeteringQuantity, for example 2.5 here against 3 there.
     */
    public float getMeteringQuantityF() {
        return meteringQuantity==null?0:meteringQuantity.floatValue();
    }
    public BigDecimal getMeteringQuantity() {
        // A null quantity returns null here, whereas getMeteringQuantityF gives 0.
        if (meteringQuantity == null) {
            return meteringQuantity;
        }
        // pricingRule passes through StringUtil.removeIntegerNull before the comparison. Rule 3
        // rounds half up to a whole number, so 2.5 becomes 3 and 2.4 becomes 2, while other rules
        // return the stored value at its own scale.
        if (StringUtil.removeIntegerNull(getPricingRule()) == 3) {
            return meteringQuantity.setScale(0, BigDecimal.ROUND_HALF_UP);//四舍五入 保留0
        } else {
            return meteringQuantity;
        }
    }

    public void setMeteringQuantity(BigDecimal meteringQuantity) {
        this.meteringQuantity = meteringQuantity;
    }

    public String getModelSpec() {
        return modelSpec;
    }

    public void setModelSpec(String modelSpec) {
        this.modelSpec = modelSpec;
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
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

    public Float getPieceUnitPrice() {
        return pieceUnitPrice;
    }

    public void setPieceUnitPrice(Float pieceUnitPrice) {
        this.pieceUnitPrice = pieceUnitPrice;
    }

    public String getPoRemark() {
        return poRemark;
    }

    public void setPoRemark(String poRemark) {
        this.poRemark = poRemark;
    }

    public String getPrItemRemake() {
        return prItemRemake;
    }

    public void setPrItemRemake(String prItemRemake) {
        this.prItemRemake = prItemRemake;
    }

    public String getPrepareTypeName() {
        return prepareTypeName;
    }

    public void setPrepareTypeName(String prepareTypeName) {
        this.prepareTypeName = prepareTypeName;
    }

    public Integer getPricingRule() {
        return pricingRule;
    }

    public void setPricingRule(Integer pricingRule) {
        this.pricingRule = pricingRule;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getPurchaseUserId() {
        return purchaseUserId;
    }

    public void setPurchaseUserId(Long purchaseUserId) {
        this.purchaseUserId = purchaseUserId;
    }

    public String getPurchaseUserName() {
        return purchaseUserName;
    }

    public void setPurchaseUserName(String purchaseUserName) {
        this.purchaseUserName = purchaseUserName;
    }

    public Long getReceiveFactoryId() {
        return receiveFactoryId;
    }

    public void setReceiveFactoryId(Long receiveFactoryId) {
        this.receiveFactoryId = receiveFactoryId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Float getRequestQuantity() {
        return requestQuantity;
    }

    public void setRequestQuantity(float requestQuantity) {
        this.requestQuantity = requestQuantity;
    }

    /**
     * Converts and writes back in the same way as getCreateTime, which also changes what
     * getRequirementL and getBaseTime return on later calls.
     */
    public String getRequirementDate() {
        if(StringUtil.isNumber(requirementDate))
            requirementDate=DateUtils.getDate(StringUtil.stringToLong(requirementDate),DateUtils.timeformatYMDHMS);
        return requirementDate;
    }
    /**
     * Returns the field with no conversion: the stored number until getRequirementDate has run,
     * and the formatted text after that.
     */
    public String getRequirementL() {
        return requirementDate;
    }

    public void setRequirementDate(String requirementDate) {
        this.requirementDate = requirementDate;
    }

    public Double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Double sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Float getSpeciallyUseFlag() {
        return speciallyUseFlag;
    }

    public void setSpeciallyUseFlag(Float speciallyUseFlag) {
        this.speciallyUseFlag = speciallyUseFlag;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Float getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Float taxRate) {
        this.taxRate = taxRate;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Float getTotalInvoicePrice() {
        return totalInvoicePrice;
    }

    public void setTotalInvoicePrice(Float totalInvoicePrice) {
        this.totalInvoicePrice = totalInvoicePrice;
    }

    /**
     * Computed on every call from the unrounded meteringQuantity times unitPrice. BigDecimal
     * multiply adds the two scales, so 2.5 × 4.00 gives 10.000. If either operand is null the
     * result is 0, never null.
     */
    public BigDecimal getTotalPrice() {
        BigDecimal tp;
        if (this.meteringQuantity != null && this.unitPrice != null) {
            tp = this.meteringQuantity.multiply(this.unitPrice);
        } else {
            tp = BigDecimal.valueOf(0);
        }
        return tp;
    }

    /**
     * Formats the stored totalPrice, not the computed one, by passing it through
     * BigDecimalUtils.roundToReserveDecimals with 2 and then through trimZero. A null field gives
     * an empty string.
     */
    public String getTotalPrice_str() {
        if(totalPrice!=null)
        return BigDecimalUtils.trimZero(BigDecimalUtils.roundToReserveDecimals(2,totalPrice).toString());
        return "";
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Float getTotalTaxIncludedPrice() {
        return totalTaxIncludedPrice;
    }

    public void setTotalTaxIncludedPrice(Float totalTaxIncludedPrice) {
        this.totalTaxIncludedPrice = totalTaxIncludedPrice;
    }

    public Float getTotalUntaxedPrice() {
        return totalUntaxedPrice;
    }

    public void setTotalUntaxedPrice(Float totalUntaxedPrice) {
        this.totalUntaxedPrice = totalUntaxedPrice;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getUnitEnName() {
        return unitEnName;
    }

    public void setUnitEnName(String unitEnName) {
        this.unitEnName = unitEnName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Uses the same digit check, timeformatYMDHMS conversion and write-back as getCreateTime.
     */
    public String getUpdateTime() {
        if(StringUtil.isNumber(updateTime))
            updateTime=DateUtils.getDate(StringUtil.stringToLong(updateTime),DateUtils.timeformatYMDHMS);
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public Integer getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(Integer validFlag) {
        this.validFlag = validFlag;
    }


    public Long getBuyObjectRefId() {
        return buyObjectRefId;
    }

    public void setBuyObjectRefId(Long buyObjectRefId) {
        this.buyObjectRefId = buyObjectRefId;
    }

    public String getMoldNo() {
        return moldNo;
    }

    /**
     * 获取组合的模具号-零件号_版本
     */
    public String getMoldPart() {
        // Each part needs the one before it. With moldNo M1, partNo P2 and version A the result is
        // M1-P2_A, and without partNo it is just M1 even if a version is set. An empty or null
        // moldNo yields an empty string whatever else is set.
        return !StringUtil.isNotNUllEmpty(moldNo) ? "" : moldNo
                + (StringUtil.isNotNUllEmpty(partNo) ? "-" + partNo
                + (StringUtil.isNotNUllEmpty(version) ? "_" + version : "") : "");
    }

    public void setMoldNo(String moldNo) {
        this.moldNo = moldNo;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getProcessObject() {
        return processObject;
    }

    public void setProcessObject(String processObject) {
        this.processObject = processObject;
    }

    /**
     * This override and the three after it return their field passed through
     * StringUtil.removeStrNull for the BaseSearchData accessors.
     */
    @Override
    public String getPartNumberNo() {
        return StringUtil.removeStrNull(getPartNumber());
    }

    @Override
    public String getPartNumberType() {
        return StringUtil.removeStrNull(getPrepareTypeName());
    }

    @Override
    public String getPartNumberDescribe() {
        return StringUtil.removeStrNull(getPartNumberDesc());
    }

    @Override
    public String getPartNumberUnit() {
        return StringUtil.removeStrNull(getUnitName());
    }

    /**
     * Joins the text that StringUtil.removeFloatNull makes from the request quantity with the unit
     * name, with no separator between them.
     */
    @Override
    public String getBasePrNum() {
        return StringUtil.removeFloatNull(getRequestQuantity()) + getPartNumberUnit();
    }

    /**
     * Goes through getRequirementL, so the time stays raw unless getRequirementDate has already
     * converted the field.
     */
    @Override
    public String getBaseTime() {
        return getRequirementL();
    }

    /**
     * Prefers the main image id and falls back to the detail image id when the main one is null or
     * empty. The fallback itself may be null.
     */
    @Override
    public String getBaseImgId() {
        return StringUtil.isNotNUllEmpty(partNumberImgFileId) ? partNumberImgFileId : partNumImgId;
    }

    @Override
    public String getBaseModelSpec() {
        return getModelSpec();
    }

    /**
     * 获取long类型ID
     */
    public long getCommPartNumberIdL() {
        return commPartNumberId == null ? 0 : commPartNumberId;
    }

    /**
     * If either side has a non-zero requisition line id, only those ids are compared, so items
     * with line ids 7 and 0 differ even when their common part ids match. Only when both line ids
     * are 0 or null does the common part id decide.
     */
    @Override
    public boolean equals(Object o) {
        BeanBaseBuyItem t = (BeanBaseBuyItem) o;
        if (getBuyPrItemIdL() != 0 || t.getBuyPrItemIdL() != 0) {
            if (StringUtil.removeLongNull(getBuyPrItemId()) != StringUtil.removeLongNull(t.getBuyPrItemId()))
                return false;
            else
                return true;
        } else {
            if (getCommPartNumberIdL() != t.getCommPartNumberIdL())
                return false;
            else
                return true;
        }
    }

    @Override
    public int hashCode() {
        // Keys on the same id that equals uses: the requisition line id when it is non-zero,
        // otherwise the common part id. The long is folded by XOR-ing its high and low 32 bits, so
        // id 5 hashes to 5 and id 2^32 hashes to 1.
        long id = getBuyPrItemIdL() != 0 ? getBuyPrItemIdL() : getCommPartNumberIdL();
        return (int) (id ^ (id >>> 32));
    }
}
