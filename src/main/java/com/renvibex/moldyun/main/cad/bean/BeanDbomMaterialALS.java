/*
 * Holds a material list reply as a code, a message and DataBean rows, each a string id and a name.
 * The nested class's annotation points the side menu at those two getters under its own key.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Materials for the DBOM batch editor (reply of BomMaterialByRuleId), side menu key "cadDdomAudit1007".
 */
public class BeanDbomMaterialALS {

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
     * getMaterialId and getMaterialName are named here as strings, so renaming a getter means
     * copying the new name into this annotation. With varChild empty, no child getter is named and
     * the rows are a flat list.
     */
    @SlideMenuAnnotations(varId = "getMaterialId", varName = "getMaterialName", varKey = "cadDdomAudit1007", varChild = "")
    public static class DataBean {
        private String materialId;
        private String materialName;

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialName() {
            return materialName;
        }

        public void setMaterialName(String materialName) {
            this.materialName = materialName;
        }
    }
}
