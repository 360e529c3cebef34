/*
 * Holds one message type's notice settings: its id, name, status, a send time, a line id and the
 * list of notice ways. Each NoticeWay holds an id, a name and an int status. openWay is derived
 * rather than set: only setNoticeWay fills it, so it stays null until that call and then holds
 * just the enabled ways from the list passed in.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeanBaseMasNoticeType implements Serializable {
    public static class NoticeWay implements Serializable{
        private String wayId;
        private String wayName;
        /**
         * Only the value 1 counts as enabled when openWay is built; any other value, including the
         * default 0, is treated as off.
         */
        private int status;

        public String getWayId() {
            return wayId;
        }

        public void setWayId(String wayId) {
            this.wayId = wayId;
        }

        public String getWayName() {
            return wayName;
        }

        public void setWayName(String wayName) {
            this.wayName = wayName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    private long msgTypeId;
    private String msgTypeName;
    private int noticeStatus;
    /**
     * Boxed Float, so it can stay null, unlike the primitive int and long fields, which default to
     * 0.
     */
    private Float sendtime;
    private List<NoticeWay> noticeWay;
    private List<String> openWay;
    private String custLineId;

    public String getCustLineId() {
        return custLineId;
    }

    public void setCustLineId(String custLineId) {
        this.custLineId = custLineId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this
     * object's openWay.
     */
    public List<String> getOpenWay() {
        return openWay;
    }

    public long getMsgTypeId() {
        return msgTypeId;
    }

    public void setMsgTypeId(long msgTypeId) {
        this.msgTypeId = msgTypeId;
    }

    public String getMsgTypeName() {
        return msgTypeName;
    }

    public void setMsgTypeName(String msgTypeName) {
        this.msgTypeName = msgTypeName;
    }

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public Float getSendtime() {
        return sendtime;
    }

    public void setSendtime(Float sendtime) {
        this.sendtime = sendtime;
    }

    public List<NoticeWay> getNoticeWay() {
        return noticeWay;
    }

    // Also collects the names of all enabled (status == 1) notice ways into openWay
    public void setNoticeWay(List<NoticeWay> noticeWay) {
        this.noticeWay = noticeWay;
        // The existing list is cleared and reused, not replaced, so a list already obtained from
        // getOpenWay sees the new contents.
        if(openWay ==null) openWay = new ArrayList<>();
        openWay.clear();
        // A null list throws NullPointerException here, after the field has already been assigned;
        // an empty list leaves openWay empty. Example: ways named A, B, C with status 1, 0, 1 give
        // openWay [A, C].
        for (NoticeWay way: noticeWay) {
            if(way.status == 1 ) openWay.add(way.getWayName());
        }
    }
}
