/*
 * Holds a flat set of mutable values (text, whole-number and floating-point fields), each read and
 * written through a matching public getter and setter that pass the value through unchanged. No
 * method reads or changes any field but its own, so setters can be called in any order and only
 * the object's own fields are shared. There is no declared constructor, so the compiler's
 * no-argument one is used and an unset field keeps the Java default: null for String, 0 for int
 * and long, 0.0 for double.
 */
package com.renvibex.moldyun.main.common;

/**
 * Instances are created empty and filled through the setters; equals and hashCode come from
 * Object, so two instances holding identical values are still unequal unless they are the same
 * reference.
 */
public class TestAls {

    /**
     * String fields start as null, and no setter rejects null or blank text, so callers must
     * handle a null return from any String getter.
     */
    private String pnWhmsUnitName;
    /**
     * Primitive long identifiers start at 0 and cannot be null, so a value never set and a value
     * set to 0 read back the same.
     */
    private long partInoutTaskId;

    private String posName;
    /**
     * Quantities are binary doubles, so 0.1 plus 0.2 computed elsewhere gives 0.30000000000000004
     * rather than 0.3; equality tests on these values need a tolerance.
     */
    private double quantity;
    private double inputQuantity;
    /**
     * allInputQuantity is not derived from inputQuantity or quantity; each is stored only as set,
     * so any total must be computed and kept in step by the caller.
     */
    private double allInputQuantity;
    /**
     * Some identifiers are text, like this one, while others such as partInoutTaskId are long, so
     * copying an identifier between the two kinds needs explicit conversion.
     */
    private String pnWhmsUnitId;
    private String shelfId;
    private String posId;
    /**
     * Int codes such as this one accept any int value; no range or allowed set is checked.
     */
    private int pnWhmsDataType;
    private String pnWhmsUnitCode;
    private int partNumberClass;
    private String partNumberType;
    private int partNumberWarehouseType;
    private String commPartNumberTypeId;
    private String partNumberImgFileId;
    private String shelfName;

    private String commPartNumberId;
    /**
     * bookQuantity and actualQuantity are stored independently; any difference between them is
     * never computed by this class.
     */
    private double bookQuantity;
    private double actualQuantity;
    private String checkNo;
    private String partNumberDesc;
    private String partNumber;
    private String id;
    private double lastQuantity;
    private int extType;
    private long shelfRowId;
    /**
     * No setter compares quantity with maxQuantity, so a stored quantity can exceed it or be
     * negative.
     */
    private double maxQuantity;
    private long checkItemId;

    private long iqcItemId;
    private long outputItemId;
    private long inputItemId;
    /**
     * unitCost is a plain double with no rounding to a currency unit, so sums built from it can
     * carry fractions smaller than the smallest unit.
     */
    private double unitCost;
    private long buyPoItemId;

    private long costCenterId;
    private long moveTypeId;
    private long returnItemId;
    private long backItemId;
    private String warehouseCode;

    private String warehouseName;
    private String posFactoryName;
    private long posFactoryId;
    private String extPoItemNo;
    private  long warehouseId;

    private long discardItemId;

    private long receiveItemId;


    /**
     * Every getter returns the stored value with no copy or computation; a returned String is
     * immutable, so the caller cannot alter the field through it.
     */
    public String getPnWhmsUnitName() {
        return pnWhmsUnitName;
    }

