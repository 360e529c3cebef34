/*
 * Holds one IQC line item as a serializable, cloneable set of private fields with plain getters
 * and setters, covering purchase order, receipt, part, mold, supplier and quantity data. Two
 * read-only helpers derive values without storing them: getIqcNum totals the ok, NG and
 * special-use quantities, and getIqcProblemTypeNameRemark wraps the problem type name in 【】
 * brackets. clone makes a field-by-field copy through Object.clone. Because every field is a
 * primitive or an immutable String, a caller can change the copy through its setters without
 * touching the original.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;

/**
 * IQC 明细项
 */
public class BeanBaseIqcItem implements Serializable ,Cloneable{
    /**
     * Ids are primitive long, so an unset id reads back as 0 and cannot be told apart from an id
     * that really is 0.
     */
    private long buyPoId;
    private long buyPoItemId;
    private String buyUnitCode;
    private String buyUnitName;
    private long commPartNumberId;
    private String createTime;
    private long createUserId;
    private int dataType;//	物料类型
    private long factoryId;
    /**
     * Quantities are float, so fractional amounts are kept, but sums such as getIqcNum carry float
     * rounding.
     */
    private float inputQuantity;
    private float iqcAbleQuantity;
    private long iqcItemId;
    private long iqcProblemTypeId;
    private String iqcProblemTypeName;
    private float iqcQuantity;
    private float iqcQuantityDetail;
    private float iqcRemainQuantity;
    private String iqcUserName;
    private float ngQuantity;
    private long objectRefId;
    private float okQuantity;
    private String partNumber;
    private String partNumberDesc;
    private String poNo;
    private long receiveId;
    private String receiveNo;
    private float requestQuantity;
    private float returnQuantity;
    private int sortOrder;
    private float specialUseQuantity;
    private int speciallyUseFlag;
    private int status;
    private long supplierId;
    private long tenantId;
    private String typeName;
    private String updateTime;
    private long updateUserId;
    private int validFlag;
    private long whmsReceiveItemId;
    /**
     * Starts as an empty string, so getIqcProblemDesc returns "" rather than null unless a caller
     * explicitly sets null.
     */
    private String iqcProblemDesc = "";

    /**
     * whmsUnitName defaults to "", while whmsUnitCode has no initializer and stays null until set.
     */
    private String whmsUnitName = "";
    private String whmsUnitCode;
    /**
     * The accessors sit above the partNumberImgFileId field they read, which Java allows because
     * field order in a class does not limit access from methods.
     */
    public String getPartNumberImgFileId() {
        return partNumberImgFileId;
    }



    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    private String partNumberImgFileId;

    @Override
    public BeanBaseIqcItem clone() {
        BeanBaseIqcItem item = null;
        try {
            // Object.clone copies every field, including the ones declared at the bottom of the
            // class, so new fields are picked up without changes here.
            item = (BeanBaseIqcItem) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.v("clone ", "BeanBaseIqcItem ，复制错误");
            e.printStackTrace();
        }
        return item;
    }


    public String getWhmsUnitName() {
        return whmsUnitName;
    }

    public void setWhmsUnitName(String whmsUnitName) {
        this.whmsUnitName = whmsUnitName;
    }

    public String getWhmsUnitCode() {
        return whmsUnitCode;
    }

    public void setWhmsUnitCode(String whmsUnitCode) {
        this.whmsUnitCode = whmsUnitCode;
    }

    public String getBuyUnitName() {
        return buyUnitName;
    }

    public void setBuyUnitName(String buyUnitName) {
        this.buyUnitName = buyUnitName;
    }

    public String getBuyUnitCode() {
        return buyUnitCode;
    }

    public void setBuyUnitCode(String buyUnitCode) {
        this.buyUnitCode = buyUnitCode;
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

    public long getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
    }

    public float getInputQuantity() {
        return inputQuantity;
    }

    public void setInputQuantity(float inputQuantity) {
        this.inputQuantity = inputQuantity;
    }

    /**
     * Derived on each call and not stored, so it follows the current ok, NG and special-use
     * values; for example 8 + 1.5 + 0.5 gives 10. It ignores iqcQuantity, inputQuantity and
     * returnQuantity.
     */
    public float getIqcNum() {return this.okQuantity + this.ngQuantity + this.specialUseQuantity;}

    public float getIqcAbleQuantity() {
        return iqcAbleQuantity;
    }

