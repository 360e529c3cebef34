/*
 * Holds the share reply as a code, a message and a single DataBean with four strings; every member
 * is a plain getter or setter, with no formatting or checks.
 */
package com.renvibex.moldyun.main.crm.bean;

/**
 * What a shared quote shows, reply of BeanQuoteDetailShare: the link to
 * share (address), its title, text and picture file id.
 */
public class BeanQuoteDetailShareALS {
    private int code;
    private String message;
    /**
     * One object rather than a list; null until set, so readers of getData().getTitle() and the
     * like must check it first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * Kept exactly as sent; this class neither builds nor checks the link.
         */
        private String address;
        private String details;
        /**
         * Only the file id is held here, not the picture's bytes or path.
         */
        private String picture;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
