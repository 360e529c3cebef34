/*
 * Response model for the list of waiting parts: a code plus a list of DataBean entries. Each
 * entry's getters turn null text into empty strings and put a dash before the optional parts, so
 * they can be joined into one display name without extra checks.
 */
package com.renvibex.moldyun.main.partsStorage.bean;

import java.util.List;

public class BeanWaitALS {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private long mfStorageTaskId;
        private String moldNo;
        private String partNo;
        private String positionName;
        private String processObject;
        private String workpieceName;

        public long getMfStorageTaskId() {
            return mfStorageTaskId;
        }

        public String getMfStorageTaskIdStr() {
            // Zero yields null. Any other id yields its decimal text.
            return mfStorageTaskId==0?null:mfStorageTaskId + "";
        }

        public void setMfStorageTaskId(long mfStorageTaskId) {
            this.mfStorageTaskId = mfStorageTaskId;
        }

        public String getMoldNo() {
            return moldNo==null?"":moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public String getPartNo() {
            // Null or empty gives an empty string. Otherwise a leading dash is added, so a missing
            // part adds nothing to the joined name. The processObject and workpieceName getters
            // follow the same rule.
            return partNo==null||partNo.isEmpty()?"":"-"+partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public String getPositionName() {
            return positionName==null?"":positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getProcessObject() {
            return processObject==null||processObject.isEmpty()?"":"-"+processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public String getWorkpieceName() {
            return workpieceName==null||workpieceName.isEmpty()?"":"-"+workpieceName;
        }

        public void setWorkpieceName(String workpieceName) {
            this.workpieceName = workpieceName;
        }

        public String getPartName(){
            // Example: moldNo "M1", partNo "P2", processObject null, workpieceName "W" and
            // positionName "A1" give "M1-P2-W  A1", with two spaces before the position.
            return getMoldNo()+getPartNo()+getProcessObject()+getWorkpieceName()+"  "+getPositionName();
        }

        public String getPartNameNoPos(){
            // Same joining as getPartName, without the two spaces and the position.
            return getMoldNo()+getPartNo()+getProcessObject()+getWorkpieceName();
        }
    }
}
