/*
 * Lists sections for the side menu, tagging each DataBean with SlideMenuAnnotations whose varId
 * and varName strings equal its getters getSectionId and getSectionName. Renaming either getter
 * means changing the matching string as well.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Sections for the side menu, reply of BeanSection (TenantSection_URL).
 */
public class BeanSectionALS {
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

    @SlideMenuAnnotations(varKey = "emsSectionKey", varId = "getSectionId", varName = "getSectionName", varChild = "")
    public static class DataBean {
        /**
         * Primitive long, so an unset id reads as 0 rather than null.
         */
        private long sectionId;
        /**
         * Read through getSectionName, the getter named in varName.
         */
        private String sectionName;

        public long getSectionId() {
            return sectionId;
        }

        public void setSectionId(long sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }
    }
}
