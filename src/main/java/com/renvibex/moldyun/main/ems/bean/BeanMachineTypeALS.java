/*
 * Holds a response of machine types. It has a code, a message and the DataBean row list, held
 * directly with no nested wrapper. Each row describes one machine type: its id, name, image,
 * section, sort order and a set of numeric capacity, speed and size figures. SlideMenuAnnotations
 * on the row class names the id and name getters as strings, which ties those two accessors to the
 * annotation by their method names.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 设备类型实体
 */
public class BeanMachineTypeALS {


    /**
     * Response envelope. Unlike the spot-check responses, data here is the row list itself, so
     * getData returns the field with no unwrapping.
     */
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the list as stored, or null if it was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * varId and varName hold the names of this class's getters as strings, getMachineTypeId for
     * the id and getMachineType for the label. Renaming either getter means the matching string
     * must change too.
     */
    @SlideMenuAnnotations(
            varKey = "emsKeyMachineType",
            varId = "getMachineTypeId",
            varName = "getMachineType",
            varChild = ""
    )
    public static class DataBean {

        /**
         * Capacity, speed, torque and size figures are doubles that read 0.0 when absent. A real
         * zero therefore cannot be told apart from a missing value.
         */
        private double accuracy;
        private long controllerId;
        private String createTime;
        private long createUserId;
        /**
         * The numeric type id and the text equipmentTypeNo are separate fields, each set on its
         * own.
         */
        private long equipmentTypeId;
        private String equipmentTypeNo;
        private String imageUrl;
        private String machineType;
        /**
         * This id and the machineType label above are the values reached through the annotation's
         * getter names.
         */
        private long machineTypeId;
        /**
         * Held as a String, while the other ids in this row are longs.
         */
        private String manufacturerId;
        private double maxLoadingCapacity;
        private double maxSpeed;
        private double maxTorque;
        private double maxX;
        private double maxY;
        private double maxZ;
        private String model;
        private double outlineX;
        private double outlineY;
        private double outlineZ;
        private String productSeries;
        /**
         * BeanMachineType holds sectionId as a nullable Long, while this row holds it as a
         * primitive long that reads 0 when absent.
         */
        private long sectionId;
        private double sortOrder;
        private double spindleMaxSpeed;
        private String tenantId;
        private String updateTime;
        private long updateUserId;
        private int validFlag;

        public double getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(double accuracy) {
            this.accuracy = accuracy;
        }

        public long getControllerId() {
            return controllerId;
        }

        public void setControllerId(long controllerId) {
            this.controllerId = controllerId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public long getEquipmentTypeId() {
            return equipmentTypeId;
        }

        public void setEquipmentTypeId(long equipmentTypeId) {
            this.equipmentTypeId = equipmentTypeId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Getter named by varName in the class annotation. Keep the method name in step with that
         * string.
         */
        public String getMachineType() {
            return machineType;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        /**
         * Getter named by varId in the class annotation. Keep the method name in step with that
         * string.
         */
        public long getMachineTypeId() {
            return machineTypeId;
        }

        public void setMachineTypeId(long machineTypeId) {
            this.machineTypeId = machineTypeId;
        }

        public String getManufacturerId() {
            return manufacturerId;
        }

        public void setManufacturerId(String manufacturerId) {
            this.manufacturerId = manufacturerId;
        }

        public double getMaxLoadingCapacity() {
            return maxLoadingCapacity;
        }

        public void setMaxLoadingCapacity(double maxLoadingCapacity) {
            this.maxLoadingCapacity = maxLoadingCapacity;
        }

        public double getMaxSpeed() {
            return maxSpeed;
        }

        public void setMaxSpeed(double maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public double getMaxTorque() {
            return maxTorque;
        }

        public void setMaxTorque(double maxTorque) {
            this.maxTorque = maxTorque;
        }

        public double getMaxX() {
            return maxX;
        }

        public void setMaxX(double maxX) {
            this.maxX = maxX;
        }

        public double getMaxY() {
            return maxY;
        }

        public void setMaxY(double maxY) {
            this.maxY = maxY;
        }

        public double getMaxZ() {
            return maxZ;
        }

        public void setMaxZ(double maxZ) {
            this.maxZ = maxZ;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public double getOutlineX() {
            return outlineX;
        }

        public void setOutlineX(double outlineX) {
            this.outlineX = outlineX;
        }

        public double getOutlineY() {
            return outlineY;
        }

        public void setOutlineY(double outlineY) {
            this.outlineY = outlineY;
        }

        public double getOutlineZ() {
            return outlineZ;
        }

        public void setOutlineZ(double outlineZ) {
            this.outlineZ = outlineZ;
        }

        public String getProductSeries() {
            return productSeries;
        }

        public void setProductSeries(String productSeries) {
            this.productSeries = productSeries;
        }

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public double getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(double sortOrder) {
            this.sortOrder = sortOrder;
        }

        public double getSpindleMaxSpeed() {
            return spindleMaxSpeed;
        }

        public void setSpindleMaxSpeed(double spindleMaxSpeed) {
            this.spindleMaxSpeed = spindleMaxSpeed;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public long getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(long updateUserId) {
            this.updateUserId = updateUserId;
        }

        public int getValidFlag() {
            return validFlag;
        }

        public void setValidFlag(int validFlag) {
            this.validFlag = validFlag;
        }

        public String getEquipmentTypeNo() {
            return equipmentTypeNo;
        }

        public void setEquipmentTypeNo(String equipmentTypeNo) {
            this.equipmentTypeNo = equipmentTypeNo;
        }
    }
}
