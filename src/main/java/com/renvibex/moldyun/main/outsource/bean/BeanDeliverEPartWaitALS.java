package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

/**
 * Purchase lines waiting for delivery (reply of BeanDeliverEPartWait). DataBean is
 * the same reply read whole, as the continuous-scan reply (BeanDeliverContinuousOts) is parsed.
 */
public class BeanDeliverEPartWaitALS {
    private int code;
    private String message;
    private List<BeanItemDeliverPart> data;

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

    public List<BeanItemDeliverPart> getData() {
        return data;
    }

    public void setData(List<BeanItemDeliverPart> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BeanItemDeliverPart> data;

        public List<BeanItemDeliverPart> getData() {
            return data;
        }

        public void setData(List<BeanItemDeliverPart> data) {
            this.data = data;
        }
    }
}
