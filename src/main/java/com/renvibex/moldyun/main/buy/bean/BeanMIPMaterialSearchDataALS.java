/*
 * Reply wrapper whose data is a list of BeanBaseMIPItem from the common bean package, with code
 * and message beside it. It has no logic of its own, and the list is null until set.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.main.common.bean.BeanBaseMIPItem;
import java.util.List;

/**
 * Part numbers found by the material search of AddMaterialActivity (part number
 * drawing photo).
 */
public class BeanMIPMaterialSearchDataALS {
    private int code;
    private String message;
    /**
     * The element type is imported from com.renvibex.moldyun.main.common.bean, unlike
     * BeanCPMaterialSearchDataALS, whose BeanBaseCPItem sits in this package.
     */
    private List<BeanBaseMIPItem> data;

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

    public List<BeanBaseMIPItem> getData() {
        return data;
    }

    public void setData(List<BeanBaseMIPItem> data) {
        this.data = data;
    }
}
