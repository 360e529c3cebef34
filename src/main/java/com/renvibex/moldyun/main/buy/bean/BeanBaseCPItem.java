/*
 * Holds one purchase-request line for a common part and adapts it to the display getters declared
 * by BaseSearchData. Each interface field has a plain getter and setter. The *F, *L, *Int and *Str
 * variants turn null into 0 or "", so list code can format values without null checks. Quantity
 * text depends on dataType: only type 2 keeps fractions, and every other value, null included,
 * shows as a truncated whole number. Items compare and hash by commPartNumberId alone, so
 * collections treat lines for the same common part as one entry.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.main.common.base.BaseSearchData;
import com.renvibex.moldyun.main.common.bean.BeanDeptALS;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * Cloneable is what lets Object.clone copy an instance instead of throwing
 * CloneNotSupportedException, and BaseSearchData supplies the display contract overridden near the
 * end.
 */
public class BeanBaseCPItem extends BaseSearchData implements Serializable, Cloneable {
    /**
     * The two image ids are alternative sources that getBaseImgId chooses between;
     * costAcceptDeptName doubles as a cache that getCostAcceptDeptNameToMap fills on first
     * successful lookup.
     */
    private String partNumberImgFileId, partNumImgId, costAcceptDeptName;

    /**
     * Copies via super.clone and casts the result; nothing is copied deeper here, so the copy
     * shares the same String and boxed number objects, which are immutable.
     */
    @Override
    public BeanBaseCPItem clone() {
        BeanBaseCPItem cPart = null;
        try {
            cPart = (BeanBaseCPItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // On failure the error is logged and printed and the method returns null instead of
            // throwing, so callers must check the result.
            Logger.v("clone ", "BeanBaseCPItem ，复制错误");
            e.printStackTrace();
        }

        return cPart;
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    /**
     * An unset quantity reads as 0f, so arithmetic on it never unboxes null.
     */
    public float getQuantityF(){
        return null == quantity ? 0f : quantity;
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

    /**
     * Resolves the cost-bearing department's name, preferring a name already set or cached over a
     * map lookup.
     */
    public String getCostAcceptDeptNameToMap(Map<Long, BeanDeptALS.DataBean> costAcceptDeptMap) {
        // A non-empty stored name wins, so once set or cached the map is not consulted again, even
        // if costAcceptDeptId changes later.
        if (StringUtil.isNotNUllEmpty(costAcceptDeptName)) {
            return costAcceptDeptName;
        }

        // The lookup key is costAcceptDeptId. On a hit the name is cached in the field: id 5, with
        // the map holding 5 mapped to a department named "Tooling", stores and returns "Tooling".
        // A null map or a missing key leaves the field as it was.
        if (null != costAcceptDeptMap && null != costAcceptDeptMap.get(costAcceptDeptId)) {
            costAcceptDeptName = costAcceptDeptMap.get(costAcceptDeptId).getDeptName();
        }

        // Never returns null: with no stored name and no match the result is "".
        return null == costAcceptDeptName ? "" : costAcceptDeptName;
    }

    public void setCostAcceptDeptName(String costAcceptDeptName) {
        this.costAcceptDeptName = costAcceptDeptName;
    }

    /**
     * 规格类型  对应接口 字段名 partNumberType
     */
    private String partNumberType;

    public void setPartNumberType(String partNumberType) {
        this.partNumberType = partNumberType;
    }

    /**
     * 库存数量  对应接口 字段名 bookQuantity  五金  整数
     */
    private Float bookQuantity;

    /**
     * A null stock quantity reads as 0f.
     */
    public float getBookQuantityF() {
        return null == bookQuantity ? 0f : bookQuantity;
    }

    public String getBookQuantityStr() {
        // Any dataType other than 2, including null read as 0, casts to int, which truncates
        // toward zero: 12.7 becomes "12" and a null quantity becomes "0".
        if (getDataTypeInt() != 2) {
            return (int) getBookQuantityF() + "";
        }

        // For type 2 the Float's own text is used, so 0.5 stays "0.5" and 3 shows as "3.0".
        return bookQuantity + "";
    }

    public Float getBookQuantity() {
        return bookQuantity;
    }

    public void setBookQuantity(Float bookQuantity) {
        this.bookQuantity = bookQuantity;
    }

    /**
     * 采购申请单头表ID  对应接口 字段名 buyPrId
     */
    private Long buyPrId;

    public Long getBuyPrId() {
        return buyPrId;
    }

    public void setBuyPrId(Long buyPrId) {
        this.buyPrId = buyPrId;
    }

    /**
     * 采购申请单明细ID  对应接口 字段名 buyPrItemId
     */
    private Long buyPrItemId;

    public Long getBuyPrItemId() {
        return buyPrItemId;
    }

    public void setBuyPrItemId(Long buyPrItemId) {
        this.buyPrItemId = buyPrItemId;
    }

    /**
     * 采购申请单编号  对应接口 字段名 buyPrNo
     */
    private String buyPrNo;

    public String getBuyPrNo() {
        return buyPrNo;
    }

    public void setBuyPrNo(String buyPrNo) {
        this.buyPrNo = buyPrNo;
    }

    /**
     * 申请单状态 草稿new、审核中pending、已审核approved、已驳回rejected  对应接口 字段名 buyStatus
     */
    private Integer buyStatus;

    public Integer getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(Integer buyStatus) {
        this.buyStatus = buyStatus;
    }

    /**
     * 采购单位，当购买部件为专用件，默认为库存最小单位，当购买部件为通用件，支持切换采购单位，例 车床标准螺钉 购买单位可以切换为 箱、包、个、盘、捆等  对应接口 字段名 buyUnitName
     */
    private String buyUnitName;

    /**
     * Empty-string fallback used by getPartNumberUnit and getBasePurchaseInTransit.
     */
    public String getBuyUnitNameStr() {
        return null == buyUnitName ? "" : buyUnitName;
    }

    public String getBuyUnitName() {
        return buyUnitName;
    }

    public void setBuyUnitName(String buyUnitName) {
        this.buyUnitName = buyUnitName;
    }

    /**
     * 作废标识，1：作废；0：有效；  对应接口 字段名 cancelFlag
     */
    private Integer cancelFlag;

    public Integer getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(Integer cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    /**
     * 通用件编号ID  对应接口 字段名 commPartNumberId
     */
    private Long commPartNumberId;

    public Long getCommPartNumberId() {
        return commPartNumberId;
    }

    /**
     * A null id reads as 0 here, and equals and hashCode rely on this, so an unset id matches an
     * id of 0.
     */
    public long getCommPartNumberIdL() {
        return null == commPartNumberId ? 0 : commPartNumberId;
    }

    public void setCommPartNumberId(Long commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }

    /**
     * 费用承接部门ID  对应接口 字段名 costAcceptDeptId
     */
    private Long costAcceptDeptId;

    public Long getCostAcceptDeptId() {
        return costAcceptDeptId;
    }

    /**
     * Returns a boxed Long, unlike getCommPartNumberIdL; null still becomes 0.
     */
    public Long getCostAcceptDeptIdL() {
        return null == costAcceptDeptId ? 0 : costAcceptDeptId;
    }

    public void setCostAcceptDeptId(Long costAcceptDeptId) {
        this.costAcceptDeptId = costAcceptDeptId;
    }

    /**
     * 创建时间  对应接口 字段名 createTime
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 创建人ID  对应接口 字段名 createUserId
     */
    private Long createUserId;

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * 款件类型 自制件 = 1  外购件 = 2  对应接口 字段名 dataType
     */
    private Integer dataType;

    public Integer getDataType() {
        return dataType;
    }

    /**
     * Null becomes 0, which the *Str quantity getters treat as "not type 2" and so format as whole
     * numbers.
     */
    public Integer getDataTypeInt() {
        return null == dataType ? 0 : dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    /**
     * 部件名称  对应接口 字段名 partName
     */
    private String partName;

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    /**
     * 部件编号(可以调整)  对应接口 字段名 partNumber
     */
    private String partNumber;


    /**
     * Null-safe part number that getPartNumberNo passes on to the base display.
     */
    public String getPartNumberStr() {
        return null == partNumber ? "" : partNumber;
    }


    public String getPartNumber() {
        return partNumber;
    }


    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * 规格描述  对应接口 字段名 partNumberDesc
     */
    private String partNumberDesc;

    public String getPartNumberDesc() {
        return partNumberDesc;
    }

    public String getPartNumberDescStr() {
        return null == partNumberDesc ? "" : partNumberDesc;
    }

    public void setPartNumberDesc(String partNumberDesc) {
        this.partNumberDesc = partNumberDesc;
    }

    /**
     * 在途数量 对应接口 字段名 prQuantityInTransit  五金  整数
     * 已提交的采购申请数量总和 若采购单位==库存单位，则在途数量=库存在途数量字段对应 单位为库存最小单位 例 12只螺丝
     * 若采购单位 ！= 库存单位，则在途数量=购买在途数量 单位为购买转化后的单位 例 0.5箱
     */
    private Float prQuantityInTransit;

    /**
     * A null in-transit quantity reads as 0f.
     */
    public float getPrQuantityInTransitF() {
        return null == prQuantityInTransit ? 0f : prQuantityInTransit;
    }

    public Float getPrQuantityInTransit() {
        return prQuantityInTransit;
    }

    /**
     * Same rule as getBookQuantityStr: 2.5 shows as "2" for type 1 and as "2.5" for type 2.
     */
    public String getPrQuantityInTransitStr() {
        if (getDataTypeInt() != 2) {
            return (int) getPrQuantityInTransitF() + "";
        }

        return prQuantityInTransit + "";
    }

    public void setPrQuantityInTransit(Float prQuantityInTransit) {
        this.prQuantityInTransit = prQuantityInTransit;
    }

    /**
     * 需求行当前状态 草稿new 审核中pending 已审批approved 已下采购申请请求requesting 已领用complete 已驳回reject 已取消cancel  对应接口 字段名 requestItemStatus
     */
    private Integer requestItemStatus;

    /**
     * 接收仓库ID  对应接口 字段名 receiveFactoryId
     */
    private Long receiveFactoryId;

    public Long getReceiveFactoryId() {
        return receiveFactoryId;
    }

    public Long getReceiveFactoryIdL() {
        return null == receiveFactoryId ? 0 : receiveFactoryId;
    }

    public void setReceiveFactoryId(Long receiveFactoryId) {
        this.receiveFactoryId = receiveFactoryId;
    }

    /**
     * 接收仓库名称  对应接口 字段名 receiveFactoryName
     */
    private String receiveFactoryName;

    public String getReceiveFactoryName() {
        return receiveFactoryName;
    }

    public void setReceiveFactoryName(String receiveFactoryName) {
        this.receiveFactoryName = receiveFactoryName;
    }

    /**
     * 备注  对应接口 字段名 remark
     */
    private String remark;

    public String getRemark() {
        return remark;
    }

    public String getRemarkStr() {
        return null == remark ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getRequestItemStatus() {
        return requestItemStatus;
    }

    /**
     * Takes a primitive int that is boxed, so this setter can never put the status back to null.
     */
    public void setRequestItemStatus(int requestItemStatus) {
        this.requestItemStatus = requestItemStatus;
    }

    /**
     * 需求数量 对应接口 字段名 requestQuantity  五金  整数
     */
    private Float requestQuantity;

    public float getRequestQuantityF() {
        return null == requestQuantity ? 0f : requestQuantity;
    }

    public String getRequestQuantityStr() {
        if (getDataTypeInt() != 2) {
            return (int) getRequestQuantityF() + "";
        }

        // Type 2 goes through getRequestQuantityF, so a null request quantity shows as "0.0",
        // while other types show "0".
        return "" + getRequestQuantityF();
    }

    public Float getRequestQuantity() {
        return requestQuantity;
    }

    public void setRequestQuantity(Float requestQuantity) {
        this.requestQuantity = requestQuantity;
    }

    /**
     * 需求时间  对应接口 字段名 requirementDate
     */
    private String requirementDate;

    /**
     * Converts lazily: if StringUtil.isNumber accepts the stored text, it is treated as a
     * timestamp, formatted with DateUtils.timeformat, and the formatted text replaces the field.
     */
    public String getRequirementDate() {
        if (StringUtil.isNumber(requirementDate))
            requirementDate = DateUtils.getDate(StringUtil.stringToLong(requirementDate), DateUtils.timeformat);

        // Later calls find non-numeric text and return it unchanged; the setter stores whatever
        // raw value it is given.
        return requirementDate;
    }

    public void setRequirementDate(String requirementDate) {
        this.requirementDate = requirementDate;
    }

    /**
     * 排序号  对应接口 字段名 sortOrder
     */
    private Float sortOrder;

    public Float getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Float sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * 需求数量
     */
    private Float quantity;

    /**
     * 是否为专用件，1：是，0：否  对应接口 字段名 speciallyUseFlag  1是 0否
     */
    private Integer speciallyUseFlag;

    /**
     * A null flag reads as 0.
     */
    public Integer getSpeciallyUseFlagInt() {
        return null == speciallyUseFlag ? 0 : speciallyUseFlag;
    }

    public Integer getSpeciallyUseFlag() {
        return speciallyUseFlag;
    }

    public void setSpeciallyUseFlag(Integer speciallyUseFlag) {
        this.speciallyUseFlag = speciallyUseFlag;
    }

    /**
     * 单位名称  对应接口 字段名 unitName
     */
    private String unitName;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * 更新时间  对应接口 字段名 updateTime
     */
    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 更新人ID  对应接口 字段名 updateUserId
     */
    private Long updateUserId;

    public Long getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Long updateUserId) {
        this.updateUserId = updateUserId;
    }

    /**
     * 有效性  对应接口 字段名 validFlag
     */
    private Integer validFlag;

    public Integer getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(Integer validFlag) {
        this.validFlag = validFlag;
    }

    /**
     * The overrides from here on feed BaseSearchData's display; each returns "" instead of null,
     * except getPartNumberType and getBaseImgId, which can return null.
     */
    @Override
    public String getPartNumberNo() {
        return getPartNumberStr();
    }

    @Override
    public String getPartNumberType() {
        return partNumberType;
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
    public String getBaseImgId() {
        // partNumberImgFileId is used when it is non-empty; otherwise partNumImgId is returned as
        // is, which may itself be null or empty.
        return StringUtil.isNotNUllEmpty(partNumberImgFileId) ? partNumberImgFileId : partNumImgId;
    }

    @Override
    public String getBaseInventoryQuantity() {
        return getBookQuantityStr();
    }

    /**
     * Joins the quantity text and the buy unit with no space: 3 in transit with type 1 and unit
     * "box" gives "3box"; a null unit adds nothing.
     */
    @Override
    public String getBasePurchaseInTransit() {
        return getPrQuantityInTransitStr() + getBuyUnitNameStr();
    }

    @Override
    public String getBasePartNumberName() {
        return StringUtil.isNotNUllEmpty(partName) ? partName : "";
    }

    /**
     * Equality uses only commPartNumberId, with null read as 0, so two lines for the same common
     * part are equal whatever their quantities or request ids; a subclass instance can match as
     * well.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BeanBaseCPItem)) {
            return false;
        }
        BeanBaseCPItem beanBuyBuyPrItem = (BeanBaseCPItem) obj;
        return this.getCommPartNumberIdL() == beanBuyBuyPrItem.getCommPartNumberIdL();
    }

    @Override
    public int hashCode() {
        long id = getCommPartNumberIdL();
        // Folds the 64-bit id into an int by XOR of its high and low halves, the same result
        // Long.hashCode gives, so equal items hash alike. For example, id 2^32+1 gives 1 XOR 1 =
        // 0.
        return (int) (id ^ (id >>> 32));
    }
}
