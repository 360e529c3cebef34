/*
 * Holds a reply of code, message and a list of sections, each a numeric id with a name, exposed to
 * the side menu through the annotation on DataBean.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Sections (reply of BeanOtsSection) for the side menu under "otsSectionKey".
 */
public class BeanOtsSectionALS {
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
     * The getter names are given as unchecked strings, so renaming getSectionId or getSectionName
     * requires updating varId or varName to match.
     */
    @SlideMenuAnnotations(varId = "getSectionId", varName = "getSectionName", varKey = "otsSectionKey", varChild = "")
    public static class DataBean {
        /**
         * A primitive long, so a section without an id reads as 0.
         */
        private long sectionId;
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
