/*
 * Holds an applicant list as a code, a message and items that reuse the fields and getters of
 * BeanEmsUserALS.DataBean under their own side-menu key.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Applicants for the side menu, reply of BeanUser; BeanEmsUserALS's
 * items under the side menu key "emsApplyUserKey".
 */
public class BeanEmsApplyUserALS {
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
     * The named getters are inherited, so they resolve here unchanged; only varKey differs from
     * the parent's "emsUserKey", and renaming either getter in the parent must be mirrored in both
     * tags.
     */
    @SlideMenuAnnotations(varKey = "emsApplyUserKey", varId = "getBaseUserId", varName = "getBaseUserName", varChild = "")
    public static class DataBean extends BeanEmsUserALS.DataBean {
    }
}
