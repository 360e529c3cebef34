/*
 * Holds a file's server record and exposes it through the BaseFileInfo contract. The overridden
 * getB methods forward to the plain getters, mark the item as a network file and build its local
 * path from a caller-supplied directory. Image decoding happens only in getBitmap, which needs
 * both a recognised image suffix and a local path. getFileSuffix and getFileNameRemoveSuffix both
 * derive from fileName, so fileName must be set before either is called.
 */
package com.renvibex.moldyun.utils.upLoadFile.bean;

import android.graphics.Bitmap;

import com.renvibex.moldyun.main.common.base.BaseFileInfo;
import com.renvibex.moldyun.utils.DICM.BitmapUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.File;
import java.io.Serializable;

public class BeanFileData extends BaseFileInfo implements Serializable {

    private long createUserId;
    private String createTime;
    private String updateTime;
    private long updateUserId;

    private long tenantId;


    private String ftpUrl;
    private String fileExt;  // 文件扩展名 = 后缀名
    private long  factoryId;
    private int  fileSize;  // 大小

    private long fileId;
    private String fileName; // 文件的文件名。
    private String filePath;
    private String suffix;

    private int  fileStatus;  // 文件类型状态
    private int  validFlag;

    private int  fileDeposit;
    private int  fileSecurityLevel ;
    private int  fileVersion;


    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Decodes the local file only when the lowercased suffix occurs in the image extension string
     * and a path is set; every other case returns null.
     */
    public Bitmap getBitmap() {
        // The check is a substring test on one string, not a set lookup. "png" passes, and so does
        // any fragment of the list. Because getSuffix lowercases first, only the lowercase entries
        // can ever match.
        if (StringUtil.isNotNUllEmpty(getSuffix()) && "BMP、JPG、JPEG、PNG、GIF、bmp、jpg、jpeg、png、gif、heic".contains(getSuffix())  && StringUtil.isNotNUllEmpty(filePath)) {
            return BitmapUtil.pathToBitmap(filePath);
        }
        return null;
    }

    /**
     * 后缀转小写
     * 用于区分是否为图片
     */
    public String getSuffix() {
        // Lowercases the stored field in place, so the first call also changes later reads. A null
        // or empty suffix is returned as is.
        if (StringUtil.isNotNUllEmpty(suffix)) {
            suffix = suffix.toLowerCase();
        }

        return suffix;
    }


    /**
     * Boxed Boolean, so it reads null until setLoadPhoneFile has been called.
     */
    private Boolean isLoadNetFile;

    public Boolean getLoadNetFile() {
        return isLoadNetFile;
    }

    /**
     * Writes the same isLoadNetFile field that getLoadNetFile reads.
     */
    public void setLoadPhoneFile(Boolean loadPhoneFile) {
        isLoadNetFile = loadPhoneFile;
    }

    /**
     * 别名
     */
    private String aliasName;

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    /**
     * 复制的文件
     */
    private String copyFlag ;

    public String getCopyFlag() {
        return copyFlag;
    }

    public void setCopyFlag(String copyFlag) {
        this.copyFlag = copyFlag;
    }


    /**
     * 云端url
     */
    private String netUrl;

    public String getNetUrl() {
       return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }




    /**
     * Strips "." plus the suffix from fileName and returns an empty string when fileName is null
     * or empty.
     */
    public String getFileNameRemoveSuffix() {
        if (StringUtil.isNotNUllEmpty(fileName)) {

            // replace removes every occurrence: "report.pdf" gives "report". With no dot, the
            // suffix is the whole name, so "readme" loses nothing and stays "readme".
            return  fileName.replace("."+getFileSuffix(),"");
        }

        return "";
    }
    /**
     * Takes the text after the last dot, so "plan.v2.pdf" gives "pdf". When there is no dot,
     * lastIndexOf is -1, the substring starts at 0 and the whole name comes back. fileName must be
     * non-null.
     */
    public String getFileSuffix() {

        return this.fileName.substring(this.fileName.lastIndexOf(".") + 1, this.fileName.length());
    }



    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(long createUserId) {
        this.createUserId = createUserId;
    }

    public long getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(long factoryId) {
        this.factoryId = factoryId;
    }

    public int getFileDeposit() {
        return fileDeposit;
    }

    public void setFileDeposit(int fileDeposit) {
        this.fileDeposit = fileDeposit;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileSecurityLevel() {
        return fileSecurityLevel;
    }

    public void setFileSecurityLevel(int fileSecurityLevel) {
        this.fileSecurityLevel = fileSecurityLevel;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public int getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(int fileVersion) {
        this.fileVersion = fileVersion;
    }

    public String getFtpUrl() {
        return ftpUrl;
    }

    public void setFtpUrl(String ftpUrl) {
        this.ftpUrl = ftpUrl;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(long originalId) {
        this.originalId = originalId;
    }

    public long getPartId() {
        return partId;
    }

    public void setPartId(long partId) {
        this.partId = partId;
    }

    public double getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(double sortOrder) {
        this.sortOrder = sortOrder;
    }

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(long updateUserId) {
        this.updateUserId = updateUserId;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    /**
     * These fields are declared after their accessors. Field order does not affect the getters and
     * setters above.
     */
    private int  lastVersion;
    private long originalId;
    private long partId;
    private double sortOrder;

    /**
     * Every instance of this type reports itself as a network file.
     */
    @Override
    public boolean isBNetFile() {

        return true;
    }

    /**
     * Joins the given directory and the file name with the platform separator. For example,
     * "/sdcard/dl" and "a.pdf" give "/sdcard/dl/a.pdf".
     */
    @Override
    public String getBFilePath(String localFile) {
        return localFile+File.separator+getFileName();
    }

    @Override
    public String getBFileName() {
        return getFileName();
    }

    @Override
    public String getBFileSux() {
        return getFileSuffix();
    }

    @Override
    public long getBFileId() {
        return getFileId();
    }

    @Override
    public String getBNetUrl() {
        return getNetUrl();
    }

    /**
     * No bitmap encoding is supplied for this type.
     */
    @Override
    public String getBbitMapEndCode() {
        return null;
    }

    /**
     * Prefers the update time and falls back to the creation time when the update time is null or
     * empty.
     */
    @Override
    public String getTime() {
        return StringUtil.isNotNUllEmpty(getUpdateTime())?getUpdateTime():getCreateTime();
    }


    /**
     * Always returns null, whereas getBitmap decodes the local file when it is an image.
     */
    @Override
    public Bitmap getBBitMap() {
        return null;
    }
}
