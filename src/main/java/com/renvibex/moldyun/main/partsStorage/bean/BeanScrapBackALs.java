/*
 * Holds a reply of code, message and one data object whose only content is a list of failures,
 * each an eleName with a msg.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

import java.util.List;

/**
 * 电极报废提交应答（URL_M4.Scrap_Submit_URL）：失败清单
 */
public class BeanScrapBackALs {

    private int code;
    private String message;
    /**
     * A single object rather than a list, so reaching the failures takes getData().getFailList(),
     * and either step is null when the reply leaves it out.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<FailListBean> failList;

        public List<FailListBean> getFailList() {
            return failList;
        }

        public void setFailList(List<FailListBean> failList) {
            this.failList = failList;
        }

        public static class FailListBean {
            private String eleName;
            private String msg;

            public String getEleName() {
                return eleName;
            }

            public void setEleName(String eleName) {
                this.eleName = eleName;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
