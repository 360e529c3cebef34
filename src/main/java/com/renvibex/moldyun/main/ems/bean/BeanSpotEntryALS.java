/*
 * Wraps a page of spot-check items in the code/message/data envelope. Each DataBean extends
 * BeanEquals and keys itself on emsSpotItemId as decimal text. Its descriptive fields are plain
 * strings, held next to long ids for machine type and section, with no logic beyond get/set.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import java.util.List;

/**
 * Spot-check item page, reply of BeanSpotEntry. Items go in an Intent.
 */
public class BeanSpotEntryALS {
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

    public static class DataBean extends BeanEquals {
        /**
         * Primitive long, 0 until set, so every item lacking an id maps to the key "0".
         */
        private long emsSpotItemId;
        private String spotNo;
        private String spotPositon;
        private String spotContent;
        private String spotMethod;
        private String spotCondition;
        /**
         * benchmark and spotPeriod are free text, and no parsing of the period into a duration
         * happens here.
         */
        private String benchmark;
        private String spotPeriod;
        /**
         * machineTypeId and machineType are stored side by side, as are sectionId and sectionName;
         * nothing here keeps an id and its name in step, so set both together.
         */
        private long machineTypeId;
        private String machineType;
        private long sectionId;
        private String sectionName;
        /**
         * Update time kept as unparsed text, next to the name of whoever made the update.
         */
        private String updateTime;
        private String updateUserName;

        public long getEmsSpotItemId() {
            return emsSpotItemId;
        }

        public void setEmsSpotItemId(long emsSpotItemId) {
            this.emsSpotItemId = emsSpotItemId;
        }

        public String getSpotNo() {
            return spotNo;
        }

        public void setSpotNo(String spotNo) {
            this.spotNo = spotNo;
        }

        public String getSpotPositon() {
            return spotPositon;
        }

        public void setSpotPositon(String spotPositon) {
            this.spotPositon = spotPositon;
        }

        public String getSpotContent() {
            return spotContent;
        }

        public void setSpotContent(String spotContent) {
            this.spotContent = spotContent;
        }

        public String getSpotMethod() {
            return spotMethod;
        }

        public void setSpotMethod(String spotMethod) {
            this.spotMethod = spotMethod;
        }

        public String getSpotCondition() {
            return spotCondition;
        }

        public void setSpotCondition(String spotCondition) {
            this.spotCondition = spotCondition;
        }

        public String getBenchmark() {
            return benchmark;
        }

        public void setBenchmark(String benchmark) {
            this.benchmark = benchmark;
        }

        public String getSpotPeriod() {
            return spotPeriod;
        }

        public void setSpotPeriod(String spotPeriod) {
            this.spotPeriod = spotPeriod;
        }

        public long getMachineTypeId() {
            return machineTypeId;
        }

        public void setMachineTypeId(long machineTypeId) {
            this.machineTypeId = machineTypeId;
        }

        public String getMachineType() {
            return machineType;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        /**
         * Concatenating with an empty string gives the decimal form, so 3051 becomes "3051", the
         * same key format that BeanMaintenanceItemALS.DataBean builds from its own long id.
         */
        @Override
        public String getEqualsId() {
            return emsSpotItemId + "";
        }
    }
}
