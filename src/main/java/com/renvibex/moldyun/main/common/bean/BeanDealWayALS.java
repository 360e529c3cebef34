/*
 * Holds deal ways as a list of id and name pairs beside the code and message fields, with no logic
 * of its own.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Deal ways, answer of BeanDealWay (used by an option picker and the side menu
 * under the key "DealWayKey").
 */
public class BeanDealWayALS {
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
     * varId and varName hold the names of this class's own getters, getId and getName, as plain
     * strings. A rename of either getter must be made here too, or the string will name no method.
     */
    @SlideMenuAnnotations(varId = "getId", varName = "getName", varKey = "DealWayKey", varChild = "")
    public static class DataBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
