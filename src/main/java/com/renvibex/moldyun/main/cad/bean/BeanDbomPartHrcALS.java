/*
 * Holds hardness options as a code, a message and DataBean rows, each a string id and a name. The
 * nested class's annotation exposes the rows to the side menu through getters it names as strings.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Hardness (HRC) options for the DBOM part editors, side menu key "cadDdomAudit1004".
 */
public class BeanDbomPartHrcALS {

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
     * Names getHrcId and getHrcName by string, so renaming either getter also needs the matching
     * value updated here. varChild is empty because these rows carry no children.
     */
    @SlideMenuAnnotations(varId = "getHrcId", varName = "getHrcName", varKey = "cadDdomAudit1004", varChild = "")
    public static class DataBean {
        private String hrcId;
        private String hrcName;

        public String getHrcId() {
            return hrcId;
        }

        public void setHrcId(String hrcId) {
            this.hrcId = hrcId;
        }

        public String getHrcName() {
            return hrcName;
        }

        public void setHrcName(String hrcName) {
            this.hrcName = hrcName;
        }
    }
}
