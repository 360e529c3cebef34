/*
 * Holds a reply of code, message and a list of pending outbound tasks, each with a task id kept as
 * text, a task number, machine and creator names, a creation time as a long, and two counts,
 * quantity and totalQuantity.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

import java.util.List;

/**
 * 待出库任务列表应答（URL_M4.Wait_OutPut_List_URL）
 */
public class BeanWaitOutALS {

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
         * Unlike most ids in these beans this one is a String, so compare it with equals rather
         * than ==; a missing value is null rather than 0.
         */
        private String mfStoragePdaTaskId;
        private String pdaTaskNo;
        private String machineName;
        private String createUserName;
        /**
         * A long number rather than formatted text; it is 0 when the reply leaves it out, so
         * formatting has to cope with that case.
         */
        private long createTime;
        /**
         * Both counts are independent ints; nothing in this class relates quantity to
         * totalQuantity or keeps one below the other.
         */
        private int quantity;
        private int totalQuantity;

        public String getMfStoragePdaTaskId() {
            return mfStoragePdaTaskId;
        }

        public void setMfStoragePdaTaskId(String mfStoragePdaTaskId) {
            this.mfStoragePdaTaskId = mfStoragePdaTaskId;
        }

        public String getPdaTaskNo() {
            return pdaTaskNo;
        }

        public void setPdaTaskNo(String pdaTaskNo) {
            this.pdaTaskNo = pdaTaskNo;
        }

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(int totalQuantity) {
            this.totalQuantity = totalQuantity;
        }
    }
}
