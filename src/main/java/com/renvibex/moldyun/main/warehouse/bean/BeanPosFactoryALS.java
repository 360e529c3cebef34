/*
 * Holds a parsed factory list response: an int code, a message and a list of DataBean rows, each a
 * long factory id and a name, with a getter and setter for every field.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 租户工厂列表应答（URL_M4.WHS_TenantFactoryList_URL），侧滑菜单
 */
public class BeanPosFactoryALS {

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
     * The varId and varName strings spell the getters getFactoryId and getFactoryName below, so
     * renaming either getter means changing the matching string here too.
     */
    @SlideMenuAnnotations(varKey = "FactoryKey", varId = "getFactoryId", varName = "getFactoryName", varChild = "")
    public static class DataBean {
        private long factoryId;
        private String factoryName;

        public long getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(long factoryId) {
            this.factoryId = factoryId;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }
    }
}
