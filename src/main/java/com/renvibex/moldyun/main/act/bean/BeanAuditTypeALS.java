/*
 * Reply wrapper for the list of process apply types, each pairing a modelType with its display
 * name. It has no logic, and data is null until set.
 */
package com.renvibex.moldyun.main.act.bean;

import java.util.List;

/**
 * 流程申请类型列表
 */
public class BeanAuditTypeALS {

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
         * modelType is a long here, while BeanActTypeALS and BeanAuditTaskData hold it as an int.
         * Matching across them widens the int, and a value beyond int range would not fit those
         * beans.
         */
        private long modelType;
        private String modelTypeName;

        public long getModelType() {
            return modelType;
        }

        public void setModelType(long modelType) {
            this.modelType = modelType;
        }

        public String getModelTypeName() {
            return modelTypeName;
        }

        public void setModelTypeName(String modelTypeName) {
            this.modelTypeName = modelTypeName;
        }
    }

}
