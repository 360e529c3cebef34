package com.renvibex.moldyun.main.outsource.bean;

import java.util.List;

/**
 * Lines waiting to be received (reply of BeanShEPartWait). DataBean is the same reply
 * read whole, as the continuous-scan reply (BeanShContinuousOts) is parsed.
 */
public class BeanSHEPartWaitALS {
    private int code;
    private String message;
    private List<BeanItemSHPart> data;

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

    public List<BeanItemSHPart> getData() {
        return data;
    }

    public void setData(List<BeanItemSHPart> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BeanItemSHPart> data;

        public List<BeanItemSHPart> getData() {
            return data;
        }

        public void setData(List<BeanItemSHPart> data) {
            this.data = data;
        }
    }
}
