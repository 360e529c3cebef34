/*
 * Holds one storage position and its factory, warehouse, shelf and shelf-row context, with ids,
 * names, codes and valid flags as boxed values that stay null until set. getShowName builds a
 * display path from the warehouse, shelf and position names. The position id is exposed both as an
 * unboxed long and as a string.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

/**
 * Ids are boxed Long, but warehouseTypeId is kept as a String.
 */
public class BeanStorageLocationData {

    //工厂名
    private String factoryName;
    //库位名称
    private String posName;
    //库位id
    private Long posId;
    //仓库名称
    private String warehouseName;

    //货架行号
    private String shelfRowNum;

    // 货架有效性
    private Integer shelfValidFlag;

    //货架编码
    private String shelfName;

    //位置有效性
    private Integer posValidFlag;

    //货架行id
    private Long shelfRowId;

    //货架id
    private Long shelfId;

    //仓库有效性
    private Integer warehouseValidFlag;

    //仓库id
    private Long warehouseId;

    //仓库类型id str
    private String warehouseTypeId;
    //工厂id
    private Long factoryId;

    //仓库编码
    private String warehouseCode;

    //存储位置数据类型
    private String barcodeDataType;

    public BeanStorageLocationData() {
    }

    /**
     * Sets only the position id and name; every other field stays null.
     */
    public BeanStorageLocationData(Long posId, String posName) {
        this.posName = posName;
        this.posId = posId;
    }

    public String getShowName() {
        // Passes the names in warehouse, shelf, position order with ">" as the mark to
        // StringUtil.strAddMark; any of the three may be null.
        return StringUtil.strAddMark(new String[]{warehouseName, shelfName, posName}, ">");
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public Long getShelfRowId() {
        return shelfRowId;
    }

    public void setShelfRowId(Long shelfRowId) {
        this.shelfRowId = shelfRowId;
    }

    public Long getShelfId() {
        return shelfId;
    }

    public void setShelfId(Long shelfId) {
        this.shelfId = shelfId;
    }

    public Long getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(Long factoryId) {
        this.factoryId = factoryId;
    }

    public Integer getWarehouseValidFlag() {
        return warehouseValidFlag;
    }

    public void setWarehouseValidFlag(Integer warehouseValidFlag) {
        this.warehouseValidFlag = warehouseValidFlag;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public Integer getPosValidFlag() {
        return posValidFlag;
    }

    public void setPosValidFlag(Integer posValidFlag) {
        this.posValidFlag = posValidFlag;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public Integer getShelfValidFlag() {
        return shelfValidFlag;
    }

    public void setShelfValidFlag(Integer shelfValidFlag) {
        this.shelfValidFlag = shelfValidFlag;
    }

    public String getBarcodeDataType() {
        return barcodeDataType;
    }

    public void setBarcodeDataType(String barcodeDataType) {
        this.barcodeDataType = barcodeDataType;
    }

    /**
     * Unboxes the Long field, so posId must be set; a null posId throws NullPointerException here.
     */
    public long getPosId() {
        return posId;
    }
    public String getPosIdStr() {
        // String concatenation turns a null posId into the text "null" instead of throwing.
        return posId+"";
    }

    public void setPosId(Long posId) {
        this.posId = posId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseTypeId() {
        return warehouseTypeId;
    }

    public void setWarehouseTypeId(String warehouseTypeId) {
        this.warehouseTypeId = warehouseTypeId;
    }

    public String getShelfRowNum() {
        return shelfRowNum;
    }

    public void setShelfRowNum(String shelfRowNum) {
        this.shelfRowNum = shelfRowNum;
    }
}
