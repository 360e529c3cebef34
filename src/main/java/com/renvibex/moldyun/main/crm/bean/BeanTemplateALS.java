/*
 * Holds the quote-template reply as a code, a message and a list of templates, each a numeric id
 * with its name; all members are plain getters and setters.
 */
package com.renvibex.moldyun.main.crm.bean;

import java.util.List;

/**
 * Quote templates, reply of BeanTemplate.
 */
public class BeanTemplateALS {
    private int code;
    private String message;
    /**
     * Null until set and returned unchanged, so callers check it before use.
     */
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
         * A 64-bit id; narrowing it to int would lose values above 2147483647.
         */
        private long crmQuoteTplId;
        private String quoteTplName;

        public long getCrmQuoteTplId() {
            return crmQuoteTplId;
        }

        public void setCrmQuoteTplId(long crmQuoteTplId) {
            this.crmQuoteTplId = crmQuoteTplId;
        }

        public String getQuoteTplName() {
            return quoteTplName;
        }

        public void setQuoteTplName(String quoteTplName) {
            this.quoteTplName = quoteTplName;
        }
    }
}
