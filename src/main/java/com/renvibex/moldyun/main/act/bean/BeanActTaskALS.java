/*
 * Response wrapper for a list of flow tasks: a code, a message and DataBean entries holding task
 * and process-instance ids, a model type, names and creator details. It only stores values; data
 * stays null until it is set.
 */
package com.renvibex.moldyun.main.act.bean;

import java.util.List;

/**
 * 流程任务列表
 */
public class BeanActTaskALS {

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
         * Both ids are strings here, unlike the numeric taskId in BeanActAuditDetailALS.
         */
        private String actTaskId;
        private String procInstId;
        /**
         * A primitive int, so a missing value reads as 0.
         */
        private int modelType;
        private String name;
        private String extName;
        /**
         * Raw text; nothing in this class parses or formats it.
         */
        private String createTime;
        private String createUserName;

        public String getActTaskId() {
            return actTaskId;
        }

        public void setActTaskId(String actTaskId) {
            this.actTaskId = actTaskId;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public int getModelType() {
            return modelType;
        }

        public void setModelType(int modelType) {
            this.modelType = modelType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExtName() {
            return extName;
        }

        public void setExtName(String extName) {
            this.extName = extName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }
    }

}
