/*
 * A tree of plain beans that mirrors the nested apply detail: an apply_data wrapper holds titled
 * content blocks and a details part. The details part holds head column definitions, one head
 * value map, attachments, and body rows with their column definitions. The only logic is
 * getBodyDescString, which turns one body row into text. It walks bodyDesc in order and looks up
 * each column's key in the row map. Nothing links the parts to each other except those shared
 * string keys.
 */
package com.renvibex.moldyun.main.act.bean;

import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 审核申请详情，由任务的 refJson 文本解析而来
 */
public class BeanAuditApplyDetailALS {

    /**
     * Null until set, so readers check it before reaching contents or applyDetails.
     */
    private ApplyDataBean apply_data;

    public ApplyDataBean getApply_data() {
        return apply_data;
    }

    public void setApply_data(ApplyDataBean apply_data) {
        this.apply_data = apply_data;
    }

    public static class ApplyDataBean {

        /**
         * Each block pairs a titleStr with its contents text; the order of the list is kept as
         * received.
         */
        private List<ContentsBean> contents;
        private ApplyDetailsBean applyDetails;

        public List<ContentsBean> getContents() {
            return contents;
        }

        public void setContents(List<ContentsBean> contents) {
            this.contents = contents;
        }

        public ApplyDetailsBean getApplyDetails() {
            return applyDetails;
        }

        public void setApplyDetails(ApplyDetailsBean applyDetails) {
            this.applyDetails = applyDetails;
        }

        public static class ContentsBean {

            private String titleStr;
            private String contents;

            public String getTitleStr() {
                return titleStr;
            }

            public void setTitleStr(String titleStr) {
                this.titleStr = titleStr;
            }

            public String getContents() {
                return contents;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }
        }

        public static class ApplyDetailsBean {

            /**
             * Each entry pairs a key with a display name, the same shape as BodyDescBean.
             */
            private List<HeadDescBean> headDesc;
            /**
             * A single string-to-string map of head values, not a list of rows.
             */
            private Map<String, String> headDataMap;
            private List<AttachmentsBean> attachments;
            /**
             * Each row is a map from column key to cell text; getBodyDescString formats one such
             * map.
             */
            private List<BodyDataBean> bodyData;
            /**
             * The order of this list sets the column order of the text from getBodyDescString, and
             * each entry's name is the label written before the value.
             */
            private List<BodyDescBean> bodyDesc;

            public List<HeadDescBean> getHeadDesc() {
                return headDesc;
            }

            public void setHeadDesc(List<HeadDescBean> headDesc) {
                this.headDesc = headDesc;
            }

            public Map<String, String> getHeadDataMap() {
                return headDataMap;
            }

            public void setHeadDataMap(Map<String, String> headDataMap) {
                this.headDataMap = headDataMap;
            }

            public List<AttachmentsBean> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<AttachmentsBean> attachments) {
                this.attachments = attachments;
            }

            public List<BodyDataBean> getBodyData() {
                return bodyData;
            }

            public void setBodyData(List<BodyDataBean> bodyData) {
                this.bodyData = bodyData;
            }

            public List<BodyDescBean> getBodyDesc() {
                return bodyDesc;
            }

            public void setBodyDesc(List<BodyDescBean> bodyDesc) {
                this.bodyDesc = bodyDesc;
            }

            /**
             * One body row as a single line: "name：value" per column of bodyDesc.
             */
            public String getBodyDescString(Map<String, String> rowDataMap) {
                StringBuilder sb = new StringBuilder();
                // If there are no column definitions or the row map is null, the result is an
                // empty string, never null.
                if (bodyDesc != null && rowDataMap != null)
                    for (BodyDescBean d : bodyDesc) {
                        // Two spaces separate columns. Checking the builder's length skips the
                        // separator before the first column, because every column appends at least
                        // the colon.
                        if (sb.length() > 0) sb.append("  ");
                        // A key missing from the row gives null from the map. That value goes to
                        // StringUtil.removeStrNull with " - " as its second argument. A null name
                        // is appended as the text "null". Example: columns (qty,"Qty"),
                        // (unit,"Unit") with row {qty:"5", unit:"pcs"} give "Qty：5  Unit：pcs".
                        sb.append(d.getName()).append("：").append(StringUtil.removeStrNull(rowDataMap.get(d.getKey()), " - "));
                    }
                return sb.toString();
            }

            public static class HeadDescBean {

                private String key;
                private String name;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class AttachmentsBean {

                private String fileId;
                private String fileUrl;
                private String fileName;
                private String fileSuffix;
                private int fileDownloadType;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getFileSuffix() {
                    return fileSuffix;
                }

                public void setFileSuffix(String fileSuffix) {
                    this.fileSuffix = fileSuffix;
                }

                public int getFileDownloadType() {
                    return fileDownloadType;
                }

                public void setFileDownloadType(int fileDownloadType) {
                    this.fileDownloadType = fileDownloadType;
                }
            }

            public static class BodyDataBean {

                /**
                 * The keys are the BodyDescBean keys that getBodyDescString looks up; extra keys
                 * in the map are never printed.
                 */
                private Map<String, String> rowDataMap;

                public Map<String, String> getRowDataMap() {
                    return rowDataMap;
                }

                public void setRowDataMap(Map<String, String> rowDataMap) {
                    this.rowDataMap = rowDataMap;
                }
            }

            /**
             * In this file only this bean implements Serializable, so a list of column definitions
             * can go where Serializable is required without the rest of the tree.
             */
            public static class BodyDescBean implements Serializable {

                private String key;
                private String name;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

        }
    }

}
