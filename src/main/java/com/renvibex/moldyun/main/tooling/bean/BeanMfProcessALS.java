/*
 * Holds a reply listing processes, each a numeric id paired with a name. Unlike the menu-bound
 * replies, the row type has no annotation and no BaseData parent.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Processes (reply of BeanMfProcess), offered in pickers by name and id.
 */
public class BeanMfProcessALS {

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

    public static class DataBean {
        /**
         * The Java default of 0 remains when setProcessId is never called, so a zero id may mean
         * the value was never set.
         */
        private long processId;
        private String processName;

        public long getProcessId() {
            return processId;
        }

        public void setProcessId(long processId) {
            this.processId = processId;
        }

        public String getProcessName() {
            return processName;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }
    }
}
