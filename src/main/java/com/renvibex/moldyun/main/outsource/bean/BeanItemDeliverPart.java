/*
 * A serializable bean that carries one outsourced deliver line, with order, batch, delivery, mold,
 * part and process data held in flat public fields, each with a plain getter and setter. Equality
 * rests only on purchaseItemId, through getEqualsId, so beans for the same purchase item compare
 * equal whatever their other fields hold. The workpiece id list drives two counts: setting it
 * overwrites deliverQuantity with its size, and each read of totalDeliverQuantity recounts it from
 * the list. getPartInfo builds an underscore-joined label from mold number, part number, process
 * object and batch name.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

//关联以下实体

public class BeanItemDeliverPart extends BeanEquals implements Serializable {
    /**
     * The only private field in the class, so callers reach it through the accessor pair below and
     * not by direct field access.
     */
    private String deliverWorkPiecesName;    //相同采购单相同'工件编号'的编号"NAME"聚合，否则就是空
    /**
     * Fields are public, so code may read and write them directly and skip the setters; only
     * setWorkpieceIdList has a side effect, so a direct write to workpieceIdList leaves
     * deliverQuantity untouched.
     */
    public Long batchId;
    public Integer cancelFlag;
    public Integer cmmCheck;
    public Long deliveryAddressId;
    public Long materialId;
    public String materialName;
    public Long moldId;
    public String moldName;
    public String orderType;  //采购单类型
    public String partName;
    public Long processId;
    public Long purchaseId;
    public Long requestId;
    public Long requestItemId;
    public Integer requestQuantity;
    /**
     * Dates and times in this bean are kept as plain strings; nothing here parses or checks their
     * format.
     */
    public String requiredDate;
    public Long schPlanId;
    public Double schPlanSortOrder;
    public Long sectionId;
    public Integer totalOutputQuantity;  //总产出数量
    /**
     * totalPrice and unitPrice are both set from outside; neither is computed from the other or
     * from any quantity in this class.
     */
    public Double totalPrice;
    public Integer totalReceiveQuantity;
    public Integer totalReturnQuantity; //退货总数
    public Double unitPrice;
    public String workOrderNo;

    public String getDeliverWorkPiecesName() {
        return deliverWorkPiecesName;
    }

    public void setDeliverWorkPiecesName(String deliverWorkPiecesName) {
        this.deliverWorkPiecesName = deliverWorkPiecesName;
    }

    public Long prtImgFileId;

    @Override
    public boolean equals(Object obj) {
        // Compares equality ids as strings, so only purchaseItemId takes part; for example two
        // beans both holding purchaseItemId 1001 yield "1001" and are equal even if their
        // deliverNo or quantities differ.
        BeanEquals item = (BeanEquals)obj;
        return getEqualsId().equals(item.getEqualsId());
    }

    /**
     * The parts are joined in a fixed order, mold number, part number, process object, batch name,
     * with "_" between them; e.g. "M1", "P2", "X", "B3" are passed as that four-element array to
     * strAddMark.
     */
    public String getPartInfo(){
        return StringUtil.strAddMark(new String[]{getMoldNo(),getPartNo(),getProcessObject(),getBatchName()},"_");
    }

    @Override
    public String getEqualsId() {
        return getPurchaseItemId()+"";
    }

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public Integer getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(Integer cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public Integer getCmmCheck() {
        return cmmCheck;
    }

    public void setCmmCheck(Integer cmmCheck) {
        this.cmmCheck = cmmCheck;
    }

    public Long getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(Long deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public Long getMoldId() {
        return moldId;
    }

    public void setMoldId(Long moldId) {
        this.moldId = moldId;
    }

    public String getMoldName() {
        return moldName;
    }

    public void setMoldName(String moldName) {
        this.moldName = moldName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public Long getProcessId() {
        return processId;
    }

    public void setProcessId(Long processId) {
        this.processId = processId;
    }

    public Long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    public Long getRequestItemId() {
        return requestItemId;
    }

    public void setRequestItemId(Long requestItemId) {
        this.requestItemId = requestItemId;
    }

    public Integer getRequestQuantity() {
        return requestQuantity;
    }

    public void setRequestQuantity(Integer requestQuantity) {
        this.requestQuantity = requestQuantity;
    }

    public String getRequiredDate() {
        return requiredDate;
    }

    public void setRequiredDate(String requiredDate) {
        this.requiredDate = requiredDate;
    }

    public Long getSchPlanId() {
        return schPlanId;
    }

    public void setSchPlanId(Long schPlanId) {
        this.schPlanId = schPlanId;
    }

    public Double getSchPlanSortOrder() {
        return schPlanSortOrder;
    }

    public void setSchPlanSortOrder(Double schPlanSortOrder) {
        this.schPlanSortOrder = schPlanSortOrder;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getTotalOutputQuantity() {
        return totalOutputQuantity;
    }

    public void setTotalOutputQuantity(Integer totalOutputQuantity) {
        this.totalOutputQuantity = totalOutputQuantity;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getTotalReceiveQuantity() {
        return totalReceiveQuantity;
    }

    public void setTotalReceiveQuantity(Integer totalReceiveQuantity) {
        this.totalReceiveQuantity = totalReceiveQuantity;
    }

    public Integer getTotalReturnQuantity() {
        return totalReturnQuantity;
    }

    public void setTotalReturnQuantity(Integer totalReturnQuantity) {
        this.totalReturnQuantity = totalReturnQuantity;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public Long getPrtImgFileId() {
        return prtImgFileId;
    }

    public void setPrtImgFileId(Long prtImgFileId) {
        this.prtImgFileId = prtImgFileId;
    }

    //fdbItemMfPurchase
    public Long purchaseItemId;
    /**
     * purchaseQuantity is stored as set; nothing in this class compares it with deliverQuantity or
     * the workpiece count.
     */
    public Integer purchaseQuantity;
    public String purchasedDate;
    public Double sortOrder;
    public Long supplierId;
    public String supplierName;

    //fdbItemPurchaseBatch
    public String batchName;

    //fdbItemDeliver
    public String createTime;
    public Long createUserId;
    public String deliverDate;
    public Long deliverId;
    public Long deliverItemId;
    public String deliverNo;
    /**
     * Can be set directly, but setWorkpieceIdList also writes it; whichever of the two setters
     * runs last decides the value.
     */
    public Integer deliverQuantity;
    public Double meteringQuantity;
    public String mfNote;
    public String updateTime;
    public Long updateUserId;

    //fdbToolMold
    public String moldNo;
    public String moldTypeName;

    //fdbToolMoldPart
    public Long partId;
    public String partNo;
    /**
     * pricingRule and pricingRuleName are independent fields; setting the code does not fill in
     * the name.
     */
    public Integer pricingRule;  //计价方式
    public String pricingRuleName;

    //fdbMoldProcess
    public String processName;
    public String processObject;

    //计算组装完毕固化
    public Integer totalDeliverQuantity;

    /**
     * Only this id list feeds the quantity fields; workpieceList below holds the workpiece beans
     * and changes no count when set.
     */
    public List<Long> workpieceIdList; //需要算入送货数量
    public List<BeanItemWorkpiece> workpieceList;

    public List<Long> getWorkpieceIdList() {
        return workpieceIdList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in
     * getTotalDeliverQuantity but not in deliverQuantity.
     */
    public void setWorkpieceIdList(List<Long> workpieceIdList) {
        this.workpieceIdList = workpieceIdList;
        // A null list leaves deliverQuantity as it was; an empty list sets it to 0, and a list of
        // three ids sets it to 3.
        if(workpieceIdList!=null) {
            setDeliverQuantity(workpieceIdList.size());
        }
    }

    public List<BeanItemWorkpiece> getWorkpieceList() {
        return workpieceList;
    }

    public void setWorkpieceList(List<BeanItemWorkpiece> workpieceList) {
        this.workpieceList = workpieceList;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getDeliverDate() {
        return deliverDate;
    }

    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    public Long getDeliverId() {
        return deliverId;
    }

    public void setDeliverId(Long deliverId) {
        this.deliverId = deliverId;
    }

    public Long getDeliverItemId() {
        return deliverItemId;
    }

    public void setDeliverItemId(Long deliverItemId) {
        this.deliverItemId = deliverItemId;
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    /**
     * Holds the list size taken when setWorkpieceIdList last ran, or a value set directly; unlike
     * getTotalDeliverQuantity it does not recount on read.
     */
    public Integer getDeliverQuantity() {
        return deliverQuantity;
    }

    public void setDeliverQuantity(Integer deliverQuantity) {
        this.deliverQuantity = deliverQuantity;
    }

    public Double getMeteringQuantity() {
        return meteringQuantity;
    }

    public void setMeteringQuantity(Double meteringQuantity) {
        this.meteringQuantity = meteringQuantity;
    }

    public String getMfNote() {
        return mfNote;
    }

    public void setMfNote(String mfNote) {
        this.mfNote = mfNote;
    }

    public String getMoldNo() {
        return moldNo;
    }

    public void setMoldNo(String moldNo) {
        this.moldNo = moldNo;
    }

    public String getMoldTypeName() {
        return moldTypeName;
    }

    public void setMoldTypeName(String moldTypeName) {
        this.moldTypeName = moldTypeName;
    }

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public Integer getPricingRule() {
        return pricingRule;
    }

    public void setPricingRule(Integer pricingRule) {
        this.pricingRule = pricingRule;
    }

    public String getPricingRuleName() {
        return pricingRuleName;
    }

    public void setPricingRuleName(String pricingRuleName) {
        this.pricingRuleName = pricingRuleName;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getProcessObject() {
        return processObject;
    }

    public void setProcessObject(String processObject) {
        this.processObject = processObject;
    }

    public Long getPurchaseItemId() {
        return purchaseItemId;
    }

    public void setPurchaseItemId(Long purchaseItemId) {
        this.purchaseItemId = purchaseItemId;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public Integer getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public void setPurchaseQuantity(Integer purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public String getPurchasedDate() {
        return purchasedDate;
    }

    public void setPurchasedDate(String purchasedDate) {
        this.purchasedDate = purchasedDate;
    }

    public Double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Double sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Reading this getter also writes the field: with a list of five ids it stores and returns 5
     * even after setTotalDeliverQuantity(8); only while the list is null does the stored value
     * come back.
     */
    public Integer getTotalDeliverQuantity() {
        if(getWorkpieceIdList()!=null){
            totalDeliverQuantity = getWorkpieceIdList().size();
        }
        return totalDeliverQuantity;
    }

    /**
     * A value set here survives reads only while workpieceIdList is null; once a list is present
     * the next getTotalDeliverQuantity call replaces it with the list size.
     */
    public void setTotalDeliverQuantity(Integer totalDeliverQuantity) {
        this.totalDeliverQuantity = totalDeliverQuantity;
    }

    public String getUpdateTime() {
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

    /**
     * Backs getPurchaseNo and setPurchaseNo above; in Java a field may be declared after the
     * methods that use it, so its place here has no effect.
     */
    public String purchaseNo;


}
