/*
 * Holds a response listing part versions: code, message and DataBean rows that each carry only a
 * version string.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * 对象关联-零件版本应答（URL_M4.WHS_SH_ObjectRef_URL），侧滑菜单
 */
public class BeanSHPartVerALS {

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
     * Both varId and varName name getVersion, so one version string serves as the menu id and as
     * its label, with no separate numeric id.
     */
    @SlideMenuAnnotations(varKey = "version", varId = "getVersion", varName = "getVersion", varChild = "")
    public static class DataBean {
        private String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
