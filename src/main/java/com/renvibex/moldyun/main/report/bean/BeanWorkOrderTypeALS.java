/*
 * Holds an int code, a message and a list of work-order types, each a long id with a name;
 * accessors only store and return fields.
 */
package com.renvibex.moldyun.main.report.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 工单类型列表
 */
public class BeanWorkOrderTypeALS {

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

    /**
     * varId and varName repeat the getter names getOrderTypeId and getOrderTypeName as unchecked
     * strings, so renaming either getter must be mirrored here.
     */
    @SlideMenuAnnotations(varId = "getOrderTypeId", varName = "getOrderTypeName", varKey = "WorkOrderTypeKey", varChild = "")
    public static class DataBean {

        private long orderTypeId;
        /**
         * The same orderTypeName field appears in the monthly work-order and product-detail beans,
         * where it comes without this id.
         */
        private String orderTypeName;

        public long getOrderTypeId() {
            return orderTypeId;
        }

        public void setOrderTypeId(long orderTypeId) {
            this.orderTypeId = orderTypeId;
        }

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }
    }

}
