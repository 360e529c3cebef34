package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.io.Serializable;
import java.util.List;

/**
 * Department list, answer of BeanDeptAll. Items go into maps keyed by
 * deptId that are passed in an Intent, so they are Serializable; the side menu key is "DeptKey".
 */
public class BeanDeptALS {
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

    @SlideMenuAnnotations(varId = "getDeptId", varName = "getDeptName", varKey = "DeptKey", varChild = "")
    public static class DataBean implements Serializable {
        private long deptId;
        private String deptName;

        public long getDeptId() {
            return deptId;
        }

        public void setDeptId(long deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
