/*
 * greenDAO entity for one download record. @Id makes id the row key, and a null id lets the
 * database assign one on insert. The three @Unique columns make a second record with the same file
 * name, URL or file ID fail to insert. downFileProgress is stored exactly as supplied and is not
 * worked out here. getFileName fulfils DownFileInfoRoom.
 */
package com.renvibex.moldyun.greendao;

import com.renvibex.moldyun.greendao.room.DownFileInfoRoom;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 文件下载记录，表 DOWN_FILE_INFO（DownFileInfoDao）
 */
@Entity
public class DownFileInfo implements DownFileInfoRoom {
    @Id
    private Long id;
    @Unique
    private String fileName;
    @Unique
    private String downUrl;
    private int downStatus;
    private int downFileProgress;
    private long fileSize;
    private long downFileSize;
    @Unique
    private String fileID;
    /**
     * Boxed, so null can mean no save time was recorded.
     */
    private Long saveFileTime;

    /**
     * Argument order: id, name, URL, status, progress, total size, downloaded size, file ID, then
     * save time. RoomUtils.daoInsert passes null for id.
     */
    public DownFileInfo(Long id, String fileName, String downUrl, int downStatus, int downFileProgress,
                        long fileSize, long downFileSize, String fileID, Long saveFileTime) {
        this.id = id;
        this.fileName = fileName;
        this.downUrl = downUrl;
        this.downStatus = downStatus;
        this.downFileProgress = downFileProgress;
        this.fileSize = fileSize;
        this.downFileSize = downFileSize;
        this.fileID = fileID;
        this.saveFileTime = saveFileTime;
    }

    /**
     * Leaves every field at its default: null for id, strings and save time, and zero for the
     * numbers.
     */
    public DownFileInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDownUrl() {
        return this.downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public int getDownStatus() {
        return this.downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public int getDownFileProgress() {
        return this.downFileProgress;
    }

    public void setDownFileProgress(int downFileProgress) {
        this.downFileProgress = downFileProgress;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getDownFileSize() {
        return this.downFileSize;
    }

    public void setDownFileSize(long downFileSize) {
        this.downFileSize = downFileSize;
    }

    public String getFileID() {
        return this.fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public Long getSaveFileTime() {
        return this.saveFileTime;
    }

    public void setSaveFileTime(Long saveFileTime) {
        this.saveFileTime = saveFileTime;
    }
}
