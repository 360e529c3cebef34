/*
 * Holds a purchase order number list response: code, message and DataBean rows with a long order
 * id and its number text.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 采购订单号列表应答（URL_M4.Whs_PoNo_URL），侧滑菜单
 */
public class BeanWhsPoNoALS {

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
     * The menu id comes from getBuyPoId, a long here, and the label from getBuyPoNo.
     * BeanSHPoByReceiveALS keeps a buyPoId of the same name as a String, so moving a value between
     * the two needs a parse.
     */
    @SlideMenuAnnotations(varKey = "PoNoKey", varId = "getBuyPoId", varName = "getBuyPoNo", varChild = "")
    public static class DataBean {
        /**
         * Primitive long, so it defaults to 0 when unset.
         */
        private long buyPoId;
        private String buyPoNo;

        public long getBuyPoId() {
            return buyPoId;
        }

        public void setBuyPoId(long buyPoId) {
            this.buyPoId = buyPoId;
        }

        public String getBuyPoNo() {
            return buyPoNo;
        }

        public void setBuyPoNo(String buyPoNo) {
            this.buyPoNo = buyPoNo;
        }
    }
}
