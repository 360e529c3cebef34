/*
 * Holds a reply's code, message and list of stored files, each entry an attachId and a link
 * string. Every field has a setter and starts as null or zero.
 */
package com.renvibex.moldyun.utils.upLoadFile.bean;

import java.util.List;

/**
 * Used by Portrait_touxiangActivity: the reply to an account upload,
 * one entry per stored file.
 */
public class BeanAccountUploadALS {
    private int code;
    private String message;
    /**
     * Stays null until setData is called, so readers of getData must allow for null.
     */
    private List<Data> data;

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is a static nested class, so its entries are built without a reply instance.
     */
    public static class Data {
        private String attachId;
        private String link;

        public String getAttachId() {
            return attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
