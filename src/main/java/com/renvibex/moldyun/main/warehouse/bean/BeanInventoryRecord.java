/*
 * Holds one inbound-stock record. It keeps identifying numbers, part details and quantities, IDs
 * that link it to purchase, inspection, return, discard, requisition and outbound documents, and a
 * list of QR-code entries. Most members are plain accessors. The logic sits in the QR-code
 * helpers, which walk qrcodeList and sort entries by scan status: 1 counts as scanned and 0 as
 * unscanned. Every helper treats a null list as empty, and addQrCode creates the list on first
 * use, so codes can be added to a record built by either constructor.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.ArrayList;
import java.util.List;

public class BeanInventoryRecord extends BeanEquals {
    // 基本字段
    private String inputNo;            // 入库单编号
    private String partNumber;         // 零件编号
    private String createTime;         // 创建时间
    /**
     * The declared quantity is kept apart from getQrCodeInputQuantity, which is recomputed from
     * scanned codes each time; nothing in this class keeps the two values in step.
     */
    private int inputQuantity;         // 入库数量
    /**
     * Only the value 1 is interpreted in this class, by isPendingInbound; when the field is never
     * set it holds the int default of 0.
     */
    private int status;                // 状态：1-待入库
    private String warehouseName;      // 仓库名称
    private String modelSpec;          // 型号规格
    private String erpPartNumber;      // ERP物料编码
    private String partName;           // 物料/零件名称
    /**
     * Two getters read this one field: getPartNumImgId and getPartNumberImgFileId return the same
     * value.
     */
    private String partNumberImgFileId;// 零件图片文件id
    private String inputUserName;      //入库人

    // 扩展字段
    private String backId;             // 退料单ID
    private String backItemId;         // 退料单 item id
    private String buyPoId;            // 采购单ID
    private String buyPoItemId;        // 采购单item id
    private String checkId;            // IQC 送检单主ID
    private String checkItemId;        // IQC 送检单 item id
    private String commPartNumberId;   // 零件公共编号ID
    private String costCenterId;       // 成本中心ID
    private String createUserId;       // 创建人ID
    private String discardId;          // 废料报废单ID
    private String discardItemId;      // 废料报废单 item id
    private String extPoItemNo;        // 采购订单行号
    /**
     * This int code, like inputType, operateType, sortOrder and validFlag, reads 0 until it is
     * set, so an unset value cannot be told apart from a real 0.
     */
    private int extType;               // 外部类型编码
    private String factoryId;          // 工厂ID
    /**
     * Serves as the record's identity through getEqualsId.
     */
    private String inputId;            // 入库单主ID
    private int inputType;             // 入库类型编码
    private String iqcId;              // IQC清单主ID
    private String iqcItemId;          // IQC清单 item id
    private String moveTypeId;         // 移动类型ID
    private int operateType;           // 操作类型编码
    private String outputId;           // 出库单ID
    private String outputItemId;       // 出库单item id
    /**
     * Outbound and return quantities are float, unlike the int inputQuantity, so they can hold
     * fractional amounts.
     */
    private float outputQuantity;      // 出库数量
    private String partInoutTaskId;    // 零件出入库任务ID
    private String receiveId;          // 请领单ID
    private String receiveItemId;      // 请领单 item id
    private String returnId;           // 归还单ID
    private String returnItemId;       // 归还单 item id
    private float returnQuantity;      // 归还数量
    private int sortOrder;             // 排序号
    private String tenantId;           // 租户ID
    private double unitCost;           // 单位成本
    private String updateTime;         // 最后更新时间
    private String updateUserId;       // 最后修改人ID
    private int validFlag;             // 是否有效
    private String warehouseId;        // 仓库ID
    private String whmsInputItemId;    // 仓储入库单item id

    // 二维码列表
    private List<BeanQrCode> qrcodeList;

    public String getInputUserName() {
        return inputUserName;
    }

    public void setInputUserName(String inputUserName) {
        this.inputUserName = inputUserName;
    }

    /**
     * Returns partNumberImgFileId, the same value as getPartNumberImgFileId below.
     */
    public String getPartNumImgId() {
        return partNumberImgFileId;
    }

    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    public String getPartNumberImgFileId() {
        return partNumberImgFileId;
    }

    // 无参构造
    public BeanInventoryRecord() {
    }

    // 基本字段构造
    public BeanInventoryRecord(String inputNo, String partNumber, String partName, int inputQuantity, int status, String modelSpec, String erpPartNumber) {
        // Only the basic fields passed in are set. createTime, warehouseName, partNumberImgFileId,
        // inputUserName and every extended field stay null or zero, and qrcodeList stays null
        // until addQrCode or setQrcodeList is called.
        this.inputNo = inputNo;
        this.partNumber = partNumber;
        this.inputQuantity = inputQuantity;
        this.status = status;
        this.modelSpec = modelSpec;
        this.erpPartNumber = erpPartNumber;
        this.partName = partName;
    }

    // getter和setter方法
    public String getInputNo() {
        return inputNo;
    }

    public void setInputNo(String inputNo) {
        this.inputNo = inputNo;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getInputQuantity() {
        return inputQuantity;
    }

    public void setInputQuantity(int inputQuantity) {
        this.inputQuantity = inputQuantity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getModelSpec() {
        return modelSpec;
    }

    public void setModelSpec(String modelSpec) {
        this.modelSpec = modelSpec;
    }

    public String getErpPartNumber() {
        return erpPartNumber;
    }

    public void setErpPartNumber(String erpPartNumber) {
        this.erpPartNumber = erpPartNumber;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    // 二维码列表相关方法
    public List<BeanQrCode> getQrcodeList() {
        // Returns the live list, not a copy, so a caller's changes show up in every count and
        // filter below; the result may be null.
        return qrcodeList;
    }

    public void setQrcodeList(List<BeanQrCode> qrcodeList) {
        // Stores the reference as given; null is accepted, and the helpers then treat the list as
        // empty.
        this.qrcodeList = qrcodeList;
    }

    // 获取已扫描的二维码列表
    public List<BeanQrCode> getScannedQrCodeList() {
        // Each call builds a fresh list, so adding to or removing from the result leaves
        // qrcodeList untouched, although the elements are the same objects.
        List<BeanQrCode> scannedList = new ArrayList<>();
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            // Entries must be non-null, because each one is asked for its scan status.
            for (BeanQrCode qrCode : qrcodeList) {
                // Only status 1 counts as scanned. For codes with statuses 1, 0, 1, the result
                // holds the first and third codes.
                if (qrCode.getScanStatus() == 1) {
                    scannedList.add(qrCode);
                }
            }
        }
        return scannedList;
    }

    // 获取未扫描的二维码列表
    public List<BeanQrCode> getUnscannedQrCodeList() {
        List<BeanQrCode> unscannedList = new ArrayList<>();
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode qrCode : qrcodeList) {
                // Picks status 0 only, so an entry whose status is neither 0 nor 1 appears in
                // neither this list nor the scanned list.
                if (qrCode.getScanStatus() == 0) {
                    unscannedList.add(qrCode);
                }
            }
        }
        return unscannedList;
    }

    // 获取未扫描的序列号列表
    public List<String> getUnscannedSerialNumberList() {
        List<String> unscannedList = new ArrayList<>();
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode qrCode : qrcodeList) {
                if (qrCode.getScanStatus() == 0) {
                    // Collects the serial number of each unscanned code in list order; duplicates
                    // are kept, and a null serial number adds a null element.
                    unscannedList.add(qrCode.getSerialNumber());
                }
            }
        }
        return unscannedList;
    }

    // 添加二维码到列表
    public void addQrCode(BeanQrCode qrCode) {
        // Creates the list on the first add; this is the same list that getQrcodeList returns
        // afterwards.
        if (qrcodeList == null) {
            qrcodeList = new ArrayList<>();
        }
        // There is no duplicate check: adding the same code twice stores it twice and counts it
        // twice in every total.
        qrcodeList.add(qrCode);
    }

    // 删除二维码
    public void removeQrCode(BeanQrCode qrCode) {
        if (qrcodeList != null) {
            // Removes only the first element equal to qrCode under that element's equals; does
            // nothing when the list is null or holds no such element.
            qrcodeList.remove(qrCode);
        }
    }

    // 判断是否待入库
    public boolean isPendingInbound() {
        // A record made with the no-arg constructor has status 0 and so is not pending until the
        // status is set to 1.
        return status == 1;
    }

    // 获取二维码数量
    public int getQrCodeCount() {
        // Counts every entry whatever its scan status; a null list gives 0.
        return qrcodeList != null ? qrcodeList.size() : 0;
    }

    // 获取已扫描二维码的数量合计
    public int getQrCodeInputQuantity() {
        int inputQuantity = 0;
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode qrCode : qrcodeList) {
                if (qrCode.getScanStatus() == 1) {
                    // Adds up the quantities of scanned entries only. For example, scanned codes
                    // of 5 and 3 plus an unscanned code of 10 give 8.
                    inputQuantity += qrCode.getQuantity();
                }
            }
        }
        return inputQuantity;
    }

    // 获取已扫描二维码数量
    public int getScannedQrCodeCount() {
        int count = 0;
        // Counts status-1 entries. Together with getUnscannedQrCodeCount, the total can be less
        // than getQrCodeCount when some entry has another status.
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode qrCode : qrcodeList) {
                if (qrCode.getScanStatus() == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    // 获取未扫描二维码数量
    public int getUnscannedQrCodeCount() {
        int count = 0;
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode qrCode : qrcodeList) {
                if (qrCode.getScanStatus() == 0) {
                    count++;
                }
            }
        }
        return count;
    }

    // 判断是否全部扫描完成
    public boolean isAllScanned() {
        // A null or empty list returns false, so a record with no codes never counts as fully
        // scanned.
        if (qrcodeList == null || qrcodeList.isEmpty()) {
            return false;
        }
        for (BeanQrCode qrCode : qrcodeList) {
            // Stops at the first status-0 entry. Entries with any other status do not block
            // completion, so codes with statuses 1 and 2 give true.
            if (qrCode.getScanStatus() == 0) {
                return false;
            }
        }
        return true;
    }

    // 扩展字段 getter/setter

    public String getBackId() {
        return backId;
    }

    public void setBackId(String backId) {
        this.backId = backId;
    }

    public String getBackItemId() {
        return backItemId;
    }

    public void setBackItemId(String backItemId) {
        this.backItemId = backItemId;
    }

    public String getBuyPoId() {
        return buyPoId;
    }

    public void setBuyPoId(String buyPoId) {
        this.buyPoId = buyPoId;
    }

    public String getBuyPoItemId() {
        return buyPoItemId;
    }

    public void setBuyPoItemId(String buyPoItemId) {
        this.buyPoItemId = buyPoItemId;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(String checkItemId) {
        this.checkItemId = checkItemId;
    }

    public String getCommPartNumberId() {
        return commPartNumberId;
    }

    public void setCommPartNumberId(String commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }

    public String getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(String costCenterId) {
        this.costCenterId = costCenterId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDiscardId() {
        return discardId;
    }

    public void setDiscardId(String discardId) {
        this.discardId = discardId;
    }

    public String getDiscardItemId() {
        return discardItemId;
    }

    public void setDiscardItemId(String discardItemId) {
        this.discardItemId = discardItemId;
    }

    public String getExtPoItemNo() {
        return extPoItemNo;
    }

    public void setExtPoItemNo(String extPoItemNo) {
        this.extPoItemNo = extPoItemNo;
    }

    public int getExtType() {
        return extType;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }

    public String getInputId() {
        return inputId;
    }

    public void setInputId(String inputId) {
        this.inputId = inputId;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getIqcId() {
        return iqcId;
    }

    public void setIqcId(String iqcId) {
        this.iqcId = iqcId;
    }

    public String getIqcItemId() {
        return iqcItemId;
    }

    public void setIqcItemId(String iqcItemId) {
        this.iqcItemId = iqcItemId;
    }

    public String getMoveTypeId() {
        return moveTypeId;
    }

    public void setMoveTypeId(String moveTypeId) {
        this.moveTypeId = moveTypeId;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getOutputId() {
        return outputId;
    }

    public void setOutputId(String outputId) {
        this.outputId = outputId;
    }

    public String getOutputItemId() {
        return outputItemId;
    }

    public void setOutputItemId(String outputItemId) {
        this.outputItemId = outputItemId;
    }

    public float getOutputQuantity() {
        return outputQuantity;
    }

    public void setOutputQuantity(float outputQuantity) {
        this.outputQuantity = outputQuantity;
    }

    public String getPartInoutTaskId() {
        return partInoutTaskId;
    }

    public void setPartInoutTaskId(String partInoutTaskId) {
        this.partInoutTaskId = partInoutTaskId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveItemId() {
        return receiveItemId;
    }

    public void setReceiveItemId(String receiveItemId) {
        this.receiveItemId = receiveItemId;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getReturnItemId() {
        return returnItemId;
    }

    public void setReturnItemId(String returnItemId) {
        this.returnItemId = returnItemId;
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

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public double getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(double unitCost) {
        this.unitCost = unitCost;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWhmsInputItemId() {
        return whmsInputItemId;
    }

    public void setWhmsInputItemId(String whmsInputItemId) {
        this.whmsInputItemId = whmsInputItemId;
    }

    @Override
    public String getEqualsId() {
        // Passes inputId to BeanEquals as this record's identity value; it stays null until
        // setInputId is called.
        return getInputId();
    }
}
