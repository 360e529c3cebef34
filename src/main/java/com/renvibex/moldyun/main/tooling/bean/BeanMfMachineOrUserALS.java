package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Machine groups and users of a section (reply of BeanMfMachineOrUser); a row is the same type/typeId/typeName row the arrange data carries.
 */
public class BeanMfMachineOrUserALS {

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

    public static class DataBean extends BeanMfArrangeALS.DataBean.MachineOrUserVOListBean {
    }
}
