/*
 * Carries one outsourced part line's ids, names, quantities, prices, string dates and audit
 * fields. It also supplies the identity and display text the parent overrides ask for: getBaseId
 * and getEqualsId both come from purchaseItemId, getBaseVaule_1 is the joined
 * mold/part/process-object/batch label, and getBaseVaule_2 wraps the process name. Equality
 * compares those purchase-item-id strings. The received quantity is recomputed from the workpiece
 * id list whenever that list is present.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is public and also has an accessor. Both routes reach the same storage, so the
 * workpiece-count rule in getReceiveQuantity applies only when the getter is used, not when the
 * field is read directly.
 */
public class BeanItemSHPart extends BaseData implements Serializable {

    /**
     * 收货日期
     */
    public String  receiveDate;
    /**
     * 收货单id
     */
    public Long  receiveId;
    /**
     * 收货单明细id
     */
    public Long  receiveItemId;
    /**
     * 收货单编号
     */
    public String receiveNo;
    /**
     * 收货数量
     */
    public Integer  receiveQuantity;
    /**
     * 是否自检
     */
    public Integer cmmCheck;
    /**
     * 是否自检
     */
    public boolean needCheck;
    /**
     * 是否加工自检
     */
    public Integer outsourceQc;
    /**
     * 组合件id
     */
    public Long comboId;
    /**
     * 设备id
     */
    public Long moldId;
    /**
     * 设备编号
     */
    public String moldNo;
    /**
     * 设备名称
     */
    public String moldName;
    /**
     * 加工批次
     */
    public Long batchId;
    /**
     * 批次名称
     */
    public String batchName;
    /**
     * 工序 ID
     */
    public Long processId;
    /**
     * 工序名
     */
    public String processName;
    /**
     * 工序对象
     */
    public String processObject;
    /**
     *物料id
     */
    public Long materialId;
    /**
     * 物料名称
     */
    public String materialName;
    /**
     * 部件 ID
     */
    public Long partId;
    /**
     * 部件号
     */
    public String partNo;
    /**
     * 部件名称
     */
    public String partName;

    /**
     * 部件定额
     */
    public Double meteringQuantity;
    /**
     * 图纸 ID
     */
    public Long prtImgFileId;
    /**
     * 加工方式
     */
    public Integer manufactureMode;
    /**
     * Stored and returned unchanged by getMfNote and setMfNote; nothing else in this class reads
     * it.
     */
    public String  mfNote;
    /**
     * 采购单 ID
     */
    public Long purchaseId;
    /**
     * 委外类型
     */
    public String orderType;

    /**
     * 采购单号
     */
    public String purchaseNo;
    /**
     * 发起采购日
     */
    public String purchasedDate;
    /**
     * 需求日期
     */
    public String requiredDate;
    /**
     * This id and the Double below are plain holders; this class never computes or compares them.
     */
    public Long schPlanId;
    public Double schPlanSortOrder;

    /**
     * 采购单明细id
     */
    public Long purchaseItemId;
    /**
     * 采购数量
     */
    public Integer purchaseQuantity;

    /**
     * 采购需求数量
     */
    public Integer requestQuantity;

    /**
     * 计价规则
     */
    public Integer pricingRule;
    /**
     * 计价规则名称
     */
    public String  pricingRuleName;
    /**
     * 供应商id
     */
    public Long supplierId;
    /**
     * 供应商名称
     */
    public String  supplierName;

    /**
     * 工件二维码id
     */
    public List<Long>  workpieceIdList;
    /**
     * 工件列表
     */
    public List<BeanItemWorkpiece> workpieceList;
    /**
     * 单价
     */
    public Double  unitPrice;
    /**
     * 总价
     */
    public Double totalPrice;

    /**
     * 待返回数量
     */
    public Integer needReturnQuantity;
    /**
     * 总收货数量
     */
    public Integer totalReceiveQuantity;
    /**
     * 总返回数量
     */
    public Integer totalReturnQuantity;

