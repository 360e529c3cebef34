/*
 * Wraps a code and a message around a single DataBean that carries a batch id and one boolean.
 * There is no list, so one reply describes exactly one batch.
 */
package com.renvibex.moldyun.main.cad.bean;


/**
 * Reply of BeanDbomBatchDetail: whether the DBOM batch is the current user's task.
 */
public class BeanDbomBatchDetailALS {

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
         * A long, so ids beyond the int range survive parsing.
         */
        private long dbomBatchId;
        /**
         * A primitive, so a reply without this field reads as false through isMyTask rather than
         * as missing.
         */
        private boolean myTask;

        public long getDbomBatchId() {
            return dbomBatchId;
        }

        public void setDbomBatchId(long dbomBatchId) {
            this.dbomBatchId = dbomBatchId;
        }

        public boolean isMyTask() {
            return myTask;
        }

        public void setMyTask(boolean myTask) {
            this.myTask = myTask;
        }
    }
}
