/*
 * Holds one return line item. It carries the ids and numbers of the linked return document,
 * purchase order, inspection record, stock-in record and receiving record, along with part, unit,
 * supplier, user and quantity data. Nearly every member is a plain accessor. The derived values
 * are few: getReturnableQuantity truncates to a whole number unless dataType is 2, getOnlyKey
 * joins extType and extId into a key, and clone returns a shallow copy or null. No method checks
 * that the quantities are consistent with each other; they are stored exactly as set.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.utils.Tools.Logger;

import java.io.Serializable;

/**
 * Unlike BeanBaseSHItem, this class does not extend BeanEquals; getOnlyKey serves as its own
 * identity string instead.
 */
public class BeanBaseThItem implements Serializable, Cloneable {
    private long returnItemId;  // 单据明细id
    private long returnId;  //  单据id
    private String returnNo;
    /**
     * getOnlyKey combines this with extType, so the two fields should be set together.
     */
    private long extId;    //   退料明细id
    private int extType;   //   退料明细类型

    private long objectRefId;
    private String moldNo; // 模号
    private String partNo;  //模具零部件号
    private String processObject; // 工序
    private String partName; // 零件名称

    private String partNumber; //零件号
    private String buyUnitName; // 零件号采购单位
    private long buyUnitId; // 零件号采购单位id

    private String poNo;    // 采购单号
    private long buyPoId; // 采购单id  sh/sm 查询用
    private long buyPoItemId;  // 采购单明细id  退货新增

    private String partNumberImgFileId;

    /**
     * All quantity fields are primitive floats. An amount that was never set reads as 0 and cannot
     * be told apart from a real zero.
     */
    private float requestQuantity;  // 申请数量
    private float iqcInputQuantity; // 质检报检计量
    private float refQuantity;    // 退料总数

    private String whmsUnitName;   //  默认仓库单位名称
    private long whmsUnitId;  //  默认仓库单位id

    /**
     * Read only by getReturnableQuantity. A value of 2 keeps decimals; any other value, including
     * the default 0, truncates to a whole number.
     */
    private int dataType;// 入库类型

    private long iqcId;  // 质检单id
    private long iqcItemId;  // 质检单明细id

    private String iqcNo;    // 质检单号


    private float returnedQuantity;  // 已退数量

    private float receiveIqcQuantity; // 接收质检数量
    private float receiveInputQuantity; // 接收入仓数量

    private long inputId;   //使用入仓id
    private long inputItemId; //使用单据明细id
    private String inputNo;    // 入仓单号

    private float returnQuantity;  // 退货总数量
    /**
     * Always stored with full float precision; formatting happens only in the String getter, and
     * getReturnableQuantityF exposes the raw value.
     */
    private float returnableQuantity;  // 当前可退数量
    private String returnUserRealName; // 退货人姓名
    private long returnUserId; // 退货人id
    /**
     * Kept as whatever string was set; nothing in this class parses or checks it.
     */
    private String returnDate;  // 退货日期

    private String summary;

    private String partNumberDesc;

    private String remark;

    private String partNumberTypeName;

    /**
     * Stays at 0 until set, which is neither of the two listed values.
     */
    private int status; //单据状态 1 初始 2-完成

    private String supplierName;

    private long supplierId;  // 供货商id
    private long commPartNumberId; // 零件号Id

    private String version;

    private String receiveNo;  // 接收记录编号
    private long receiveId;  // 接受单id  sh/sm 查询用
    private long receiveItemId;   // 送货单明细id


    // 特殊标记 0 不是 1 是
    private Integer speciallyUseFlag;


    @Override
    public BeanBaseThItem clone(){
        BeanBaseThItem itemOld = null;
        try {
            itemOld = (BeanBaseThItem) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.v("clone ", "BeanBaseThItem ，复制错误");
            e.printStackTrace();
        }
        return itemOld;
    }

    public String getPartNumberImgFileId() {
        return partNumberImgFileId;
    }

    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    public long getBuyPoId() {
        return buyPoId;
    }

    public void setBuyPoId(long buyPoId) {
        this.buyPoId = buyPoId;
    }

    public long getBuyPoItemId() {
        return buyPoItemId;
    }

    public void setBuyPoItemId(long buyPoItemId) {
        this.buyPoItemId = buyPoItemId;
    }

    public long getBuyUnitId() {
        return buyUnitId;
    }

    public void setBuyUnitId(long buyUnitId) {
        this.buyUnitId = buyUnitId;
    }

    public String getBuyUnitName() {
        return buyUnitName;
    }

