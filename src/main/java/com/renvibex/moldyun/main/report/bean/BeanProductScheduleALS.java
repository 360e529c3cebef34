/*
 * Holds an int code, a message and a list of schedule rows. Each row is keyed by a long work-order
 * id and a long mold id, and carries a task name, int status, float progress, a text schedule
 * value, an int delay in days, a delivery date as text, a duty officer, an order note and a
 * picture id. No member computes anything: delayDays is stored as given rather than derived from
 * deliveryDate, and progress is not tied to status.
 */
package com.renvibex.moldyun.main.report.bean;

import java.util.List;

/**
 * 模具进度列表
 */
public class BeanProductScheduleALS {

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both ids are primitive longs, so an unset id reads 0, unlike the boxed Long moldId in
         * the part-info bean, which can be null.
         */
        private long workOrderId;
        private long moldId;
        private String taskName;
        private int status;
        /**
         * Float with no enforced range; 0.0f when unset.
         */
        private float progress;
        private String bigSchedule;
        /**
         * An int number of days stored as given; zero or negative values pass through because
         * nothing here checks them.
         */
        private int delayDays;
        /**
         * Kept as text, so date comparison or arithmetic needs parsing, with null handled first.
         */
        private String deliveryDate;
        private String dutyOfficer;
        private String orderNote;
        /**
         * picId is a String, as in the part schedule bean, so the two can be compared directly.
         */
        private String picId;

        public long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(long workOrderId) {
            this.workOrderId = workOrderId;
        }

        public long getMoldId() {
            return moldId;
        }

        public void setMoldId(long moldId) {
            this.moldId = moldId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public float getProgress() {
            return progress;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        public String getBigSchedule() {
            return bigSchedule;
        }

        public void setBigSchedule(String bigSchedule) {
            this.bigSchedule = bigSchedule;
        }

        public int getDelayDays() {
            return delayDays;
        }

        public void setDelayDays(int delayDays) {
            this.delayDays = delayDays;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getDutyOfficer() {
            return dutyOfficer;
        }

        public void setDutyOfficer(String dutyOfficer) {
            this.dutyOfficer = dutyOfficer;
        }

        public String getOrderNote() {
            return orderNote;
        }

        public void setOrderNote(String orderNote) {
            this.orderNote = orderNote;
        }

        public String getPicId() {
            return picId;
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }
    }

}
