package com.renvibex.moldyun.main.cmmp.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Part list of one mold, answer of BeanPartNo (CMMP_PartList_URL). The cmmp
 * lists read the picked side entry (key "partNoKey") back as the numeric partId they filter by, so the
 * entry's id is the part id and its name the part number.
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

    @SlideMenuAnnotations(varId = "getPartId", varName = "getPartNo", varKey = "partNoKey", varChild = "")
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
