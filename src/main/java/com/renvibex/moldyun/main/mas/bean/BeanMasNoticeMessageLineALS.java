/*
 * Holds a reply envelope with a list of line entries. Each entry gives a line id and name as
 * strings, an int on/off status and a list of notice types. The notice types use the shared
 * BeanBaseMasNoticeType class, the same type the notice-type and notice-way replies use.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Notice settings per line with its notice types (asset debug_mas_NoticeMessageLine.json, request
 * BeanMasNoticeLine); lineNoticeStatus 1 on, 0 off.
 */
public class BeanMasNoticeMessageLineALS {
    private int code;
    private String message;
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

    public static class Data {
        private String lineId;
        private String lineName;
        /**
         * An int code rather than a boolean; nothing here limits it to the two documented values,
         * and it reads 0, the off value, when unset.
         */
        private int lineNoticeStatus;
        /**
         * Null until set; the list is stored by reference, so edits made through the getter change
         * this entry.
         */
        private List<BeanBaseMasNoticeType> msgType;

        public String getLineId() {
            return lineId;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public int getLineNoticeStatus() {
            return lineNoticeStatus;
        }

        public void setLineNoticeStatus(int lineNoticeStatus) {
            this.lineNoticeStatus = lineNoticeStatus;
        }

        public List<BeanBaseMasNoticeType> getMsgType() {
            return msgType;
        }

        public void setMsgType(List<BeanBaseMasNoticeType> msgType) {
            this.msgType = msgType;
        }
    }
}
