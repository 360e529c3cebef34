package com.renvibex.moldyun.main.buy.bean;

import java.util.List;

/**
 * Purchase lines: the items of a purchase request (reply of BeanBuyPrItemByPrNo)
 * and the material search of AddMaterialActivity.
 */
public class BeanBuyMaterialSearchDataALS {
    private int code;
    private String message;
    private List<BeanBaseBuyItem> data;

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

    public List<BeanBaseBuyItem> getData() {
        return data;
    }

    public void setData(List<BeanBaseBuyItem> data) {
        this.data = data;
    }
}
