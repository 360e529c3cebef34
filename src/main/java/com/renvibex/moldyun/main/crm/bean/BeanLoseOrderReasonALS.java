/*
 * Holds the lost-order-reason reply as a code, a message and a list of reasons, each a numeric id
 * and a name; the item class is tagged with SlideMenuAnnotations naming the getters for that id
 * and name.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Reasons for a lost order, reply of BeanLoseOrderReason (its caller shows
 * it in the side menu under the key "CauseKey" and sends the picked id as crmLoseOrderReasonId).
 */
public class BeanLoseOrderReasonALS {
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
     * The getter names here are plain strings, so renaming getCrmLoseOrderReasonId or
     * getLoseOrderReasonName without editing this tag leaves it pointing at a method that does not
     * exist.
     */
    @SlideMenuAnnotations(varId = "getCrmLoseOrderReasonId", varName = "getLoseOrderReasonName", varKey = "CauseKey", varChild = "")
    public static class DataBean {
        private long crmLoseOrderReasonId;
        private String loseOrderReasonName;

        public long getCrmLoseOrderReasonId() {
            return crmLoseOrderReasonId;
        }

        public void setCrmLoseOrderReasonId(long crmLoseOrderReasonId) {
            this.crmLoseOrderReasonId = crmLoseOrderReasonId;
        }

        public String getLoseOrderReasonName() {
            return loseOrderReasonName;
        }

        public void setLoseOrderReasonName(String loseOrderReasonName) {
            this.loseOrderReasonName = loseOrderReasonName;
        }
    }
}
