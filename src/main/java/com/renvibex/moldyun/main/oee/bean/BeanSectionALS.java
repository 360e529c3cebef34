/*
 * Holds the section list reply: the outer object carries the reply's code and message and a list
 * of DataBean rows, each a section id and name. The annotation on DataBean points at its getters
 * by name, so the side list reads each row through getSectionId and getSectionName.
 */
package com.renvibex.moldyun.main.oee.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Sections for the OEE screens (reply of TenantSection_URL, request BeanSection): tabs read
 * sectionId/sectionName, side lists read them through the menu key "OeeSectionKey".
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

    /**
     * The getter names are plain strings that the compiler does not check, so renaming
     * getSectionId or getSectionName without updating them here breaks the side list.
     */
    @SlideMenuAnnotations(varKey = "OeeSectionKey", varId = "getSectionId", varName = "getSectionName", varChild = "")
    public static class DataBean {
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
