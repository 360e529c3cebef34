package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Part list of one mold, answer of BeanPartNo. The side menu entry
 * (key "partNoKey") takes the part number as both id and name, as most callers read the picked
 * id back as the part number.
 */
public class BeanPartNoIdALS {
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

    @SlideMenuAnnotations(varId = "getPartNo", varName = "getPartNo", varKey = "partNoKey", varChild = "")
    public static class DataBean {
        private long partId;
        private String partNo;

        public long getPartId() {
            return partId;
        }

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }
    }
}
