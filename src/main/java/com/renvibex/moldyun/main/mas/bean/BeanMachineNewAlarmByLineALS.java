/*
 * Holds a reply envelope whose data is a single alarm object, not a list. The object gives a
 * machine name, an image address, the alarm time and its message, all as strings.
 */
package com.renvibex.moldyun.main.mas.bean;

/**
 * Newest machine alarm of a line (reply of MAS_MachineNewAlarmByLine_URL, request
 * BeanMachineNewAlarmByLine).
 */
public class BeanMachineNewAlarmByLineALS {
    private int code;
    private String message;
    /**
     * Null until setData runs, so callers must check it before reading any alarm field.
     */
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String machineName;
        /**
         * Kept as a string address; loading the image is left to the caller. The name is imgUrl,
         * not the imageUrl used in the record beans.
         */
        private String imgUrl;
        private String warnTime;
        private String warnMessage;

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getWarnTime() {
            return warnTime;
        }

        public void setWarnTime(String warnTime) {
            this.warnTime = warnTime;
        }

        public String getWarnMessage() {
            return warnMessage;
        }

        public void setWarnMessage(String warnMessage) {
            this.warnMessage = warnMessage;
        }
    }
}
