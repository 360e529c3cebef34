/*
 * Holds a single share result rather than a list: the reply's code and message plus one DataBean
 * with the link address, title, details text and picture used to share the chosen machines.
 */
package com.renvibex.moldyun.main.oee.bean;

/**
 * Share link of the chosen machines (reply of MachineShare_URL, request BeanMachineShare).
 */
public class MachineShareALS {
    private int code;
    private String message;
    /**
     * data is one object, not a list, and it stays null until set, so readers of getData have to
     * handle a reply without it.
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
        /**
         * All four fields are plain strings held as received, and none is checked or parsed here.
         */
        private String address;
        private String title;
        private String details;
        private String picture;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
