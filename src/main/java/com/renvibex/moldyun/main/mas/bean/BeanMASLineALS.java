/*
 * Wraps code, message and a list of lines, each giving only a numeric lineId and a lineName.
 */
package com.renvibex.moldyun.main.mas.bean;

import java.util.List;

/**
 * Automation lines of the old line home MASHomeActivity (reply of MASLine_URL, request
 * BeanMASLine).
 */
public class BeanMASLineALS {
    private int code;
    private String message;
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

    public static class DataBean {
        /**
         * Primitive long, so an entry that is never set reads as 0. This shape names the id
         * lineId, while BeanMASLine2ALS names it cellId.
         */
        private long lineId;
        private String lineName;

        public long getLineId() {
            return lineId;
        }

        public void setLineId(long lineId) {
            this.lineId = lineId;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }
    }
}
