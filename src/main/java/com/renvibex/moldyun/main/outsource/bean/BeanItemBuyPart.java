/*
 * Holds one outsourced purchase line as a serializable bean: request, purchase, supplier, mold,
 * part, batch, quantity and price data, each exposed both as a public field and through a getter
 * and setter. Equality goes by the request item id: getEqualsId turns that id into a string, and
 * equals compares it with the other bean's id string. getSubtotal multiplies metering quantity,
 * purchase quantity and unit price, stores the unrounded product in totalPrice and returns it
 * rounded to two decimals. getPartInfo joins mold number, part number, process object and batch
 * name with underscores. The schedule sort order starts at 1.0, and its getter puts 1.0 back
 * whenever the field is null.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * All fields are public, so callers can change them without going through the setters, and nothing
 * here checks the values. Logic beyond plain get and set sits only in getEqualsId, equals,
 * getSubtotal, getPartInfo and getSchPlanSortOrder.
 */
public class BeanItemBuyPart extends BeanEquals implements Serializable {
    public String  processObject;  //  工艺对象
    /**
     * Starts at 1.0. Direct field access can still see null after an assignment, but
     * getSchPlanSortOrder replaces null with 1.0 before returning.
     */
    public Double schPlanSortOrder=1.0;  //sch_plan_sort_order

    public String comboId;
    /**
     * This list and workpieceIdList are set separately, and nothing in this class keeps the two
     * consistent with each other.
     */
    public List<BeanItemWorkpiece> workpieceList;
    public List<Long> workpieceIdList;
    public String workOrderNo;
    public Integer totalOutputQuantity;//生产数量
    public Integer totalReturnQuantity;//总送检数量
    public Integer totalQcQuantity;//总合格数量
    public Integer pricingRule;//计价规则
    public String pricingRuleName;
    public Long prtImgFileId; //零部件图像档文件ID
    public String mfNote;// 备注
    public Long batchId; //批次ID
    public String batchName;
    public Integer needQcQuantity; //检验数量
    public Integer needReturnQuantity;  //需要退货数
    public Integer totalReceiveQuantity;  // 已入库数量
    public Integer totalDeliverQuantity;  // 已交货数量
    public String deliveryAddressName;  //批次交货地址
    public Double processTime;

    public Long  purchaseId;
    public String purchaseNo;// 发注NO

    public Long supplierId;// 承揽元ID
    public String supplierName;

    public Long purchaseItemId; //  发注Item ID
    public Long purchasePoItemId;// 發注品項特殊制程ID
    /**
     * Its value is the only input to getEqualsId, so it decides whether two beans count as equal.
     */
    public Long requestItemId; //   請購品項ID
    public Long requestId;//        請購單ID
    public String requestNo;
    public Long requestBy;// 買注者
    public String requestByName;
    /**
     * These dates are kept as plain strings, and nothing in this class parses or checks their
     * format.
     */
    public String requiredDate;//需求日
    public String  purchasedDate;//发注日期
    public String applyDate;// 真的需求日
    public Integer requestQuantity;//      請購數量
    /**
     * The second factor of getSubtotal, after meteringQuantity.
     */
    public Integer purchaseQuantity;//            發注数量
    public Integer totalRequestQuantity;
    public Integer totalPurchaseQuantity;
    public Integer manufactureMode;//        製作种别
    public Long moldId;//              型ID
    public String moldNo;
    public Integer cmmCheck;
    public Long moldTypeId;// 型种类ID
    public String moldTypeName;
    public Long partId;//                非金型Item ID
    public String partNo;//           部品番号
    public String partName;
    public Long materialId;//             対象材质IDC制造品(制作种别=2或4)时使用
    public String materialName;
    public Long sectionId;// 科ID
    public Long processId;//              申请工法ID
    public String processName;
    public Integer batchQuantity;
    /**
     * The first factor of getSubtotal, multiplied by purchaseQuantity before unitPrice is applied.
     */
    public Double meteringQuantity;//使用量(g)
    /**
     * The last factor of getSubtotal; a null value there counts as 0.0, which makes the subtotal
     * zero.
     */
    public Double unitPrice;//             单价
    /**
     * Overwritten with the unrounded product every time getSubtotal runs, so it can hold more than
     * two decimals.
     */
    public Double totalPrice;
    /**
     * Separate from schPlanSortOrder and has no default, so it stays null until it is set.
     */
    public Double sortOrder;
    public Integer cancelFlag;

    public Long deliveryAddressId;




    public String  getProcessObject(){
        return  processObject;
    }

    public void setProcessObject(String processObject){
        this.processObject = processObject;
    }


    public Integer getBatchQuantity() {
        return batchQuantity;
    }

