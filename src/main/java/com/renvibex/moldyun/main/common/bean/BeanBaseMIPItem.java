/*
 * Holds one part-number item as nullable boxed fields and exposes them three ways: raw getters,
 * null-safe variants ending in Str, F, L or Int that give "" or 0 in place of null, and the
 * @Override base getters that build on those variants. Quantity text depends on dataType, where
 * only the value 2 keeps the decimal part. Two getters write back to their fields:
 * getCostAcceptDeptNameToMap caches a name looked up by costAcceptDeptId, and getRequirementDate
 * replaces a numeric timestamp with formatted text, so later reads see the stored result. Equality
 * and hashing use only commPartNumberId, with null read as 0.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.main.common.base.BaseSearchData;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * 请求、修理公用基础部件号的ITEM信息
 */
public class BeanBaseMIPItem extends BaseSearchData implements Serializable, Cloneable {

    /**
     * The copy comes from super.clone(); if that throws CloneNotSupportedException the failure is
     * logged and printed and null is returned, so callers must check the result before using it.
     */
    @Override
    public BeanBaseMIPItem clone() {
        BeanBaseMIPItem beanBaseMIPItem = null;
        try {
            beanBaseMIPItem = (BeanBaseMIPItem) super.clone();

        } catch (CloneNotSupportedException e) {
            Logger.v("clone ", "BeanBaseMIPItem \uff0c\u590d\u5236\u9519\u8bef");
            e.printStackTrace();
        }
        return beanBaseMIPItem;
    }

    /**
     * Read only as the fallback inside getPartNumberImgFileId; it has a setter but no getter of
     * its own.
     */
    private String partNumImgId;

    private String partNumberClassName;


    public void setPartNumImgId(String partNumImgId) {
        this.partNumImgId = partNumImgId;
    }

    public String getPartNumberClassName() {
        return partNumberClassName;
    }

    public void setPartNumberClassName(String partNumberClassName) {
        this.partNumberClassName = partNumberClassName;
    }

    private String barcode;
    private String brandName;
    private String modelSpec;
    private String partNumberImgFileId;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelSpec() {
        return modelSpec;
    }

    public void setModelSpec(String modelSpec) {
        this.modelSpec = modelSpec;
    }

    public String getPartNumberImgFileId() {
        // A non-empty partNumberImgFileId wins; otherwise partNumImgId is returned as it is, which
        // may itself be null.
        if (StringUtil.isNotNUllEmpty(partNumberImgFileId))
            return partNumberImgFileId;
        return partNumImgId;
    }

    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    private String costAcceptDeptName;

    /**
     * 成本接收部门名称
     *
     * @param deptAllData 部门所有数据map
     */
    public String getCostAcceptDeptNameToMap(Map<Long, BeanDeptALS.DataBean> deptAllData) {
        // A non-empty cached name is returned at once, so later calls ignore deptAllData; an empty
        // string counts as not cached and triggers the lookup again.
        if (StringUtil.isNotNUllEmpty(costAcceptDeptName))
            return costAcceptDeptName;
        // Looks up costAcceptDeptId in the map and stores the found name in the field; for example
        // id 7 mapped to a dept named Tooling caches and returns Tooling, while a missing entry or
        // a null map leaves the field as it was.
        if (deptAllData != null)
            if (deptAllData.get(costAcceptDeptId) != null)
                costAcceptDeptName = deptAllData.get(costAcceptDeptId).getDeptName();
        // With no cached name and no match, or a null deptName, the result becomes "", so this
        // method does not return null.
        if (costAcceptDeptName == null)
            return "";
        return costAcceptDeptName;
    }

    public void setCostAcceptDeptName(String costAcceptDeptName) {
        this.costAcceptDeptName = costAcceptDeptName;
    }

    /**
     * 部件号类型
     */
    private String partNumberType;

    public void setPartNumberType(String partNumberType) {
        this.partNumberType = partNumberType;
    }

    /**
     * 库存数量
     */
    private Float bookQuantity;

    /**
     * Null unboxes as 0, so a missing quantity and a zero quantity look the same here.
     */
    public float getBookQuantityF() {
        return bookQuantity == null ? 0 : bookQuantity;
    }

    /**
     * 库存数量
     */
    public String getBookQuantityStr() {
        // Any dataType other than 2, null included through getDataTypeInt, casts toward zero: 3.7
        // gives "3" and -2.5 gives "-2"; with dataType 2 the float keeps its own text, so 3.5
        // gives "3.5" and null gives "0.0".
        if (getDataTypeInt() != 2)
            return (int) getBookQuantityF() + "";
        return getBookQuantityF() + "";

    }