    public void setBuyUnitName(String buyUnitName) {
        this.buyUnitName = buyUnitName;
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

    public long getExtId() {
        return extId;
    }

    public void setExtId(long extId) {
        this.extId = extId;
    }

    public int getExtType() {
        return extType;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }

    public long getInputId() {
        return inputId;
    }

    public void setInputId(long inputId) {
        this.inputId = inputId;
    }

    public long getInputItemId() {
        return inputItemId;
    }

    public void setInputItemId(long inputItemId) {
        this.inputItemId = inputItemId;
    }

    public long getIqcId() {
        return iqcId;
    }

    public void setIqcId(long iqcId) {
        this.iqcId = iqcId;
    }

    public long getIqcItemId() {
        return iqcItemId;
    }

    public void setIqcItemId(long iqcItemId) {
        this.iqcItemId = iqcItemId;
    }

    public String getMoldNo() {
        return moldNo;
    }

    public void setMoldNo(String moldNo) {
        this.moldNo = moldNo;
    }

    public long getObjectRefId() {
        return objectRefId;
    }

    public void setObjectRefId(long objectRefId) {
        this.objectRefId = objectRefId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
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

    public String getPoNo() {
        return poNo;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public String getProcessObject() {
        return processObject;
    }

    public void setProcessObject(String processObject) {
        this.processObject = processObject;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public float getReceiveInputQuantity() {
        return receiveInputQuantity;
    }

    public void setReceiveInputQuantity(float receiveInputQuantity) {
        this.receiveInputQuantity = receiveInputQuantity;
    }

    public float getReceiveIqcQuantity() {
        return receiveIqcQuantity;
    }

    public void setReceiveIqcQuantity(float receiveIqcQuantity) {
        this.receiveIqcQuantity = receiveIqcQuantity;
    }

    public long getReceiveItemId() {
        return receiveItemId;
    }

    public void setReceiveItemId(long receiveItemId) {
        this.receiveItemId = receiveItemId;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    public float getRefQuantity() {
        return refQuantity;
    }

    public void setRefQuantity(float refQuantity) {
        this.refQuantity = refQuantity;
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

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public long getReturnId() {
        return returnId;
    }

    public void setReturnId(long returnId) {
        this.returnId = returnId;
    }

    public long getReturnItemId() {
        return returnItemId;
    }

    public void setReturnItemId(long returnItemId) {
        this.returnItemId = returnItemId;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public float getReturnQuantity() {
        return returnQuantity;
    }

    public void setReturnQuantity(float returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public long getReturnUserId() {
        return returnUserId;
    }

    public void setReturnUserId(long returnUserId) {
        this.returnUserId = returnUserId;
    }

    public String getReturnUserRealName() {
        return returnUserRealName;
    }

    public void setReturnUserRealName(String returnUserRealName) {
        this.returnUserRealName = returnUserRealName;
    }

    /**
     * Formats the returnable amount for display. For example, 4.75 gives "4" when dataType is 1 or
     * unset, and "4.75" when it is 2. The int cast truncates toward zero, so -1.5 gives "-1".
     * Values beyond int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE before being turned
     * into text.
     */
    public String getReturnableQuantity() {
        if (dataType!=2){
            return (int) returnableQuantity+"";
        }
        return returnableQuantity+"";
    }

    /**
     * Returns the raw value for arithmetic. It ignores dataType, so it can differ from the
     * displayed string: 4.75 here versus "4" there.
     */
    public float getReturnableQuantityF() {
        return returnableQuantity;
    }

    public void setReturnableQuantity(float returnableQuantity) {
        this.returnableQuantity = returnableQuantity;
    }

    public float getReturnedQuantity() {
        return returnedQuantity;
    }

    public void setReturnedQuantity(float returnedQuantity) {
        this.returnedQuantity = returnedQuantity;
    }

    public Integer getSpeciallyUseFlag() {
        return speciallyUseFlag;
    }

    /**
     * Accepts null, which resets the flag to its unset state, something the int setters in
     * BeanBaseSHItem cannot do.
     */
    public void setSpeciallyUseFlag(Integer speciallyUseFlag) {
        this.speciallyUseFlag = speciallyUseFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getWhmsUnitId() {
        return whmsUnitId;
    }

    public void setWhmsUnitId(long whmsUnitId) {
        this.whmsUnitId = whmsUnitId;
    }

    public String getWhmsUnitName() {
        return whmsUnitName;
    }

    public void setWhmsUnitName(String whmsUnitName) {
        this.whmsUnitName = whmsUnitName;
    }

    public float getIqcInputQuantity() {
        return iqcInputQuantity;
    }

    public void setIqcInputQuantity(float iqcInputQuantity) {
        this.iqcInputQuantity = iqcInputQuantity;
    }

    public String getIqcNo() {
        return iqcNo;
    }

    public void setIqcNo(String iqcNo) {
        this.iqcNo = iqcNo;
    }

    public String getInputNo() {
        return inputNo;
    }

    public void setInputNo(String inputNo) {
        this.inputNo = inputNo;
    }

    /**
     * Joins extType and extId with "_", so type 3 and id 1024 give "3_1024". Items whose ext
     * fields were never set all yield "0_0" and share one key. returnItemId plays no part, so two
     * items pointing at the same ext record also get the same key.
     */
    public String getOnlyKey(){
        return extType+"_"+extId;
    }
}
