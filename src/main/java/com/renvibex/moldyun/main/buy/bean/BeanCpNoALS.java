/*
 * Reply wrapper whose data lists (buyPrId, buyPrNo) pairs, with the element class tagged by
 * SlideMenuAnnotations. It holds data only, and data is null until set.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;
import java.util.List;

/**
 * Purchase request numbers (reply of BeanCpNo) for the side menu under "cpNoKey".
 */
public class BeanCpNoALS {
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
     * The annotation names getters by string. varId and varName must spell getBuyPrId and
     * getBuyPrNo exactly, so renaming either getter means editing this string too. varChild is
     * empty here.
     */
    @SlideMenuAnnotations(varId = "getBuyPrId", varName = "getBuyPrNo", varKey = "cpNoKey", varChild = "")
    public static class DataBean {
        private long buyPrId;
        private String buyPrNo;

        public long getBuyPrId() {
            return buyPrId;
        }

        public void setBuyPrId(long buyPrId) {
            this.buyPrId = buyPrId;
        }

        public String getBuyPrNo() {
            return buyPrNo;
        }

        public void setBuyPrNo(String buyPrNo) {
            this.buyPrNo = buyPrNo;
        }
    }
}