    /**
     * 需求id
     */
    public Long  requestId;

    /**
     * 需求明细id
     */
    public Long  requestItemId;

    /**
     * 采购地址
     */
    public Long  deliveryAddressId;
    /**
     * 采购地址 名称
     */
    public String deliveryAddressName;

    /**
     * 加工单号
     */
    public String  workOrderNo;


    /**
     * 板块 ID
     */
    public Long sectionId;

    /**
     * 排序号
     */
    public Double sortOrder;
    /**
     * 状态
     */
    public Integer status;
    /**
     * 创建时间
     */
    public String  createTime;
    /**
     * 创建人
     */
    public Long  createUserId;
    /**
     * 更新人
     */
    public Long  updateUserId;
    /**
     * 更新时间
     */
    public String  updateTime;
    /**
     * 0=非取消状态,1=取消
     */
    public Integer  cancelFlag;

    /**
     * 有效标识
     */
    public Integer validFlag;
    /**
     * 备注
     */
    public String  remark;
    /**
     * 待质检数量
     */
    public Integer needQcQuantity;
    /**
     * 质检后合格数量
     */
    public Integer totalQcQuantity;
    /**
     * 发运的合格数量
     */
    public Integer totalDeliverQuantity;

    /**
     * A nullable Integer stored as set; unlike receiveQuantity, no total in this class is derived
     * from another field.
     */
    public Integer totalOutputQuantity;

