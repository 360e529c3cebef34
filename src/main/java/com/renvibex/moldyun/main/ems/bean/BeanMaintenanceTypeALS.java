/*
 * Lists maintenance types as code/name pairs inside the code/message/data envelope, with no logic
 * beyond get/set.
 */
package com.renvibex.moldyun.main.ems.bean;

import java.util.List;

/**
 * Maintenance types, reply of BeanMaintenanceType.
 */
public class BeanMaintenanceTypeALS {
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
         * Shares its name with the envelope's int code but is a separate String field on the
         * nested class, so keep the two apart when reading a reply.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
