/*
 * Holds a user list as a code, a message and items of id and name, tagged for the side menu under
 * "emsUserKey"; BeanEmsApplyUserALS.DataBean extends the item class.
 */
package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Users for the side menu, reply of BeanUser.
 */
public class BeanEmsUserALS {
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
     * The getter names are strings, and the tag on BeanEmsApplyUserALS names the same inherited
     * getters, so renaming one here means editing both tags.
     */
    @SlideMenuAnnotations(varKey = "emsUserKey", varId = "getBaseUserId", varName = "getBaseUserName", varChild = "")
    public static class DataBean {
        /**
         * A 64-bit id; narrowing it to int loses larger values.
         */
        private long baseUserId;
        private String baseUserName;

        public long getBaseUserId() {
            return baseUserId;
        }

        public void setBaseUserId(long baseUserId) {
            this.baseUserId = baseUserId;
        }

        public String getBaseUserName() {
            return baseUserName;
        }

        public void setBaseUserName(String baseUserName) {
            this.baseUserName = baseUserName;
        }
    }
}