    public Float getBookQuantity() {
        return bookQuantity;
    }

    public void setBookQuantity(Float bookQuantity) {
        this.bookQuantity = bookQuantity;
    }


    private Long buyPrId;

    public Long getBuyPrId() {
        return buyPrId;
    }

    public void setBuyPrId(Long buyPrId) {
        this.buyPrId = buyPrId;
    }


    private Long buyPrItemId;

    public Long getBuyPrItemId() {
        return buyPrItemId;
    }

    public void setBuyPrItemId(Long buyPrItemId) {
        this.buyPrItemId = buyPrItemId;
    }


    private String buyPrNo;

    public String getBuyPrNo() {
        return buyPrNo;
    }

    public void setBuyPrNo(String buyPrNo) {
        this.buyPrNo = buyPrNo;
    }

    private Integer buyStatus;

    public Integer getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(Integer buyStatus) {
        this.buyStatus = buyStatus;
    }

    private String buyUnitName;


    public String getBuyUnitNameStr() {
        return buyUnitName == null ? "" : buyUnitName;
    }

    /**
     * 采购单位名称
     */
    public String getBuyUnitName() {
        return buyUnitName;
    }

    public void setBuyUnitName(String buyUnitName) {
        this.buyUnitName = buyUnitName;
    }


    private Integer cancelFlag;

    /**
     * 取消标志
     */
    public Integer getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(Integer cancelFlag) {
        this.cancelFlag = cancelFlag;
    }


    private Long commPartNumberId;

    public Long getCommPartNumberId() {
        return commPartNumberId;
    }

    /**
     * Null maps to 0; equals and hashCode go through this, so a missing id and id 0 act as the
     * same key.
     */
    public long getCommPartNumberIdL() {
        return commPartNumberId == null ? 0 : commPartNumberId;
    }

    public void setCommPartNumberId(Long commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }


    private Long costAcceptDeptId;

    public Long getCostAcceptDeptId() {
        return costAcceptDeptId;
    }

    public Long getCostAcceptDeptIdL() {
        // The conditional is promoted to long and then boxed, so this Long is not null even though
        // its type allows it.
        return costAcceptDeptId == null ? 0 : costAcceptDeptId;
    }


    public void setCostAcceptDeptId(Long costAcceptDeptId) {
        this.costAcceptDeptId = costAcceptDeptId;
    }


    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    private Long createUserId;

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * 数据类型，为 2 时数量按小数显示
     */
    private Integer dataType;

    public Integer getDataType() {
        return dataType;
    }

