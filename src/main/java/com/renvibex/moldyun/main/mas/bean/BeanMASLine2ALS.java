/*
 * Wraps code, message and a list of line entries. Each entry has a numeric cellId, the line and
 * factory names, a file id string and an int status.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Automation lines (reply of MASLineList_URL, request BeanMASLine2; with cellId only that line,
 * whose cellStatus the dashboard polls).
 */
public class BeanMASLine2ALS {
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
         * A long here but a String in BeanMachienAlarmALS.Data, so matching lines across the two
         * replies needs a conversion.
         */
        private long cellId;
        private String cellName;
        private String cellFileId;
        private String factoryName;
        /**
         * An int code whose values are not defined in this class; it reads 0 when never set.
         */
        private int cellStatus;

        public long getCellId() {
            return cellId;
        }

        public void setCellId(long cellId) {
            this.cellId = cellId;
        }

        public String getCellName() {
            return cellName;
        }

        public void setCellName(String cellName) {
            this.cellName = cellName;
        }

        public String getCellFileId() {
            return cellFileId;
        }

        public void setCellFileId(String cellFileId) {
            this.cellFileId = cellFileId;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public int getCellStatus() {
            return cellStatus;
        }

        public void setCellStatus(int cellStatus) {
            this.cellStatus = cellStatus;
        }
    }
}
