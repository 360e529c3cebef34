/*
 * Describes one file for the upload and file-list code: either a server file known by its id, or a
 * local file known by its path. It exposes the file through BaseFileInfo's getB* accessors.
 * Setting a local path fills in the name and size from disk. The suffix, the image check, the
 * bitmap and the Base64 text are all worked out again from the name and path on each call; nothing
 * is cached.
 */
package com.renvibex.moldyun.utils.DICM;

import android.graphics.Bitmap;

import com.renvibex.moldyun.main.common.base.BaseFileInfo;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.fileLoad.FileData;

import java.io.File;

/**
 * A file shown in the file lists and sent with uploads, either
 * on the server (a file id, isNetFile) or on the phone (a path).
 */
public class DcFileData extends BaseFileInfo {
    /**
     * Allowed image suffixes joined by 、; isImage tests a suffix against this whole text with
     * contains.
     */
    private static final String IMAGE_SUFFIXES = "bmp、jpg、jpeg、png、gif、heic、webp";
    private String fileId;
    private boolean netFile;
    private String filePath;
    private String fileName;
    private String suffix;
    private String netUrl;
    private String aliasName;
    private long fileSize;
    /** 1上传中 0上传完成 -1上传失败 */
    private int upLoadStatus;

    /** 服务器上的文件 */
    public DcFileData(String fileId, boolean isNetFile) {
        this.fileId = fileId;
        this.netFile = isNetFile;
    }

    /** 手机上的文件 */
    public DcFileData(String fileId, String filePath) {
        this.fileId = fileId;
        // netFile is still false here, so setFilePath reads the name and size from the file on
        // disk.
        setFilePath(filePath);
    }

    public DcFileData(FileData fileData) {
        // Runs the path constructor first, so the name and size read from disk are then replaced
        // by the FileData values; the file id is "".
        this("", fileData.getFilePath());
        this.fileName = fileData.getFileName();
        this.fileSize = fileData.getFileSize();
        setTime(String.valueOf(fileData.getTime()));
    }

    public String getFileId() {
        return fileId;
    }

    public boolean isNetFile() {
        return netFile;
    }

    public String getFilePath() {
        return filePath;
    }

    /** 本地路径，文件名与后缀随之取 */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        // Name and size are derived only for local files with a path. An existing name is kept,
        // and the size is read only when the path names a regular file; otherwise the earlier size
        // stays.
        if (StringUtil.isNotNUllEmpty(filePath) && !netFile) {
            File file = new File(filePath);
            if (!StringUtil.isNotNUllEmpty(fileName)) fileName = file.getName();
            if (file.isFile()) fileSize = file.length();
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** 小写后缀，没设时取自文件名 */
    public String getSuffix() {
        // With no suffix set, takes the text after the last dot of the name, so "Plan.v2.PNG"
        // gives "png". A name without a dot and no suffix gives null.
        if (!StringUtil.isNotNUllEmpty(suffix) && fileName != null && fileName.lastIndexOf('.') >= 0) {
            return fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        }
        return suffix == null ? null : suffix.toLowerCase();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getUpLoadStatus() {
        return upLoadStatus;
    }

    public void setUpLoadStatus(int upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
    }

    private boolean isImage() {
        String s = getSuffix();
        return StringUtil.isNotNUllEmpty(s) && IMAGE_SUFFIXES.contains(s);
    }

    /** 本地图片的Bitmap，其他为null */
    public Bitmap getBitmap() {
        // Only a local file with an image suffix and a path is decoded; server files give null
        // even when they are images.
        if (!netFile && isImage() && StringUtil.isNotNUllEmpty(filePath)) return BitmapUtil.pathToBitmap(filePath);
        return null;
    }

    /** 本地图片的Base64，其他为"" */
    public String getBitmapEncode() {
        Bitmap bitmap = getBitmap();
        return bitmap == null ? "" : BitmapUtil.BitmapToString(bitmap, 1024);
    }

    @Override
    public String getBNetUrl() {
        return netUrl;
    }

    @Override
    public String getBbitMapEndCode() {
        return getBitmapEncode();
    }

    @Override
    public long getBFileId() {
        // Parsed with StringUtil.stringToLong, so an empty or non-numeric id becomes 0.
        return StringUtil.stringToLong(fileId);
    }

    @Override
    public String getBFileSux() {
        return getSuffix();
    }

    @Override
    public String getBFileName() {
        return fileName;
    }

    @Override
    public Bitmap getBBitMap() {
        return getBitmap();
    }

    /** 本地文件为其路径，网络文件为下载目录下同名文件 */
    @Override
    public String getBFilePath(String localDir) {
        if (!netFile && StringUtil.isNotNUllEmpty(filePath)) return filePath;
        // For server files, or when the path is empty, this is localDir joined to fileName with
        // the platform separator: "/x/dl" and "a.pdf" give "/x/dl/a.pdf".
        return localDir + File.separator + fileName;
    }

    @Override
    public boolean isBNetFile() {
        return netFile;
    }
}