    public void setBatchQuantity(Integer batchQuantity) {
        this.batchQuantity = batchQuantity;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public Double getProcessTime() {
        return processTime;
    }

    public void setProcessTime(Double processTime) {
        this.processTime = processTime;
    }

    public Integer getTotalRequestQuantity() {
        return totalRequestQuantity;
    }

    public void setTotalRequestQuantity(Integer totalRequestQuantity) {
        this.totalRequestQuantity = totalRequestQuantity;
    }

    /**
     * String concatenation turns the Long into its decimal text, so an id of 42 gives "42". A null
     * id gives the text "null", so two beans that both lack a request item id share one equality
     * id.
     */
    @Override
    public String getEqualsId() {
        return ""+getRequestItemId();
    }

    /**
     * The argument must be a non-null BeanEquals, because it is cast and then called without a
     * check. Two beans are equal when their getEqualsId strings match, even if the second is
     * another BeanEquals subtype.
     */
    @Override
    public boolean equals(Object o) {
       BeanEquals equals = (BeanEquals) o;
        return this.getEqualsId().equals(equals.getEqualsId());
    }

    /**
     * The product is built in two steps through BigDecimalUtils: metering quantity times purchase
     * quantity, then that result times unit price. Example: metering 1.5, quantity 3 and price
     * 2.345 give 4.5, then 10.5525. The method stores 10.5525 as totalPrice and returns 10.55.
     * Because this getter also writes totalPrice, each call changes the bean's state.
     */
    public Double getSubtotal() {
        //小计 = 使用量 * 发注数量 * 单价，同时写入总价，返回值保留两位小数
        Double subtotal = BigDecimalUtils.multiply(
                    BigDecimalUtils.multiply(
                            StringUtil.removeDoubleNull(this.getMeteringQuantity()).doubleValue(),
                                               StringUtil.removeIntegerNull(this.getPurchaseQuantity()).intValue()).doubleValue(),
                                                    (getUnitPrice()==null) ? 0.0:this.getUnitPrice().doubleValue());
        // The unrounded value is stored here, and only the returned value is rounded, so
        // totalPrice and the result can differ beyond two decimals.
        this.setTotalPrice(subtotal);
        return BigDecimalUtils.roundToReserveDecimals(2, subtotal.doubleValue());
    }

    /**
     * The four values always go in the same order: mold number, part number, process object, batch
     * name. For example "M01", "P02", "X" and "B1" are joined by strAddMark with "_" as the
     * separator.
     */
    public String getPartInfo(){
        String partInfo = StringUtil.strAddMark(new String[]{
                this.getMoldNo(),
                this.getPartNo(),
                this.getProcessObject(),
                this.getBatchName()
        }, "_");
        return partInfo;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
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

    /**
     * Changing this value does not refresh totalPrice; call getSubtotal again to recompute it.
     */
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

    public Long getPartId() {
        return partId;
    }

    public void setPartId(Long partId) {
        this.partId = partId;
    }

    public Long getPrtImgFileId() {
        return prtImgFileId;
    }

    public void setPrtImgFileId(Long prtImgFileId) {
        this.prtImgFileId = prtImgFileId;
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

    public Long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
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

    public Long getPurchasePoItemId() {
        return purchasePoItemId;
    }

    public void setPurchasePoItemId(Long purchasePoItemId) {
        this.purchasePoItemId = purchasePoItemId;
    }

    /**
     * Like the other subtotal inputs, a new value affects totalPrice only after the next
     * getSubtotal call.
     */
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

    public Long getRequestBy() {
        return requestBy;
    }

    public void setRequestBy(Long requestBy) {
        this.requestBy = requestBy;
    }

    public String getRequestByName() {
        return requestByName;
    }

    public void setRequestByName(String requestByName) {
        this.requestByName = requestByName;
    }

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    /**
     * The value returned here becomes the equality id in getEqualsId.
     */
    public Long getRequestItemId() {
        return requestItemId;
    }

    /**
     * Setting a new id changes which beans this object equals, so do not change it while the bean
     * is stored in a collection that relies on equals.
     */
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
        this.requiredDate = requiredDate;
    }

    /**
     * 排程项ID
     */
    public Long schPlanId;

    public Long getSchPlanId() {
        return schPlanId;
    }

    public void setSchPlanId(Long schPlanId) {
        this.schPlanId = schPlanId;
    }

//    排程项的排序
    public Double getSchPlanSortOrder(){
        if (this.schPlanSortOrder==null){
            this.schPlanSortOrder=1.0;
        }
        return schPlanSortOrder;
    }

    /**
     * Accepts null; the default comes back only on the next call to getSchPlanSortOrder.
     */
    public void setSchPlanSortOrder(Double schPlanSortOrder) {
        this.schPlanSortOrder = schPlanSortOrder;
    }



    public Long getSectionId() {
        return sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Unlike getSchPlanSortOrder, this returns the field as it is, null included.
     */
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

    /**
     * Returns whatever setTotalPrice or the last getSubtotal call stored; it is null until one of
     * them has run.
     */
    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getTotalPurchaseQuantity() {
        return totalPurchaseQuantity;
    }

    public void setTotalPurchaseQuantity(Integer totalPurchaseQuantity) {
        this.totalPurchaseQuantity = totalPurchaseQuantity;
    }

    public Integer getTotalQcQuantity() {
        return totalQcQuantity;
    }

    public void setTotalQcQuantity(Integer totalQcQuantity) {
        this.totalQcQuantity = totalQcQuantity;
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

    /**
     * Setting a new price leaves totalPrice as it was until getSubtotal is called again.
     */
    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getComboId() {
        return comboId;
    }

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public List<BeanItemWorkpiece> getWorkpieceList() {
        return workpieceList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show up through this
     * bean.
     */
    public void setWorkpieceList(List<BeanItemWorkpiece> workpieceList) {
        this.workpieceList = workpieceList;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public List<Long> getWorkpieceIdList() {
        return workpieceIdList;
    }

    /**
     * Stores the reference as given; it is not rebuilt from workpieceList, so the ids and the
     * workpiece objects may differ.
     */
    public void setWorkpieceIdList(List<Long> workpieceIdList) {
        this.workpieceIdList = workpieceIdList;
    }
}
