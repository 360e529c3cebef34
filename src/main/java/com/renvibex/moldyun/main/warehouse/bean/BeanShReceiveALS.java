/*
 * Holds a receipt number list response: code, message and DataBean rows pairing a long receipt id
 * with its receipt number text.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 收货单号列表应答（URL_M4.WHS_SH_ReceiveNo_URL），侧滑菜单
 */
public class BeanShReceiveALS {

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

    /**
     * The id getter getReceiveId returns a long and the label getter getReceiveNo returns a
     * String. Both are referenced by name in these strings, so they must change together with the
     * methods.
     */
    @SlideMenuAnnotations(varKey = "receiveKey", varId = "getReceiveId", varName = "getReceiveNo", varChild = "")
    public static class DataBean {
        private long receiveId;
        private String receiveNo;

        public long getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(long receiveId) {
            this.receiveId = receiveId;
        }

        public String getReceiveNo() {
            return receiveNo;
        }

        public void setReceiveNo(String receiveNo) {
            this.receiveNo = receiveNo;
        }
    }
}
