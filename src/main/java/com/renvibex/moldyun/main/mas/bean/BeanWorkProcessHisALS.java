/*
 * Carries a reply envelope whose data is a list of history rows. Each row has the same fields as a
 * test record in BeanMachineFPYRecordALS.Data, except that a string toolingTypeId replaces the int
 * checkResult. The two classes are therefore separate types and cannot stand in for each other,
 * even though most fields match. Rows are Serializable, so a single row can be handed on without
 * its enclosing reply.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Processing history of the lines (reply of MAS_ProcessHis_URL, request BeanWorkProcessHis);
 * toolingTypeId "5" marks a check machine; totalTime in minutes. A row is passed in an Intent, so
 * Serializable.
 */
public class BeanWorkProcessHisALS {
    private int code;
    private String message;
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * A static nested class, so serializing a row does not pull in the outer reply, which is not
     * Serializable; every field is a String or a long. With no serialVersionUID declared, Java
     * derives one from the class shape, so changing fields changes it.
     */
    public static class Data implements Serializable {
        private String recordName;
        private String rfid;
        private String cellName;
        private String machineTypeName;
        private String checkMachineName;
        private String toolingMachineName;
        private String toolingUserName;
        private String beginTime;
        private String endTime;
        /**
         * A long, unlike the string times; it is stored as set, not computed here from beginTime
         * and endTime, and reads 0 when never set.
         */
        private long totalTime;
        /**
         * Named imageUrl, as in the test record, where the alarm and status beans use imgUrl.
         */
        private String imageUrl;
        /**
         * A String, so tests against it must use equals, as in "5".equals(toolingTypeId), which
         * also copes with null; == would compare references.
         */
        private String toolingTypeId;

        public String getRecordName() {
            return recordName;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }

        public String getRfid() {
            return rfid;
        }

        public void setRfid(String rfid) {
            this.rfid = rfid;
        }

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public String getMachineTypeName() {
            return machineTypeName;
        }

        public void setMachineTypeName(String machineTypeName) {
            this.machineTypeName = machineTypeName;
        }

        public String getCheckMachineName() {
            return checkMachineName;
        }

        public void setCheckMachineName(String checkMachineName) {
            this.checkMachineName = checkMachineName;
        }

        public String getToolingMachineName() {
            return toolingMachineName;
        }

        public void setToolingMachineName(String toolingMachineName) {
            this.toolingMachineName = toolingMachineName;
        }

        public String getToolingUserName() {
            return toolingUserName;
        }

        public void setToolingUserName(String toolingUserName) {
            this.toolingUserName = toolingUserName;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public long getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(long totalTime) {
            this.totalTime = totalTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getToolingTypeId() {
            return toolingTypeId;
        }

        public void setToolingTypeId(String toolingTypeId) {
            this.toolingTypeId = toolingTypeId;
        }
    }
}
