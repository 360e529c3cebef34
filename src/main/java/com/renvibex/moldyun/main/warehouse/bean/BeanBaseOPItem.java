/*
 * Holds one outbound stock line item with part, mold, order, supplier, unit and location details,
 * and maps them onto the BeanBasePosItem contract through the overridden getBase*, getPartNumber*,
 * getPos and related methods. Several getters build display text: location paths joined with ">"
 * or ">>", the warehouse name with its code in parentheses, and a part label from mold number,
 * part number, version and part name, each suffix added only when present. The quantity read
 * through getBaseQuantity depends on shared state: once barcode is set, getOutputQuantity reports
 * qcQuantity instead of outputQuantity, while setBaseQuantity always writes outputQuantity.
 * Identity for getEqId comes from refItemId.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class BeanBaseOPItem extends BeanBasePosItem implements Serializable, Cloneable {


    private long commPartNumberId;
    private int dataType;
    /**
     * Kept as a String, unlike the other quantities, and passed through unchanged by
     * getBaseInventoryQuantity.
     */
    private String ableBookQuantity;
    private long buyPoId;
    private long buyPoItemId;
    private long buyUnitId;
    private String buyUnitName;
    private long extId;
    /**
     * Appended to "op" by getExtTypeRemark, except for 0, which adds nothing.
     */
    private int extType;
    private long factoryId;
    private String factoryName;
    private long objectRefId;
    private String outputDate;
    private long outputId;
    private long outputItemId;
    private String outputNo;
    /**
     * Value written by setBaseQuantity. It is only reported by getOutputQuantity while barcode is
     * absent.
     */
    private float outputQuantity;
    private int outputType;
    private long outputUserId;
    private String outputUserRealName;
    /**
     * Reported as text by getOpAbleOutPutQuantity with default float formatting, so 4f gives
     * "4.0".
     */
    private float outputableQuantity;
    private float outputedQuantity;
    private String workOrderNo;
    private String partNumber;
    private String partNumberDesc;
    private String partNumberTypeName;

    private long posId;
    private String posName;
    private String processObject;
    private long refId;
    /**
     * Serves as the item's key: getOnlyKey and getEqId both return it as text.
     */
    private long refItemId;
    private String refNo;
    private float refQuantity;
    private String refUserRealName;
    private float requestQuantity;
    private long shelfId;
    private String shelfName;
    private int speciallyUseFlag;
    private int status;
    private String summary;
    private long supplierId;
    private String supplierName;
    private String warehouseCode;
    private long warehouseId;
    private String warehouseName;
    /**
     * whmsUnitName, not buyUnitName, is what getPartNumberUnit reports.
     */
    private long whmsUnitId;
    private String whmsUnitName;
    private String moldNo;
    private String moldName;
    private String partName;
    private String partNo;
    private String version;
    private String poNo;
    private String workpieceNames;
    private String batchName;
    /**
     * Replaces outputQuantity in getOutputQuantity whenever barcode is present.
     */
    private float qcQuantity;
    private String remark;
    /**
     * Its presence switches getOutputQuantity from outputQuantity to qcQuantity.
     */
    private String barcode;
    /**
     * Kept as text and returned by getBaseTime.
     */
    private String inLibraryDays;
    private String partNumberImgFileId;

    /**
     * Delegates to super.clone(). On CloneNotSupportedException it logs, prints the stack trace
     * and returns null, so callers must handle a null copy.
     */
    @Override
    public BeanBaseOPItem clone() {
        BeanBaseOPItem itemm = null;
        try {
            itemm = (BeanBaseOPItem) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.v("clone ", "BeanBaseOPItem ，复制错误");
            e.printStackTrace();
        }
        return itemm;
    }

    /**
     * Passes warehouse, shelf and position names to StringUtil.strAddMark with ">" as the
     * separator. This uses names, whereas getPos uses the warehouse code and ">>".
     */
    public String getShowName() {
        return StringUtil.strAddMark(new String[]{warehouseName, shelfName, posName}, ">");
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getWorkpieceNames() {
        return workpieceNames;
    }

    public void setWorkpieceNames(String workpieceNames) {
        this.workpieceNames = workpieceNames;
    }

    public float getQcQuantity() {
        return qcQuantity;
    }

    public void setQcQuantity(float qcQuantity) {
        this.qcQuantity = qcQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setInLibraryDays(String inLibraryDays) {
        this.inLibraryDays = inLibraryDays;
    }

    public String getInLibraryDays() {
        return inLibraryDays;
    }

    public String getMoldName() {
        return moldName;
    }

    public void setMoldName(String moldName) {
        this.moldName = moldName;
    }

    public String getAbleBookQuantity() {
        return ableBookQuantity;
    }

    public void setAbleBookQuantity(String ableBookQuantity) {
        this.ableBookQuantity = ableBookQuantity;
    }

    public String getPartNumberImgFileId() {
        return partNumberImgFileId;
    }

    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    /**
     * Returns the part number's image id, so the supertype's image lookup sees
     * partNumberImgFileId.
     */
    @Override
    public String getBaseImgId() {
        return getPartNumberImgFileId();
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

    public String getOutputDate() {
        return outputDate;
    }

    public void setOutputDate(String outputDate) {
        this.outputDate = outputDate;
    }

    public long getOutputId() {
        return outputId;
    }

    public void setOutputId(long outputId) {
        this.outputId = outputId;
    }

    public long getOutputItemId() {
        return outputItemId;
    }

    public void setOutputItemId(long outputItemId) {
        this.outputItemId = outputItemId;
    }

    public String getOutputNo() {
        return outputNo;
    }

    public void setOutputNo(String outputNo) {
        this.outputNo = outputNo;
    }

    /**
     * Chooses the quantity source by barcode. With barcode "B1", qcQuantity 2 and outputQuantity
     * 5, it returns 2. With no barcode, it returns 5. The setter below and setBaseQuantity change
     * only outputQuantity, so while a barcode is set their writes are not visible here.
     */
    public float getOutputQuantity() {
        if (StringUtil.isNotNUllEmpty(barcode)) {
            return getQcQuantity();
        }
        return outputQuantity;
    }

    public void setOutputQuantity(float outputQuantity) {
        this.outputQuantity = outputQuantity;
    }

    public int getOutputType() {
        return outputType;
    }

    public void setOutputType(int outputType) {
        this.outputType = outputType;
    }

    public long getOutputUserId() {
        return outputUserId;
    }

    public void setOutputUserId(long outputUserId) {
        this.outputUserId = outputUserId;
    }

    public String getOutputUserRealName() {
        return outputUserRealName;
    }

    public void setOutputUserRealName(String outputUserRealName) {
        this.outputUserRealName = outputUserRealName;
    }

    public float getOutputableQuantity() {
        return outputableQuantity;
    }

    public void setOutputableQuantity(float outputableQuantity) {
        this.outputableQuantity = outputableQuantity;
    }

    public float getOutputedQuantity() {
        return outputedQuantity;
    }

    public void setOutputedQuantity(float outputedQuantity) {
        this.outputedQuantity = outputedQuantity;
    }

    /**
     * Produces an optional "_"-prefixed segment for getSummaryZuhe: partName "Pin" gives "_Pin",
     * and an absent value gives "".
     */
    public String getPartNameR() {
        if (StringUtil.isNotNUllEmpty(partName)) {
            return "_" + partName;
        }
        return "";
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

    /**
     * Same optional-suffix rule as getPartNameR, applied to partNo.
     */
    public String getPartNoR() {
        if (StringUtil.isNotNUllEmpty(partNo)) {
            return "_" + partNo;
        }
        return "";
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

    public long getPosId() {
        return posId;
    }

    public void setPosId(long posId) {
        this.posId = posId;
    }

    /**
     * Returns "" instead of the stored value when StringUtil.isNotNUllEmpty rejects it, so getPos
     * can append it directly.
     */
    public String getPosName() {
        if (StringUtil.isNotNUllEmpty(posName)) {
            return posName;
        }
        return "";
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getProcessObject() {
        return processObject;
    }

    public void setProcessObject(String processObject) {
        this.processObject = processObject;
    }

    public long getRefId() {
        return refId;
    }

    /**
     * Text form of refItemId, e.g. 88 gives "88". getEqId returns this, so two items with the same
     * refItemId share a key.
     */
    public String getOnlyKey() {
        return getRefItemId() + "";
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    public long getRefItemId() {
        return refItemId;
    }

    public void setRefItemId(long refItemId) {
        this.refItemId = refItemId;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public float getRefQuantity() {
        return refQuantity;
    }

    public void setRefQuantity(float refQuantity) {
        this.refQuantity = refQuantity;
    }

    public String getRefUserRealName() {
        return refUserRealName;
    }

    public void setRefUserRealName(String refUserRealName) {
        this.refUserRealName = refUserRealName;
    }

    public float getRequestQuantity() {
        return requestQuantity;
    }

    public void setRequestQuantity(float requestQuantity) {
        this.requestQuantity = requestQuantity;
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

    /**
     * Same optional "_"-prefixed segment rule as getPartNameR, applied to version.
     */
    public String getVersionR() {
        if (StringUtil.isNotNUllEmpty(version)) {
            return "_" + version;
        }
        return "";
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns "" for an absent code, so callers such as getWarehouseNameAndCode can call isEmpty()
     * on the result.
     */
    public String getWarehouseCode() {
        if (!(StringUtil.isNotNUllEmpty(warehouseCode))) {
            return "";
        }
        return warehouseCode;
    }

    /**
     * Appends the code in parentheses only when there is one: name "Main" with code "W01" gives
     * "Main(W01)", and with no code just "Main".
     */
    public String getWarehouseNameAndCode() {
        return getWarehouseName() + (getWarehouseCode().isEmpty() ? "" : "(" + getWarehouseCode() + ")");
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

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    /**
     * When moldNo is present, it joins mold number, part number, version and part name, skipping
     * empty parts. For example, "M1", "P2", "V3" and "Pin" give "M1_P2_V3_Pin", and "M1" alone
     * gives "M1". Without a mold number it falls back to partNumber unchanged.
     */
    public String getSummaryZuhe() {
        if (StringUtil.isNotNUllEmpty(moldNo)) {
            return getMoldNo() + getPartNoR() + getVersionR() + getPartNameR();
        }
        return partNumber;
    }

    /**
     * Returns "" for an absent warehouseCode, otherwise the code plus ">>", so getPos never starts
     * with a bare separator.
     */
    public String getWarehouseCodeAddTag() {
        if (!(StringUtil.isNotNUllEmpty(warehouseCode))) {
            return "";
        }
        return warehouseCode + ">>";
    }

    /**
     * Same rule as getWarehouseCodeAddTag, applied to shelfName.
     */
    public String getShelfNameAddTag() {
        if (!(StringUtil.isNotNUllEmpty(shelfName))) {
            return "";
        }
        return shelfName + ">>";
    }


    /**
     * Prefers partNumber when present. Otherwise it joins moldNo and partNo through
     * StringUtil.strAddMark with "-" and appends "_" plus version only if version is present. For
     * example, joined text X with version "A" gives "X_A".
     */
    @Override
    public String getPartNumberNo() {
        if (StringUtil.isNotNUllEmpty(partNumber)) {
            return partNumber;
        }
        String no = StringUtil.strAddMark(new String[]{moldNo, partNo}, "-");
        if (StringUtil.isNotNUllEmpty(version)) {
            return no +"_"+version;
        }else {
            return no;
        }
    }

    @Override
    public String getPartNumberType() {
        return getPartNumberTypeName();
    }

    @Override
    public String getPartNumberDescribe() {
        return getPartNumberDesc();
    }

    /**
     * Reports the warehouse unit name instead of the purchase unit name.
     */
    @Override
    public String getPartNumberUnit() {
        return getWhmsUnitName();
    }


    /**
     * Builds the location path. Warehouse code "A1", shelf "S2" and position "P3" give
     * "A1>>S2>>P3", and missing levels are dropped because each part returns "" when absent.
     */
    @Override
    public String getPos() {
        return getWarehouseCodeAddTag() + getShelfNameAddTag() + getPosName();
    }

    @Override
    public int getBaseDataType() {
        return getDataType();
    }

    /**
     * Writes outputQuantity only. If barcode is set, getBaseQuantity keeps returning qcQuantity
     * after this call.
     */
    @Override
    public void setBaseQuantity(float baseQuantity) {
        setOutputQuantity(baseQuantity);
    }

    /**
     * Formats whichever value getOutputQuantity picks using default float formatting, so 5f gives
     * "5.0".
     */
    @Override
    public String getBaseQuantity() {
        return "" + getOutputQuantity();
    }

    @Override
    public long getBaseShelfId() {
        return getShelfId();
    }


    /**
     * Tags the item with "op" plus its extension type: extType 0 gives "op", and 3 gives "op3".
     */
    @Override
    public String getExtTypeRemark() {
        return "op" + (getExtType() == 0 ? "" : getExtType());
    }

    @Override
    public String getOpAbleOutPutQuantity() {
        return "" + getOutputableQuantity();
    }

    @Override
    public String getBaseMoldName() {
        return getMoldName();
    }

    @Override
    public String getBaseInventoryQuantity() {
        return getAbleBookQuantity();
    }

    /**
     * Ignores the type argument and always returns refNo.
     */
    @Override
    public String getBaseNo(int type) {
        return refNo;
    }

    @Override
    public String getEqId() {
        return getOnlyKey();
    }

    /**
     * Exposes inLibraryDays as the item's time value, passed through as stored.
     */
    @Override
    public String getBaseTime() {
        return getInLibraryDays();
    }
}
