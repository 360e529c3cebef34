/*
 * Holds the metadata of one stored file as a plain mutable record: its identifiers and version,
 * the record it is linked to, where it is stored and its server address, and audit fields for
 * tenant, users and times. Every field is private and is read and written only through its own
 * getter and setter pair. No method validates, derives or converts anything, so callers must fill
 * the fields themselves before reading them. Times stay strings and flags, statuses, levels and
 * types stay plain ints, so their formats and meanings come from whoever fills the object.
 */
package com.renvibex.moldyun.main.common.base;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every String
 * field null and every numeric field 0 until its setters are called.
 */
public class ServerFileInfo {

    /**
     * 有效标志
     */
    private int validFlag;
    /**
     * 租户id
     */
    private String tenantId;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 创建用户id
     */
    private String createUserId;
    /**
     * 排序序号
     */
    private int sortOrder;
    /**
     * 更新用户id
     */
    private String updateUserId;
    /**
     * 部件id
     */
    private String partId;

    /**
     * 服务器文件地址
     */
    private String ftpUrl;

    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件扩展名
     */
    private String fileExt;
    /**
     * 文件存放位置
     */
    private String fileDeposit;
    /**
     * 文件的关联ID
     */
    private String linkId;
    /**
     * 文件状态
     */
    private int fileStatus;
    /**
     * 文件id
     */
    private String fileId;
    /**
     * 关联关系类型
     */
    private int linkType;
    /**
     * 文件版本
     */
    private String fileVersion;
    /**
     * 参照文件对应的文件标识号
     */
    private String refId;
    /**
     * 是否最新版本
     */
    private int lastVersion;
    /**
     * Another identifier kept next to fileId and refId; nothing in the class relates the three, so
     * any link between them has to be kept by callers.
     */
    private String originalId;
    /**
     * A long, so sizes beyond the int range fit; it reads 0 until set, which looks the same as an
     * empty file.
     */
    private long fileSize;
    /**
     * A plain int with no range of its own; it reads 0 until set.
     */
    private int fileSecurityLevel;

    /**
     * The latest-version flag stays a raw int with no boolean view, so callers compare the number
     * themselves.
     */
    public int getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getFtpUrl() {
        return ftpUrl;
    }

    public void setFtpUrl(String ftpUrl) {
        this.ftpUrl = ftpUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public int getFileSecurityLevel() {
        return fileSecurityLevel;
    }

    /**
     * Stores any int, negative ones included, with no check against a range.
     */
    public void setFileSecurityLevel(int fileSecurityLevel) {
        this.fileSecurityLevel = fileSecurityLevel;
    }

    public String getFileDeposit() {
        return fileDeposit;
    }

    public void setFileDeposit(String fileDeposit) {
        this.fileDeposit = fileDeposit;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * Accepts any long, including negative values, unchecked.
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(String fileVersion) {
        this.fileVersion = fileVersion;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
