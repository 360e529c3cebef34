/*
 * Holds CAPP task rows as a code, a message and DataBean entries parsed from bundled JSON. Each
 * entry has a file id, a main name, a work order number and the arranging user's name. It also has
 * two status codes, two quantities and two times kept as text.
 */
package com.renvibex.moldyun.main.capp.bean;

import java.util.List;

/**
 * My CAPP tasks, read from the assets capp_t.json / capp_t5.json.
 */
public class BeanMyTaskALS {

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
         * A string, like the file id of BeanEcnTaskALS.
         */
        private String fileId;
        private String mainName;
        private String workOrderNo;
        /**
         * worklogStatus and cappStatus are plain ints. This class gives no meaning to their
         * values, and both default to 0 when the JSON omits them.
         */
        private int worklogStatus;
        private String arrangeUserName;
        /**
         * evaluateTime and deliveryTime are strings, so they are not parsed or validated as dates
         * here.
         */
        private String evaluateTime;
        /**
         * quantity and cancelQuantity are stored separately and nothing here subtracts one from
         * the other. A remaining count, such as 10 minus 3 giving 7, has to be computed by the
         * caller.
         */
        private int quantity;
        private int cancelQuantity;
        private String deliveryTime;
        private int cappStatus;

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public String getMainName() {
            return mainName;
        }

        public void setMainName(String mainName) {
            this.mainName = mainName;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public int getWorklogStatus() {
            return worklogStatus;
        }

        public void setWorklogStatus(int worklogStatus) {
            this.worklogStatus = worklogStatus;
        }

        public String getArrangeUserName() {
            return arrangeUserName;
        }

        public void setArrangeUserName(String arrangeUserName) {
            this.arrangeUserName = arrangeUserName;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getCancelQuantity() {
            return cancelQuantity;
        }

        public void setCancelQuantity(int cancelQuantity) {
            this.cancelQuantity = cancelQuantity;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public int getCappStatus() {
            return cappStatus;
        }

        public void setCappStatus(int cappStatus) {
            this.cappStatus = cappStatus;
        }
    }
}