    /**
     * Every setter overwrites its field unconditionally and returns void, so calls cannot be
     * chained and the last call wins.
     */
    public void setPnWhmsUnitName(String pnWhmsUnitName) {
        this.pnWhmsUnitName = pnWhmsUnitName;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getInputQuantity() {
        return inputQuantity;
    }

    public void setInputQuantity(double inputQuantity) {
        this.inputQuantity = inputQuantity;
    }

    public String getPnWhmsUnitId() {
        return pnWhmsUnitId;
    }

    public void setPnWhmsUnitId(String pnWhmsUnitId) {
        this.pnWhmsUnitId = pnWhmsUnitId;
    }

    public String getShelfId() {
        return shelfId;
    }

    public void setShelfId(String shelfId) {
        this.shelfId = shelfId;
    }

    public int getPnWhmsDataType() {
        return pnWhmsDataType;
    }

    public void setPnWhmsDataType(int pnWhmsDataType) {
        this.pnWhmsDataType = pnWhmsDataType;
    }

    public String getPnWhmsUnitCode() {
        return pnWhmsUnitCode;
    }

    public void setPnWhmsUnitCode(String pnWhmsUnitCode) {
        this.pnWhmsUnitCode = pnWhmsUnitCode;
    }

    public int getPartNumberClass() {
        return partNumberClass;
    }

    public void setPartNumberClass(int partNumberClass) {
        this.partNumberClass = partNumberClass;
    }

    public String getPartNumberType() {
        return partNumberType;
    }

    public void setPartNumberType(String partNumberType) {
        this.partNumberType = partNumberType;
    }

    public int getPartNumberWarehouseType() {
        return partNumberWarehouseType;
    }

    public void setPartNumberWarehouseType(int partNumberWarehouseType) {
        this.partNumberWarehouseType = partNumberWarehouseType;
    }

    public String getCommPartNumberTypeId() {
        return commPartNumberTypeId;
    }

    public void setCommPartNumberTypeId(String commPartNumberTypeId) {
        this.commPartNumberTypeId = commPartNumberTypeId;
    }

    public String getPartNumberImgFileId() {
        return partNumberImgFileId;
    }

    public void setPartNumberImgFileId(String partNumberImgFileId) {
        this.partNumberImgFileId = partNumberImgFileId;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getCommPartNumberId() {
        return commPartNumberId;
    }

    public void setCommPartNumberId(String commPartNumberId) {
        this.commPartNumberId = commPartNumberId;
    }

    public double getBookQuantity() {
        return bookQuantity;
    }

    public void setBookQuantity(double bookQuantity) {
        this.bookQuantity = bookQuantity;
    }

    public double getActualQuantity() {
        return actualQuantity;
    }

    /**
     * Setting actualQuantity leaves bookQuantity and lastQuantity untouched; a caller updating a
     * count must set each value it needs separately.
     */
    public void setActualQuantity(double actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getPartNumberDesc() {
        return partNumberDesc;
    }

    public void setPartNumberDesc(String partNumberDesc) {
        this.partNumberDesc = partNumberDesc;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLastQuantity() {
        return lastQuantity;
    }

    public void setLastQuantity(double lastQuantity) {
        this.lastQuantity = lastQuantity;
    }

    public int getExtType() {
        return extType;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }

    public long getShelfRowId() {
        return shelfRowId;
    }

    public void setShelfRowId(long shelfRowId) {
        this.shelfRowId = shelfRowId;
    }

    public double getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(double maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public long getPartInoutTaskId() {
        return partInoutTaskId;
    }

    /**
     * This setter takes a primitive long, so passing a null boxed Long throws NullPointerException
     * during unboxing before the method runs.
     */
    public void setPartInoutTaskId(long partInoutTaskId) {
        this.partInoutTaskId = partInoutTaskId;
    }

    public long getIqcItemId() {
        return iqcItemId;
    }

    public void setIqcItemId(long iqcItemId) {
        this.iqcItemId = iqcItemId;
    }

    public long getOutputItemId() {
        return outputItemId;
    }

    public void setOutputItemId(long outputItemId) {
        this.outputItemId = outputItemId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public long getCheckItemId() {
        return checkItemId;
    }

    public void setCheckItemId(long checkItemId) {
        this.checkItemId = checkItemId;
    }

    public long getInputItemId() {
        return inputItemId;
    }

    public void setInputItemId(long inputItemId) {
        this.inputItemId = inputItemId;
    }

    public long getCostCenterId() {
        return costCenterId;
    }

    public void setCostCenterId(long costCenterId) {
        this.costCenterId = costCenterId;
    }

    public long getBuyPoItemId() {
        return buyPoItemId;
    }

    public void setBuyPoItemId(long buyPoItemId) {
        this.buyPoItemId = buyPoItemId;
    }

    public long getMoveTypeId() {
        return moveTypeId;
    }

    public void setMoveTypeId(long moveTypeId) {
        this.moveTypeId = moveTypeId;
    }

    public long getReturnItemId() {
        return returnItemId;
    }

    public void setReturnItemId(long returnItemId) {
        this.returnItemId = returnItemId;
    }

    public long getPosFactoryId() {
        return posFactoryId;
    }

    public void setPosFactoryId(long posFactoryId) {
        this.posFactoryId = posFactoryId;
    }

    public double getAllInputQuantity() {
        return allInputQuantity;
    }

    public void setAllInputQuantity(double allInputQuantity) {
        this.allInputQuantity = allInputQuantity;
    }

    public String getPosFactoryName() {
        return posFactoryName;
    }

    public void setPosFactoryName(String posFactoryName) {
        this.posFactoryName = posFactoryName;
    }

    public long getBackItemId() {
        return backItemId;
    }

    public void setBackItemId(long backItemId) {
        this.backItemId = backItemId;
    }

    public String getExtPoItemNo() {
        return extPoItemNo;
    }

    public void setExtPoItemNo(String extPoItemNo) {
        this.extPoItemNo = extPoItemNo;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    /**
     * warehouseId is a long while warehouseCode and warehouseName are text; the class does not
     * keep the three consistent with one another.
     */
    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public double getUnitCost() {
        return unitCost;
    }

    /**
     * Any double is accepted here, including negative values, NaN and infinity.
     */
    public void setUnitCost(double unitCost) {
        this.unitCost = unitCost;
    }

    public long getDiscardItemId() {
        return discardItemId;
    }

    public void setDiscardItemId(long discardItemId) {
        this.discardItemId = discardItemId;
    }

    public long getReceiveItemId() {
        return receiveItemId;
    }

    /**
     * receiveItemId, like every long field, reads back 0 until this setter is first called.
     */
    public void setReceiveItemId(long receiveItemId) {
        this.receiveItemId = receiveItemId;
    }
}
