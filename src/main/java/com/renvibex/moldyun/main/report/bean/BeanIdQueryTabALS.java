/*
 * Holds an int code, a message and a list of technology entries. Each entry has an id, a name,
 * three int codes for type, status and CAM status, and a second long id named technologyCurrentId.
 * The int codes are stored as received; nothing here maps them to meanings or limits their range.
 * All members only store and return fields.
 */
package com.renvibex.moldyun.main.report.bean;

import java.util.List;

/**
 * ID查询-工艺页签
 */
public class BeanIdQueryTabALS {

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

        private long technologyId;
        private String technologyName;
        /**
         * technologyType, technologyStatus and technologyCamStatus are primitive ints, so an unset
         * one reads 0 and cannot be told apart from a real 0.
         */
        private int technologyType;
        private int technologyStatus;
        private int technologyCamStatus;
        /**
         * Stored separately from technologyId; nothing in this class relates the two ids or
         * requires them to differ.
         */
        private long technologyCurrentId;

        public long getTechnologyId() {
            return technologyId;
        }

        public void setTechnologyId(long technologyId) {
            this.technologyId = technologyId;
        }

        public String getTechnologyName() {
            return technologyName;
        }

        public void setTechnologyName(String technologyName) {
            this.technologyName = technologyName;
        }

        public int getTechnologyType() {
            return technologyType;
        }

        public void setTechnologyType(int technologyType) {
            this.technologyType = technologyType;
        }

        public int getTechnologyStatus() {
            return technologyStatus;
        }

        public void setTechnologyStatus(int technologyStatus) {
            this.technologyStatus = technologyStatus;
        }

        public int getTechnologyCamStatus() {
            return technologyCamStatus;
        }

        public void setTechnologyCamStatus(int technologyCamStatus) {
            this.technologyCamStatus = technologyCamStatus;
        }

        public long getTechnologyCurrentId() {
            return technologyCurrentId;
        }

        public void setTechnologyCurrentId(long technologyCurrentId) {
            this.technologyCurrentId = technologyCurrentId;
        }
    }

}
