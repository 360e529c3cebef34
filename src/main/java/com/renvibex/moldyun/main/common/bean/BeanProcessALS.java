/*
 * Holds processes as a list of id and name pairs beside code and message, with no logic of its
 * own.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.annotation.SlideMenuAnnotations;

import java.util.List;

/**
 * Process list, answer of BeanProcess (its callers show it in the side menu
 * under the key "processKey" and read the picked id as a number).
 */
public class BeanProcessALS {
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
     * getProcessId and getProcessName are named as plain strings, so a rename of either getter
     * needs the string here changed too.
     */
    @SlideMenuAnnotations(varId = "getProcessId", varName = "getProcessName", varKey = "processKey", varChild = "")
    public static class DataBean {
        /**
         * A long rather than text. A process never given an id reads 0, which a caller cannot tell
         * apart from a real id of 0.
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
