/*
 * Holds one warehouse stock-in line. It carries purchase-order, part-number, unit, supplier,
 * receiving and inspection data, mostly through plain getters and setters. Quantity strings depend
 * on getWhsDataType, which takes the part-number data type for NOPO and the PO data type for
 * GENERAL items; any type other than 2 is cut to a whole number. getLastQuantity computes
 * whmsQuantity minus receiveQuantity once and keeps the result in lastQuantity. getEqualsId gives
 * the item's identity key: the buy PO item id, or the part-number id plus customer id when that id
 * is 0.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;

import java.io.Serializable;

/**
 * Extends BeanEquals and overrides its getEqualsId; implements Cloneable so clone can use
 * super.clone().
 */
public class BeanBaseSHItem extends BeanEquals implements Serializable, Cloneable {

    /**
     * A value of 0 means there is no purchase-order item. getEqualsId then switches to the
     * part-number and customer key.
     */
    private long buyPoItemId; // 购买采购单Id
    private long commPartNumberId; // 零件号Id
    private long commPartNumberTypeId; // 零件号种类Id
    private long factoryId; // 送货工厂Id

    private long objectRefId;  // 对象Id
    private String moldNo; // 模号
    private String partNo; // 零部件号
    private String partName; // 零件名称
    private String processObject; // 工序
    private String version; // 版次
    private String workOrderNo;  // 工单

    /**
     * Boxed, so it can be null. getInputQuantity returns 0 while it is null, and setInputQuantity
     * always stores a value.
     */
    private Float inputQuantity;//无单入仓 填写数量


    private String remark; // 备注
    private float requestQuantity; 
    private int speciallyUseFlag; // 是否特殊料件 0否 1是

    private int partNumberClass; // 零件号级别a b c d e f
    private String partNumberDesc; //零件号规格说明
    private String partNumber; // 零件号
    private int partNumberWarehouseType;
    private String partNumberType; // 零件号种类名称
    private String pnBuyUnitCode; // 零件号-采购单位代码
    private String pnBuyUnitName; // 零件号-零件号采购单位名称
    /**
     * Read by getWhsDataType for NOPO items. A value of 2 keeps decimals in the quantity strings,
     * and any other value truncates them.
     */
    private int pnWhmsDataType; // 零件号-零件号入库单位计数类型 1 纯数字 2 浮点数
    private String pnWhmsUnitCode; // 零件号-零件号入库单位代码
    private String pnWhmsUnitName; // 零件号-零件号入库单位

    /**
     * Used as the fallback in getPnWhmsUnitName when the part-number unit name is empty.
     */
    private String poWhmsUnitName; // 默认入库单位名称
    /**
     * Plays the same role as pnWhmsDataType, but for GENERAL items.
     */
    private int poWhmsDataType; // 默认入库计量显示类型
    private String poWhmsUnitCode; // 入库单位代码
    private long poWhmsUnitId; // 入库单位
    private String poBuyUnitName; // 采购采购单位名称
    private long poBuyUnitId; // 采购采购单位id
    private String poBuyUnitCode; // 采购采购单位代码
    private String buyer;  // 购买人
    private String poNo;  // 采购单号

    private String receiveFactoryName; // 送货工厂
    private String receiveFactoryId; // 送货工厂id
    private long receiveItemId;   // 送货单明细id
    /**
     * Boxed and may stay null. getReceiveQuantity reads null as 0, but the subtraction in
     * getLastQuantity then fails and that method returns null.
     */
    private Float receiveQuantity; // 送货数量

    /**
     * The value receiveQuantity is subtracted from for the lastQuantity default. getWhmsQuantity
     * returns it unchanged, null included.
     */
    private Float whmsQuantity; // 入库数量

    /**
     * Boxed so that isIqcCheck can tell "not given" apart from 0. setIqcCheckFlag takes an int, so
     * once a value is set, the setter cannot clear it back to null.
     */
    private Integer iqcCheckFlag;  // 是否检验 0 否 1 是

    /**
     * When not null, this flag alone decides isIqcCheck and overrides iqcCheckFlag. Its setter
     * also takes an int, so it cannot be reset to null.
     */
    private Integer needIqcFlag; // 是否需要报检 null 否 1 是

