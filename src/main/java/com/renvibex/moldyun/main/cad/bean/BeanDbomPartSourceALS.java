/*
 * Holds part sources as a code, a message and DataBean rows, each a string id and a name. The
 * annotation on the nested class tells the side menu, by method name, which getter gives the id
 * and which gives the label.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Part sources for the DBOM part editors, side menu key "cadDdomAudit1002".
 */
public class BeanDbomPartSourceALS {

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
     * getPartSourceId and getPartSourceName appear here as plain strings, so a rename of either
     * getter must be mirrored in this annotation. The empty varChild marks the list as flat, with
     * no child getter.
     */
    @SlideMenuAnnotations(varId = "getPartSourceId", varName = "getPartSourceName", varKey = "cadDdomAudit1002", varChild = "")
    public static class DataBean {
        private String partSourceId;
        private String partSourceName;

        public String getPartSourceId() {
            return partSourceId;
        }

        public void setPartSourceId(String partSourceId) {
            this.partSourceId = partSourceId;
        }

        public String getPartSourceName() {
            return partSourceName;
        }

        public void setPartSourceName(String partSourceName) {
            this.partSourceName = partSourceName;
        }
    }
}
