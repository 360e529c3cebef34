/*
 * Holds a status reply whose payload names one machine and the program files built for it. The
 * outer object carries a code, a message and a single DataBean. DataBean implements Serializable
 * so it can be passed on by itself, without the outer reply. Each file entry extends BaseData and
 * maps its own id and name onto the BaseData accessors, so a file entry can stand wherever a
 * BaseData is expected.
 */
package com.renvibex.moldyun.main.tooling.bean;

import com.renvibex.moldyun.main.common.data.BaseData;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of BeanBuildProgram: the machine and the program files built for it; DataBean goes to UploadProgramActivity as an extra.
 */
public class BeanBuildProgramALS {

    private int code;
    private String message;
    /**
     * A single object, not a list; it stays null until setData is called.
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

    public static class DataBean implements Serializable {
        private String machineName;
        /**
         * Stays null until setFileList is called, so callers that iterate it should check for null
         * first.
         */
        private List<FileListBean> fileList;

        public String getMachineName() {
            return machineName;
        }

        public void setMachineName(String machineName) {
            this.machineName = machineName;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        /**
         * The file id serves as both the base id and the equality id, and the file name is the
         * first display value.
         */
        public static class FileListBean extends BaseData {
            private String fileId;
            private String fileName;

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            @Override
            public String getBaseId() {
                return fileId;
            }

            @Override
            public String getBaseVaule_1() {
                return fileName;
            }

            @Override
            public String getBaseVaule_2() {
                // A file has no second value, so an empty string is returned rather than null.
                return "";
            }

            @Override
            public String getEqualsId() {
                // Returns the same fileId as getBaseId, so two entries with equal file ids give
                // equal values here.
                return fileId;
            }
        }
    }
}
