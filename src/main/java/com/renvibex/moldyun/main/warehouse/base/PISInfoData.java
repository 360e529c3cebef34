/*
 * Holds one record that links PO, SH, part number and IQC, both by id and by number, together with
 * a waiting quantity, a unit, an ext type and a list of ItemData placements. Each ItemData holds a
 * quantity in a warehouse, shelf and position, each given by id and by name, and getPos joins the
 * three names into one path string. The outer String getters turn null into an empty string, while
 * ItemData's getters return null as stored.
 */
package com.renvibex.moldyun.main.warehouse.base;

import java.util.List;

public class PISInfoData {
    private long id;
    private long POId;
    private long SHId;
    private long PartNumberId;
    private long IQCId;
    private int extType;
    private String PONO;
    private String SHNo;
    private String PartNumberNo;
    private String IQCNo;
    private String partType;
    /**
     * A float, so fractional amounts are kept as given; the setter accepts any value.
     */
    private float waitNum;
    /**
     * Stays null until setItemDatas is called.
     */
    private List<ItemData> itemDatas;
    private String unit;

    public String getUnit() {
        // Null reads as an empty string, like the other outer String getters.
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getPOId() {
        return POId;
    }

    public void setPOId(long POId) {
        this.POId = POId;
    }

    public long getSHId() {
        return SHId;
    }

    public void setSHId(long SHId) {
        this.SHId = SHId;
    }

    public long getPartNumberId() {
        return PartNumberId;
    }

    public void setPartNumberId(long partNumberId) {
        PartNumberId = partNumberId;
    }

    public long getIQCId() {
        return IQCId;
    }

    public void setIQCId(long IQCId) {
        this.IQCId = IQCId;
    }

    public int getExtType() {
        return extType;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }

    public String getPONO() {
        return PONO == null ? "" : PONO;
    }

    public void setPONO(String PONO) {
        this.PONO = PONO;
    }

    public String getSHNo() {
        return SHNo == null ? "" : SHNo;
    }

    public void setSHNo(String SHNo) {
        this.SHNo = SHNo;
    }

    public String getPartNumberNo() {
        return PartNumberNo == null ? "" : PartNumberNo;
    }

    public void setPartNumberNo(String partNumberNo) {
        PartNumberNo = partNumberNo;
    }

    public String getIQCNo() {
        return IQCNo == null ? "" : IQCNo;
    }

    public void setIQCNo(String IQCNo) {
        this.IQCNo = IQCNo;
    }

    public String getPartType() {
        return partType == null ? "" : partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public float getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(float waitNum) {
        this.waitNum = waitNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<ItemData> getItemDatas() {
        // Returns the stored list itself, or null when it was never set, not an empty list, so
        // callers must check before iterating.
        return itemDatas;
    }

    public void setItemDatas(List<ItemData> itemDatas) {
        this.itemDatas = itemDatas;
    }

    /**
     * One placement line: a quantity with its unit and unit id, ids and names for warehouse, shelf
     * and position, an input item id, an ext type and a sort order.
     */
    public static class ItemData {
        private int extType;
        private long id;
        private float quantity;
        private long inputItemId;
        private long posId;
        private long shelfId;
        private long warehouseId;
        private String posName;
        private String shelfName;
        private String warehouseName;
        private String unit;
        private long unitId;
        /**
         * Stored as given; nothing in this class sorts by it.
         */
        private int sortOrder;

        public String getUnit() {
            // Unlike the outer getUnit, this returns null when no unit was set.
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPos() {
            // Joins the names from warehouse down to position: "W1", "S2" and "P3" give
            // "W1>>S2>>P3". A missing name shows as the text null through Java string
            // concatenation, so a null shelf gives "W1>>null>>P3".
            return warehouseName + ">>" + shelfName + ">>" + posName;
        }

        public int getExtType() {
            return extType;
        }

        public void setExtType(int extType) {
            this.extType = extType;
        }

        public float getQuantity() {
            return quantity;
        }

        public void setQuantity(float quantity) {
            this.quantity = quantity;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getInputItemId() {
            return inputItemId;
        }

        public void setInputItemId(long inputItemId) {
            this.inputItemId = inputItemId;
        }

        public long getPosId() {
            return posId;
        }

        public void setPosId(long posId) {
            this.posId = posId;
        }

        public long getShelfId() {
            return shelfId;
        }

        public void setShelfId(long shelfId) {
            this.shelfId = shelfId;
        }

        public long getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(long warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getPosName() {
            return posName;
        }

        public void setPosName(String posName) {
            this.posName = posName;
        }

        public String getShelfName() {
            return shelfName;
        }

        public void setShelfName(String shelfName) {
            this.shelfName = shelfName;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }
    }
}
