/*
 * Holds a reply's data list, each entry three strings (id, name, value) with getters and setters.
 */
package com.renvibex.moldyun.utils.sideslip.bean;

import java.util.List;

/**
 * A reply listing one side menu's entries.
 */
public class BeanSingleMeunALS {
    /**
     * Stays null until setData is called, so readers of getData must allow for null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is static, so entries can be built without an outer instance.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
