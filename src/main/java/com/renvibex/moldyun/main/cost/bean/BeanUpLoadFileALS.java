/*
 * Holds the saved task's id as the only field of data, beside code and message.
 */
package com.renvibex.moldyun.main.cost.bean;

/**
 * 保存任务后返回的任务ID，附件随后按它上传
 */
public class BeanUpLoadFileALS {

    private int code;
    private String message;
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

        /**
         * Text rather than a number, and null until set, so an answer without data or taskId
         * leaves no id to upload against.
         */
        private String taskId;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }

}
