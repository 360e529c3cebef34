/*
 * Holds one outsourcing-request line for a part at one process, with its mold, batch, quantity,
 * date and linked-workpiece data. Its identity, used by equals through BeanEquals, is the key
 * built from mold number, part number, processing object, batch name and process id. The check
 * flag, quantities and ids other than the process id therefore do not affect equality. The setters
 * of the three date fields pass their input through StringUtil.dateFormattingCorrection with
 * DateUtils.timeformat, and getRequestDate and getSchPlanSortOrder fill empty values when they are
 * read and keep the result.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BeanItemApplyPart  extends BeanEquals implements Serializable {
    /**
     * Selection state only; it is not part of getEqualsId, so two lines that differ only in this
     * flag are still equal.
     */
    private boolean isChcek;
    public Long batchId;//		批次ID
    public String batchName;//		批次名称
    /**
     * The quantities are boxed Integer values and stay null when the source does not set them, so
     * unboxing them without a check can throw NullPointerException.
     */
    public Integer batchQuantity;//		批量
    public Integer cancelFlag;//		取消标志,0否, 1是, 2部分
    public Long deliveryAddressId;//		交货地点ID
    public String deliveryAddressName;//		交货地点名称
    public Integer manufactureMode;//		制造模式,1内部模式2外购模式
    public Long materialId;//		材质编码
    public String materialName;//		材质名称
    public Double meteringQuantity;//		计量
    public String mfNote;//		标准备注
    public Long moldId;//		模具ID
    public String moldNo;//		模具编号
    public Long moldTypeId;//		模具类别
    public String moldTypeName;//		模具类别名称
    public Long partId;//		零件ID
    public String partName;//		零件名称
    public String partNo;//		零件图号
    public String planEndTime;//		计划结束日期
    public Long pricingRule;//		计价规则
    public String pricingRuleName;//		计价规则名称
    public Long processId;//		工序ID
    public String processName;//		工序名称
    public String processObject;//		加工对象
    public Double processTime;//		工序耗时
    public String requestDate;//		申请日期
    public Long requestId;//		申请单ID
    public Long requestItemId;//		申请单项ID
    public String requestNo;//		申请单号
    public Integer requestQuantity;//		申请数量
    public String requiredDate;//		需求日期
    public Long schPlanId;//		关联进度计划ID
    /**
     * Read through getSchPlanSortOrder, which replaces null or 0 with sortOrder.
     */
    public Double schPlanSortOrder;//		关联进度计划序号
    public Integer totalPurchaseQuantity;//		累计外购数量
    public Integer totalRequestQuantity;//		累计委外申请数量
    /**
     * workpieceList and workpieceIdList are set independently, and setting one does not update the
     * other.
     */
    public List<BeanItemWorkpiece> workpieceList;//		关联件List
    public List<Long> workpieceIdList;//		关联件IdList
    public Double sortOrder;//		排序号
    public Long parentProcessId;//		父工序ID
    public Long sectionId;//		批次段(
    // 用于分段批次)
    @Override
    public String getEqualsId() {
        return getPartInfoAndProcess();
    }

    /**
     * 拿到零件信息和工序id
     * 用作判断唯一性
     */
    public String getPartInfoAndProcess() {
        // processId is turned into text with + "", so a null id becomes the text "null" instead of
        // throwing, and two lines without a process id can match on the other four fields alone.
        return StringUtil.strAddMark(new String[]{getMoldNo(), getPartNo(), getProcessObject(), getBatchName(), getProcessId() + ""}, "_");
    }

    /**
     * Uses the same four fields without the process id, so lines for different processes of the
     * same part and batch share this key but differ in getPartInfoAndProcess.
     */
    public String getPartInfo() {
        return StringUtil.strAddMark(new String[]{getMoldNo(), getPartNo(), getProcessObject(), getBatchName()}, "_");
    }

    @Override
    public boolean equals(Object o) {
        // Null and objects outside BeanEquals return false here, and any BeanEquals with the same
        // key counts as equal, even if it is of another class.
        if (!(o instanceof BeanEquals)) {
            return false;
        }
        BeanEquals b = (BeanEquals) o;
        return this.getEqualsId().equals(b.getEqualsId());
    }

    public boolean isChcek() {
        return isChcek;
    }

    public void setChcek(boolean chcek) {
        isChcek = chcek;
    }

    public Long getParentProcessId() {
        return parentProcessId;
    }

    public void setParentProcessId(Long parentProcessId) {
        this.parentProcessId = parentProcessId;
    }

    public Long getBatchId() {
        return batchId;
    }

    public void setBatchId(Long batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public Integer getBatchQuantity() {
        return batchQuantity;
    }

    public void setBatchQuantity(Integer batchQuantity) {
        this.batchQuantity = batchQuantity;
    }

    public Integer getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(Integer cancelFlag) {
        this.cancelFlag = cancelFlag;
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

    public Integer getManufactureMode() {
        return manufactureMode;
    }

    public void setManufactureMode(Integer manufactureMode) {
        this.manufactureMode = manufactureMode;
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

    public String getMfNote() {
        return mfNote;
    }

    public void setMfNote(String mfNote) {
        this.mfNote = mfNote;
    }

    public Long getMoldId() {
        return moldId;
    }

    public void setMoldId(Long moldId) {
        this.moldId = moldId;
    }

    public String getMoldNo() {
        return moldNo;
    }

    public void setMoldNo(String moldNo) {
        this.moldNo = moldNo;
    }

    public Long getMoldTypeId() {
        return moldTypeId;
    }

    public void setMoldTypeId(Long moldTypeId) {
        this.moldTypeId = moldTypeId;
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

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        // The stored value is whatever the correction call returns, and getPlanEndTime returns it
        // unchanged; setRequestDate and setRequiredDate follow the same rule.
        this.planEndTime = StringUtil.dateFormattingCorrection(planEndTime, DateUtils.timeformat);
    }

    public Long getPricingRule() {
        return pricingRule;
    }

    public void setPricingRule(Long pricingRule) {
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

    public Double getProcessTime() {
        return processTime;
    }

    public void setProcessTime(Double processTime) {
        this.processTime = processTime;
    }

    /**
     * If no request date is set, it is filled from the current time and stored, so later calls
     * return that same date instead of a new time.
     */
    public String getRequestDate() {
        //设置申请日期为当前
        if (!StringUtil.isNotNUllEmpty(requestDate)) {
            // The current time is passed as milliseconds in text form to the same correction call
            // that setRequestDate uses.
            requestDate = StringUtil.dateFormattingCorrection(System.currentTimeMillis() + "", DateUtils.timeformat);
        }
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = StringUtil.dateFormattingCorrection(requestDate, DateUtils.timeformat);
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

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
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
        this.requiredDate = StringUtil.dateFormattingCorrection(requiredDate, DateUtils.timeformat);
    }

    public Long getSchPlanId() {
        return schPlanId;
    }

    public void setSchPlanId(Long schPlanId) {
        this.schPlanId = schPlanId;
    }

    /**
     * The fallback is written back to the field: with schPlanSortOrder at 0.0 and sortOrder at
     * 3.5, the call returns 3.5 and keeps it, so a later setSortOrder no longer changes this
     * result.
     */
    public Double getSchPlanSortOrder() {
        //如果为空。获取排序号替代
        if (schPlanSortOrder == null || schPlanSortOrder == 0D) {
            // When both values are missing, the null or 0 value is returned as it is.
            if (sortOrder != null) {
                schPlanSortOrder = sortOrder;
            }
        }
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

    public Double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Double sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getTotalPurchaseQuantity() {
        return totalPurchaseQuantity;
    }

    public void setTotalPurchaseQuantity(Integer totalPurchaseQuantity) {
        this.totalPurchaseQuantity = totalPurchaseQuantity;
    }

    public Integer getTotalRequestQuantity() {
        return totalRequestQuantity;
    }

    public void setTotalRequestQuantity(Integer totalRequestQuantity) {
        this.totalRequestQuantity = totalRequestQuantity;
    }

    /**
     * The list reference is returned as it is, so changes made by the caller also change this
     * bean; getWorkpieceList behaves the same.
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