    /**
     * Caches the remaining quantity, with null meaning "not yet computed". getLastQuantity fills
     * it on the first call. Later changes to whmsQuantity or receiveQuantity do not refresh it
     * unless setLastQuantity(null) is called first.
     */
    private Float lastQuantity;

    private String supplierName; // 供货商
    private String supplierCode;
    private long supplierId; // 供货商id
    /**
     * Has only a setter here; its sole reader is getCustNoPoEq, which builds the fallback identity
     * key.
     */
    private long cusId; // 客户id


    public void setCusId(long cusId) {
        this.cusId = cusId;
    }

    @Override
    public BeanBaseSHItem clone(){
        BeanBaseSHItem item = null;
        try {
            item = (BeanBaseSHItem) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.v("clone ", "BeanBaseSHItem ，复制错误");
            e.printStackTrace();
        }
        return item;
    }

    private String partNumberImgFileId;

    public String getPartNumberImgFileId() {
        return partNumberImgFileId;
    }

    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    /**
     * These getters turn null into "": buyer, supplier name, part number, part number type, PO buy
     * unit name, PO number, mold number and part number. The other string getters return the
     * stored value, even when it is null.
     */
    public String getBuyer() {
        return buyer==null?"":buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getSupplierName() {
        return supplierName==null?"":supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public long getBuyPoItemId() {
        return buyPoItemId;
    }

    public void setBuyPoItemId(long buyPoItemId) {
        this.buyPoItemId = buyPoItemId;
    }

    public long getCommPartNumberId() {
        return commPartNumberId;
    }

    public void setCommPartNumberId(long commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }

    public long getCommPartNumberTypeId() {
        return commPartNumberTypeId;
    }

    public void setCommPartNumberTypeId(long commPartNumberTypeId) {
        this.commPartNumberTypeId = commPartNumberTypeId;
    }


    /**
     * Fills the cache if needed, then formats it by the data type of shType. For example,
     * whmsQuantity 10.0 and receiveQuantity 3.5 give 6.5. That comes back as "6" for type 1 and
     * "6.5" for type 2; the int cast truncates toward zero, so -2.5 gives "-2". Any exception
     * returns null instead of throwing, such as unboxing a null quantity or switching on a null
     * shType.
     */
    public String getLastQuantity(WhsmEnum.SHType shType) {

        try {

            if (lastQuantity == null) {
                // Runs only while nothing is cached. Assigning the field here is what lets later
                // calls reuse the value.
                lastQuantity = whmsQuantity - receiveQuantity;

            }
            int wtype = getWhsDataType(shType);
            if (wtype != 2) {
                return (int) (lastQuantity == null ? 0 : lastQuantity) + "";
            } else {
                return lastQuantity + "";
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the string form, so non-2 types come back already truncated (6.5 becomes 6.0). When
     * getLastQuantity returns null, Float.valueOf throws, and this method gives 0.
     */
    public float getLastQuantityF(WhsmEnum.SHType shType) {
        try {
            return Float.valueOf(getLastQuantity(shType));
        } catch (Exception e) {
            return 0;
        }
    }

    public void setLastQuantity(Float lastQuantity) {
        this.lastQuantity = lastQuantity;
    }

    public void setNeedIqcFlag(int needIqcFlag) {
        this.needIqcFlag = needIqcFlag;
    }

    public String getPartNumber() {
        return partNumber==null?"":partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public int getPartNumberClass() {
        return partNumberClass;
    }

    public void setPartNumberClass(int partNumberClass) {
        this.partNumberClass = partNumberClass;
    }

    public String getPartNumberDesc() {
        return partNumberDesc;
    }

    public void setPartNumberDesc(String partNumberDesc) {
        this.partNumberDesc = partNumberDesc;
    }

    public String getPartNumberType() {
        return partNumberType==null?"":partNumberType;
    }

    public void setPartNumberType(String partNumberType) {
        this.partNumberType = partNumberType;
    }

    public int getPartNumberWarehouseType() {
        return partNumberWarehouseType;
    }

    public void setPartNumberWarehouseType(int partNumberWarehouseType) {
        this.partNumberWarehouseType = partNumberWarehouseType;
    }

    public String getPoBuyUnitCode() {
        return poBuyUnitCode;
    }

    public void setPoBuyUnitCode(String poBuyUnitCode) {
        this.poBuyUnitCode = poBuyUnitCode;
    }

    public long getPoBuyUnitId() {
        return poBuyUnitId;
    }

    public void setPoBuyUnitId(long poBuyUnitId) {
        this.poBuyUnitId = poBuyUnitId;
    }

    public String getPoBuyUnitName() {
        return poBuyUnitName==null?"":poBuyUnitName;
    }

    public void setPoBuyUnitName(String poBuyUnitName) {
        this.poBuyUnitName = poBuyUnitName;
    }

    public String getPoNo() {
        return poNo==null?"":poNo;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public int getPoWhmsDataType() {
        return poWhmsDataType;
    }

    public void setPoWhmsDataType(int poWhmsDataType) {
        this.poWhmsDataType = poWhmsDataType;
    }

    public String getPoWhmsUnitCode() {
        return poWhmsUnitCode;
    }

    public void setPoWhmsUnitCode(String poWhmsUnitCode) {
        this.poWhmsUnitCode = poWhmsUnitCode;
    }

    public long getPoWhmsUnitId() {
        return poWhmsUnitId;
    }

    public void setPoWhmsUnitId(long poWhmsUnitId) {
        this.poWhmsUnitId = poWhmsUnitId;
    }

    public String getPoWhmsUnitName() {
        return poWhmsUnitName;
    }

    public void setPoWhmsUnitName(String poWhmsUnitName) {
        this.poWhmsUnitName = poWhmsUnitName;
    }

    public String getReceiveFactoryId() {
        return receiveFactoryId;
    }

    public void setReceiveFactoryId(String receiveFactoryId) {
        this.receiveFactoryId = receiveFactoryId;
    }

    public String getReceiveFactoryName() {
        return receiveFactoryName;
    }

    public void setReceiveFactoryName(String receiveFactoryName) {
        this.receiveFactoryName = receiveFactoryName;
    }

    public long getReceiveItemId() {
        return receiveItemId;
    }

    public void setReceiveItemId(long receiveItemId) {
        this.receiveItemId = receiveItemId;
    }

    /**
     * Treats null as 0. For example, 3.5 gives "3" for a non-2 type and "3.5" for type 2. Null
     * gives "0" and "0.0" respectively; the second is a float because the ternary mixes an int 0
     * with a Float. Unlike getLastQuantity, a null shType is not caught here.
     */
    public String getReceiveQuantity(WhsmEnum.SHType shType) {
        int wtype = getWhsDataType(shType);
        if (wtype != 2) {
            return (int) (receiveQuantity == null ? 0 : receiveQuantity) + "";
        } else {
            return (receiveQuantity == null ? 0 : receiveQuantity) + "";
        }
    }

    /**
     * Returns the number without data-type formatting; null handling is left to
     * StringUtil.removeFloatNull.
     */
    public float getReceiveQuantityF() {
        return StringUtil.removeFloatNull(receiveQuantity);
    }

    public void setReceiveQuantity(Float receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getRequestQuantity() {
        return requestQuantity;
    }

    public void setRequestQuantity(float requestQuantity) {
        this.requestQuantity = requestQuantity;
    }

    public int getSpeciallyUseFlag() {
        return speciallyUseFlag;
    }

    public void setSpeciallyUseFlag(int speciallyUseFlag) {
        this.speciallyUseFlag = speciallyUseFlag;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public long getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
    }

    public float getInputQuantity() {
        return inputQuantity == null ? 0 : inputQuantity;
    }

    public void setInputQuantity(float inputQuantity) {
        this.inputQuantity = inputQuantity;
    }

    public void setIqcCheckFlag(int iqcCheckFlag) {
        this.iqcCheckFlag = iqcCheckFlag;
    }

    public Float getWhmsQuantity() {
        return whmsQuantity;
    }

    public void setWhmsQuantity(Float whmsQuantity) {
        this.whmsQuantity = whmsQuantity;
    }

    public long getObjectRefId() {
        return objectRefId;
    }

    public void setObjectRefId(long objectRefId) {
        this.objectRefId = objectRefId;
    }

    public String getMoldNo() {
        return moldNo==null?"":moldNo;
    }

    public void setMoldNo(String moldNo) {
        this.moldNo = moldNo;
    }

    public String getPartNo() {
        return partNo==null?"":partNo;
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

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getPnBuyUnitCode() {
        return pnBuyUnitCode;
    }

    public void setPnBuyUnitCode(String pnBuyUnitCode) {
        this.pnBuyUnitCode = pnBuyUnitCode;
    }

    public String getPnBuyUnitName() {
        return pnBuyUnitName;
    }

    public void setPnBuyUnitName(String pnBuyUnitName) {
        this.pnBuyUnitName = pnBuyUnitName;
    }

    public int getPnWhmsDataType() {
        return pnWhmsDataType;
    }

    public void setPnWhmsDataType(int pnWhmsDataType) {
        this.pnWhmsDataType = pnWhmsDataType;
    }

    public String getPnWhmsUnitCode() {
        return pnWhmsUnitCode;
    }

    public void setPnWhmsUnitCode(String pnWhmsUnitCode) {
        this.pnWhmsUnitCode = pnWhmsUnitCode;
    }

    /**
     * Prefers the part-number unit name and falls back to the PO unit name. It returns "" when
     * StringUtil.isNotNUllEmpty accepts neither, so unlike the other pn getters it never returns
     * null.
     */
    public String getPnWhmsUnitName() {

        if (StringUtil.isNotNUllEmpty(pnWhmsUnitName)) {
            return pnWhmsUnitName;
        }

        if (StringUtil.isNotNUllEmpty(poWhmsUnitName)) {
            return poWhmsUnitName;
        }
        return "";
    }

    public void setPnWhmsUnitName(String pnWhmsUnitName) {
        this.pnWhmsUnitName = pnWhmsUnitName;
    }

    /**
     * Decides from two nullable flags. Both null gives false. With only iqcCheckFlag set, or only
     * needIqcFlag set, a value of 1 gives true. With both set, only needIqcFlag counts, so need 0
     * and check 1 gives false. The null checks have to come first, because comparing a null
     * Integer with 1 unboxes it and throws NullPointerException.
     */
    public boolean isIqcCheck() {


        if (needIqcFlag==null&&iqcCheckFlag==null) return false;

        // iqcCheckFlag cannot be null at this point, because the both-null case has already
        // returned.
        if (needIqcFlag==null){
            if (iqcCheckFlag==1)return true;
        }

        if (iqcCheckFlag==null){
            if (needIqcFlag==1)return true;
        }

        if (needIqcFlag!=null&&iqcCheckFlag!=null){
            if (needIqcFlag==1){
                return true;
            }
        }

        return false;
    }

    /**
     * NOPO reads the part-number data type and GENERAL reads the PO data type. A constant not
     * matched here leaves 0, which the quantity getters format as a whole number. A null shType
     * throws NullPointerException from the switch.
     */
    public int getWhsDataType(WhsmEnum.SHType shType){
        int whsDataType = 0;
        switch (shType){
            case NOPO:{
                whsDataType = pnWhmsDataType;
            }
            break;
            case GENERAL:{
                whsDataType = poWhmsDataType;
            }
            break;
        }
        return whsDataType;
    }

    /**
     * Builds a key from mold number, part name, version, work order, part-number id and supplier
     * id, joined by StringUtil.strAddMark with "_". It reads the raw fields rather than the
     * getters that default to "", so a null moldNo goes in as null.
     */
    public String getNoPoEq(){
        return StringUtil.strAddMark(new String[]{moldNo,partName,version,workOrderNo,commPartNumberId+"",supplierId+""},"_");
    }
    /**
     * 判断是否同一条记录
     */
    private String getCustNoPoEq() {
        // For example, commPartNumberId 12 and cusId 5 give "12>5".
        return getCommPartNumberId() + ">" + cusId;
    }

    @Override
    public String getEqualsId() {
        return (getBuyPoItemId() == 0 ? getCustNoPoEq() : getBuyPoItemId()) + "";
    }


}
