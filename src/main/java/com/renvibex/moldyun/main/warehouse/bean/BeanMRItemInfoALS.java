/*
 * Holds a material-take detail response: a code and message around a DataBean with header fields
 * and a list of BeanBaseMRitem rows. Plain getters and setters are its only methods, and
 * getDeptName alone adds logic. Several String fields start as empty strings and every List starts
 * null, so a reader should check lists before iterating.
 */
package com.renvibex.moldyun.main.warehouse.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class BeanMRItemInfoALS {


    /**
     * code, data and message are only reached through the accessors below, and data stays null
     * until setData runs.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Header of one material take. The five Strings declared first start as "", but their setters
     * store whatever is passed, so a null set later comes back as null except through getDeptName.
     */
    public static class DataBean {
        private String takeNo = "";
        private String summary = "";
        private String deptName = "";
        private String factoryName = "";
        private String takeUserName = "";

        public String getTakeUserName() {
            return takeUserName;
        }

        public void setTakeUserName(String takeUserName) {
            this.takeUserName = takeUserName;
        }

        public String getDeptName() {
            // Returns deptName only when StringUtil.isNotNUllEmpty accepts it, and the empty
            // string otherwise, so callers can place the result straight into text without their
            // own check.
            return StringUtil.isNotNUllEmpty(deptName) ? deptName : "";
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        /**
         * The lists and takeDate have no initial value and stay null until set. The long and int
         * fields read 0 when the source supplies none.
         */
        private List<String> fileIdList;
        private long factoryId;
        private long requirementDeptId;
        private String takeDate;
        private int takeType;
        private long takeUserId;
        private long whmsTakeId;
        private List<BeanBaseMRitem> takeItemOperateVOList;

        public List<String> getFileIdList() {
            return fileIdList;
        }

        public void setFileIdList(List<String> fileIdList) {
            this.fileIdList = fileIdList;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public long getWhmsTakeId() {
            return whmsTakeId;
        }

        public void setWhmsTakeId(long whmsTakeId) {
            this.whmsTakeId = whmsTakeId;
        }

        public String getTakeNo() {
            return takeNo;
        }

        public void setTakeNo(String takeNo) {
            this.takeNo = takeNo;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public long getFactoryId() {
            return factoryId;
        }

        public void setFactoryId(long factoryId) {
            this.factoryId = factoryId;
        }

        public int getTakeType() {
            return takeType;
        }

        public void setTakeType(int takeType) {
            this.takeType = takeType;
        }

        public long getRequirementDeptId() {
            return requirementDeptId;
        }

        public void setRequirementDeptId(long requirementDeptId) {
            this.requirementDeptId = requirementDeptId;
        }

        public long getTakeUserId() {
            return takeUserId;
        }

        public void setTakeUserId(long takeUserId) {
            this.takeUserId = takeUserId;
        }

        public String getTakeDate() {
            return takeDate;
        }

        public void setTakeDate(String takeDate) {
            this.takeDate = takeDate;
        }

        public List<BeanBaseMRitem> getTakeItemOperateVOList() {
            return takeItemOperateVOList;
        }

        public void setTakeItemOperateVOList(List<BeanBaseMRitem> takeItemOperateVOList) {
            this.takeItemOperateVOList = takeItemOperateVOList;
        }

    }
}
