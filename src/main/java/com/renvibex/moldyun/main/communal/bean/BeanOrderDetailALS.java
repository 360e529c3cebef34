/*
 * Plain holder for an order-detail record with five string fields: owner, section, delivery time,
 * status and task. Each getter and setter reads or assigns its field directly, with no checks or
 * conversion, so null or empty values pass through unchanged.
 */
package com.renvibex.moldyun.main.communal.bean;

public class BeanOrderDetailALS {
    private String ownerName;
    private String sectionName;
    /**
     * Kept as text; nothing here parses it as a date, so its format is whatever the caller stores.
     */
    private String deliveryTime;
    private String statusName;
    private String taskName;

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
