/*
 * Holds one stock-position item with discard-related quantities plus part, factory and location
 * details, and maps them onto the BeanBasePosItem contract through the overridden getBase*,
 * getPartNumber* and getBF* methods. Most overrides just delegate to a plain getter. The location
 * text is built from warehouse code, shelf name and position name, and the first two get a ">>"
 * suffix only when present. The working quantity behind getBaseQuantity and setBaseQuantity is its
 * own field, apart from the book, discard and discardable quantities. Copies come from clone,
 * which can return null.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class BeanBaseBFItem extends BeanBasePosItem implements Serializable, Cloneable {

    private long commPartNumberId;
    /**
     * Selects how getBookQuantity formats bookQuantity: the value 2 keeps the fraction and any
     * other value truncates it. The same number is returned by getBaseDataType.
     */
    private int dataType;
    private float bookQuantity;
    private long discardItemId;
    private String discardNo;
    private float discardQuantity;
    /**
     * Reported as text by getBFDiscardableQuantity using default float formatting, so 2.5f becomes
     * "2.5" and 3f becomes "3.0".
     */
    private float discardableQuantity;
    private long factoryId;
    private String factoryName;
    private long objectRefId;
    private String partNumber;
    private String partNumberDesc;
    private String partNumberTypeName;
    private String partNumberUnitName;
    private long posId;
    private String posName;
    private String remark;
    private long shelfId;
    private String shelfName;
    private int status;
    /**
     * Used as the identity string returned by getEqId, so 1001 becomes "1001".
     */
    private long stockPosId;
    private String warehouseCode;
    private long warehouseId;
    private String warehouseName;
    /**
     * Returned by getBaseImgId, so the supertype's image lookup sees the part number's image id.
     */
    private String partNumberImgFileId;


    /**
     * Delegates to super.clone(). If CloneNotSupportedException is thrown, it logs the failure,
     * prints the stack trace and returns null instead of propagating, so callers must handle a
     * null copy.
     */
    @Override
    public BeanBaseBFItem clone() {
        BeanBaseBFItem itemm = null;
        try {
            itemm = (BeanBaseBFItem) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.v("clone ", "BeanBaseBFItem ，复制错误");
            e.printStackTrace();
        }
        return itemm;
    }

    public String getPartNumberImgFileId() {
        return partNumberImgFileId;
    }

    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    @Override
    public String getBaseImgId() {
        return getPartNumberImgFileId();
    }

    /**
     * Working quantity read by getBaseQuantity and written by setBaseQuantity. It is separate from
     * bookQuantity and discardQuantity, so setting it leaves those unchanged.
     */
    private float quantity;

    /**
     * Formats the book quantity as text by string concatenation. When dataType is 2, the float is
     * printed in full (3.7f gives "3.7"). Otherwise the (int) cast truncates toward zero (3.7f
     * gives "3", -1.9f gives "-1").
     */
    public String getBookQuantity() {
        if (dataType != 2) {
            return "" + (int) bookQuantity;
        } else {
            return "" + bookQuantity;
        }
    }

    /**
     * Raw numeric counterpart of getBookQuantity, without the dataType-based truncation.
     */
    public float getBookQuantityF() {
        return bookQuantity;
    }

    public void setBookQuantity(float bookQuantity) {
        this.bookQuantity = bookQuantity;
    }

    public long getCommPartNumberId() {
        return commPartNumberId;
    }

    public void setCommPartNumberId(long commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public long getDiscardItemId() {
        return discardItemId;
    }

    public void setDiscardItemId(long discardItemId) {
        this.discardItemId = discardItemId;
    }

    public String getDiscardNo() {
        return discardNo;
    }

    public void setDiscardNo(String discardNo) {
        this.discardNo = discardNo;
    }

    public float getDiscardQuantity() {
        return discardQuantity;
    }

    public void setDiscardQuantity(float discardQuantity) {
        this.discardQuantity = discardQuantity;
    }

    public float getDiscardableQuantity() {
        return discardableQuantity;
    }

    public void setDiscardableQuantity(float discardableQuantity) {
        this.discardableQuantity = discardableQuantity;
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

    public long getObjectRefId() {
        return objectRefId;
    }

    public void setObjectRefId(long objectRefId) {
        this.objectRefId = objectRefId;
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

    public String getPartNumberTypeName() {
        return partNumberTypeName;
    }

    public void setPartNumberTypeName(String partNumberTypeName) {
        this.partNumberTypeName = partNumberTypeName;
    }

    public String getPartNumberUnitName() {
        return partNumberUnitName;
    }

    public void setPartNumberUnitName(String partNumberUnitName) {
        this.partNumberUnitName = partNumberUnitName;
    }

    public long getPosId() {
        return posId;
    }

    public void setPosId(long posId) {
        this.posId = posId;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getShelfId() {
        return shelfId;
    }

    public void setShelfId(long shelfId) {
        this.shelfId = shelfId;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStockPosId() {
        return stockPosId;
    }

    public void setStockPosId(long stockPosId) {
        this.stockPosId = stockPosId;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * Returns "" when StringUtil.isNotNUllEmpty rejects warehouseCode, otherwise the code plus
     * ">>", so getPos leaves out a missing level instead of emitting a bare separator.
     */
    public String getWarehouseCodeAddTag() {
        if (!(StringUtil.isNotNUllEmpty(warehouseCode))) {
            return "";
        }
        return warehouseCode + ">>";
    }

    /**
     * Same rule as getWarehouseCodeAddTag, applied to shelfName: "S2" gives "S2>>", and an absent
     * value gives "".
     */
    public String getShelfNameAddTag() {
        if (!(StringUtil.isNotNUllEmpty(shelfName))) {
            return "";
        }
        return shelfName + ">>";
    }

    public float getQuantity() {
        return quantity;
    }


    /**
     * Converts quantity with default float formatting, so 5f gives "5.0". This differs from
     * getBookQuantity, which can drop the fraction.
     */
    @Override
    public String getBaseQuantity() {
        return "" + getQuantity();
    }

    @Override
    public long getBaseShelfId() {
        return getShelfId();
    }

    /**
     * This item type has no extension-type tag, so it always reports an empty remark.
     */
    @Override
    public String getExtTypeRemark() {
        return "";
    }

    /**
     * Builds the location path. With warehouseCode "A1", shelfName "S2" and posName "P3" the
     * result is "A1>>S2>>P3", and with no shelf it is "A1>>P3". posName is appended as returned by
     * getPosName, with no presence check.
     */
    @Override
    public String getPos() {
        return getWarehouseCodeAddTag() + getShelfNameAddTag() + getPosName();
    }

    @Override
    public int getBaseDataType() {
        return getDataType();
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    /**
     * Writes the working quantity field only; bookQuantity, discardQuantity and
     * discardableQuantity stay as they were.
     */
    @Override
    public void setBaseQuantity(float baseQuantity) {
        setQuantity(baseQuantity);
    }

    @Override
    public String getPartNumberNo() {
        return getPartNumber();
    }

    @Override
    public String getPartNumberType() {
        return getPartNumberTypeName();
    }

    @Override
    public String getPartNumberDescribe() {
        return getPartNumberDesc();
    }

    @Override
    public String getPartNumberUnit() {
        return getPartNumberUnitName();
    }

    /**
     * Same path string as getPos, exposed under the supertype's discard-specific name.
     */
    @Override
    public String getBFPos() {
        return getPos();
    }

    @Override
    public String getBFDiscardableQuantity() {
        return "" + getDiscardableQuantity();
    }

    @Override
    public String getBaseFactory() {
        return getFactoryName();
    }

    /**
     * Identity comes from stockPosId, not discardItemId or posId.
     */
    @Override
    public String getEqId() {
        return "" + getStockPosId();
    }


}