    public void setIqcAbleQuantity(float iqcAbleQuantity) {
        this.iqcAbleQuantity = iqcAbleQuantity;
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

    public String getIqcProblemTypeName() {
        return iqcProblemTypeName;
    }

    public String getIqcProblemTypeNameRemark() {
        // For example, a name of "Scratch" becomes "【Scratch】". When StringUtil.isNotNUllEmpty
        // rejects the name, the result is the empty string, so this method never returns null.
        return StringUtil.isNotNUllEmpty(iqcProblemTypeName)? "【" + iqcProblemTypeName + "】":"";
    }

    public void setIqcProblemTypeName(String iqcProblemTypeName) {
        this.iqcProblemTypeName = iqcProblemTypeName;
    }

    public float getIqcQuantity() {
        return iqcQuantity;
    }

    public void setIqcQuantity(float iqcQuantity) {
        this.iqcQuantity = iqcQuantity;
    }

    public float getIqcQuantityDetail() {
        return iqcQuantityDetail;
    }

    public void setIqcQuantityDetail(float iqcQuantityDetail) {
        this.iqcQuantityDetail = iqcQuantityDetail;
    }

    public float getIqcRemainQuantity() {
        return iqcRemainQuantity;
    }

    public void setIqcRemainQuantity(float iqcRemainQuantity) {
        this.iqcRemainQuantity = iqcRemainQuantity;
    }

    public String getIqcUserName() {
        return iqcUserName;
    }

    public void setIqcUserName(String iqcUserName) {
        this.iqcUserName = iqcUserName;
    }

    public float getNgQuantity() {
        return ngQuantity;
    }

    public void setNgQuantity(float ngQuantity) {
        this.ngQuantity = ngQuantity;
    }

    public long getObjectRefId() {
        return objectRefId;
    }

    public void setObjectRefId(long objectRefId) {
        this.objectRefId = objectRefId;
    }

    public float getOkQuantity() {
        return okQuantity;
    }

    public void setOkQuantity(float okQuantity) {
        this.okQuantity = okQuantity;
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

    public String getPoNo() {
        return poNo;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    public float getRequestQuantity() {
        return requestQuantity;
    }

    public void setRequestQuantity(float requestQuantity) {
        this.requestQuantity = requestQuantity;
    }

    public float getReturnQuantity() {
        return returnQuantity;
    }

    public void setReturnQuantity(float returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public float getSpecialUseQuantity() {
        return specialUseQuantity;
    }

    public void setSpecialUseQuantity(float specialUseQuantity) {
        this.specialUseQuantity = specialUseQuantity;
    }

    public int getSpeciallyUseFlag() {
        return speciallyUseFlag;
    }

    public void setSpeciallyUseFlag(int speciallyUseFlag) {
        this.speciallyUseFlag = speciallyUseFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public long getWhmsReceiveItemId() {
        return whmsReceiveItemId;
    }

    public void setWhmsReceiveItemId(long whmsReceiveItemId) {
        this.whmsReceiveItemId = whmsReceiveItemId;
    }


    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }


    public int getPartNumberClass() {
        return partNumberClass;
    }

    public void setPartNumberClass(int partNumberClass) {
        this.partNumberClass = partNumberClass;
    }

    public long getMoldId() {
        return moldId;
    }

    public void setMoldId(long moldId) {
        this.moldId = moldId;
    }

    public String getMoldNo() {
        return moldNo;
    }

    public void setMoldNo(String moldNo) {
        this.moldNo = moldNo;
    }

    public int getNeedIqcFlag() {
        return needIqcFlag;
    }

    public void setNeedIqcFlag(int needIqcFlag) {
        this.needIqcFlag = needIqcFlag;
    }

    public long getPartId() {
        return partId;
    }

    public void setPartId(long partId) {
        this.partId = partId;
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

    public String getProcessObject() {
        return processObject;
    }

    public void setProcessObject(String processObject) {
        this.processObject = processObject;
    }

    /**
     * receiveQuantity is an int, so it holds only whole numbers, unlike the float IQC quantities
     * above.
     */
    public int getReceiveQuantity() {
        return receiveQuantity;
    }

    public void setReceiveQuantity(int receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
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
     * These fields are declared after their accessors. Like the fields at the top, they take part
     * in clone and Java serialization.
     */
    private int partNumberClass;//	零件分类
    private long moldId;//	模具ID
    private String moldNo;//	模具编号
    private int needIqcFlag;//	IQC收货明细标记
    private long partId;//	零件ID
    private String partName;
    private String partNo;//	零件编号
    private String processObject;
    /**
     * Kept separate from requestQuantity and inputQuantity, and it is not part of the getIqcNum
     * total.
     */
    private int receiveQuantity;//	收货数量
    private int receiveType;//	收货类型
    private String remark;//	备注
    private String supplier;//	供应商
    private String version;//	版本号
    private String workOrderNo;//	生产工单号
}
