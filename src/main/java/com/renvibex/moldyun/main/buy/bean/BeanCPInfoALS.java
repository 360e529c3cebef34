/*
 * Holds a single-record response: code, message and one DataBean with a request's ids, number,
 * creator and requester names, urgency, status, summary, file ids and a list of BeanBaseCPItem
 * lines. The department name is not stored; getRequestDeptName resolves it from a department map
 * keyed by id that the caller supplies.
 */
package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.main.common.bean.BeanDeptALS;

import java.util.List;
import java.util.Map;

public class BeanCPInfoALS {

    private int code;
    /**
     * A single object rather than a list as in the other response classes; null until setData
     * runs.
     */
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

    public static class DataBean {

        private long buyPrId;
        private String buyPrNo;
        private long createUserId;
        private String createUserName;
        private int emergentLevel;
        private long requestDeptId;
        private int requestStatus;
        private long requestUserId;
        /**
         * Written by setFileIdList but read back only through getFiles.
         */
        private List<String> fileIdList;
        private String summary;
        private String requestUserName;
        /**
         * Line items of the request as BeanBaseCPItem objects; null until set.
         */
        private List<BeanBaseCPItem> prItemVOList;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        /**
         * Looks up requestDeptId in the given map and returns that entry's getDeptName(). A null
         * map or a missing entry yields an empty string rather than null; for example,
         * requestDeptId 7 with a map lacking key 7 gives an empty string. An entry whose
         * getDeptName() returns null still yields null.
         */
        public String getRequestDeptName(Map<Long,BeanDeptALS.DataBean> map) {
            String s = "";
            // Map keys must be Long, because the long id is autoboxed to Long; a map keyed by
            // Integer would never match.
            if (map != null && map.get(requestDeptId) != null){
                s = map.get(requestDeptId).getDeptName();
            }
            return s;
        }

        public String getRequestUserName() {
            return requestUserName;
        }

        public void setRequestUserName(String requestUserName) {
            this.requestUserName = requestUserName;
        }

        /**
         * Exposes fileIdList under the name getFiles and returns the stored list itself, so
         * changes made to it change this bean.
         */
        public List<String> getFiles() {
            return fileIdList;
        }

        public void setFileIdList(List<String> fileIdList) {
            this.fileIdList = fileIdList;
        }

        public long getBuyPrId() {
            return buyPrId;
        }

        public void setBuyPrId(long buyPrId) {
            this.buyPrId = buyPrId;
        }

        public String getBuyPrNo() {
            return buyPrNo;
        }

        public void setBuyPrNo(String buyPrNo) {
            this.buyPrNo = buyPrNo;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public int getEmergentLevel() {
            return emergentLevel;
        }

        public void setEmergentLevel(int emergentLevel) {
            this.emergentLevel = emergentLevel;
        }

        public long getRequestDeptId() {
            return requestDeptId;
        }

        public void setRequestDeptId(long requestDeptId) {
            this.requestDeptId = requestDeptId;
        }

        public int getRequestStatus() {
            return requestStatus;
        }

        public void setRequestStatus(int requestStatus) {
            this.requestStatus = requestStatus;
        }

        public long getRequestUserId() {
            return requestUserId;
        }

        public void setRequestUserId(long requestUserId) {
            this.requestUserId = requestUserId;
        }

        public List<BeanBaseCPItem> getPrItemVOList() {
            return prItemVOList;
        }

        public void setPrItemVOList(List<BeanBaseCPItem> prItemVOList) {
            this.prItemVOList = prItemVOList;
        }
    }

}
