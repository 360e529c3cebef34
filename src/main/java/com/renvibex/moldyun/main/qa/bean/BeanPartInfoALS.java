/*
 * Wraps a single part record rather than a list: an int code, a message and one DataBean. The
 * DataBean names the mold, part, batch, folder and processing object, and holds a nested list of
 * BOM workpieces, each with its own batch and an optional flag. All members are plain accessors
 * with no checks or copying, so the list passed to setBomWorkpieceList is the same object that
 * getBomWorkpieceList later returns.
 */
package com.renvibex.moldyun.main.qa.bean;

import java.util.List;

/**
 * 部件信息（按模具/件号/加工对象/批次或扫码ID查询）及其BOM工件
 */
public class BeanPartInfoALS {

    private int code;
    private String message;
    /**
     * A single object, not a list, so getData() returns null until something is set; check it
     * before reading any field.
     */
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
         * moldId and partId are boxed Long and stay null when unset, unlike the primitive batchId
         * and folderId below, which default to 0. Unboxing a null moldId into a long throws
         * NullPointerException.
         */
        private Long moldId;
        private String moldNo;
        private Long partId;
        private String partNo;
        private long batchId;
        private String batchName;
        private long folderId;
        private String folderName;
        private String processObject;
        /**
         * Null until set; an unset list and an empty list are different states for any code that
         * iterates it.
         */
        private List<BomWorkpieceListBean> bomWorkpieceList;

        public Long getMoldId() {
            return moldId;
        }

        public void setMoldId(Long moldId) {
            this.moldId = moldId;
        }

        public String getMoldNo() {
            return moldNo;
        }

        public void setMoldNo(String moldNo) {
            this.moldNo = moldNo;
        }

        public Long getPartId() {
            return partId;
        }

        public void setPartId(Long partId) {
            this.partId = partId;
        }

        public String getPartNo() {
            return partNo;
        }

        public void setPartNo(String partNo) {
            this.partNo = partNo;
        }

        public long getBatchId() {
            return batchId;
        }

        public void setBatchId(long batchId) {
            this.batchId = batchId;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public long getFolderId() {
            return folderId;
        }

        public void setFolderId(long folderId) {
            this.folderId = folderId;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        public String getProcessObject() {
            return processObject;
        }

        public void setProcessObject(String processObject) {
            this.processObject = processObject;
        }

        public List<BomWorkpieceListBean> getBomWorkpieceList() {
            return bomWorkpieceList;
        }

        public void setBomWorkpieceList(List<BomWorkpieceListBean> bomWorkpieceList) {
            this.bomWorkpieceList = bomWorkpieceList;
        }

        public static class BomWorkpieceListBean {

            private long workpieceId;
            private String workpieceName;
            /**
             * Each BOM workpiece keeps its own batchId and batchName, stored apart from the
             * part-level batch in DataBean; nothing here keeps the two equal.
             */
            private long batchId;
            private String batchName;
            /**
             * Primitive boolean, so an unset value reads as false through isOptional() and cannot
             * be told apart from an explicit false.
             */
            private boolean optional;

            public long getWorkpieceId() {
                return workpieceId;
            }

            public void setWorkpieceId(long workpieceId) {
                this.workpieceId = workpieceId;
            }

            public String getWorkpieceName() {
                return workpieceName;
            }

            public void setWorkpieceName(String workpieceName) {
                this.workpieceName = workpieceName;
            }

            public long getBatchId() {
                return batchId;
            }

            public void setBatchId(long batchId) {
                this.batchId = batchId;
            }

            public String getBatchName() {
                return batchName;
            }

            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public boolean isOptional() {
                return optional;
            }

            public void setOptional(boolean optional) {
                this.optional = optional;
            }
        }

    }
}
