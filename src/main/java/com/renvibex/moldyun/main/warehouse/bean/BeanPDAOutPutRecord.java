/*
 * Carries one record's identifiers, part details, quantities and status together with a list of
 * BeanQrCode entries, and answers questions about that list. Nearly all members are plain field
 * accessors. The QR-code helpers all read the single qrcodeList field, treat null as empty and
 * sort entries by scanStatus, and 1 and 0 are the only values any helper selects on. Every derived
 * list, count, total and completion flag is recomputed on each call, so it reflects addQrCode,
 * removeQrCode or setQrcodeList at once. getEqualsId hands outputId to the BeanEquals base class.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.util.ArrayList;
import java.util.List;

public class BeanPDAOutPutRecord extends BeanEquals {

    private String backId;
    private String backItemId;
    private int backQuantity;
    private String buyPoId;
    private String buyPoItemId;
    private String checkId;
    private String checkItemId;
    private String commPartNumberId;
    private String costCenterId;
    /**
     * Held as plain text, like updateTime; nothing in this class parses or checks its format.
     */
    private String createTime;
    private String createUserId;
    private String createUserName;
    private String discardId;
    private String discardItemId;
    private String erpPartNumber;
    private String extPoItemNo;
    /**
     * Like the other int fields (inputType, operateType, outputType, takeType and so on), this
     * defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int extType;
    private String factoryId;
    private String hrcCooperationId;
    private String hrcCooperationItemId;
    private String inputId;
    private String inputItemId;
    private int inputType;
    private String iqcId;
    private String iqcItemId;
    private String mesSyncDataId;
    private String modelSpec;
    private int moldClassify;
    private String moveTypeId;
    private String outputUserName;

    private int operateType;
    private String outputId;
    private String outputItemId;
    private String outputNo;
    private int outputQuantity;
    private int outputType;
    private String partInoutTaskId;
    private String partName;
    private String partNumber;
    private String partNumberDesc;
    private String partNumberImgFileId;
    /**
     * Stays null until setQrcodeList or addQrCode is called, and every helper below treats null
     * the same as an empty list, so callers need not check it first.
     */
    private List<BeanQrCode> qrcodeList;
    private String receiveId;
    private String receiveItemId;
    private String returnId;
    private String returnItemId;
    /**
     * Unlike backQuantity and outputQuantity, which are ints, this is a float, so a fractional
     * amount can be stored here but not in those.
     */
    private float returnQuantity;
    private int sortOrder;
    private int status;//1=待入库
    private String takeId;
    private String takeItemId;
    private int takeType;
    private String tenantId;
    /**
     * A double, unlike the float returnQuantity; no method here combines it with any quantity.
     */
    private double unitCost;
    private String updateTime;
    private String updateUserId;
    private int validFlag;
    private String warehouseId;
    private String warehouseName;
    private String whmsInputItemId;
    private String whmsOutputItemId;

    public String getInputId() {
        return inputId;
    }

    public void setOutputUserName(String outputUserName) {
        this.outputUserName = outputUserName;
    }

    public String getOutputUserName() {
        return outputUserName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /**
     * Reads the same partNumberImgFileId field as getPartNumberImgFileId, so both return identical
     * values; only setPartNumberImgFileId writes it.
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

    /**
     * Returns the stored list object itself, possibly null, so changes made through it show up in
     * every helper below.
     */
    public List<BeanQrCode> getQrcodeList() {
        return qrcodeList;
    }

    /**
     * Keeps the caller's list by reference, so later addQrCode and removeQrCode calls change that
     * same list object.
     */
    public void setQrcodeList(List<BeanQrCode> qrcodeList) {
        this.qrcodeList = qrcodeList;
    }

    /**
     * Builds a fresh list of the entries whose scanStatus equals 1, in their original order. The
     * result is never null, and editing it leaves qrcodeList untouched. An entry with any other
     * status, such as 2, appears neither here nor in the unscanned list.
     */
    public List<BeanQrCode> getScannedQrCodeList() {
        List<BeanQrCode> list = new ArrayList<>();
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode b : qrcodeList) {
                if (b.getScanStatus() == 1) {
                    list.add(b);
                }
            }
        }
        return list;
    }

    /**
     * Same walk as getScannedQrCodeList but keeps scanStatus 0; for example, statuses 1, 0, 0
     * yield the last two entries.
     */
    public List<BeanQrCode> getUnscannedQrCodeList() {
        List<BeanQrCode> list = new ArrayList<>();
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode b : qrcodeList) {
                if (b.getScanStatus() == 0) {
                    list.add(b);
                }
            }
        }
        return list;
    }

    /**
     * Maps the scanStatus 0 entries to their serial numbers, keeping list order. A null serial
     * number is added as null, and repeated serial numbers are all kept.
     */
    public List<String> getUnscannedSerialNumberList() {
        List<String> list = new ArrayList<>();
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode b : qrcodeList) {
                if (b.getScanStatus() == 0) {
                    list.add(b.getSerialNumber());
                }
            }
        }
        return list;
    }


    /**
     * Creates the list on first use, so a record built without setQrcodeList can still collect
     * codes. The argument is added without checks: a null entry would make the scan-status loops
     * throw NullPointerException, and a repeated entry is counted twice.
     */
    public void addQrCode(BeanQrCode qrCode) {
        if (qrcodeList == null) {
            qrcodeList = new ArrayList<>();
        }
        qrcodeList.add(qrCode);
    }

    /**
     * Removes only the first element equal to qrCode, per List.remove(Object). It does nothing
     * when the list was never created or holds no match.
     */
    public void removeQrCode(BeanQrCode qrCode) {
        if (qrcodeList != null) {
            qrcodeList.remove(qrCode);
        }
    }

    /* ==================== 业务判断方法 ==================== */

    /**
     * 是否为待入库记录状态
     *
     * @return true表示待入库状态
     */
    public boolean isPendingInbound() {
        // Compares against 1 only, so the default 0 of a fresh record is not pending.
        return status == 1;
    }

    /**
     * 获取二维码数量
     *
     * @return 二维码数量
     */
    public int getQrCodeCount() {
        // Counts every entry whatever its scanStatus, so it can exceed getScannedQrCodeCount plus
        // getUnscannedQrCodeCount when other status values occur.
        return qrcodeList != null ? qrcodeList.size() : 0;
    }

    /**
     * Adds up getQuantity over the scanStatus 1 entries only. For example, quantities 5, 3, 2 with
     * statuses 1, 0, 1 give 5 + 2 = 7, and a null or empty list gives 0.
     */
    public int getQrCodeOutPutQuantity() {
        int quantity = 0;
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode b : qrcodeList) {
                if (b.getScanStatus() == 1) {
                    // Entries with scanStatus 0 add nothing, even when their quantity is set.
                    quantity += b.getQuantity();
                }
            }
        }
        return quantity;
    }

    /**
     * 获取已扫码的二维码数量
     *
     * @return 已扫码的二维码数量
     */
    public int getScannedQrCodeCount() {
        // Tallies entries, not their quantities: statuses 1, 1, 0 give 2 even if each entry
        // carries quantity 10, unlike getQrCodeOutPutQuantity.
        int quantity = 0;
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode b : qrcodeList) {
                if (b.getScanStatus() == 1) {
                    quantity++;
                }
            }
        }
        return quantity;
    }

    /**
     * 获取未扫码的二维码数量
     *
     * @return 未扫码的二维码数量
     */
    public int getUnscannedQrCodeCount() {
        // Only an exact 0 counts, so statuses 1, 0, 2 give 1.
        int quantity = 0;
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode b : qrcodeList) {
                if (b.getScanStatus() == 0) {
                    quantity++;
                }
            }
        }
        return quantity;
    }

    /**
     * 是否所有二维码都已扫码完成
     *
     * @return true表示所有二维码都已扫码完成
     */
    public boolean isAllScanned() {
        // A null or empty list returns false, so a record with no codes never reads as fully
        // scanned.
        if (qrcodeList != null && !qrcodeList.isEmpty()) {
            for (BeanQrCode b : qrcodeList) {
                // Only status 0 blocks completion. Statuses 1 and 2 therefore return true, even
                // though getScannedQrCodeCount reports only 1 of the 2.
                if (b.getScanStatus() == 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /* ==================== getter/setter方法 ==================== */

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

    public int getOutputQuantity() {
        return outputQuantity;
    }

    public void setOutputQuantity(int outputQuantity) {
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

    /**
     * @return 退库数量
     */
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

    public String getOutputNo() {
        return outputNo;
    }

    public String getWhmsInputItemId() {
        return whmsInputItemId;
    }

    public void setWhmsInputItemId(String whmsInputItemId) {
        this.whmsInputItemId = whmsInputItemId;
    }

    public String getMesSyncDataId() {
        return mesSyncDataId;
    }

    public void setMesSyncDataId(String mesSyncDataId) {
        this.mesSyncDataId = mesSyncDataId;
    }

    public String getPartNumberDesc() {
        return partNumberDesc;
    }

    public void setPartNumberDesc(String partNumberDesc) {
        this.partNumberDesc = partNumberDesc;
    }

    public int getBackQuantity() {
        return backQuantity;
    }

    public void setBackQuantity(int backQuantity) {
        this.backQuantity = backQuantity;
    }

    public String getHrcCooperationId() {
        return hrcCooperationId;
    }

    public void setHrcCooperationId(String hrcCooperationId) {
        this.hrcCooperationId = hrcCooperationId;
    }

    public String getHrcCooperationItemId() {
        return hrcCooperationItemId;
    }

    public void setHrcCooperationItemId(String hrcCooperationItemId) {
        this.hrcCooperationItemId = hrcCooperationItemId;
    }

    public String getInputItemId() {
        return inputItemId;
    }

    public void setInputItemId(String inputItemId) {
        this.inputItemId = inputItemId;
    }

    public int getMoldClassify() {
        return moldClassify;
    }

    public void setMoldClassify(int moldClassify) {
        this.moldClassify = moldClassify;
    }

    public void setOutputNo(String outputNo) {
        this.outputNo = outputNo;
    }

    public int getOutputType() {
        return outputType;
    }

    public void setOutputType(int outputType) {
        this.outputType = outputType;
    }

    public String getTakeId() {
        return takeId;
    }

    public void setTakeId(String takeId) {
        this.takeId = takeId;
    }

    public String getTakeItemId() {
        return takeItemId;
    }

    public void setTakeItemId(String takeItemId) {
        this.takeItemId = takeItemId;
    }

    public int getTakeType() {
        return takeType;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public String getWhmsOutputItemId() {
        return whmsOutputItemId;
    }

    public void setWhmsOutputItemId(String whmsOutputItemId) {
        this.whmsOutputItemId = whmsOutputItemId;
    }

    /**
     * Gives the BeanEquals base class outputId as this record's id; when outputId was never set,
     * that id is null.
     */
    @Override
    public String getEqualsId() {
        return getOutputId();
    }
}