    public Integer getDataTypeInt() {
        // Null reads as 0, which the quantity Str getters treat as whole-number display.
        return dataType == null ? 0 : dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    private String partName;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    private String partNumber;

    public String getPartNumberStr() {
        return partNumber == null ? "" : partNumber;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }


    private String partNumberDesc;

    public String getPartNumberDesc() {
        return partNumberDesc;
    }


    public String getPartNumberDescStr() {
        return partNumberDesc == null ? "" : partNumberDesc;
    }


    public void setPartNumberDesc(String partNumberDesc) {
        this.partNumberDesc = partNumberDesc;
    }


    /**
     * 采购在途进行中数量
     */
    private Float prQuantityInTransit;


    public float getPrQuantityInTransitF() {
        return prQuantityInTransit == null ? 0 : prQuantityInTransit;
    }

    /**
     * 采购在途进行中数量
     */
    public Float getPrQuantityInTransit() {
        return prQuantityInTransit;
    }

    public String getPrQuantityInTransitStr() {
        // Same rule as getBookQuantityStr: truncated whole-number text unless dataType is 2.
        if (getDataTypeInt() != 2)
            return (int) getPrQuantityInTransitF() + "";
        return getPrQuantityInTransitF() + "";
    }

    public void setPrQuantityInTransit(Float prQuantityInTransit) {
        this.prQuantityInTransit = prQuantityInTransit;
    }


    private Long receiveFactoryId;

    public Long getReceiveFactoryId() {
        return receiveFactoryId;
    }

    public Long getReceiveFactoryIdL() {
        return receiveFactoryId == null ? 0 : receiveFactoryId;
    }

    public void setReceiveFactoryId(Long receiveFactoryId) {
        this.receiveFactoryId = receiveFactoryId;
    }


    private String receiveFactoryName;

    public String getReceiveFactoryName() {
        return receiveFactoryName;
    }

    public void setReceiveFactoryName(String receiveFactoryName) {
        this.receiveFactoryName = receiveFactoryName;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public String getRemarkStr() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    private Integer requestItemStatus;


    /**
     * 签收状态
     */
    public Integer getRequestItemStatus() {
        return requestItemStatus;
    }

    /**
     * Takes a primitive int, so this setter cannot put null back into the Integer field.
     */
    public void setRequestItemStatus(int requestItemStatus) {
        this.requestItemStatus = requestItemStatus;
    }

    private Float requestQuantity;

    public float getRequestQuantityF() {
        return requestQuantity == null ? 0 : requestQuantity;
    }

    public String getRequestQuantityStr() {
        // Same dataType rule as the other quantity strings, with a null quantity shown as "0" or
        // "0.0".
        if (getDataTypeInt() != 2)
            return (int) getRequestQuantityF() + "";
        return getRequestQuantityF() + "";
    }

    public Float getRequestQuantity() {
        return requestQuantity;
    }

    public void setRequestQuantity(Float requestQuantity) {
        this.requestQuantity = requestQuantity;
    }


    private String requirementDate;


    /**
     * 需求日期，数字时间戳会转换为日期字符串
     */
    public String getRequirementDate() {
        // When StringUtil.isNumber accepts the text, it is read as a long by
        // StringUtil.stringToLong, formatted by DateUtils.getDate with DateUtils.timeformat, and
        // written over the field; later calls, and anything that serializes the object, see the
        // formatted text rather than the number.
        if (StringUtil.isNumber(requirementDate)) {
            requirementDate = DateUtils.getDate(StringUtil.stringToLong(requirementDate), DateUtils.timeformat);
        }
        return requirementDate;
    }

    public void setRequirementDate(String requirementDate) {
        this.requirementDate = requirementDate;
    }


    private Float sortOrder;

    public Float getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Float sortOrder) {
        this.sortOrder = sortOrder;
    }


    private Integer speciallyUseFlag;

    /**
     * 区分是否为共通的标志
     */
    public Integer getSpeciallyUseFlagInt() {
        // Gives 0 in place of null.
        return speciallyUseFlag == null ? 0 : speciallyUseFlag;
    }

    public Integer getSpeciallyUseFlag() {
        return speciallyUseFlag;
    }

    public void setSpeciallyUseFlag(Integer speciallyUseFlag) {
        this.speciallyUseFlag = speciallyUseFlag;
    }


    private String unitName;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }


    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    private Long updateUserId;

    public Long getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Long updateUserId) {
        this.updateUserId = updateUserId;
    }

    private Integer validFlag;

    public Integer getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(Integer validFlag) {
        this.validFlag = validFlag;
    }

    /**
     * These overrides feed the inherited base getters from this item through its null-safe
     * variants, so most of them return "" rather than null; getPartNumberType and getBaseImgId can
     * still return null.
     */
    @Override
    public String getPartNumberNo() {
        return getPartNumberStr();
    }

    @Override
    public String getPartNumberType() {
        return this.partNumberType;
    }

    @Override
    public String getPartNumberDescribe() {
        return getPartNumberDescStr();
    }

    @Override
    public String getPartNumberUnit() {
        return getBuyUnitNameStr();
    }

    @Override
    public String getBaseInventoryQuantity() {
        return getBookQuantityStr();
    }

    @Override
    public String getBasePurchaseInTransit() {
        // Joins the quantity text and the unit with no separator: 12 in transit with unit pcs
        // gives "12pcs", and with no unit it is just "12".
        return getPrQuantityInTransitStr() + getBuyUnitNameStr();
    }

    @Override
    public String getBasePartNumberName() {
        // Returns partName only when StringUtil.isNotNUllEmpty accepts it, otherwise "".
        return StringUtil.isNotNUllEmpty(partName) ? partName : "";
    }

    @Override
    public String getBaseImgId() {
        return getPartNumberImgFileId();
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test rejects null and lets subclasses compare equal to this class by id.
        if (!(obj instanceof BeanBaseMIPItem))
            return false;
        BeanBaseMIPItem item = (BeanBaseMIPItem) obj;
        // Only commPartNumberId counts, with null read as 0, so two items both lacking the id are
        // equal even if every other field differs.
        return getCommPartNumberIdL() == item.getCommPartNumberIdL();
    }

    @Override
    public int hashCode() {
        // Hashes the same null-as-0 id that equals compares, so equal items share a hash.
        return Long.valueOf(getCommPartNumberIdL()).hashCode();
    }
}
