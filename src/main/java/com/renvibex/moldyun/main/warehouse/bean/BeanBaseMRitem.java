/*
 * Holds one warehouse material item row (part, quantities, unit, mold identifiers, related IDs)
 * and exposes it to shared code through the BaseSearchData getters it overrides. Those overrides
 * delegate to the item's own getters, so the base-class view and the bean fields always read the
 * same state. Quantities are kept as floats and turned into display text with the unit appended. A
 * short label comes from the mold, part and version fields when a mold number is present, and from
 * the part number otherwise.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.main.common.base.BaseSearchData;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;

public class BeanBaseMRitem extends BaseSearchData implements Serializable , Cloneable{
    @Override
    public BeanBaseMRitem clone() {
        BeanBaseMRitem o = null;
         try{
            o = (BeanBaseMRitem)super.clone();
          }catch(CloneNotSupportedException e) {
              Logger.v("clone ","BeanBaseIqcItem ，复制错误");
              e.printStackTrace();
         }
         return o;
    }
    private  int sortOrder;
    private long commPartNumberId;
    private String typeName ;
    private String partNumberImgFileId ;
    private String whmsUnitName ;
    private String partNumberDesc ;
    private float takeQuantity;
    private String remark;
    private long objectRefId;
    private float inventoryQuantity;
    private float purchaseInTransit;
    /**
     * Output and waiting quantities are kept as Strings exactly as set, unlike the float
     * quantities above, and are never parsed or formatted here.
     */
    private String outputQuantity ;
    private int dataType ;
    private String waitingQuantity;
    private  String partNumber ;

    private  long whmsTakeItemId ;

    public String getWaitingQuantity() {
        return waitingQuantity;
    }

    public void setWaitingQuantity(String waitingQuantity) {
        this.waitingQuantity = waitingQuantity;
    }

    public String getOutputQuantity() {
        return outputQuantity;
    }

    public void setOutputQuantity(String outputQuantity) {
        this.outputQuantity = outputQuantity;
    }

    public String getPartNumberImgFileId() {
        return partNumberImgFileId;
    }

    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    public long getWhmsTakeItemId() {
        return whmsTakeItemId;
    }

    public void setWhmsTakeItemId(long whmsTakeItemId) {
        this.whmsTakeItemId = whmsTakeItemId;
    }

    public long getCommPartNumberId() {
        return commPartNumberId;
    }

    public void setCommPartNumberId(long commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public float getTakeQuantity() {
        return takeQuantity;
    }

    public void setTakeQuantity(float takeQuantity) {
        this.takeQuantity = takeQuantity;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPartNumberDesc() {
        return partNumberDesc;
    }

    public void setPartNumberDesc(String partNumberDesc) {
        this.partNumberDesc = partNumberDesc;
    }

    public String getWhmsUnitName() {
        // A null or empty unit becomes "", so the quantity strings built below never end in the
        // text "null".
        return StringUtil.isNotNUllEmpty(whmsUnitName) ?whmsUnitName:"" ;
    }

    public void setWhmsUnitName(String whmsUnitName) {
        this.whmsUnitName = whmsUnitName;
    }

    public float getInventoryQuantity() {
        return inventoryQuantity;
    }

    public void setInventoryQuantity(float inventoryQuantity) {
        this.inventoryQuantity = inventoryQuantity;
    }

    public float getPurchaseInTransit() {
        return purchaseInTransit;
    }

    public void setPurchaseInTransit(float purchaseInTransit) {
        this.purchaseInTransit = purchaseInTransit;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getObjectRefId() {
        return objectRefId;
    }

    public void setObjectRefId(long objectRefId) {
        this.objectRefId = objectRefId;
    }


    /**
     * These three default to "" rather than null, so a bean whose mold number was never set takes
     * the part-number branch of getSummary.
     */
    private String moldNo ="";
    private String partNo ="";
    private String version ="";

    public String getMoldNo() {
        return moldNo;
    }

    /**
     * With moldNo "M1", partNo "P2" and version "A" the result is "M1_P2_A". If moldNo is null or
     * empty the part number is returned instead, and that may itself be null.
     */
    public  String getSummary(){
        if(StringUtil.isNotNUllEmpty(moldNo)){
            return moldNo + "_"+ partNo+"_"+ version;
        }else{
            return partNumber;
        }
    }

    public void setMoldNo(String moldNo) {
        this.moldNo = moldNo;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private String workOrderNo ;

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    /**
     * The overrides below adapt this bean to BaseSearchData by delegating to the local getters, so
     * any change to a local getter also changes what base-class callers see.
     */
    @Override
    public String getPartNumberNo() {
        return getPartNumber();
    }

    @Override
    public String getPartNumberType() {
        return getTypeName();
    }

    @Override
    public String getPartNumberDescribe() {
        return getPartNumberDesc();
    }

    @Override
    public String getPartNumberUnit() {
        return getWhmsUnitName() ;
    }

    @Override
    public String getBaseInventoryQuantity() {
        // The float becomes its Java string form (5.0 becomes "5.0") before
        // BigDecimalUtils.trimZero, then the unit is appended with no separator; with unit "kg"
        // the shape is the trimmed number followed directly by "kg".
        return BigDecimalUtils.trimZero(""+getInventoryQuantity())+getPartNumberUnit();
    }

    @Override
    public String getBasePurchaseInTransit() {
        // Uses the same formatting as getBaseInventoryQuantity, applied to the in-transit purchase
        // quantity.
        return  BigDecimalUtils.trimZero(""+getPurchaseInTransit())+getPartNumberUnit();
    }

    @Override
    public String getBaseImgId() {
        return  getPartNumberImgFileId() ;
    }

    @Override
    public String getEqId() {
        // The long ID is turned into decimal text by string concatenation before
        // StringUtil.removeStrNull, so an unset ID of 0 is passed on as "0", not as an empty
        // value.
        return StringUtil.removeStrNull(""+getCommPartNumberId());
    }
}
