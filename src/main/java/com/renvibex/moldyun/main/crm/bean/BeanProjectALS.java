/*
 * Holds the informal-project reply as a code, a message and a list of projects, each with a
 * numeric id and a name; SlideMenuAnnotations on the item class names the getters that supply the
 * id and the name.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Informal projects, reply of BeanProject (its callers show it in the side
 * menu under the key "crmProjectKey" and read the picked id as a number).
 */
public class BeanProjectALS {
    private int code;
    private String message;
    /**
     * Null until set; getData returns it unchanged.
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

    /**
     * Those getter names are strings, so renaming getCrmInformalProjectId or
     * getInformalProjectName must be mirrored here or the tag refers to a method that no longer
     * exists.
     */
    @SlideMenuAnnotations(varId = "getCrmInformalProjectId", varName = "getInformalProjectName", varKey = "crmProjectKey", varChild = "")
    public static class DataBean {
        private long crmInformalProjectId;
        private String informalProjectName;

        public long getCrmInformalProjectId() {
            return crmInformalProjectId;
        }

        public void setCrmInformalProjectId(long crmInformalProjectId) {
            this.crmInformalProjectId = crmInformalProjectId;
        }

        public String getInformalProjectName() {
            return informalProjectName;
        }

        public void setInformalProjectName(String informalProjectName) {
            this.informalProjectName = informalProjectName;
        }
    }
}