    /**
     * needCheck is a primitive boolean, so it defaults to false and can't be null. cmmCheck is a
     * separate Integer flag, and no code here derives one from the other.
     */
    public boolean isNeedCheck() {
        return needCheck;
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    /**
     * Same text as getEqualsId, so the base id and the equality key always agree.
     */
    @Override
    public String getBaseId() {
        return getEqualsId();
    }

    /**
     * First display value is the combined part label built by getPartInfo.
     */
    @Override
    public String getBaseVaule_1() {
        return getPartInfo();
    }

    /**
     * Puts the process name inside the brackets, each padded with a space; for example "Milling"
     * gives "（ Milling )". A null name is shown as the text "null".
     */
    @Override
    public String getBaseVaule_2() {
        return "（ " + getProcessName() + " )";
    }

    /**
     * Two items are equal when their equals ids match as strings; for example purchase item id 42
     * on both sides compares "42" with "42". The argument is cast to BeanEquals and dereferenced
     * with no check, so it must be a non-null BeanEquals.
     */
    @Override
    public boolean equals(Object o) {
        BeanEquals b = (BeanEquals) o;
        return getEqualsId().equals(b.getEqualsId());
    }

    /**
     * Passes mold number, part number, process object and batch name, in that order, to
     * StringUtil.strAddMark with "_" as the mark.
     */
    public String getPartInfo() {
        return StringUtil.strAddMark(new String[]{getMoldNo(), getPartNo(), getProcessObject(), getBatchName()}, "_");
    }

    /**
     * Identity key for equals and getBaseId. Concatenating with "" turns a null purchaseItemId
     * into "null", so two items that both lack the id compare equal.
     */
    @Override
    public String getEqualsId() {
        return "" + getPurchaseItemId();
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

    public Long getComboId() {
        return comboId;
    }

    public void setComboId(Long comboId) {
        this.comboId = comboId;
    }

    public Long getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(Long deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public String getDeliveryAddressName() {
        return deliveryAddressName;
    }

    public void setDeliveryAddressName(String deliveryAddressName) {
        this.deliveryAddressName = deliveryAddressName;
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

    public Double getMeteringQuantity() {
        return meteringQuantity;
    }

    public void setMeteringQuantity(Double meteringQuantity) {
        this.meteringQuantity = meteringQuantity;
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

    public Integer getNeedQcQuantity() {
        return needQcQuantity;
    }

    public void setNeedQcQuantity(Integer needQcQuantity) {
        this.needQcQuantity = needQcQuantity;
    }

    public Integer getNeedReturnQuantity() {
        return needReturnQuantity;
    }

    public void setNeedReturnQuantity(Integer needReturnQuantity) {
        this.needReturnQuantity = needReturnQuantity;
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

    public String getPurchasedDate() {
        return purchasedDate;
    }

    public void setPurchasedDate(String purchasedDate) {
        this.purchasedDate = purchasedDate;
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

    public Integer getTotalDeliverQuantity() {
        return totalDeliverQuantity;
    }

    public void setTotalDeliverQuantity(Integer totalDeliverQuantity) {
        this.totalDeliverQuantity = totalDeliverQuantity;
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

    public Integer getTotalQcQuantity() {
        return totalQcQuantity;
    }

    public void setTotalQcQuantity(Integer totalQcQuantity) {
        this.totalQcQuantity = totalQcQuantity;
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

    public Integer getManufactureMode() {
        return manufactureMode;
    }

    public void setManufactureMode(Integer manufactureMode) {
        this.manufactureMode = manufactureMode;
    }

    public String getMfNote() {
        return mfNote;
    }

    public void setMfNote(String mfNote) {
        this.mfNote = mfNote;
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

    public String getMoldNo() {
        return moldNo;
    }

    public void setMoldNo(String moldNo) {
        this.moldNo = moldNo;
    }

    public Integer getOutsourceQc() {
        return outsourceQc;
    }

    public void setOutsourceQc(Integer outsourceQc) {
        this.outsourceQc = outsourceQc;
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

    public Long getPrtImgFileId() {
        return prtImgFileId;
    }

    public void setPrtImgFileId(Long prtImgFileId) {
        this.prtImgFileId = prtImgFileId;
    }

    /**
     * Changing this id changes both equality and the base id, so an item already in a list or
     * compared earlier will then match different items.
     */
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

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public Long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    public Long getReceiveItemId() {
        return receiveItemId;
    }

    public void setReceiveItemId(Long receiveItemId) {
        this.receiveItemId = receiveItemId;
    }

    public String getReceiveNo() {
        return receiveNo;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }

    /**
     * When a workpiece id list is set, the getter first overwrites the stored quantity with that
     * list's size. For example, setReceiveQuantity(5) followed by a list of 3 ids returns 3, and
     * an empty list returns 0. With a null list, the last value set, possibly null, comes back.
     */
    public Integer getReceiveQuantity() {
        if(null!=getWorkpieceIdList()){
            // A side effect, not just a return value: after this call the field itself holds the
            // count and the earlier set value is lost.
            this.receiveQuantity=getWorkpieceIdList().size();
        }

        return receiveQuantity;
    }

    /**
     * A value set here survives only while workpieceIdList is null; otherwise the next
     * getReceiveQuantity call replaces it.
     */
    public void setReceiveQuantity(Integer receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Double sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public Integer getTotalReceiveQuantity() {
        return totalReceiveQuantity;
    }

    public void setTotalReceiveQuantity(Integer totalReceiveQuantity) {
        this.totalReceiveQuantity = totalReceiveQuantity;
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

    public Integer getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(Integer validFlag) {
        this.validFlag = validFlag;
    }

    /**
     * The stored list object is returned as is. Adding or removing ids through it changes what
     * getReceiveQuantity reports.
     */
    public List<Long> getWorkpieceIdList() {
        return workpieceIdList;
    }

    public void setWorkpieceIdList(List<Long> workpieceIdList) {
        this.workpieceIdList = workpieceIdList;
    }

    public List<BeanItemWorkpiece> getWorkpieceList() {
        return workpieceList;
    }

    public void setWorkpieceList(List<BeanItemWorkpiece> workpieceList) {
        this.workpieceList = workpieceList;
    }
}
