package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Parts of a mold (reply of BeanPartNo) for the side menu under "partNoKey"; the
 * part number is both id and name, as the callers read the picked id back as the part number.
 */
public class BeanOtsPartNoALS {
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
        private String partNo;

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }
    }
}
