/*
 * Response wrapper with a status code, a message and one DataBean that links a flow task to its
 * document. It only stores values; data stays null until setData is called.
 */
package com.renvibex.moldyun.main.act.bean;

/**
 * 流程任务对应的单据详情（审核前取）
 */
public class BeanActAuditDetailALS {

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
         * Defaults to false when never set.
         */
        private boolean myTask;
        private String actTaskId;
        private String procInstId;
        /**
         * taskId is a primitive long that defaults to 0, while workOrderId is boxed and can be
         * null, so a missing work order stays distinct from an id of 0.
         */
        private long taskId;
        private Long workOrderId;

        public boolean isMyTask() {
            return myTask;
        }

        public void setMyTask(boolean myTask) {
            this.myTask = myTask;
        }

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

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public Long getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(Long workOrderId) {
            this.workOrderId = workOrderId;
        }
    }

}
