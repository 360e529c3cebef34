/*
 * Sends uploadFileJson to the address URL_M4.CMMP_AssociatedMoldyun_URL returns. The class builds
 * no JSON itself, so the caller must turn the DataX entries into that text first.
 */
package com.renvibex.moldyun.main.common.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Request that links files uploaded to OSS with their records on the platform (used by
 * AliYunFileUtils). uploadFileJson is a JSON array of DataX.
 */
public class BeanAssociatedMoldyun extends BaseBeanRequest {
    /**
     * This class holds no other payload; the field stays null until a caller sets it.
     */
    public String uploadFileJson;

    @Override
    public String getUrl() {
        return URL_M4.CMMP_AssociatedMoldyun_URL();
    }

    public static class DataX {
        private String fileName;
        private long fileSize;
        /**
         * Held as text, whereas BeanReportWorkInfoALS rows hold workpieceStatusId as a long, so a
         * caller must convert it, for example 57 to "57".
         */
        private String workpieceStatusId;
        private String syncFilePath;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public String getWorkpieceStatusId() {
            return workpieceStatusId;
        }

        public void setWorkpieceStatusId(String workpieceStatusId) {
            this.workpieceStatusId = workpieceStatusId;
        }

        public String getSyncFilePath() {
            return syncFilePath;
        }

        public void setSyncFilePath(String syncFilePath) {
            this.syncFilePath = syncFilePath;
        }
    }
}
