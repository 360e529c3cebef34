/*
 * Mirrors the version-check reply as a bean: a top-level code and message, and a nested DataBean
 * holding the new version string, the download URL, the change log and a force-update flag. It
 * holds no logic; all fields are plain get/set pairs.
 */
package com.renvibex.moldyun.utils.checkappversion;

/**
 * Used by CheckNewVersionPresenter: the version-check reply.
 */
public class APPVersionALS {
    private int code;
    private String message;
    /**
     * Null until set, for example when a reply carries no data object.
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

    /**
     * Holds the details of the offered version, separate from the reply's status fields.
     */
    public static class DataBean {
        /**
         * False unless set to true.
         */
        private boolean forceUpdate;
        private String downloadURL;
        private String changeLog;
        private String newVersion;

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getDownloadURL() {
            return downloadURL;
        }

        public void setDownloadURL(String downloadURL) {
            this.downloadURL = downloadURL;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public void setChangeLog(String changeLog) {
            this.changeLog = changeLog;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = newVersion;
        }
    }
}
