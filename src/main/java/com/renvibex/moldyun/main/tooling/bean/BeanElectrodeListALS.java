/*
 * Parses a response whose data is a list of electrode check records. Each record holds the
 * producing and detecting machines, a detection time, user name and icon, a task number and a test
 * result.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

public class BeanElectrodeListALS {

    private int code;
    private String message;
    /**
     * Stored and returned as given; no accessor supplies an empty list, so a response without data
     * leaves this null.
     */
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

        //		checkId	电极检测id	int64
        //		detectMachine	检测机器	string
        //		detectionTime	检测时间	int64
        //		icon_url	头像地址	string
        //		productionMachines	生产机器	string
        //		userName	用户名称	string
        private String TaskNo;
        private String productionMachines;
        private long checkId;
        private String detectMachine;
        /**
         * Held as a raw long, and no accessor here formats it for display.
         */
        private long detectionTime;
        private String icon_url;
        private int testResults;
        private String userName;

        public String getProductionMachines() {
            return productionMachines;
        }

        public void setProductionMachines(String productionMachines) {
            this.productionMachines = productionMachines;
        }

        public String getDetectMachine() {
            return detectMachine;
        }

        public void setDetectMachine(String detectMachine) {
            this.detectMachine = detectMachine;
        }

        public long getDetectionTime() {
            return detectionTime;
        }

        public void setDetectionTime(long detectionTime) {
            this.detectionTime = detectionTime;
        }

        public long getCheckId() {
            return checkId;
        }

        public void setCheckId(long checkId) {
            this.checkId = checkId;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public int getTestResults() {
            return testResults;
        }

        public void setTestResults(int testResults) {
            this.testResults = testResults;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTaskNo() {
            return TaskNo;
        }

        /**
         * Assigns TaskNo without "this." because the parameter taskNo differs from the field only
         * in case, so the two names do not clash.
         */
        public void setTaskNo(String taskNo) {
            TaskNo = taskNo;
        }
    }
}
